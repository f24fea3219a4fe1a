/*
 * Turns taps on one View into an RxJava stream of Unit, installing a click listener on subscribe
 * and removing it when the subscription is disposed.
 */
package app.view.clicks

import android.os.Looper
import android.view.View
import io.reactivex.disposables.Disposables
import io.reactivex.Observable
import io.reactivex.Observer
import app.rx.disposable.MainThreadDisposable

/**
 * Custom Observable which implement click events on the view
 */
class ViewClickObservable(private val view: View) : Observable<Unit>() {

    /**
     * Implement subscription to click events
     */
    override fun subscribeActual(observer: Observer<in Unit>) {
        // Subscribing off the main thread ends at once with an IllegalStateException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Rx requires onSubscribe before any terminal event, so an empty Disposable is passed
            // first.
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return
        }
        val listener = ViewClickDisposable(view, observer)
        observer.onSubscribe(listener)
        // Setting the listener replaces any click listener the view already had.
        view.setOnClickListener(listener)
    }

    class ViewClickDisposable(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        /**
         * Remove click listener
         */
        override fun onDisposed() {
            view.setOnClickListener(null)
        }

        /**
         * Calls onNext from observer when view clicked
         */
        override fun onClick(v: View) {
            // Clicks arriving after disposal are dropped.
            if (!isDisposed) observer.onNext(Unit)
        }
    }
}
