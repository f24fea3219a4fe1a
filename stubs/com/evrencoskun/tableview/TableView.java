// Stand-in for evrencoskun TableView (not on Maven Central): a plain table of column header, row header and cell lists kept in step.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.layoutmanager.CellLayoutManager;

/**
 * Column headers along the top, row headers down the left, cells in between and a corner view
 * top left. Columns take the width of their widest cell, rows the height of their tallest one,
 * and the lists scroll together.
 */
public class TableView extends FrameLayout {
    private final LinearLayoutManager columnHeaderLayoutManager;
    private final LinearLayoutManager rowHeaderLayoutManager;
    private final CellLayoutManager cellLayoutManager;
    private final CellRecyclerView columnHeaderRecyclerView;
    private final CellRecyclerView rowHeaderRecyclerView;
    private final CellRecyclerView cellRecyclerView;
    private final SparseIntArray columnWidths = new SparseIntArray();
    private final SparseIntArray rowHeights = new SparseIntArray();
    private AbstractTableAdapter adapter;
    private View cornerView;
    private boolean hasFixedWidth;
    private boolean chartMode;
    private boolean syncing;
    private boolean refitPosted;
    private int rowHeaderWidth;
    private DividerItemDecoration horizontalItemDecoration;

    private final RecyclerView.OnScrollListener horizontalSync = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView source, int dx, int dy) {
            if (dx == 0 || syncing) return;
            syncing = true;
            if (source != columnHeaderRecyclerView) columnHeaderRecyclerView.scrollBy(dx, 0);
            for (int i = 0; i < cellRecyclerView.getChildCount(); i++) {
                View row = cellRecyclerView.getChildAt(i);
                if (row != source) row.scrollBy(dx, 0);
            }
            syncing = false;
        }
    };

    private final RecyclerView.OnScrollListener verticalSync = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView source, int dx, int dy) {
            if (dy == 0 || syncing) return;
            syncing = true;
            (source == cellRecyclerView ? rowHeaderRecyclerView : cellRecyclerView).scrollBy(0, dy);
            syncing = false;
        }
    };

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        // The attributes go only to FrameLayout. The library's TableView also reads its own XML
        // attributes, such as the row header width and the separator color, which this stub
        // ignores.
        super(context, attrs);
        columnHeaderLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rowHeaderLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        cellLayoutManager = new CellLayoutManager(context);
        columnHeaderRecyclerView = newList(context, columnHeaderLayoutManager);
        rowHeaderRecyclerView = newList(context, rowHeaderLayoutManager);
        cellRecyclerView = newList(context, cellLayoutManager);
        columnHeaderRecyclerView.addOnScrollListener(horizontalSync);
        rowHeaderRecyclerView.addOnScrollListener(verticalSync);
        cellRecyclerView.addOnScrollListener(verticalSync);
    }

    private CellRecyclerView newList(Context context, RecyclerView.LayoutManager layoutManager) {
        CellRecyclerView list = new CellRecyclerView(context);
        list.setLayoutManager(layoutManager);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return list;
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        this.adapter = adapter;
        resetSizes();
        if (cornerView != null) removeView(cornerView);
        cornerView = null;
        if (adapter == null) return;
        adapter.setTableView(this);
        columnHeaderRecyclerView.setAdapter(adapter.getColumnHeaderRecyclerViewAdapter());
        rowHeaderRecyclerView.setAdapter(adapter.getRowHeaderRecyclerViewAdapter());
        cellRecyclerView.setAdapter(adapter.getCellRecyclerViewAdapter());
        cornerView = adapter.onCreateCornerView();
        if (cornerView != null) addView(cornerView);
    }

    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    /** With a fixed width each column keeps the width of its header; cells do not widen it. */
    public void setHasFixedWidth(boolean hasFixedWidth) {
        this.hasFixedWidth = hasFixedWidth;
    }

    public void setChartMode(boolean chartMode) {
        this.chartMode = chartMode;
    }

    public CellRecyclerView getColumnHeaderRecyclerView() {
        return columnHeaderRecyclerView;
    }

    public CellRecyclerView getRowHeaderRecyclerView() {
        return rowHeaderRecyclerView;
    }

    public CellRecyclerView getCellRecyclerView() {
        return cellRecyclerView;
    }

    public LinearLayoutManager getColumnHeaderLayoutManager() {
        return columnHeaderLayoutManager;
    }

    public LinearLayoutManager getRowHeaderLayoutManager() {
        return rowHeaderLayoutManager;
    }

    public CellLayoutManager getCellLayoutManager() {
        return cellLayoutManager;
    }

    public void scrollToColumnPosition(int column) {
        columnHeaderLayoutManager.scrollToPositionWithOffset(column, 0);
        for (int i = 0; i < cellRecyclerView.getChildCount(); i++) {
            View row = cellRecyclerView.getChildAt(i);
            if (row instanceof RecyclerView && ((RecyclerView) row).getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) ((RecyclerView) row).getLayoutManager()).scrollToPositionWithOffset(column, 0);
            }
        }
    }

    /** Gives the row headers a fixed width (0: the width of their content). */
    public void setRowHeaderWidth(int width) {
        rowHeaderWidth = width;
        requestLayout();
    }

    public void scrollToRowPosition(int row) {
        rowHeaderLayoutManager.scrollToPositionWithOffset(row, 0);
        cellLayoutManager.scrollToPositionWithOffset(row, 0);
    }

    /** The divider drawn between the cells of a row (made on first use). */
    public DividerItemDecoration getHorizontalItemDecoration() {
        if (horizontalItemDecoration == null) {
            // This is the theme's default list divider. The library's TableView sets its own line
            // drawable instead, tinted with the separator color when one is given.
            horizontalItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        }
        return horizontalItemDecoration;
    }

    // ---- used by the adapters ----

    /** Forgets the measured column widths and row heights, for new items. */
    public void resetSizes() {
        columnWidths.clear();
        rowHeights.clear();
    }

    /** Makes a cell row scroll sideways together with the column headers. */
    public void followColumnHeader(CellRecyclerView row) {
        row.addOnScrollListener(horizontalSync);
    }

    /** Brings a freshly bound cell row to the sideways offset of the column headers. */
    public void alignWithColumnHeader(final CellRecyclerView row) {
        row.post(() -> {
            syncing = true;
            row.setScrolledX(columnHeaderRecyclerView.getScrolledX());
            syncing = false;
        });
    }

    /** Gives the view the width of its column, widening the column when the view needs more. */
    public void fitColumnWidth(int column, View view, boolean header) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = columnWidths.get(column);
        if (view.getMeasuredWidth() > width && (header || !hasFixedWidth)) {
            if (width > 0) refitLater();
            width = view.getMeasuredWidth();
            columnWidths.put(column, width);
        }
        setSize(view, width, -1);
    }

    /** Gives the view the height of its row, raising the row when the view needs more. */
    public void fitRowHeight(int row, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int widthSpec = params != null && params.width > 0
                ? View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.UNSPECIFIED;
        view.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
        int height = rowHeights.get(row);
        if (view.getMeasuredHeight() > height) {
            if (height > 0) refitLater();
            height = view.getMeasuredHeight();
            rowHeights.put(row, height);
        }
        setSize(view, -1, height);
    }

    private static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (width > 0) params.width = width;
        if (height > 0) params.height = height;
        view.setLayoutParams(params);
    }

    /** Binds everything again once a column or row has grown, so earlier views take the new size. */
    private void refitLater() {
        if (refitPosted || adapter == null) return;
        refitPosted = true;
        post(() -> {
            refitPosted = false;
            adapter.getColumnHeaderRecyclerViewAdapter().notifyDataSetChanged();
            adapter.getRowHeaderRecyclerViewAdapter().notifyDataSetChanged();
            adapter.getCellRecyclerViewAdapter().notifyDataSetChanged();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int atMostWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        columnHeaderRecyclerView.measure(atMostWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        int headerHeight = columnHeaderRecyclerView.getMeasuredHeight();
        int bodyHeight = Math.max(0, height - headerHeight);
        rowHeaderRecyclerView.measure(rowHeaderWidth > 0 ? exactly(Math.min(rowHeaderWidth, width)) : atMostWidth,
                MeasureSpec.makeMeasureSpec(bodyHeight, MeasureSpec.EXACTLY));
        int headerWidth = rowHeaderRecyclerView.getMeasuredWidth();
        int bodyWidth = Math.max(0, width - headerWidth);
        columnHeaderRecyclerView.measure(exactly(bodyWidth), exactly(headerHeight));
        cellRecyclerView.measure(exactly(bodyWidth), exactly(bodyHeight));
        if (cornerView != null) cornerView.measure(exactly(headerWidth), exactly(headerHeight));
        setMeasuredDimension(width, height);
    }

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int headerWidth = rowHeaderRecyclerView.getMeasuredWidth();
        int headerHeight = columnHeaderRecyclerView.getMeasuredHeight();
        if (cornerView != null) cornerView.layout(0, 0, headerWidth, headerHeight);
        columnHeaderRecyclerView.layout(headerWidth, 0, headerWidth + columnHeaderRecyclerView.getMeasuredWidth(), headerHeight);
        rowHeaderRecyclerView.layout(0, headerHeight, headerWidth, headerHeight + rowHeaderRecyclerView.getMeasuredHeight());
        cellRecyclerView.layout(headerWidth, headerHeight, headerWidth + cellRecyclerView.getMeasuredWidth(),
                headerHeight + cellRecyclerView.getMeasuredHeight());
    }
}
