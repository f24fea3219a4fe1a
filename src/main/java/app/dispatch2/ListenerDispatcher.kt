package app.dispatch2

/** Hands one event to each listener of a set. */
class ListenerDispatcher {

    /** The event: told of each listener in turn through [deliver]. */
    interface MessageHandler<T> {
        fun deliver(listener: T)
    }
}

/** Told when loading a geo point's media (its protected stream) fails. */
interface GeoPointCallback {
    fun onError(error: Exception)
}
