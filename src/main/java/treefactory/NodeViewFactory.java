package treefactory;

import android.view.View;

import treeholder.TreeViewHolder;

/**
 * Gives app.tree.TreeAdapter the row holder for a view type (the node's level): it is asked once
 * on a probe view for the layout id, then on the inflated row.
 */
public abstract class NodeViewFactory {

    public abstract TreeViewHolder getViewHolder(View view, int viewType);
}
