/*
 * Turns positive vertical deltas, received while the layout rests in the mid state, into manual
 * control of the expand transition instead of leaving them to MotionLayout. Touch moves and nested
 * pre-scrolls both feed onDy. onDy picks the transition, adds dy/1000 to progress, and uses
 * expandAnimator to jump across the 0.2–0.6 band. When the gesture ends, onGestureEnd runs
 * settleAnimator so progress lands on 0 or 1. The expandInProgress flag is shared by these paths
 * and makes the nested scroll and the fling be claimed while the expand runs.
 */
package com.quadatro.uikit.motionlayout

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.MotionScene
import anim.Interpolators
import strings.StringDecoder

class CustomMotionLayout(
    context: Context,
    attrs: AttributeSet,
) : MotionLayout(context, attrs, 0) {

    /**
     * dy arrives in touch direction. Example: with progress 0.1, dy 50 and no animator running,
     * progress becomes 0.15. With progress 0.3 and dy 50, expandAnimator is started toward 0.6
     * instead.
     */
    var onDy: (dy: Int, fromNestedScroll: Boolean) -> Unit = { dy, fromNestedScroll ->
        if (currentState == midStateRes && dy > 0 && endState != expandedStateRes){
            expandInProgress = true
            setTransitionProtected(getTransition(expandTransitionRes))
            // A nested scroll that starts the expand sends a synthetic event with action 0 to the
            // view that last reported a pre-fling. Progress is then settled with zero duration.
            if (fromNestedScroll) {
                // Invia un ACTION_DOWN sintetico alla view del fling
                flingView?.dispatchTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    0, 0f,0f,0))
                animateSettle(instant = true)
            }

        }

        if(currentState == midStateRes && dy < 0 && endState == expandedStateRes) {
            // A negative delta while the expand transition is set restores the main transition and
            // ends manual control.
            expandInProgress = false
            setTransitionProtected(getTransition(mainTransitionRes))
        }

        if (expandInProgress) {
            // halfwayReached alternates these two jumps, so each fires once per crossing: forward
            // to 0.6, then backward to 0.2.
            if (progress > 0.2f && progress < 0.5f && dy > 0 && !halfwayReached
                && !expandAnimator.isRunning && !settleAnimator.isRunning) {
                animateExpandPhase(collapse = false)
            }
            if (progress < 0.6f && progress > 0.5f && dy < 0 && halfwayReached
                && !expandAnimator.isRunning && !settleAnimator.isRunning) {
                animateExpandPhase(collapse = true)
            }

            // Progress moves by hand only while neither animator runs, so dragging never competes
            // with an animation. coerceIn clamps the result to 0..1.
            if(!expandAnimator.isRunning && !settleAnimator.isRunning) {
                progress = (progress + dy / 1000f).coerceIn(0f, 1f)
            }

        }
    }
    var expandedStateRes  = 0
    var midStateRes = 0
    var collapsedStateRes = 0
    var mainTransitionRes = 0
    var expandTransitionRes = 0

    private var expandInProgress = false
    private var halfwayReached = false
    /**
     * Stays null until an ACTION_DOWN, so moves that come before it produce no delta.
     */
    private var lastTouchY: Float? = null
    /**
     * animateExpandPhase replaces these 0.2–0.6 values before every start.
     */
    val expandAnimator = ObjectAnimator.ofFloat(this, StringDecoder.decode(-962977592699855L), 0.2f, 0.6f).apply {
        interpolator = Interpolators.expand
        duration = 400
    }
    val settleAnimator = ObjectAnimator.ofFloat(this, StringDecoder.decode(-963016247405519L), 0.2f, 0.6f).apply {
        interpolator = Interpolators.settle
        duration = 300
        // When settling ends, this listener clears all listeners on expandAnimator, including the
        // ones added by onGestureEnd.
        addListener(AnimationCleanupListener(this@CustomMotionLayout))
    }

    /**
     * Settles at once when no animator is running. If expandAnimator is still running, settling is
     * deferred to that animator's end through a listener.
     */
    fun onGestureEnd() {
        //Animazione quando fermo lo scroll dell'expand
        if (expandInProgress && progress != 0f && progress != 1f &&
            !expandAnimator.isRunning && !settleAnimator.isRunning) {
            animateSettle(instant = false)
        }
        if (expandInProgress && progress != 0f && progress != 1f &&
            expandAnimator.isRunning && !settleAnimator.isRunning) {
            expandAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    animateSettle()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
        }
        if (expandInProgress && progress != 0f && progress != 1f &&
            !expandAnimator.isRunning && !settleAnimator.isRunning) {
            expandAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    animateSettle()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
        }
    }

    /**
     * Targets the nearer end. 0.7 goes to 1, while 0.5 goes to 0 because the test is strictly
     * greater. An instant start uses duration 0, and 300 is restored afterwards.
     */
    fun animateSettle(instant: Boolean = false) {
        settleAnimator.setValues(
            PropertyValuesHolder.ofFloat(
                StringDecoder.decode(-963166571260879L),
                progress,
                if (progress > 0.5f) 1f else 0f))
        if(instant){
            settleAnimator.duration = 0
        }
        settleAnimator.start()
        if (instant)
            settleAnimator.duration = 300
    }

    fun animateExpandPhase(collapse: Boolean) {
        if(!collapse){
            expandAnimator.setValues(PropertyValuesHolder.ofFloat(StringDecoder.decode(-963205225966543L), progress.toFloat(), 0.6.toFloat()))
            expandAnimator.start()
            halfwayReached = true
        }
        else{
            expandAnimator.setValues(PropertyValuesHolder.ofFloat(StringDecoder.decode(-963243880672207L), progress.toFloat(), 0.2.toFloat()))
            expandAnimator.start()
            halfwayReached = false
        }
    }

    //viene chiamato all’inizio del gesto
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // During the expand, every nested scroll is accepted, so pre-scroll deltas keep reaching
        // onDy.
        return if (expandInProgress) {
            true
        } else {
            super.onStartNestedScroll(child, target, axes, type)
        }

    }

    //viene chiamato alla fine del gesto
    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        onGestureEnd()
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // dy is negated to match touch direction, where a finger moving down gives a positive
        // value.
        onDy(-dy, true)
        //blocco il movimento di scroll per dare priorità all'espansione
        if(expandInProgress)
            // All vertical scroll is consumed during the expand, so the child does not scroll as
            // well.
            consumed[1] = dy
        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }

    var flingView : View? = null
    /**
     * Stores the view for the synthetic event in onDy. Returning true during the expand consumes
     * the fling.
     */
    override fun onNestedPreFling(view: View, velocityX: Float, velocityY: Float): Boolean {
        flingView  = view
        //bloccare il fling se è attiva un'espansione o contrazione
        return expandInProgress
    }
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.y
        }

        if (event?.action == MotionEvent.ACTION_MOVE) {
            lastTouchY?.let { prevY ->
                val dy = (event.y - prevY).toInt()
                onDy(dy, false)
            }
            lastTouchY = event.y // Aggiorna il valore precedente
        }

        if (event?.action == MotionEvent.ACTION_UP)
            onGestureEnd()

        return super.onTouchEvent(event)
    }

    // Metodo helper per evitare problemi di accesso
    fun setTransitionProtected(transition: MotionScene.Transition) {
        setTransition(transition)
    }
}
