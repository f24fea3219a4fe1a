package common

import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Maybe

/** Ties the request to [view]: it is disposed when the view is detached. */
fun <T> Maybe<T>.attachViewToLoading(view: View): Maybe<T> = bindToLifecycle(view)
