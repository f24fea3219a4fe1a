package treeview;

import android.view.View;

import treebinder.NodeViewBinder;

/** Tree row below the two root levels of the checkable trees (see BaseTreeNodeViewBinder). */
public abstract class BaseViewHolder extends NodeViewBinder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
