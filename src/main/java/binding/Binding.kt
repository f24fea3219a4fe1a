package binding

import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.Single

/** Ends the stream when [view] is detached (rxlifecycle's bindToLifecycle). */
fun <T> Observable<T>.bindTo(view: View): Observable<T> = bindToLifecycle(view)

/** The same for a Single (the task-trees screen binds its tree load so). */
fun <T> Single<T>.bindTo(view: View): Single<T> = bindToLifecycle(view)
