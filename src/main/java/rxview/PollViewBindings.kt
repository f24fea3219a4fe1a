package rxview

import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Completable
import io.reactivex.Single

/** Ends a poll screen's load or save when [view] is detached (rxlifecycle's bindToLifecycle). */
fun Completable.bindCompletableTo(view: View): Completable = bindToLifecycle(view)

fun <T> Single<T>.bindSingleTo(view: View): Single<T> = bindToLifecycle(view)
