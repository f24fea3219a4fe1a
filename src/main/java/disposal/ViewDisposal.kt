package disposal

import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Disposes this subscription when [view] is detached from its window. */
fun Disposable.bindToLifecycle(view: View): Disposable {
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            dispose()
        }
    })
    return this
}

/** The stream until the view (the fragment's view) is detached. */
fun <T> Observable<T>.bindToViewLifecycle(view: View): Observable<T> = bindToLifecycle(view)
