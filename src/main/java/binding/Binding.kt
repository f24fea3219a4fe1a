package binding

import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable

/** Ends the stream when [view] is detached (rxlifecycle's bindToLifecycle). */
fun <T> Observable<T>.bindTo(view: View): Observable<T> = bindToLifecycle(view)
