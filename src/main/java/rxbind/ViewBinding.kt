package rxbind

import android.view.View
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Completable
import io.reactivex.Single

/** The request ends (is disposed) when [view] is detached from its window. */
fun <T> Single<T>.bindToView(view: View): Single<T> = compose(RxLifecycleAndroid.bindView<T>(view))

/** The work ends (is disposed) when [view] is detached from its window. */
fun Completable.bindCompletableToView(view: View): Completable = compose(RxLifecycleAndroid.bindView<Any>(view))
