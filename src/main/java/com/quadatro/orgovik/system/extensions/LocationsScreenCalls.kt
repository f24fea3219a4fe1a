package com.quadatro.orgovik.system.extensions

import android.view.View
import androidx.fragment.app.Fragment
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

// The locations screen's call forms of the shared helpers.

/** Ends the stream when [view] is detached (rxlifecycle's bindToLifecycle). */
fun <T> Observable<T>.bindTo(view: View): Observable<T> = bindToLifecycle(view)

/** Subscribes with the shared error trace. */
fun <T : Any> Observable<T>.observeAndTrace(onNext: (T) -> Unit): Disposable = subscribeAndTrace(onNext = onNext)

/** A sneak bar whose title is [message]. */
fun Fragment.showSneakOnFragment(message: String, duration: Int = 1000, sneakType: SneakType = SneakType.SUCCESS) =
    showSneakOnFragment(this, title = message, long = false, duration = duration, type = sneakType)
