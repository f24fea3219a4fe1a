/*
 * Shows content in a dialog as a side sheet. createContentView inflates a CoordinatorLayout
 * container, takes the SideSheetBehavior attached to its side_sheet child, and puts the caller's
 * view inside that child. The cancelable, canceledOnTouchOutside and touchOutsideResolved flags
 * are read by the touch-outside click listener and the accessibility delegate at the moment of
 * use, so setter calls made after setContentView still take effect. onStart then drives the
 * behavior to state 4, and setCancelable keeps the behavior's draggable flag in step with
 * cancelable.
 */
package com.quadatro.feature_filter.system;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.quadatro.orgovik.R;

import java.lang.ref.WeakReference;

import strings.StringDecoder;

public class SideSheetDialog extends AppCompatDialog {
    /**
     * Tracks the last value given to setCancelable and starts true.
     * setCanceledOnTouchOutside(true) also forces it back to true.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /**
     * False until the outside-tap setting is known, either from setCanceledOnTouchOutside or,
     * lazily on the first outside tap, from the theme attribute windowCloseOnTouchOutside.
     */
    public boolean touchOutsideResolved;

    /**
     * Assigned by createContentView from the side_sheet layout params and null until then, which
     * is why onStart and setCancelable check it before use.
     */
    public SideSheetBehavior<FrameLayout> sheetBehavior;

    /**
     * Created once per dialog and given to each behavior that createContentView picks up.
     */
    public SideSheetBehavior.StateChangeCallback sheetCallback = new SheetStateCallback(this);

    /** The sheet's state callback: it knows the dialog, which a hidden sheet cancels. */
    public static class SheetStateCallback extends SideSheetBehavior.StateChangeCallback {
        public final SideSheetDialog dialog;

        public SheetStateCallback(SideSheetDialog dialog) {
            this.dialog = dialog;
        }
    }

    public SideSheetDialog(Context context, int theme) {
        // A theme of 0 means use the default, which resolveDialogTheme looks up in the context's
        // theme.
        super(context, theme == 0 ? resolveDialogTheme(context) : theme);
        // Window features must be requested before any content is set, so this is done in the
        // constructor.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Returns the sideSheetDialogTheme resource when the context theme defines that attribute, and
     * otherwise the fallback style.
     */
    private static int resolveDialogTheme(Context context) {
        TypedValue outValue = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.sideSheetDialogTheme, outValue, true)) {
            return outValue.resourceId;
        }
        return R.style.Theme_Me_Light_SideSheetDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Clearing both system bar flags and making the window MATCH_PARENT in both directions
            // gives the container the whole window area for the sheet and the touch-outside view.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SideSheetBehavior<FrameLayout> behavior = sheetBehavior;
        // Move the sheet to state 4, waiting for a pending layout if there is one
        if (behavior != null && 4 != behavior.state) {
            WeakReference<FrameLayout> viewRef = behavior.viewRef;
            // No view is attached to the behavior yet, so only the state field is recorded.
            if (viewRef == null) {
                behavior.state = 4;
            } else {
                View view = viewRef.get();
                if (view != null) {
                    ViewParent parent = view.getParent();
                    // When a layout pass is pending for a view that has already been laid out, the
                    // settle is posted to the view's queue instead of running now.
                    if (parent != null && parent.isLayoutRequested()) {
                        if (ViewCompat.isLaidOut(view)) {
                            view.post(behavior.new SettleRunnable(view, 4));
                            return;
                        }
                    }
                    // Otherwise the settle runs at once, and a view that was never laid out also
                    // ends up here.
                    behavior.settleToState(view, 4);
                }
            }
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Only an actual change updates the behavior, so repeating the same value does nothing
        // beyond the superclass call.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (sheetBehavior != null) {
                sheetBehavior.draggable = cancelable;
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Cancelling on an outside tap needs a cancelable dialog, so turning it on also sets
        // cancelable to true.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        touchOutsideResolved = true;
    }

    @Override
    public void setContentView(int layoutResId) {
        // Every setContentView overload goes through createContentView, so the caller's content
        // ends up inside the sheet and not in place of the container.
        getDelegate().setContentView(createContentView(layoutResId, null, null));
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(createContentView(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(createContentView(0, view, params));
    }

    /**
     * Precondition: side_sheet in side_sheet_dialog must have CoordinatorLayout params that carry
     * a SideSheetBehavior, or IllegalArgumentException is thrown. A given view takes priority over
     * layoutResId.
     */
    public final View createContentView(int layoutResId, View view, ViewGroup.LayoutParams params) {
        CoordinatorLayout container = (CoordinatorLayout) View.inflate(getContext(), R.layout.side_sheet_dialog, null);
        if (layoutResId != 0 && view == null) {
            // Inflating against the container with attachToRoot false builds layout params but
            // leaves the view unattached.
            view = getLayoutInflater().inflate(layoutResId, container, false);
        }
        FrameLayout sideSheet = container.findViewById(R.id.side_sheet);
        ViewGroup.LayoutParams layoutParams = sideSheet.getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (behavior instanceof SideSheetBehavior) {
                sheetBehavior = (SideSheetBehavior) behavior;
            } else {
                // Thrown when side_sheet's params hold some other behavior or none.
                throw new IllegalArgumentException(StringDecoder.decode(-155407776934863L));
            }
        } else {
            // Thrown when side_sheet's params are not CoordinatorLayout params, so there is no
            // behavior to read.
            throw new IllegalArgumentException(StringDecoder.decode(-155214503406543L));
        }

        // Set on every call so the behavior of a freshly inflated container gets the same callback
        // and the current cancelable value.
        sheetBehavior.callback = sheetCallback;
        sheetBehavior.draggable = cancelable;
        if (params == null) {
            sideSheet.addView(view);
        } else {
            sideSheet.addView(view, params);
        }
        container.findViewById(R.id.side_sheet_touch_out_side).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An outside tap cancels only if the dialog is cancelable, showing, and set to
                // cancel on outside touch.
                if (cancelable && isShowing()) {
                    // The first tap with no explicit setting reads windowCloseOnTouchOutside from
                    // the theme, defaulting to true, and caches the result so later taps skip the
                    // lookup.
                    if (!touchOutsideResolved) {
                        TypedArray a = getContext().obtainStyledAttributes(
                                new int[] {android.R.attr.windowCloseOnTouchOutside});
                        canceledOnTouchOutside = a.getBoolean(0, true);
                        a.recycle();
                        touchOutsideResolved = true;
                    }
                    if (canceledOnTouchOutside) {
                        cancel();
                    }
                }
            }
        });

        // 1048576 is the accessibility dismiss action
        ViewCompat.setAccessibilityDelegate(sideSheet, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // The dismiss action is offered only while the dialog is cancelable, and
                // performing it cancels the dialog. Any other action falls through to the default
                // handling.
                if (cancelable) {
                    info.addAction(1048576);
                    info.setDismissable(true);
                } else {
                    info.setDismissable(false);
                }
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == 1048576 && cancelable) {
                    cancel();
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });

        sideSheet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the sheet, so touches inside it don't
                // pass to views beneath it.
                return true;
            }
        });

        return container;
    }
}
