package com.quadatro.orgovik.features.user.presentation.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import com.quadatro.core.data.model.Location
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.features.locations.data.LocationsRepository
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.orgovik.system.extensions.debugLog
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.ok.android.sdk.Odnoklassniki
import kotlin.text.lowercase as lowercased

/*
 * What the profile card calls, under the names it calls them by.
 */

/** Shows the picker's progress bar ([key] is the caller's log tag, [anchor] the bar again). */
internal fun AppUtils.makeVisible(key: Long, view: View, anchor: View) {
    view.visibility = View.VISIBLE
}

/** The Single form of applyInsets: the result is dropped once [anchor] is detached. */
internal fun <T> AppUtils.applyInsets(key: Long, view: View, source: Single<T>, anchor: View): Single<T> =
    source.bindToLifecycle(anchor)

/** Subscribes a picker's list load: [onError] on failure, [onSuccess] with the list. */
internal fun <T : Any> Single<T>.watch(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
    subscribeMaybeAndTrace(onError, onSuccess)

internal fun <T : Any> Single<T>.watchMaybe(onError: (Throwable) -> Unit = {}, onSuccess: (T) -> Unit): Disposable =
    subscribeMaybeAndTrace(onError, onSuccess)

/** The request code the OK sign-in result comes back with. */
internal val Odnoklassniki.Companion.OK_AUTH_REQUEST_CODE: Int get() = ru.ok.android.sdk.OK_AUTH_REQUEST_CODE

/** The locations of [type] whose title is [name] (the stored address resolved level by level). */
internal fun LocationsRepository.findByName(name: String, type: Location.Type): Single<List<Location>> =
    getLocationsByType(type).map { locations -> locations.filter { it.title == name } }

/** Shows the social accounts (the card fills all five slots, some may be empty). */
internal fun SectionedDiffAdapter.onItemsChanged(items: List<DiffItem?>) = submitList(items.filterNotNull())

/** The birthday picker of the profile card. */
internal object DatePickerDialogHelper {
    fun showDateDialog(fragment: UserCardFragment) = ShowBirthdayPicker(fragment).invoke()
}

/** A picker's list load with the result handler first, as the card's click listeners pass them. */
internal fun <T : Any> Single<T>.subscribeMaybeAndTrace(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribeMaybeAndTrace(onError = onError, onSuccess = onSuccess)

/** The resolved address levels by index: 0 municipality, 1 town, 2 settlement (street), 3 area (house). */
internal operator fun app.locations.LocationHierarchyLoader.Locations.get(index: Int): Location = when (index) {
    0 -> municipality
    1 -> town
    2 -> settlement
    else -> area
}

/**
 * The social row as the profile card lists it: a tap hands on the row's position and its account
 * (the card redraws that row).
 */
internal fun socialItemDelegate(onChanged: (Int, SocialAccount) -> Unit)
        : AdapterDelegate<List<DiffItem>> = adapterDelegateLayoutContainer<SocialAccount, DiffItem>(
    R.layout.item_social
) {
    bind { _ ->
        itemView.findViewById<ImageView>(R.id.ivIcon).apply {
            setImageResource(item.type.icon)
            // Accounts without a value are greyed out, as in the voter card's row.
            colorFilter = PorterDuffColorFilter(
                getColor(if (item.value.isNullOrBlank()) R.color.light_grey else R.color.accent),
                PorterDuff.Mode.SRC_ATOP
            )
            setOnClickListener { onChanged(adapterPosition, item) }
        }
    }
}

/** A debug line from a sign-in callback: [source] is the callback, [message] builds the text. */
internal fun debugLog(source: Any?, message: () -> String?) = source.debugLog(message = message)

/** A toast for the save check; without a context (card already closed) nothing shows. */
internal fun AppUtils.showToast(messageId: Long, context: android.content.Context?, duration: Int) {
    context?.let { showToast(messageId, it, duration) }
}

/** A location title in lower case for the pickers' search; a location without a title matches as empty. */
internal fun String?.lowercase(locale: java.util.Locale): String = (this ?: "").lowercased(locale)

/* The number picker's values under the setter and getter names the pickers call. */
internal fun com.quadatro.orgovik.system.widget.FastNumberPickerView.setDisplayedValues(values: Array<String?>) {
    displayedValues = values
}

internal fun com.quadatro.orgovik.system.widget.FastNumberPickerView.setMinValue(value: Int) {
    minValue = value
}

internal fun com.quadatro.orgovik.system.widget.FastNumberPickerView.setMaxValue(value: Int) {
    maxValue = value
}

internal fun com.quadatro.orgovik.system.widget.FastNumberPickerView.setValue(value: Int) {
    this.value = value
}

internal fun com.quadatro.orgovik.system.widget.FastNumberPickerView.getValue(): Int = value

/** The social accounts the card lists now. */
internal class SocialListState(val items: List<DiffItem>?)

internal val SectionedDiffAdapter.state: SocialListState get() = SocialListState(items)

/** Shows the given accounts in place of the listed ones. */
internal fun SectionedDiffAdapter.submitItems(items: List<DiffItem>?) = submitList(items)

/** An account is the same row as another when it is for the same network. */
internal val SocialAccount.id: SocialAccount.Type get() = type

/** Writes a linked account's id (null when unlinked) into the card's list of accounts. */
internal object AccountUpdates {
    fun update(adapterRef: kotlin.jvm.internal.Ref.ObjectRef<SectionedDiffAdapter?>, account: SocialAccount, id: String?) {
        UpdateAccountCallback(adapterRef).invoke(SocialAccount(account.type, id))
    }
}

/** A location title in lower case for the street search; a street without a title matches as empty. */
@Suppress("DEPRECATION")
internal fun String?.toLowerCase(): String = (this ?: "").lowercased(java.util.Locale.getDefault())
