package app.analytics.functions

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlayerMessage

/** Delivers player messages on the player's thread. */
interface PlayerSink {

    /** Hands [event]'s type and payload to its target and marks it processed (a canceled one is dropped). */
    @Throws(ExoPlaybackException::class)
    fun handle(event: PlayerMessage) {
        if (event.isCanceled) return
        try {
            event.target.handleMessage(event.type, event.payload)
        } finally {
            event.markAsProcessed(true)
        }
    }
}
