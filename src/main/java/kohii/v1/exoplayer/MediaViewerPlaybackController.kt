package kohii.v1.exoplayer

import com.google.android.exoplayer2.ui.PlayerView
import kohii.v1.core.Manager
import kohii.v1.core.Playback

/**
 * The media viewer's playback controller (the app's class under kohii's package): playback may
 * start and pause on its own, so the page's shared player controls drive play and pause.
 */
class MediaViewerPlaybackController(val manager: Manager, val playerView: PlayerView) : Playback.Controller {
    override fun kohiiCanStart() = true

    override fun kohiiCanPause() = true
}
