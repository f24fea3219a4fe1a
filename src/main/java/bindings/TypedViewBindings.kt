package bindings

import android.view.View
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/** Ends the stream when the view is detached from its window. */
fun <T> Flowable<T>.bindFlowableToView(view: View): Flowable<T> = compose(RxLifecycleAndroid.bindView(view))

/** Ends the stream when the view is detached from its window. */
fun <T> Observable<T>.bindToViewObservable(view: View): Observable<T> = compose(RxLifecycleAndroid.bindView(view))

/** Cancels the single when the view is detached from its window. */
fun <T> Single<T>.bindToViewSingle(view: View): Single<T> = compose(RxLifecycleAndroid.bindView(view))
