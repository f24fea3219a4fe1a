package rxview

import android.view.View
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Completable
import io.reactivex.Observable

/** Cancels the completable when the view is detached from its window. */
fun Completable.bindCompletableToView(view: View): Completable = compose(RxLifecycleAndroid.bindView<Any>(view))

/** Ends the stream when the view is detached from its window. */
fun <T> Observable<T>.bindObservableToView(view: View): Observable<T> = compose(RxLifecycleAndroid.bindView(view))
