package com.quadatro.orgovik

import android.view.View
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Maybe
import io.reactivex.Single

/** The request, ended once the view leaves its window (the second view is the same root). */
fun <T> applyInsets(key: Long, view: View, source: Maybe<T>, root: View): Maybe<T> =
    source.compose(RxLifecycleAndroid.bindView(view))

fun <T> applyInsets(key: Long, view: View, source: Single<T>, root: View): Single<T> =
    source.compose(RxLifecycleAndroid.bindView(view))
