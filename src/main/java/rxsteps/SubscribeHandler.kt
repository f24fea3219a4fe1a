package rxsteps

import calendar.EventDateStore
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Single sources over a store; [kind] selects which. Kind 4: the device's calendars of the schedule store. */
class SubscribeHandler(@JvmField val source: Any, @JvmField val kind: Int) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (kind) {
            else -> emitter.onSuccess((source as EventDateStore).readCalendars())
        }
    }
}
