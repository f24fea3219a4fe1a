package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.content.Context
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.system.extensions.dpToPx
import com.quadatro.orgovik.system.extensions.showToast
import com.quadatro.orgovik.system.extensions.applySchedulersObservable as applyObservableSchedulers
import io.reactivex.Observable

/** Shows [items] in the list (diffed against what it shows now). */
fun SectionedDiffAdapter.updateItems(items: List<DiffItem>) = submitList(items)

/** [dp] in pixels of [context]'s screen. */
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

/** A short toast with [message] over [context]'s screen. */
fun showToast(context: Context, message: String) = context.showToast(message)

/** The stream worked off the main thread and delivered on it. */
fun <T> applySchedulersObservable(observable: Observable<T>): Observable<T> = observable.applyObservableSchedulers()

/** A notice with [message] over the activity's screen. */
fun android.app.Activity.showSneakOnActivity(
    message: String,
    type: com.quadatro.orgovik.system.extensions.SneakType = com.quadatro.orgovik.system.extensions.SneakType.SUCCESS,
    sneakType: com.quadatro.orgovik.system.extensions.SneakType? = null,
) = com.quadatro.orgovik.system.extensions.showSneakOnActivity(this, title = message, long = false, type = sneakType ?: type)

/** Shows [shown] (the error row of a question). */
@Suppress("UNUSED_PARAMETER")
fun com.quadatro.orgovik.AppUtils.checkAndShow(id: Long, view: android.view.View, shown: android.view.View) {
    shown.visibility = android.view.View.VISIBLE
}

/** Shows [view] (the function form of View.show). */
fun show(view: android.view.View?) {
    view?.visibility = android.view.View.VISIBLE
}
