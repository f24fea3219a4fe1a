package com.quadatro.orgovik

import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Maybe

/** View helpers in the style of AppUtils: the Long is the call site's string id, unused here. */
object ViewUtils {
    @JvmStatic
    fun showSecondProgress(l: Long, view: View, view1: View) {
        view1.visibility = View.VISIBLE
    }

    @JvmStatic
    fun showSecondText(l: Long, view: View, view1: View) {
        view1.visibility = View.VISIBLE
    }

    /** The lookup is disposed when [view1] is detached from its window. */
    @JvmStatic
    fun <T : Any> trace(l: Long, view: View, maybe: Maybe<T>, view1: View): Maybe<T> =
        maybe.bindToLifecycle(view1)
}
