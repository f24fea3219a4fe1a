package treebinder;

import android.view.View;

import app.tree.TreeNode;
import treeholder.BaseTreeViewHolder;

/** Tree row of the checkable location and organization trees: bindNode fills it. */
public abstract class NodeViewBinder extends BaseTreeViewHolder {

    public NodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract void bindNode(TreeNode node);

    /** Called when the node's check state changes. */
    public void onCheckChanged(TreeNode node, boolean checked) {
    }

    @Override
    public final void bind(TreeNode node) {
        bindNode(node);
    }
}
