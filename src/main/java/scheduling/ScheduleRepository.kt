package scheduling

import io.reactivex.subjects.Subject

/** The schedule's store: firing refreshSubject makes the calendar screens read it again. */
interface ScheduleRepository {
    val refreshSubject: Subject<Unit>
}
