package binding

import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Flowable

/** Ends the stream when [view] is detached (the flow toolbar's badge count). */
fun <T> Flowable<T>.bindToViewWithLoader(view: View): Flowable<T> = bindToLifecycle(view)
