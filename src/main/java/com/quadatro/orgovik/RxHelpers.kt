package com.quadatro.orgovik

import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Single

/** Rx helpers the pickers call as static members. */
object RxHelpers {

    /** [source], ended when [anchor] is detached ([key] and [view] are the caller's log tag and loader). */
    @JvmStatic
    fun <T> bindToView(key: Long, view: View, source: Single<T>, anchor: View): Single<T> =
        source.bindToLifecycle(anchor)
}
