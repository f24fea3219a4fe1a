/*
 * Mutable tree node holding arbitrary data plus the flags the adapter reads: expanded, checked,
 * and index, which serves as the view type. addChild sets the parent link.
 */
package app.tree;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    public TreeNode parent;
    public int index;
    public List<TreeNode> children;
    public Object data;
    public boolean expanded;
    public boolean checked;
    // Load state of the node's children as the locations tree sets it, and whether they are loaded.
    public int state;
    public boolean childrenLoaded;

    public TreeNode(Object data) {
        this.data = data;
        this.children = new ArrayList<>();
    }

    public static TreeNode empty() {
        return new TreeNode(null);
    }

    public void addChild(TreeNode child) {
        if (child == null) return;

        children.add(child);
        getChildren().size();
        child.parent = this;
    }

    public List<TreeNode> getChildren() {
        // For a null list this returns a fresh empty list, so additions to it do not reach the
        // node.
        return children == null ? new ArrayList<TreeNode>() : children;
    }

    public boolean hasChildren() {
        return children.size() > 0;
    }

    public void removeChild(TreeNode child) {
        if (child == null || getChildren().size() < 1) return;
        // Removal matches by equals, which TreeNode leaves as identity, and the child's parent
        // link is kept.
        int index = getChildren().indexOf(child);
        if (index != -1) {
            getChildren().remove(child);
        }
    }
}
