package mappers

import io.reactivex.functions.Function

/** Mappings of the stored tasks for the scheduler. */
object TaskMappers {
    /** The stored tasks as the list the calendar pairs with its events (each task stands as itself). */
    @JvmField
    val taskListMapper: Function<Any, Any> = Function { tasks -> tasks as List<*> }
}
