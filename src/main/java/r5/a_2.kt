package r5

/** Player listener calls handed out one at a time (ExoPlayer's listener invocation, short-named). */
class a_2 {
    /** Calls one player event on [listener]. */
    fun interface b_2 {
        fun f(listener: c0_2.b_2)
    }
}
