/*
 * A non-scrolling grid layout manager that stretches each item along its orientation axis so that
 * every line of the grid fits the padded visible area. All three ways of making layout params pass
 * through applyItemSize, which divides the padded width or height by the number of lines,
 * ceil(itemCount / spanCount). The size is computed when the params are made, from the current
 * size and item count.
 */
package com.quadatro.orgovik.system.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpanningGridLayoutManager extends GridLayoutManager {

    public SpanningGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        LayoutParams p;

        // Horizontal grids fill the height and take their width from applyItemSize; vertical grids
        // do the reverse.
        if (getOrientation() == HORIZONTAL) {
            p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        } else {
            p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        return applyItemSize(p);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return applyItemSize(new LayoutParams(context, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // Margin params are copied along with their margins; other params keep only their width
        // and height.
        LayoutParams p = lp instanceof ViewGroup.MarginLayoutParams ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
        return applyItemSize(p);
    }

    // Sizes each item so that all lines of the grid fit into the visible area.
    public final RecyclerView.LayoutParams applyItemSize(RecyclerView.LayoutParams p) {
        if (getOrientation() == HORIZONTAL) {
            // Divides the padded extent by ceil(itemCount / spanCount). With width 1000, padding
            // 20 + 20, 7 items and 3 spans, that is 960 / 3 = 320.
            p.width = (int) Math.round((getWidth()
                    - getPaddingRight() - getPaddingLeft()) / Math.ceil(getItemCount() / (double) getSpanCount()));
        } else if (getOrientation() == VERTICAL) {
            // Vertical example: height 800, padding 10 + 10, 10 items and 4 spans give 780 /
            // ceil(2.5) = 780 / 3 = 260. Math.round returns a long here, hence the int cast.
            p.height = (int) Math.round((getHeight()
                    - getPaddingBottom() - getPaddingTop()) / Math.ceil(getItemCount() / (double) getSpanCount()));
        }

        return p;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Only grid layout params pass; other params are rebuilt through generateLayoutParams,
        // which applies the item size.
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Items are sized to fit the visible area, so neither direction scrolls.
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
