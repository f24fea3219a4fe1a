/*
 * An abstract class with no abstract members, so a subclass or anonymous object compiles with no
 * overrides at all. Since the class itself cannot be created, callers extend it and override just
 * the callbacks they need. The player's listener contract is then met by the empty bodies below.
 */
package youtube.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/**
 * Gives every YouTubePlayerListener callback an empty body, so subclasses override only the events they
 * need. The block and Unit forms behave the same.
 */
abstract class AbstractPlayerListener : YouTubePlayerListener {
    /**
     * The base drops every progress tick, so playback tracking needs an override here.
     */
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) = Unit

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) = Unit

    /**
     * Player state changes are ignored unless overridden.
     */
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) = Unit

    /**
     * A subclass that must act once the player is ready has to override this.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {}

    override fun onApiChange(youTubePlayer: YouTubePlayer) {}

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) = Unit

    /**
     * Buffering progress is discarded by default.
     */
    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}

    /**
     * Errors are swallowed silently, so a subclass that does not override this never learns of a
     * failure.
     */
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) = Unit
}
