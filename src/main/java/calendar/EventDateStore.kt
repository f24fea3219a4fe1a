package calendar

import com.quadatro.core.data.db.AppDatabase
import java.text.SimpleDateFormat
import java.util.Locale

class EventDateStore(@Suppress("UNUSED_PARAMETER") database: AppDatabase) {

    val formatter = SimpleDateFormat(strings.StringDecoder.decode(-1344387868453839L), Locale(strings.StringDecoder.decode(-1344413638257615L), strings.StringDecoder.decode(-1344426523159503L)))
    /**
     * One Unit is pushed at construction, before any caller can subscribe.
     */
    val subject: io.reactivex.subjects.BehaviorSubject<Unit> = io.reactivex.subjects.BehaviorSubject.create<Unit>().apply { onNext(Unit) }
}
