// Stand-in for kohii (im.ene.kohii), which the registry serves only as 1.1.0.2011003, built for ExoPlayer 2.11.3 (not
// served; the build has 2.14.2): binds a media item to the player view at a container, once the container is in a
// registered screen's bucket; a playback already bound under the same tag (in another screen) hands its player over.
package kohii.v1.core

import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import kohii.v1.exoplayer.Kohii
import kohii.v1.media.MediaItem

class Binder internal constructor(
    private val kohii: Kohii,
    private val media: MediaItem,
    internal val options: Options
) {
    /** What setUp's block sets. */
    class Options {
        var tag: Any? = null
        var controller: Playback.Controller? = null
        var repeatMode: Int = Player.REPEAT_MODE_OFF
        var preload: Boolean = false
        val callbacks: MutableList<Playback.Callback> = ArrayList()
    }

    /**
     * Binds after the container is attached and laid out (a list binds its rows before adding them), then gives
     * [callback] the playback. Gives the Rebinder of a tagged binding.
     */
    fun bind(container: ViewGroup, callback: ((Playback) -> Unit)? = null): Rebinder? {
        kohii.pending[container] = this
        val bindNow = Runnable {
            if (kohii.pending[container] === this) {
                kohii.pending.remove(container)
                attach(container)?.let { callback?.invoke(it) }
            }
        }
        if (container.isAttachedToWindow) container.post(bindNow)
        else container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.post(bindNow)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
        return options.tag?.let { Rebinder(it) }
    }

    private fun attach(container: ViewGroup): Playback? {
        val manager = kohii.managers.lastOrNull { it.owns(container) } ?: return null
        val playerView = playerViewIn(container) ?: return null
        val same = options.tag?.let { kohii.tagged[it] }
        // What the view played before (a reused row) ends; the same tag's playback gives its player over.
        kohii.managers.flatMap { it.playbacks }.filter { it.playerView === playerView && it !== same }
            .forEach { it.manager.remove(it, release = true) }
        same?.manager?.remove(same, release = false)
        val player = same?.player ?: SimpleExoPlayer.Builder(container.context.applicationContext).build()
            .apply { setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(media.uri)) }
        player.repeatMode = options.repeatMode
        val prepared = same?.prepared ?: false
        if (options.preload && !prepared) player.prepare()
        val playback = Playback(manager, playerView, options, player, prepared || options.preload)
        playerView.player = player
        options.tag?.let { kohii.tagged[it] = playback }
        manager.add(playback)
        manager.refresh()
        return playback
    }

    private fun playerViewIn(view: View): PlayerView? =
        view as? PlayerView ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { playerViewIn(group.getChildAt(it)) }
        }
}
