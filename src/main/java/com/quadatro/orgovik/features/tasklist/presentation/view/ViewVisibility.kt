package com.quadatro.orgovik.features.tasklist.presentation.view

import android.view.View
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show2
import com.quadatro.orgovik.system.extensions.applySchedulersObservable

/** The calendar screen shows and hides toolbar buttons by passing the view as an argument. */
internal fun show2(view: View) = view.show2()

internal fun hide(view: View) = view.hide()

/** The filter dialog passes its combined stream as an argument. */
internal fun <T> applySchedulersObservable(observable: io.reactivex.Observable<T>): io.reactivex.Observable<T> =
    observable.applySchedulersObservable()
