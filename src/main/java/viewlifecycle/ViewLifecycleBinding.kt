package viewlifecycle

import android.view.View
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable

/** Ends the stream when the view is detached from its window. */
fun <T> Observable<T>.bindTo(view: View): Observable<T> = compose(RxLifecycleAndroid.bindView(view))
