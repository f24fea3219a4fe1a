package com.quadatro.orgovik

import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Maybe
import java.io.File

/**
 * View and file helpers of the content list. The Long keys name the checked argument in the
 * original helpers and change nothing here.
 */
object AppHelpers {
    /** Ties [request] to [anchor]: it is disposed when the view is detached. */
    @JvmStatic
    fun <T> bindLoader(key: Long, view: View, request: Maybe<T>, anchor: View): Maybe<T> =
        request.bindToLifecycle(anchor)

    @JvmStatic
    fun createDirectory(path: String) {
        File(path).mkdirs()
    }

    /** Hides the progress view. */
    @JvmStatic
    fun hideProgress(key: Long, progress: View, view: View) {
        progress.visibility = View.GONE
    }
}
