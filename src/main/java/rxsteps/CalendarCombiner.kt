package rxsteps

import io.reactivex.functions.BiFunction

/** Joins the stored tasks and the calendar's visible events into the pair the scheduler screens read. */
class CalendarCombiner : BiFunction<Any, Any, Pair<Any, Any>> {
    override fun apply(tasks: Any, events: Any): Pair<Any, Any> = Pair(tasks, events)

    companion object {
        @JvmField
        val INSTANCE = CalendarCombiner()
    }
}
