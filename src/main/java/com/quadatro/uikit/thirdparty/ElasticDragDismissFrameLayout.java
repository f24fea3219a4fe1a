package com.quadatro.uikit.thirdparty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame that follows a nested scroll past the top or bottom of its scrolling child with a damped
 * offset; released beyond the drag-dismiss distance it tells its listeners
 * ({@link DragDismissListener#onDragDismissed()}), otherwise it settles back.
 */
public class ElasticDragDismissFrameLayout extends FrameLayout {

    /** Listener told when the frame was dragged far enough to be dismissed. */
    public interface DragDismissListener {
        void onDragDismissed();
    }

    private static final float DRAG_ELASTICITY = 0.5f;
    private final float dragDismissDistance;
    private float totalDrag;
    private final List<DragDismissListener> listeners = new ArrayList<>();

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragDismissDistance = 112 * context.getResources().getDisplayMetrics().density;
    }

    /** Adds a listener for the dismissing drag. */
    public void addListener(DragDismissListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // while dragged, scrolling back towards the rest position moves the frame first
        if ((totalDrag > 0 && dy > 0) || (totalDrag < 0 && dy < 0)) {
            float back = Math.abs(dy) > Math.abs(totalDrag) ? totalDrag : dy;
            dragBy(-back);
            consumed[1] = (int) back;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        dragBy(-dyUnconsumed);
    }

    @Override
    public void onStopNestedScroll(View child) {
        if (Math.abs(totalDrag) >= dragDismissDistance) {
            for (DragDismissListener listener : new ArrayList<>(listeners)) {
                listener.onDragDismissed();
            }
        } else {
            animate().translationY(0f).setDuration(200L).start();
            totalDrag = 0f;
        }
    }

    private void dragBy(float scroll) {
        if (scroll == 0f) return;
        totalDrag += scroll;
        setTranslationY(totalDrag * DRAG_ELASTICITY);
    }
}
