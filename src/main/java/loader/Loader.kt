package loader

import android.view.View
import com.quadatro.orgovik.R
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/*
 * Ties a content-list request to the list's view: it is disposed when the view goes, and the
 * "loader" forms also show the view's progress bar (pbWait) while the request runs.
 */

private fun View.progress(): View? = findViewById(R.id.pbWait)

/** Shows the progress bar until the first item or the end, bound to [view]. */
fun <T> Observable<T>.withLoader(view: View): Observable<T> =
    doOnSubscribe { view.progress()?.visibility = View.VISIBLE }
        .doOnEach { view.progress()?.visibility = View.GONE }
        .bindToLifecycle(view)

/** Bound to [view]; the list it gives replaces what is shown. */
fun <T> Single<T>.withForceRefresh(view: View): Single<T> =
    bindToLifecycle(view)

/** Shows the progress bar while the work runs, bound to [view]. */
fun Completable.withLoaderAndForceRefresh(view: View): Completable =
    doOnSubscribe { view.progress()?.visibility = View.VISIBLE }
        .doFinally { view.progress()?.visibility = View.GONE }
        .bindToLifecycle(view)
