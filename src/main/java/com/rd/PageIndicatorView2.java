package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

import app.drawing.indicator.WormDrawer;
import app.indicator.IndicatorRefreshObserver;
import app.indicator.PageChangeListener;
import drawdata.IndicatorConfig;
import indicatoranimation.IndicatorDrawer;
import indicatorstate.IndicatorState;

/**
 * Dots for the pages of a ViewPager2, the selected one joined to the next by a worm while the pages
 * are dragged. Positions are kept in drawing order: in a right-to-left layout the pager's index is
 * mirrored.
 */
public class PageIndicatorView2 extends View {

    /** Main-thread handler shared by the indicators. */
    public static final Handler w = new Handler(Looper.getMainLooper());

    public final IndicatorManager q;
    /** Whether page scrolls drive the worm; the state takes it back each time the pager settles. */
    public boolean u = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final WormDrawer drawer;
    private ViewPager2 pager;

    public PageIndicatorView2(Context context) {
        this(context, null);
    }

    public PageIndicatorView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        q = new IndicatorManager(this);
        float density = getResources().getDisplayMetrics().density;
        IndicatorConfig config = q.config;
        config.radius = (int) (6 * density);
        config.spacing = (int) (8 * density);
        config.strokeWidth = (int) density;
        config.fillColor = Color.LTGRAY;
        config.strokeColor = Color.DKGRAY;
        q.getState().interactive = u;
        drawer = new WormDrawer(paint, config);
    }

    /** Follows the pager's scrolls and its adapter's changes. */
    public void setViewPager(ViewPager2 pager) {
        this.pager = pager;
        pager.registerOnPageChangeCallback(new PageChangeListener(this));
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new IndicatorRefreshObserver(this));
        }
        f();
    }

    /** Whether the layout runs right to left. */
    public boolean b() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /** Takes the page count and the selected page from the pager again and redraws. */
    public void f() {
        RecyclerView.Adapter<?> adapter = pager == null ? null : pager.getAdapter();
        IndicatorState state = q.getState();
        int count = adapter == null ? 0 : adapter.getItemCount();
        int selected = count == 0 ? 0 : pager.getCurrentItem();
        if (b()) selected = count - 1 - selected;
        state.pageCount = count;
        state.selectedPosition = selected;
        state.selectingPosition = selected;
        state.previousPosition = selected;
        q.animationManager.animationController.value = null;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IndicatorConfig config = q.config;
        int count = q.getState().pageCount;
        int length = count == 0 ? 0 : q.animationManager.animationController.coordinate(count - 1)
                + config.radius + config.spacing;
        int thickness = config.radius * 2 + config.spacing * 2;
        boolean horizontal = config.getOrientation() == Orientation.HORIZONTAL;
        setMeasuredDimension(
                resolveSize(horizontal ? length : thickness, widthMeasureSpec),
                resolveSize(horizontal ? thickness : length, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IndicatorConfig config = q.config;
        IndicatorState state = q.getState();
        IndicatorDrawer controller = q.animationManager.animationController;
        boolean horizontal = config.getOrientation() == Orientation.HORIZONTAL;
        int across = config.spacing + config.radius;
        // The selected dot is drawn last, so the worm lies over the dots it crosses.
        for (int position = 0; position < state.pageCount; position++) {
            if (position == state.selectedPosition) continue;
            int along = controller.coordinate(position);
            paint.setColor(config.fillColor);
            canvas.drawCircle(horizontal ? along : across, horizontal ? across : along, config.radius, paint);
        }
        if (state.selectedPosition < 0 || state.selectedPosition >= state.pageCount) return;
        int along = controller.coordinate(state.selectedPosition);
        int x = horizontal ? along : across;
        int y = horizontal ? across : along;
        if (controller.value != null && state.getAnimationType() == AnimationType.WORM) {
            drawer.draw(canvas, controller.value, x, y);
        } else {
            paint.setColor(config.strokeColor);
            canvas.drawCircle(x, y, config.radius, paint);
        }
    }
}
