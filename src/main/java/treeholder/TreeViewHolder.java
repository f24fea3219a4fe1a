package treeholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tree.TreeNode;

/**
 * A row of app.tree.TreeAdapter: it names the layout its row is inflated from, binds the row's
 * node and hears when a click expands or collapses that node.
 */
public abstract class TreeViewHolder extends RecyclerView.ViewHolder {

    public TreeViewHolder(View itemView) {
        super(itemView);
    }

    public abstract int getLayoutId();

    public abstract void bindView(TreeNode node);

    /** Called after a row click has expanded or collapsed the node. */
    public void onToggle(TreeNode node, boolean expanded) {
    }
}
