package app.sorting

import com.google.android.exoplayer2.Player

/** Messages to the player's listeners, each held in an envelope until it is delivered. */
class MessageQueue {

    /** One listener message; a canceled one is dropped without delivery. */
    class MessageEnvelope(@JvmField val message: Any?) {
        @JvmField
        var canceled: Boolean = false
    }

    /** Tells a player listener of one event. */
    interface MessageHandler {
        fun invokeListener(disposable: Player.EventListener)

        fun deliver(message: Any?) = invokeListener(message as Player.EventListener)
    }
}
