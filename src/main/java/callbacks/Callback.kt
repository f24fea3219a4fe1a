package callbacks

/** A plain no-argument callback (RxStepHandler's consumer for any mode past 1 runs it on each item). */
interface Callback {
    fun invoke()
}
