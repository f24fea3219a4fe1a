/*
 * Draws a small control strip with a sliding background, either a buffering indicator or a mini
 * equalizer, and the remaining playback time. The player comes from an InterceptPlayerView via
 * setPlayerView. The buffering flag comes from stateListener callbacks once that listener is
 * registered on a Playback, and changes to either rerun updateVisibility and updateProgress. Four
 * chained animators share animatedPosition and the alpha of the two indicator views: expand slides
 * the background in and then fades an indicator in, while collapse reverses that order.
 * updateProgress reschedules itself through the view's handler while the player is neither idle
 * nor ended.
 */
package com.quadatro.feature_media.presentation.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.orgovik.R
import com.quadatro.uikit.player.EqualizerView
import com.quadatro.uikit.player.geometricprogress.GeometricProgressView
import strings.StringDecoder
import java.util.Formatter
import java.util.Locale
import kohii.v1.core.Playback
import kotlin.properties.Delegates

class SmallPlayerControllView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        FrameLayout(context, attrs, 0) {
    /**
     * Read by updateVisibility and hideControls, but nothing in this class sets it, so the owner
     * must keep it current.
     */
    var expanded: Boolean = false
    /**
     * Chooses which of pbBuffering and miniEqView both updateVisibility and the fade animators act
     * on.
     */
    var buffering: Boolean = false
    /**
     * Every assignment, even of the same value, reruns updateVisibility.
     */
    var playback: Playback? by Delegates.observable<Playback?>(null) { _, _, _ ->
        updateVisibility()
    }
    /**
     * Assigning a player also restarts the progress loop for it.
     */
    var player: Player? by Delegates.observable<Player?>(null) { _, _, _ ->
        updateVisibility()
        updateProgress()

    }
    /**
     * Left edge in pixels of the background drawn in onDraw: 0 covers the full width, and 19 dp
     * leaves a 19 dp strip uncovered on the left.
     */
    var animatedPosition: Int = 0
    val pbBuffering: GeometricProgressView
    val miniEqView: EqualizerView
    val remainingView: TextView

    /**
     * onBuffering ignores playWhenReady; onPlaying also refreshes the remaining time at once.
     */
    val stateListener: Playback.StateListener = object : Playback.StateListener {
        override fun onBuffering(playback: Playback, playWhenReady: Boolean) {
            buffering = true
            updateVisibility()
        }

        override fun onPlaying(playback: Playback) {
            buffering = false
            updateVisibility()
            updateProgress()
        }
    }

    init {
        // The three lookups below need this layout inflated first.
        View.inflate(context, R.layout.small_controll_view, this)
        remainingView = findViewById(R.id.exo_remaining)
        pbBuffering = findViewById(R.id.pbBuffering)
        miniEqView = findViewById(R.id.miniEqView)

    }

    /** The posted auto-hide of the mini controls: an expanded view collapses. */
    fun hideControls() {
        if (expanded) collapseAnimator.start()
    }

    /**
     * The equalizer runs whenever not buffering, even while hidden. When expanded, exactly one
     * indicator shows at full alpha. Otherwise both are hidden and the expand sequence starts,
     * which slides the background in and then fades the chosen indicator in.
     */
    fun updateVisibility() {
        if (!buffering) {
            miniEqView.start()
        } else {
            miniEqView.stop()
        }
        if (expanded) {
            if (buffering) {
                pbBuffering.alpha = 1f
                miniEqView.alpha = 0f
            } else {
                pbBuffering.alpha = 0f
                miniEqView.alpha = 1f
            }
        } else {
            pbBuffering.alpha = 0f
            miniEqView.alpha = 0f
            // A running collapse would write animatedPosition and alpha alongside the expand
            // sequence, so it is cancelled first.
            if (collapseAnimator.isRunning) {
                collapseAnimator.cancel()
            }
            if (collapseAnimator2.isRunning) {
                collapseAnimator2.cancel()
            }
            expandAnimator.start()
        }
    }

