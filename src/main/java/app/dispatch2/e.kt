package app.dispatch2

/** A listener that the shared listener sets tell of their events through a(), c() and d(). */
interface e {
    fun a()
    fun c()
    fun d()
}
