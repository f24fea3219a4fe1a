package events

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/**
 * Hands the YouTube player's events to its listeners: [owner] gives the player instance and the
 * listeners registered on it (the bridge callbacks of the player view).
 */
class PlayerEventBus(@JvmField val owner: YouTubePlayerBridge.YouTubePlayerBridgeCallbacks) {

    /** The same owner, as the posted quality-change action names it. */
    val player: YouTubePlayerBridge.YouTubePlayerBridgeCallbacks get() = owner

    val listeners: Collection<YouTubePlayerListener> get() = owner.getListeners()

    val instance: YouTubePlayer get() = owner.getInstance()
}
