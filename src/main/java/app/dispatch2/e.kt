package app.dispatch2

/** A listener that the shared listener set tells of its event through d(). */
interface e {
    fun d()
}
