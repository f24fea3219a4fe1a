package app.ui.tasks

/** A media session that tells its listener once it is ready to play; a closed one tells nothing. */
class Session(@JvmField var listener: Listener? = null) {

    /** Set once the session is released; no event reaches the listener after that. */
    var isClosed: Boolean = false

    interface Listener {
        fun onReady(session: Session)
    }
}
