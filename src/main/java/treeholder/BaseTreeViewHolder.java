package treeholder;

import android.view.View;

import app.tree.TreeNode;

/** Tree row of the address list: bind(node) fills it, onExpandChanged hears expand toggles. */
public abstract class BaseTreeViewHolder extends TreeViewHolder {

    public BaseTreeViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(TreeNode node);

    public void onExpandChanged(TreeNode node, boolean expanded) {
    }

    @Override
    public final void bindView(TreeNode node) {
        bind(node);
    }

    @Override
    public final void onToggle(TreeNode node, boolean expanded) {
        onExpandChanged(node, expanded);
    }
}
