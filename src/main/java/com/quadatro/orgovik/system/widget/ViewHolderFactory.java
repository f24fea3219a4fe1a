/*
 * Abstract hook that builds a NodeViewHolder for an inflated view and a view type.
 */
package com.quadatro.orgovik.system.widget;

import android.view.View;

public abstract class ViewHolderFactory {

    public abstract NodeViewHolder createViewHolder(View view, int viewType);
}
