/*
 * Handles a click on a tree row's checkbox. The box's new state is copied into the node, the node
 * is passed to two helpers, and the adapter redraws the rows those helpers return. A row is
 * redrawn only when its node is in the adapter's visible list. Both helper results are cast to
 * ArrayList, so they must be of that type.
 */
package app.tree;

import android.view.View;
import android.widget.CheckBox;

import treeholder.TreeSelection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CheckClickListener implements View.OnClickListener {
    public final TreeAdapter adapter;
    public final CheckBox checkBox;
    public final TreeNode node;
    public final TreeSelection selection;

    public CheckClickListener(TreeAdapter adapter, CheckBox checkBox, TreeNode node, TreeSelection selection) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.node = node;
        this.selection = selection;
    }

    @Override
    public void onClick(View v) {
        // CompoundButton toggles itself before calling its click listener, so this already reads
        // the state after the click.
        boolean isChecked = checkBox.isChecked();
        node.checked = isChecked;
        List changedChildren = kotlin.reflect.full.a_2.checkDescendants(node, isChecked);
        int position = adapter.visibleNodes.indexOf(node);
        if (position != -1) {
            ArrayList children = (ArrayList) changedChildren;
            // The range starts at the node's own row and covers it plus one row per returned item.
            // For example, a node at row 3 with 4 items refreshes rows 3 to 7.
            if (children.size() > 0) {
                adapter.notifyItemRangeChanged(position, children.size() + 1);
            }
        }
        ArrayList changedParents = (ArrayList) kotlin.reflect.full.a_2.updateAncestorsChecked(node, isChecked);
        if (changedParents.size() > 0) {
            for (TreeNode parent : (ArrayList<TreeNode>) changedParents) {
                int parentPosition = adapter.visibleNodes.indexOf(parent);
                if (parentPosition != -1) {
                    adapter.notifyItemChanged(parentPosition);
                }
            }
        }
        Objects.requireNonNull(selection);
    }

}
