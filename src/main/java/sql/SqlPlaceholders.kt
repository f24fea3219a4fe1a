package sql

import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Completable
import io.reactivex.Maybe

/** A screen's streams bound to its view: each ends when the view is detached. */
object SqlPlaceholders {
    @JvmStatic
    fun bindCompletableToView(completable: Completable, view: View): Completable = completable.bindToLifecycle(view)

    @JvmStatic
    fun <T> bindMaybeToView(maybe: Maybe<T>, view: View): Maybe<T> = maybe.bindToLifecycle(view)
}
