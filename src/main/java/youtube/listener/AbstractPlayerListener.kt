package youtube.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import playback.Player

/**
 * Gives every PlayerListener callback an empty body, so subclasses override only the events they
 * need. The block and Unit forms behave the same.
 */
abstract class AbstractPlayerListener : PlayerListener {
    override fun onCurrentTime(player: Player, currentTime: Float) {}

    override fun onPlaybackQualityChange(youTubePlayer: Player, playbackQuality: PlaybackQuality) = Unit

    override fun onDuration(youTubePlayer: Player, duration: Float) {}

    override fun onPlaybackRateChange(youTubePlayer: Player, playbackRate: PlaybackRate) = Unit

    override fun onStateChange(youTubePlayer: Player, state: PlayerState) = Unit

    override fun onReady(youTubePlayer: Player) {}

    override fun onApiChange(youTubePlayer: Player) {}

    override fun onVideoId(youTubePlayer: Player, videoId: String) = Unit

    override fun onLoadedFraction(youTubePlayer: Player, loadedFraction: Float) {}

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    override fun onError(youTubePlayer: Player, error: PlayerError) = Unit
}
