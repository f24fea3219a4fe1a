// Stand-in for kohii (im.ene.kohii), which the registry serves only as 1.1.0.2011003, built for ExoPlayer 2.11.3 (not
// served; the build has 2.14.2): a screen's playbacks. In its buckets (scrolling views) the most visible playback
// plays and the others pause; all pause when the screen stops, and their players are released when it is destroyed.
package kohii.v1.core

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kohii.v1.exoplayer.Kohii
import kohii.v1.media.VolumeInfo

class Manager internal constructor(
    private val kohii: Kohii,
    owner: LifecycleOwner
) : Comparable<Manager>, LifecycleEventObserver {
    private val order = ++made
    private val lifecycle = owner.lifecycle
    private val buckets = ArrayList<View>()
    internal val playbacks = ArrayList<Playback>()
    private val watcher = object : ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
        override fun onScrollChanged() = refresh()
        override fun onGlobalLayout() = refresh()
    }

    init {
        lifecycle.addObserver(this)
    }

    /** Playbacks inside [view] start and pause as they come into and go out of view. */
    fun addBucket(view: View) {
        if (view in buckets) return
        buckets += view
        view.viewTreeObserver.addOnScrollChangedListener(watcher)
        view.viewTreeObserver.addOnGlobalLayoutListener(watcher)
    }

    /** Managers order by registration, the latest last. */
    override fun compareTo(other: Manager) = order.compareTo(other.order)

    internal fun owns(view: View) = buckets.any { bucket ->
        generateSequence(view) { it.parent as? View }.any { it === bucket }
    }

    internal fun refresh() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val shown = playbacks.filter { owns(it.playerView) }
        val chosen = shown.maxByOrNull { visibleArea(it.playerView) }?.takeIf { visibleArea(it.playerView) > 0 }
        for (playback in playbacks) { // one whose view left the buckets (a page swiped away) pauses too
            val controller = playback.options.controller
            if (playback === chosen && controller?.kohiiCanStart() != false) {
                if (!playback.prepared) playback.player.prepare()
                playback.prepared = true
                playback.player.playWhenReady = true
            } else if (playback !== chosen && controller?.kohiiCanPause() != false) {
                playback.player.playWhenReady = false
            }
        }
    }

    private fun visibleArea(view: View): Int {
        val rect = Rect()
        return if (view.getGlobalVisibleRect(rect)) rect.width() * rect.height() else 0
    }

    internal fun add(playback: Playback) {
        playbacks += playback
        playback.options.callbacks.forEach { it.onAdded(playback) }
    }

    /** Takes [playback] out of this screen: its player is released, or kept when it moves to another view. */
    internal fun remove(playback: Playback, release: Boolean) {
        if (!playbacks.remove(playback)) return
        playback.options.callbacks.forEach { it.onRemoved(playback) }
        playback.player.removeListener(playback)
        if (playback.playerView.player === playback.player) playback.playerView.player = null
        if (release) {
            playback.player.release()
            playback.options.tag?.let { if (kohii.tagged[it] === playback) kohii.tagged.remove(it) }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> refresh()
            Lifecycle.Event.ON_STOP -> playbacks.forEach { it.player.playWhenReady = false }
            Lifecycle.Event.ON_DESTROY -> {
                playbacks.toList().forEach { remove(it, release = true) }
                buckets.forEach {
                    it.viewTreeObserver.removeOnScrollChangedListener(watcher)
                    it.viewTreeObserver.removeOnGlobalLayoutListener(watcher)
                }
                kohii.managers.remove(this)
                lifecycle.removeObserver(this)
            }
            else -> Unit
        }
    }

    private companion object {
        var made = 0
    }
}

/** Sets [volumeInfo] on [this] playback, or on every playback of its manager. */
internal fun Playback.applyVolume(volumeInfo: VolumeInfo, scope: Scope) {
    val volume = if (volumeInfo.mute) 0f else volumeInfo.volume
    (if (scope == Scope.MANAGER) manager.playbacks else listOf(this)).forEach { it.player.volume = volume }
}
