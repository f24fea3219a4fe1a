package rxview

import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Flowable

/** Ends the stream when [view] is detached (rxlifecycle's bindToLifecycle). */
fun <T> Flowable<T>.bindTo(view: View): Flowable<T> = bindToLifecycle(view)
