package app.dispatch

import android.os.SystemClock
import android.view.Surface
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener

/** Hands a video renderer's events (posted to the player's thread) to the renderer's listener. */
class VideoSurfaceOwner {

    /** The renderer's listener, under the names its posted events reach it by. */
    class SessionHolder(@JvmField val listener: SessionListener) {
        val videoSurface: SessionListener get() = listener
        val owner: SessionListener get() = listener
    }

    /** A video renderer listener told when its decoder starts, stops and first draws to a surface. */
    interface SessionListener : VideoRendererEventListener {
        /** The renderer was enabled, with its decoder [session] counters. */
        fun attach(session: DecoderCounters) = onVideoEnabled(session)

        /** The renderer was disabled; [session] holds its final decoder counters. */
        fun onSessionEvent(session: DecoderCounters) = onVideoDisabled(session)

        /** The first frame was drawn to [surface]. */
        fun setSurface(surface: Surface) = onRenderedFirstFrame(surface, SystemClock.elapsedRealtime())
    }
}
