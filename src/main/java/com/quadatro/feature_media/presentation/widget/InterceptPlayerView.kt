/*
 * A PlayerView that passes each non-null player it is given through setPlayer to one registered
 * listener, so another view can follow whichever player it currently shows.
 */
package com.quadatro.feature_media.presentation.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

class InterceptPlayerView(context: Context, attrs: AttributeSet) : PlayerView(context, attrs, 0) {
    /**
     * The setter gets its own JVM name because the property setter would otherwise clash with the
     * explicit setOnPlayerChangedListener method, which has the same JVM signature.
     */
    @set:JvmName("assignOnPlayerChangedListener")
    var onPlayerChangedListener: OnPlayerChangedListener? = null

    /** Sets the listener told of each new player (the viewer's shared controls follow it). */
    fun setOnPlayerChangedListener(listener: OnPlayerChangedListener?) {
        onPlayerChangedListener = listener
    }
    override fun setPlayer(player: Player?) {
        super.setPlayer(player)
        // Detaching with null is not reported, so listeners keep the last non-null player.
        if (player != null) {
            onPlayerChangedListener?.onPlayerChanged(player)
        }
    }
    fun interface OnPlayerChangedListener {
        fun onPlayerChanged(player: Player)
    }

}
