package c8

import android.view.View
import io.reactivex.Observable
import viewrx.ViewObservables

/** The stream until [view] is detached from its window. */
fun <T> Observable<T>.m(view: View): Observable<T> = ViewObservables.bindToView(this, view)
