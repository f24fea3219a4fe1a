package reactive.observable

import io.reactivex.Observable
import io.reactivex.Observer

abstract class ValueObservable<T : Any> : Observable<T>() {

    abstract fun emitValue(observer: Observer<in T>)

    abstract fun currentValue(): T

    // Subscribes the observer, then hands it the current value right away
    override fun subscribeActual(observer: Observer<in T>) {
        emitValue(observer)
        // Runs after emitValue, so the value is delivered only once the observer is attached.
        observer.onNext(currentValue())
    }

    // Subscribes the observer without handing it the current value
    inner class DirectObservable : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            emitValue(observer)
        }
    }
}
