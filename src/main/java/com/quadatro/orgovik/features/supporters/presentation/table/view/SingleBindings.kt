package com.quadatro.orgovik.features.supporters.presentation.table.view

import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Single
import com.quadatro.orgovik.system.extensions.subscribeAndTrace
import kotlin.text.lowercase as lowercased
import kotlin.text.toIntOrNull as parsedIntOrNull

/** The Single form of applyInsets: the result is dropped once [view] is detached (the pickers' lists). */
internal fun <T> Single<T>.applyInsets(view: View): Single<T> = bindToLifecycle(view)

/** A location title in lower case for the pickers' search; a location without a title matches as empty. */
internal fun String?.lowercase(locale: java.util.Locale): String = (this ?: "").lowercased(locale)

/** A house number as a number for sorting; a house without a title sorts first, as an unnumbered one. */
internal fun String?.toIntOrNull(): Int? = this?.parsedIntOrNull()

/** The filter list's stream, dropped once [view] is detached. */
internal fun <T> io.reactivex.Flowable<T>.autoDispose(view: View): io.reactivex.Flowable<T> = bindToLifecycle(view)

/** The list adapter under the name the filter screens hand their rows to. */
internal val com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter.itemAdapter
    get() = this

/** Shows [items]; [commitCallback] runs once they are in. */
internal fun com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter.set(
    items: List<com.quadatro.core.system.base.baseAdapter.DiffItem>,
    commitCallback: Runnable?
) {
    setItems(items)
    commitCallback?.run()
}

/** The rows a stream step built (typed as Any there), handed to the list. */
@Suppress("UNCHECKED_CAST")
internal fun com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter.setItems(items: Any) =
    setItems(items as List<com.quadatro.core.system.base.baseAdapter.DiffItem>)

/** The Flowable form of subscribeObservable (the referent table's combined stream). */
internal fun <T : Any> io.reactivex.Flowable<T>.subscribeObservable(onError: (Throwable) -> Unit, onNext: (T) -> Unit): io.reactivex.disposables.Disposable =
    subscribeAndTrace(onError, onNext)

/** Opens the town picker once the municipality's towns are loaded, as a tap on the dialog's city row does. */
internal fun AddressPickerDialog.setupCityPicker(towns: List<com.quadatro.core.data.model.Location>) {
    requireView().findViewById<android.widget.LinearLayout>(com.quadatro.orgovik.R.id.voterCity).performClick()
}
