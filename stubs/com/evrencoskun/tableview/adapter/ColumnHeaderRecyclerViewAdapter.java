// Stand-in for evrencoskun TableView (not on Maven Central): a plain table of column header, row header and cell lists kept in step.
package com.evrencoskun.tableview.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import java.util.List;

/** The column headers, laid out in a row. */
public class ColumnHeaderRecyclerViewAdapter<CH> extends RecyclerView.Adapter<AbstractViewHolder> {
    private final AbstractTableAdapter<CH, ?, ?> table;

    ColumnHeaderRecyclerViewAdapter(AbstractTableAdapter<CH, ?, ?> table) {
        this.table = table;
    }

    public List<CH> getItems() {
        return table.mColumnHeaderItems;
    }

    @Override
    public int getItemCount() {
        return table.mColumnHeaderItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return table.getColumnHeaderItemViewType(position);
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return table.onCreateColumnHeaderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        table.onBindColumnHeaderViewHolder(holder, table.mColumnHeaderItems.get(position), position);
        if (table.tableView != null) table.tableView.fitColumnWidth(position, holder.itemView, true);
    }
}
