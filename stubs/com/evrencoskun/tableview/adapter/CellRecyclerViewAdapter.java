// Stand-in for evrencoskun TableView (not on Maven Central): a plain table of column header, row header and cell lists kept in step.
package com.evrencoskun.tableview.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import java.util.Collections;
import java.util.List;

/** The rows of cells: each row is a horizontal list that scrolls with the column headers. */
public class CellRecyclerViewAdapter<C> extends RecyclerView.Adapter<CellRecyclerViewAdapter.RowHolder> {
    private final AbstractTableAdapter<?, ?, C> table;
    private final RecyclerView.RecycledViewPool cellPool = new RecyclerView.RecycledViewPool();

    CellRecyclerViewAdapter(AbstractTableAdapter<?, ?, C> table) {
        this.table = table;
    }

    public List<List<C>> getItems() {
        return table.mCellItems;
    }

    @Override
    public int getItemCount() {
        return table.mCellItems.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CellRecyclerView row = new CellRecyclerView(parent.getContext());
        row.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        row.setRecycledViewPool(cellPool);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (table.tableView != null) table.tableView.followColumnHeader(row);
        return new RowHolder(row, new CellRowAdapter<>(table));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        List<C> cells = table.mCellItems.get(position);
        holder.cells.bind(position, cells == null ? Collections.<C>emptyList() : cells);
        if (table.tableView != null) table.tableView.alignWithColumnHeader((CellRecyclerView) holder.itemView);
    }

    public static class RowHolder extends AbstractViewHolder {
        final CellRowAdapter<?> cells;

        RowHolder(CellRecyclerView row, CellRowAdapter<?> cells) {
            super(row);
            this.cells = cells;
            row.setAdapter(cells);
        }
    }

    static class CellRowAdapter<C> extends RecyclerView.Adapter<AbstractViewHolder> {
        private final AbstractTableAdapter<?, ?, C> table;
        private List<?> cells = Collections.emptyList();
        private int row;

        CellRowAdapter(AbstractTableAdapter<?, ?, C> table) {
            this.table = table;
        }

        void bind(int row, List<?> cells) {
            this.row = row;
            this.cells = cells;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }

        @Override
        public int getItemViewType(int column) {
            return table.getCellItemViewType(column);
        }

        @Override
        public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return table.onCreateCellViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(AbstractViewHolder holder, int column) {
            table.onBindCellViewHolder(holder, cells.get(column), column, row);
            if (table.tableView != null) {
                table.tableView.fitColumnWidth(column, holder.itemView, false);
                table.tableView.fitRowHeight(row, holder.itemView);
            }
        }
    }
}
