package helpers

import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Maybe

/** The load is disposed when [view] is detached from its window. */
fun <T> attachView(state: Maybe<T>, view: View): Maybe<T> = state.bindToLifecycle(view)
