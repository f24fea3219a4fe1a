package binding

import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.Single

/** Ends the poll screens' streams when [view] is detached (rxlifecycle's bindToLifecycle). */
fun <T> Single<T>.bindToViewMaybe(view: View): Single<T> = bindToLifecycle(view)

fun <T> Observable<T>.bindToViewObservable(view: View): Observable<T> = bindToLifecycle(view)

object ViewLifecycleBinder {
    fun <T> bindToView(source: Observable<T>, view: View): Observable<T> = source.bindToLifecycle(view)
}
