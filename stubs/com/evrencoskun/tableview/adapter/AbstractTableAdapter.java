// Stand-in for evrencoskun TableView (not on Maven Central): a plain table of column header, row header and cell lists kept in step.
package com.evrencoskun.tableview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import java.util.ArrayList;
import java.util.List;

/** Holds the column headers, row headers and cells, and makes their views through the subclass. */
public abstract class AbstractTableAdapter<CH, RH, C> {
    protected final Context mContext;
    protected List<CH> mColumnHeaderItems = new ArrayList<>();
    protected List<RH> mRowHeaderItems = new ArrayList<>();
    protected List<List<C>> mCellItems = new ArrayList<>();
    private final ColumnHeaderRecyclerViewAdapter<CH> columnHeaderAdapter = new ColumnHeaderRecyclerViewAdapter<>(this);
    private final RowHeaderRecyclerViewAdapter<RH> rowHeaderAdapter = new RowHeaderRecyclerViewAdapter<>(this);
    private final CellRecyclerViewAdapter<C> cellAdapter = new CellRecyclerViewAdapter<>(this);
    TableView tableView;

    public AbstractTableAdapter(Context context) {
        mContext = context;
    }

    public abstract int getColumnHeaderItemViewType(int position);

    public abstract int getRowHeaderItemViewType(int position);

    public abstract int getCellItemViewType(int column);

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition);

    public abstract View onCreateCornerView();

    /** Called by the table view that shows this adapter. */
    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        // A null list becomes an empty one here and in the two setters below, whereas TableView
        // ignores a null list and keeps the items it already had.
        mColumnHeaderItems = columnHeaderItems == null ? new ArrayList<>() : columnHeaderItems;
        mRowHeaderItems = rowHeaderItems == null ? new ArrayList<>() : rowHeaderItems;
        mCellItems = cellItems == null ? new ArrayList<>() : cellItems;
        if (tableView != null) tableView.resetSizes();
        columnHeaderAdapter.notifyDataSetChanged();
        rowHeaderAdapter.notifyDataSetChanged();
        cellAdapter.notifyDataSetChanged();
    }

    /** Replaces the row headers only (the cells are set apart, e.g. after a search). */
    public void setRowHeaderItems(List<RH> rowHeaderItems) {
        mRowHeaderItems = rowHeaderItems == null ? new ArrayList<>() : rowHeaderItems;
        if (tableView != null) tableView.resetSizes();
        rowHeaderAdapter.notifyDataSetChanged();
    }

    /** Replaces the rows of cells only. */
    public void setCellItems(List<List<C>> cellItems) {
        mCellItems = cellItems == null ? new ArrayList<>() : cellItems;
        if (tableView != null) tableView.resetSizes();
        cellAdapter.notifyDataSetChanged();
    }

    public ColumnHeaderRecyclerViewAdapter<CH> getColumnHeaderRecyclerViewAdapter() {
        return columnHeaderAdapter;
    }

    public RowHeaderRecyclerViewAdapter<RH> getRowHeaderRecyclerViewAdapter() {
        return rowHeaderAdapter;
    }

    public CellRecyclerViewAdapter<C> getCellRecyclerViewAdapter() {
        return cellAdapter;
    }
}
