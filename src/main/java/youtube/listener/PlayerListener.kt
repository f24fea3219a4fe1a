package youtube.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import playback.Player

/**
 * The YouTube player's listener with the time, duration and loaded-fraction events under the
 * names the app's listeners use; the library's events are handed on to them.
 */
interface PlayerListener : YouTubePlayerListener {
    fun onCurrentTime(player: Player, currentTime: Float)

    fun onDuration(youTubePlayer: Player, duration: Float)

    fun onLoadedFraction(youTubePlayer: Player, loadedFraction: Float)

    override fun onCurrentSecond(youTubePlayer: Player, second: Float) = onCurrentTime(youTubePlayer, second)

    override fun onVideoDuration(youTubePlayer: Player, duration: Float) = onDuration(youTubePlayer, duration)

    override fun onVideoLoadedFraction(youTubePlayer: Player, loadedFraction: Float) =
        onLoadedFraction(youTubePlayer, loadedFraction)
}
