package viewrx

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

object ViewObservables {
    /** [source] until [view] is detached from its window. */
    @JvmStatic
    fun <T> bindToView(source: Observable<T>, view: View): Observable<T> =
        source.takeUntil(RxView.detaches(view))
}
