package com.quadatro.orgovik.system.extensions

import android.util.Log
import android.view.View
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Maybe

fun View.makeVisible() {
    visibility = View.VISIBLE
}

/**
 * Debug log under the receiver's simple class name; the message is built only when that level is
 * enabled.
 */
fun Any?.log(message: () -> String) {
    val tag = (this?.javaClass?.simpleName ?: "null").take(23)
    if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message())
}

/**
 * Completes the maybe without a value once the view leaves its window, so a result that comes back
 * after the user has navigated away no longer reaches the screen.
 */
fun <T> Maybe<T>.logNavigateBack(view: View): Maybe<T> = compose(RxLifecycleAndroid.bindView(view))

/** Ends the maybe once the view leaves its window. */
fun <T> Maybe<T>.applyInsets(view: View): Maybe<T> = compose(RxLifecycleAndroid.bindView(view))

/** Ends the single once the view leaves its window. */
fun <T> io.reactivex.Single<T>.applyInsets(view: View): io.reactivex.Single<T> = compose(RxLifecycleAndroid.bindView(view))
