package updates

import io.reactivex.subjects.Subject

/** A source whose readers reload when it fires (the calendar's event store). */
interface UpdateTrigger {
    val updates: Subject<Unit>
}
