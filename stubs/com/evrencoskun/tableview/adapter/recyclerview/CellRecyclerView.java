// Stand-in for evrencoskun TableView (not on Maven Central): a plain table of column header, row header and cell lists kept in step.
package com.evrencoskun.tableview.adapter.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** A list that keeps count of how far it has scrolled. */
public class CellRecyclerView extends RecyclerView {
    private int scrolledX;
    private int scrolledY;

    public CellRecyclerView(Context context) {
        this(context, null);
    }

    public CellRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHasFixedSize(false);
        setNestedScrollingEnabled(false);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        scrolledX += dx;
        scrolledY += dy;
        super.onScrolled(dx, dy);
    }

    public int getScrolledX() {
        return scrolledX;
    }

    public int getScrolledY() {
        return scrolledY;
    }

    public void setScrolledX(int x) {
        scrollBy(x - scrolledX, 0);
    }
}
