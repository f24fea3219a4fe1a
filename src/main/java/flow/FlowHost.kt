package flow

/**
 * The activity that hosts a feature flow (events, store, problems...): a flow screen ends the
 * flow through it, closing it or handing its result on.
 */
interface FlowHost {
    /** Leaves the flow without handing anything on (back to where it was opened from). */
    fun finishFlow()

    /** Ends the flow with its result handed on. */
    fun submitFlow()
}
