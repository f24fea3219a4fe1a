package reactive.observable

import uh.o_2
import uh.t_2

abstract class ValueObservable<T : Any> : o_2<T>() {

    abstract fun emitValue(observer: t_2<in T>)

    abstract fun currentValue(): T

    // Subscribes the observer, then hands it the current value right away
    override fun n(observer: t_2<in T>) {
        emitValue(observer)
        // Runs after emitValue, so the value is delivered only once the observer is attached.
        observer.onNext(currentValue())
    }

    // Subscribes the observer without handing it the current value
    inner class DirectObservable : o_2<T>() {
        override fun n(observer: t_2<in T>) {
            emitValue(observer)
        }
    }
}
