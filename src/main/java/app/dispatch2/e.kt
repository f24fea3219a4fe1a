package app.dispatch2

/** A listener that the shared listener sets tell of their events through a() to d(). */
interface e {
    fun a()
    fun b()
    fun c()
    fun d()
}