    /**
     * Reused buffer. Formatter appends to it, so it is cleared before each format to keep earlier
     * text out of the result.
     */
    private val timeBuilder = StringBuilder()
    val formatter = Formatter(timeBuilder, Locale.getDefault())
    /**
     * The remaining time is written only when position is below duration; otherwise, including
     * without a player where both are 0, the previous text stays.
     */
    fun updateProgress() {
        val duration = player?.duration ?: 0L
        val position = player?.currentPosition ?: 0L
        if (position < duration) {
            remainingView.text = (duration - position).let {
                var timeMs = if (it == C.TIME_UNSET) 0L else it
                timeBuilder.setLength(0)
                // Adding 500 before dividing rounds to the nearest second: 61,499 ms gives 61 s (1
                // minute 1 second), while 61,500 ms gives 62 s.
                timeMs += 500
                timeMs /= 1000
                val seconds = timeMs % 60
                timeMs /= 60
                val minutes = timeMs % 60
                timeMs /= 60
                val hours = timeMs

                // The hours pattern is used only when at least one full hour remains, and hours
                // are not capped.
                if (hours > 0) {
                    formatter.format(StringDecoder.decode(-144915171830735L), hours, minutes, seconds).toString()
                } else {
                    formatter.format(StringDecoder.decode(-144971006405583L), minutes, seconds).toString()
                }
            }
        }
        // Dropping any pending update keeps at most one progressRunnable queued. While the view is
        // detached the handler is null, which skips both removing and posting.
        handler?.removeCallbacks(progressRunnable)
        // Paused or buffering players are polled once a second.
        var nextUpdateDelay: Long = 1000
        // Without a player the state counts as idle, so no further update is posted.
        val playbackState = player?.playbackState ?: Player.STATE_IDLE
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            val isPlaying = player?.isPlaying ?: false
            if (isPlaying && playbackState == Player.STATE_READY) {
                // Schedule the next update close to the next whole second of playback
                val timeUntilNextFullSecondMs = 1000L - position % 1000
                // Example: position 12,850 ms leaves 150 ms to the next second. That is under 200,
                // so the delay becomes 1,150 ms and the update lands at 14,000 ms instead of
                // firing almost at once.
                if (timeUntilNextFullSecondMs < 200) {
                    nextUpdateDelay = timeUntilNextFullSecondMs + 1000
                } else {
                    nextUpdateDelay = timeUntilNextFullSecondMs
                }
            }
            handler?.postDelayed(progressRunnable, nextUpdateDelay)
        }
    }

    /**
     * Handed to the InterceptPlayerView by setPlayerView, so each player it reports becomes this
     * view's player.
     */
    var onNewPlayer: InterceptPlayerView.OnPlayerChangedListener = InterceptPlayerView.OnPlayerChangedListener {
        player = it
    }

    private val progressRunnable: Runnable = Runnable { updateProgress() }
    /**
     * Slides the background's left edge from 19 dp to 0 over 400 ms, then starts expandAnimator2.
     */
    val expandAnimator: ValueAnimator = ValueAnimator.ofFloat(context.dpToPx(19).toFloat(), 0f).apply {
        addUpdateListener {
            animatedPosition = (it.animatedValue as Float).toInt()
            invalidate()
        }

        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                expandAnimator2.start()
            }
        })
        duration = 400
    }
    /**
     * Fades in whichever indicator buffering selects over 300 ms; it also starts once while the
     * view is being built.
     */
    val expandAnimator2: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener {
            val alpha = it.animatedValue as Float
            if (buffering) {
                pbBuffering.alpha = alpha
            } else {
                miniEqView.alpha = alpha
            }
        }
        duration = 300
        start()
    }
    /**
     * Fades out the selected indicator over 300 ms, then starts collapseAnimator2; it also starts
     * once at construction.
     */
    val collapseAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        addUpdateListener {
            val alpha = it.animatedValue as Float
            if (buffering) {
                pbBuffering.alpha = alpha
            } else {
                miniEqView.alpha = alpha
            }
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                collapseAnimator2.start()
            }
        })
        duration = 300
        start()
    }
    /**
     * Slides the left edge from 0 back to 19 dp over 400 ms, uncovering the left strip.
     */
    val collapseAnimator2: ValueAnimator = ValueAnimator.ofFloat(0f, context.dpToPx(19).toFloat())
            .apply {
                addUpdateListener {
                    animatedPosition = (it.animatedValue as Float).toInt()
                    invalidate()
                }
                duration = 400
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        invalidate()
                    }
                })
                start()
            }

    var bgDrawable: Drawable? = context.getDrawable(R.drawable.small_control_bg)
    var bgRect: Rect = Rect()

    /**
     * The background is drawn after the super call, spanning from animatedPosition to the right
     * edge.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bgRect.apply {
            left = animatedPosition
            top = 0
            right = width
            bottom = height
        }
        bgDrawable?.bounds = bgRect
        bgDrawable?.draw(canvas)
    }
    /**
     * The view gets no players until this is called, and it replaces any listener already set on
     * playerView.
     */
    fun setPlayerView(playerView: InterceptPlayerView) {
        playerView.onPlayerChangedListener = onNewPlayer
    }
}
