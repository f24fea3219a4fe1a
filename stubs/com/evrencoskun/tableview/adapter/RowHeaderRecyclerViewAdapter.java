// Stand-in for evrencoskun TableView (not on Maven Central): a plain table of column header, row header and cell lists kept in step.
package com.evrencoskun.tableview.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import java.util.List;

/** The row headers, laid out in a column. */
public class RowHeaderRecyclerViewAdapter<RH> extends RecyclerView.Adapter<AbstractViewHolder> {
    private final AbstractTableAdapter<?, RH, ?> table;

    RowHeaderRecyclerViewAdapter(AbstractTableAdapter<?, RH, ?> table) {
        this.table = table;
    }

    public List<RH> getItems() {
        return table.mRowHeaderItems;
    }

    @Override
    public int getItemCount() {
        return table.mRowHeaderItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return table.getRowHeaderItemViewType(position);
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return table.onCreateRowHeaderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        table.onBindRowHeaderViewHolder(holder, table.mRowHeaderItems.get(position), position);
        if (table.tableView != null) table.tableView.fitRowHeight(position, holder.itemView);
    }
}
