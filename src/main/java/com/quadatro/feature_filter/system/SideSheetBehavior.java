/*
 * Lets a child of a CoordinatorLayout slide horizontally between an expanded left offset, a
 * collapsed offset and, when hideable, fully off the right edge. onLayoutChild computes
 * expandedOffset and hiddenOffset from the parent and child widths and creates the ViewDragHelper,
 * so it must run before the touch and nested-scroll handlers, which dereference the helper and the
 * weak references. Touch interception and onTouchEvent feed a shared VelocityTracker and hand
 * drags to the helper, whose callback clamps positions and picks a target on release, while nested
 * scroll callbacks move the child directly. setState records an integer state, and SettleRunnable
 * reposts itself until the helper finishes and then commits the target.
 */
package com.quadatro.feature_filter.system;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.AbsSavedState;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.quadatro.orgovik.R;


import java.lang.ref.WeakReference;

import strings.StringDecoder;

/**
 * Behavior for a sheet that is dragged horizontally in a {@link CoordinatorLayout}.
 */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
  /**
   * X of the last ACTION_DOWN seen by onInterceptTouchEvent; onTouchEvent compares move positions
   * against it to decide when to capture the sheet.
   */
  public int initialX;

  /**
   * -1 means no pointer is claimed; a down over the sheet sets it only while a scrolling child is
   * tracked.
   */
  public int activePointerId;

  /**
   * Left edge when expanded: parentWidth minus the child's width, floored at 0.
   */
  public int expandedOffset;

  /**
   * Left edge when collapsed; after layout it is never less than expandedOffset, and setMaxWidth
   * also writes it until the next layout.
   */
  public int hiddenOffset;

  /**
   * Upper bound, in pixels per second, for the velocity computed in onStopNestedScroll; set from
   * ViewConfiguration in the attribute constructor.
   */
  public float maximumFlingVelocity;

  /**
   * True from a down over the sheet while a scrolling child is tracked until the next up or
   * cancel, and while true tryCaptureView refuses capture.
   */
  public boolean touchingScrollingChild;

  /**
   * Sign of the last nested pre-scroll delta: positive moves the sheet toward expanded, negative
   * toward collapsed.
   */
  public int lastNestedScrollDx;

  public boolean nestedScrolled;

  /**
   * Width of the parent at the last layout; a hidden sheet's left edge sits here.
   */
  public int parentWidth;

  public WeakReference<View> nestedScrollingChildRef;

  public ViewDragHelper viewDragHelper;

  /** Whether the sheet can be dragged; the dialog keeps it equal to its cancelable flag. */
  public boolean draggable = true;

  /**
   * Set on a down outside the sheet with no claimed pointer, or when the child is not shown;
   * cleared on up or cancel.
   */
  public boolean ignoreEvents;

  public VelocityTracker velocityTracker;

  public int maxWidth;

  /**
   * When true the peek width equals parentWidth, so hiddenOffset collapses onto expandedOffset at
   * layout.
   */
  public boolean fitToContents;

  public boolean skipCollapsed;

  public boolean hideable;

  /**
   * Loaded from a dimension resource the first time a fitToContents layout runs; 0 means not yet
   * loaded.
   */
  public int peekWidthMin;

  /**
   * Integer states: 1 dragging, 2 settling, 3 expanded at expandedOffset, 4 collapsed at
   * hiddenOffset, 5 hidden at parentWidth; it starts collapsed.
   */
  public int state = 4;

  /**
   * setState casts this to SideSheetDialog.SheetStateCallback, so any other subclass would throw
   * ClassCastException there.
   */
  public StateChangeCallback callback;

  /**
   * Set on every layout; setState and dispatchOnSlide dereference it, so they need a prior layout.
   */
  public WeakReference<V> viewRef;

  public final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
    @Override
    public boolean tryCaptureView(View child, int pointerId) {
      if (!draggable) {
        return false;
      }
      // State 1 means a drag is already under way, so a second capture is refused.
      if (state == 1) {
        return false;
      }
      if (touchingScrollingChild) {
        return false;
      }
      // When expanded, a scrolling child that can still scroll left keeps the gesture for the
      // tracked pointer.
      if (state == 3 && activePointerId == pointerId) {
        View scroll = nestedScrollingChildRef.get();
        if (scroll != null && scroll.canScrollHorizontally(-1)) {
          return false;
        }
      }
      if (viewRef == null || viewRef.get() != child) {
        return false;
      }
      return true;
    }

    @Override
    public void onViewDragStateChanged(int state) {
      // ViewDragHelper reports dragging as 1, which is mirrored into the sheet state; settling and
      // idle are left to onViewReleased and SettleRunnable.
      if (state == 1) {
        setState(1);
      }
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
      dispatchOnSlide(left);
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
      // A leftward fling expands; otherwise a hideable sheet that shouldHide approves goes to
      // parentWidth; any other nonzero velocity collapses; at zero velocity the nearer offset wins
      // and a tie collapses, e.g. expanded 100, hidden 400, left 250 gives 150 vs 150, so
      // collapsed.
      int targetState = 4;
      int left;
      if (xvel < 0.0F) {
        left = expandedOffset;
        targetState = 3;
      }
      else if (hideable && shouldHide(releasedChild, xvel)) {
        left = parentWidth;
        targetState = 5;
      }
      else if (xvel != 0.0F) {
        left = hiddenOffset;
      }
      else {
        int currentLeft = releasedChild.getLeft();
        if (Math.abs(currentLeft - expandedOffset) >= Math.abs(currentLeft - hiddenOffset)) {
          left = hiddenOffset;
        }
        else {
          left = expandedOffset;
          targetState = 3;
        }
      }

      // A true result means an animation is needed: the state becomes 2 and SettleRunnable commits
      // targetState later; false means the view already sits at the target.
      if (viewDragHelper.settleCapturedViewAt(left, releasedChild.getTop())) {
        setState(2);
        ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(releasedChild, targetState));
      } else {
        setState(targetState);
      }
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
      int min;
      // Keeps left between expandedOffset and hiddenOffset, or parentWidth when hideable; e.g.
      // expanded 100 and hidden 400 clamp 50 to 100 and 500 to 400.
      int minLeft = expandedOffset;
      if (hideable) {
        min = parentWidth;
      } else {
        min = hiddenOffset;
      }

      if (left < minLeft) {
        return minLeft;
      }
      return left > min ? min : left;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
      // Returning the current top pins the sheet vertically.
      return child.getTop();
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
      // A hideable sheet may travel the full parent width; otherwise only the span between the two
      // offsets.
      if (hideable) {
        return parentWidth;
      }
      return hiddenOffset - expandedOffset;
    }

    @Override
    public int getViewVerticalDragRange(View child) {
      return 0;
    }
  };

  public SideSheetBehavior() {
  }

  public SideSheetBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SideSheetBehavior_Layout);
    TypedValue value = array.peekValue(R.styleable.SideSheetBehavior_Layout_sideSheet_maxWidth);
    int data;
    // A raw attribute value of -1 is passed on to ask for automatic sizing; any other value is
    // read as a pixel dimension with -1 as its default.
    if (value != null && (data = value.data) == -1) {
      setMaxWidth(data);
    } else {
      setMaxWidth(array.getDimensionPixelSize(R.styleable.SideSheetBehavior_Layout_sideSheet_maxWidth, -1));
    }
    hideable = array.getBoolean(R.styleable.SideSheetBehavior_Layout_sideSheet_hideable, false);
    skipCollapsed = array.getBoolean(R.styleable.SideSheetBehavior_Layout_sideSheet_skipCollapsed, false);
    array.recycle();
    maximumFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
  }

  @Override
  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
    int targetState;
    int targetLeft;
    int currentLeft = child.getLeft();
    // A sheet already at expandedOffset is simply marked expanded, with no settle animation.
    if (currentLeft == expandedOffset) {
      setState(3);
      return;
    }
    // Nothing is settled unless this scroll came from the tracked child or a pre-scroll moved the
    // sheet.
    if (target != nestedScrollingChildRef.get() && !nestedScrolled) {
      return;
    }

    // A positive last delta moved the sheet left, so the gesture finishes expanded.
    if (lastNestedScrollDx > 0) {
      targetLeft = expandedOffset;
      targetState = 3;
    }
    else {
      boolean hide = false;
      if (hideable) {
        // Units of 1000 give pixels per second, capped at maximumFlingVelocity.
        velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
        hide = shouldHide(child, velocityTracker.getXVelocity(activePointerId));
      }

      if (hide) {
        targetLeft = parentWidth;
        targetState = 5;
      }
      else if (lastNestedScrollDx == 0) {
        int currentLeft2 = child.getLeft();

        if (Math.abs(currentLeft2 - expandedOffset) < Math.abs(currentLeft2 - hiddenOffset)
        ) {
          targetLeft = expandedOffset;
          targetState = 3;
        }
        else {
          targetLeft = hiddenOffset;
          targetState = 4;
        }
      }
      else {
        targetLeft = hiddenOffset;
        targetState = 4;
      }
    }

    // Same settle pattern as onViewReleased: animate with state 2 when smoothSlideViewTo needs
    // frames, otherwise commit at once.
    if (viewDragHelper.smoothSlideViewTo(child, targetLeft, child.getTop())) {
      setState(2);
      ViewCompat.postOnAnimation(child, new SettleRunnable(child, targetState));
    } else {
      setState(targetState);
    }

    nestedScrolled = false;
  }

  @Override
  public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
    // A hidden child lets the event pass to other views.
    if (!child.isShown()) {
      return false;
    }

    int action = event.getActionMasked();
    // A down arriving while already dragging is consumed at once, without reaching the helper or
    // the tracker.
    if (state == 1 && action == 0) {
      return true;
    }

    if (viewDragHelper != null) {
      viewDragHelper.processTouchEvent(event);
    }

    // ACTION_DOWN starts a new gesture, so the claimed pointer and old velocity samples are
    // dropped; the helper has already processed the event.
    if (action == 0) {
      activePointerId = -1;
      if (velocityTracker != null) {
        velocityTracker.recycle();
        velocityTracker = null;
      }
    }

    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }

    velocityTracker.addMovement(event);

    // Action 2 is ACTION_MOVE.
    if (action == 2 && !ignoreEvents) {
      float x = event.getX();

      // Once horizontal travel since the down exceeds the touch slop, the sheet is captured for
      // this pointer.
      if (Math.abs(initialX - x) > viewDragHelper.getTouchSlop()) {
        viewDragHelper.captureChildView(child, event.getPointerId(event.getActionIndex()));
      }
    }

    return !ignoreEvents;
  }

  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
    if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
      child.setFitsSystemWindows(true);
    }

    // Read before the parent lays the child out, so states 1 and 2 can return to this position.
    int savedLeft = child.getLeft();

    parent.onLayoutChild(child, layoutDirection);

    // Both offsets below derive from this width, so they are refreshed on every layout.
    parentWidth = parent.getWidth();

    int peekWidth;
    if (fitToContents) {
      if (peekWidthMin == 0) {
        peekWidthMin = parent.getResources().getDimensionPixelSize(
          R.dimen.side_sheet_peek_width_min);
      }

      peekWidth = parentWidth;
    }
    else {
      peekWidth = maxWidth;
    }

    // E.g. parent 1080 and child 600 give expandedOffset 480; maxWidth 200 gives hiddenOffset
    // max(880, 480) = 880.
    expandedOffset = Math.max(0, parentWidth - child.getWidth());

    this.hiddenOffset = Math.max(parentWidth - peekWidth, this.expandedOffset);

    // offsetLeftAndRight shifts by a delta from the position the parent just assigned, not to an
    // absolute left.
    if (state == 3) {
      child.offsetLeftAndRight(expandedOffset);
    }
    else if (hideable && state == 5) {
      child.offsetLeftAndRight(parentWidth);
    }
    else if (state == 4) {
      child.offsetLeftAndRight(hiddenOffset);
    }
    else if (state == 1 || state == 2) {
      // Dragging or settling sheets go back to the left they had before the parent's layout.
      child.offsetLeftAndRight(savedLeft - child.getLeft());
    }

    // The helper is created once and reused across layouts.
    if (viewDragHelper == null) {
      viewDragHelper = ViewDragHelper.create(parent, dragCallback);
    }

    viewRef = new WeakReference<>(child);

    findScrollingChild(child);

    // No nested scrolling child is tracked.
    nestedScrollingChildRef = new WeakReference<>(null);

    return true;
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
    if (!child.isShown()) {
      // Marks the gesture ignored, which also makes onTouchEvent stop consuming it.
      ignoreEvents = true;
      return false;
    }

    int action = event.getActionMasked();

    // As in onTouchEvent, a down resets the claimed pointer and velocity tracking for the new
    // gesture.
    if (action == 0) {
      activePointerId = -1;
      if (velocityTracker != null) {
        velocityTracker.recycle();
        velocityTracker = null;
      }
    }

    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }

    velocityTracker.addMovement(event);

    int initialY = 0;

    switch (action) {
      // Actions 1 and 3 are up and cancel; an ignored gesture ends here without interception.
      case 1:
      case 3:
        touchingScrollingChild = false;
        activePointerId = -1;

        if (ignoreEvents) {
          ignoreEvents = false;
          return false;
        }
        break;

      // On a down the touch position is recorded, and a pointer is claimed only when a scrolling
      // child is tracked and the touch lands on the sheet.
      case 0:
        int x = (int) event.getX();
        initialY = (int) event.getY();
        initialX = x;

        WeakReference<View> scrollingChildRef = nestedScrollingChildRef;
        View scrollingChild = scrollingChildRef.get();

        if (scrollingChild != null && parent.isPointInChildBounds(child, x, initialY)
        ) {
          activePointerId = event.getPointerId(event.getActionIndex());
          touchingScrollingChild = true;
        }

        ignoreEvents = activePointerId == -1 && !parent.isPointInChildBounds(child, x, initialY);
        break;
    }

    if (!ignoreEvents) {
      // Once the helper wants the gesture, the event is intercepted and sent to onTouchEvent.
      boolean shouldDragHandle = viewDragHelper.shouldInterceptTouchEvent(event);
      if (shouldDragHandle) {
        return true;
      }
    }

    View scrollingChildNullable = (nestedScrollingChildRef != null)
      ? nestedScrollingChildRef.get()
      : null;
    // Intercepts a move only when a scrolling child exists, no drag is under way, the touch is
    // outside that child and vertical travel exceeds the touch slop.
    return action == 2 && scrollingChildNullable != null && !ignoreEvents && state != 1
        && !parent.isPointInChildBounds(scrollingChildNullable, (int) event.getX(), (int) event.getY())
        && viewDragHelper != null
        && Math.abs(initialY - event.getY()) > viewDragHelper.getTouchSlop();
  }

  @Override
  public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target,
      float velocityX, float velocityY) {
    View scrollingChild = nestedScrollingChildRef.get();
    // A fling from the tracked child is consumed unless the sheet is already expanded.
    return target == scrollingChild && state != 3;
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
      int[] consumed, int type) {
    if (target != nestedScrollingChildRef.get()) {
      return;
    }

    int currentLeft = child.getLeft();
    int newLeft = currentLeft - dx;

    // A positive dx moves the sheet left; overshooting expandedOffset clamps, e.g. left 300,
    // expanded 100, dx 250 gives new 50, so 200 is consumed, left becomes 100 and the state 3.
    if (dx > 0) {
      if (newLeft < expandedOffset) {
        consumed[1] = currentLeft - expandedOffset;

        child.offsetLeftAndRight(-consumed[1]);

        setState(3);
      } else {
        consumed[1] = dx;
        child.offsetLeftAndRight(-dx);
        setState(1);
      }
    }
    else if (dx < 0) {
      // Negative dx moves the sheet right only while the child can still scroll left; a
      // non-hideable sheet clamps at hiddenOffset, e.g. left 800, hidden 880, dx -200 consumes -80
      // and ends collapsed at 880.
      if (child.canScrollHorizontally(-1)) {
        if (newLeft > hiddenOffset && !hideable) {
          consumed[1] = currentLeft - hiddenOffset;
          child.offsetLeftAndRight(-consumed[1]);
          setState(4);
        }
        else {
          consumed[1] = dx;
          child.offsetLeftAndRight(-dx);
          setState(1);
        }
      }
    }

    dispatchOnSlide(child.getLeft());

    // onStopNestedScroll uses this sign to choose the final state.
    lastNestedScrollDx = dx;
    nestedScrolled = true;
  }

  @Override
  public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
    this
      .state = ((SavedState) state).state;

    // Dragging and settling are transient and cannot resume after restore, so they come back
    // collapsed.
    if (this.state == 1
        || this
        .state == 2) {
      this.state = 4;
    }
  }

  @Override
  public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
    return new SavedState(View.BaseSavedState.EMPTY_STATE, state);
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
      View target, int nestedScrollAxes, int type) {
    lastNestedScrollDx = 0;
    nestedScrolled = false;
    // Bit 1 is the horizontal axis; vertical-only nested scrolls are declined.
    return (nestedScrollAxes & 1) != 0;
  }

  /**
   * Sets the width the sheet keeps visible when collapsed; -1 sizes it automatically.
   */
  public final void setMaxWidth(int width) {
    boolean layout = true;
    // -1 switches to fitToContents; it counts as a change only if that mode was off.
    if (width == -1) {
      if (!fitToContents) {
        fitToContents = true;
      } else {
        layout = false;
      }
    }
    else if (fitToContents || maxWidth != width) {
      fitToContents = false;
      // maxWidth is floored at 0, while hiddenOffset uses the raw width until the next layout
      // recomputes it.
      this.maxWidth = Math.max(0, width);
      hiddenOffset = parentWidth - width;
    }
    else {
      layout = false;
    }

    // Only a collapsed sheet is re-laid out, since only the collapsed position depends on the
    // width.
    if (layout && state == 4 && viewRef != null) {
      V sheet = viewRef.get();
      if (sheet != null) {
        sheet.requestLayout();
      }
    }
  }

  public void setState(int state) {
    // Repeating the current state returns early, so the callback sees nothing.
    if (this.state == state) {
      return;
    }
    this.state = state;

    V sheet = viewRef.get();

    if (sheet != null && callback != null) {
      SideSheetDialog.SheetStateCallback dialogCallback = (SideSheetDialog.SheetStateCallback) callback;
      // Only state 5 reaches the dialog; other states update the field alone.
      if (state == 5) {
        // A hidden sheet cancels the dialog that owns it.
        dialogCallback.dialog.cancel();
      }
    }
  }

  public void dispatchOnSlide(int left) {
    V sheet = viewRef.get();
    if (sheet != null && callback != null) {
      // Slide offsets are not reported to the callback.
    }
  }

  public final View findScrollingChild(View view) {
    if (view instanceof NestedScrollingChild) {
      return null;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      int childCount = group.getChildCount();
      for (int i = 0; i < childCount; i++) {
        if (findScrollingChild(group.getChildAt(i)) != null) {
          return null;
        }
      }
    }
    return null;
  }

  public boolean shouldHide(View child, float xvel) {
    // skipCollapsed makes every hideable release hide.
    if (skipCollapsed) {
      return true;
    }
    // A sheet left of hiddenOffset is never hidden.
    if (child.getLeft() < hiddenOffset) {
      return false;
    }
    // The left projected by 0.1 s of velocity, measured past hiddenOffset, must exceed half the
    // width; e.g. hidden 880, left 900, xvel 1000, maxWidth 200 gives 120 / 200 = 0.6, so it
    // hides.
    return Math.abs(xvel * 0.1F + child.getLeft() - hiddenOffset) / (fitToContents ? parentWidth : maxWidth) > 0.5F;
  }

  public final void settleToState(View child, int targetState) {
    int left;
    if (targetState == 4) {
      left = hiddenOffset;
    } else if (targetState == 3) {
      left = expandedOffset;
    } else {
      // Only 3, 4 and, when hideable, 5 are valid targets; anything else throws with the state
      // appended.
      if (!hideable || targetState != 5) {
        throw new IllegalArgumentException(StringDecoder.decode(-155622525299663L) + targetState);
      }
      left = parentWidth;
    }
    // The state is marked settling before the slide, and SettleRunnable commits targetState when
    // the helper finishes.
    setState(2);
    if (viewDragHelper.smoothSlideViewTo(child, left, child.getTop())) {
      ViewCompat.postOnAnimation(child, new SettleRunnable(child, targetState));
    }
  }

  /**
   * Parcel layout is the superclass state followed by one int, read back in the same order.
   */
  public static class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<SavedState>() {
                      @Override
                      public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                        return new SavedState(in, loader);
                      }

                      @Override
                      public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in, null);
                      }

                      @Override
                      public SavedState[] newArray(int size) {
                        return new SavedState[size];
                      }
                    };

    public final int state;

    public SavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      state = source.readInt();
    }

    public SavedState(Parcelable superState, int state) {
      super(superState);
      this.state = state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(state);
    }
  }

  public abstract static class StateChangeCallback {}

  /**
   * Carries one target state and runs on the view's animation frames until settling ends.
   */
  public class SettleRunnable implements Runnable {

    public final View view;

    public final int state;

    public SettleRunnable(View view, int state) {
      this.view = view;
      this.state = state;
    }

    @Override
    public void run() {
      // Reposts itself while continueSettling(true) returns true, then applies the target state.
      if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
        ViewCompat.postOnAnimation(view, this);
      } else {
        setState(state);
      }
    }
  }
}
