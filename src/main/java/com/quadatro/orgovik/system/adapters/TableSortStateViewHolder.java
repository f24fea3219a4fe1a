/*
 * Holds one row whose content is a nested RecyclerView, found once by id so an adapter can set it
 * up when binding.
 */
package com.quadatro.orgovik.system.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatro.orgovik.R;

public final class TableSortStateViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerView recyclerView;

    public TableSortStateViewHolder(final View itemView) {
        super(itemView);

        recyclerView = (RecyclerView) itemView.findViewById(R.id.rvTableSortState);
    }
}
