package com.quadatro.uikit.thirdparty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame (for content that does not scroll itself) that follows a vertical finger drag with a
 * damped offset and reports it to its listeners; released beyond the drag-dismiss distance it tells
 * them the drag dismissed it, otherwise it settles back.
 */
public class ElasticDragDismissWithoutScroll extends FrameLayout {

    /** Told of each drag step (offsets as a fraction of the dismiss distance and in pixels) and of a dismissing drag. */
    public abstract static class DragCallback {
        public void onDrag(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
        }

        public void onDragDismissed() {
        }
    }

    /** A drag callback whose dismissal arrives as {@link #onDismiss()}. */
    public abstract static class Callback extends DragCallback {
        public void onDismiss() {
        }

        @Override
        public final void onDragDismissed() {
            onDismiss();
        }
    }

    private static final float DRAG_ELASTICITY = 0.5f;
    private final float dragDismissDistance;
    private final int touchSlop;
    private final List<DragCallback> listeners = new ArrayList<>();
    private float downY;
    private boolean dragging;
    private float totalDrag;

    public ElasticDragDismissWithoutScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragDismissDistance = 112 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addListener(DragCallback listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() == 1 && Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                totalDrag = ev.getRawY() - downY;
                float elastic = totalDrag * DRAG_ELASTICITY;
                setTranslationY(elastic);
                float fraction = Math.max(-1f, Math.min(1f, totalDrag / dragDismissDistance));
                for (DragCallback listener : new ArrayList<>(listeners)) {
                    listener.onDrag(fraction, elastic, totalDrag / dragDismissDistance, totalDrag);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (Math.abs(totalDrag) >= dragDismissDistance) {
                    for (DragCallback listener : new ArrayList<>(listeners)) {
                        listener.onDragDismissed();
                    }
                } else {
                    animate().translationY(0f).setDuration(200L).start();
                    for (DragCallback listener : new ArrayList<>(listeners)) {
                        listener.onDrag(0f, 0f, 0f, 0f);
                    }
                }
                totalDrag = 0f;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
