package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.Location
import java.text.CollationKey
import java.text.Collator

/**
 * The voter card's click listeners hand their loads to these callbacks by name: each name stands
 * for the card's own handler class of that step.
 */
internal fun housePickerOnNext(fragment: VoterFragment): (List<Location>) -> Unit = HousePickerLoadListener(fragment)
internal fun housePickerOnError(fragment: VoterFragment): (Throwable) -> Unit = HousePickerErrorHandler(fragment)
internal fun streetPickerOnNext(fragment: VoterFragment): (List<Location>) -> Unit = StreetListHandler(fragment)
internal fun streetPickerOnError(fragment: VoterFragment): (Throwable) -> Unit = StreetPickerErrorHandler(fragment)
internal fun socialStatusOnNext(fragment: VoterFragment) = SocialStatusMenuBuilder(fragment)
internal fun socialStatusOnError(fragment: VoterFragment): (Throwable) -> Unit = SocialStatusErrorHandler(fragment)

/** Accepting the question starts the card's validate-and-save action. */
internal fun initVoterCardAccept(fragment: VoterFragment): () -> Unit = VoterCardInitAction(fragment)

/** The question has no countdown, so its timeout does nothing. */
@Suppress("UNUSED_PARAMETER")
internal fun initVoterCardTimeout(fragment: VoterFragment): () -> Unit = {}

/** The house picker lists houses in title order and finds the selected one in the same order. */
internal typealias HouseDisplayOrder = HouseComparatorFirst<Location>
internal typealias HouseIndexOrder = HouseComparatorSecond<Location>
internal typealias HousePickerSearchListener = HouseSearchListener
internal typealias HousePickerClickListener = HouseClickListener

/** A title's sort key under the default locale's collator. */
internal fun String?.q0(): CollationKey = Collator.getInstance().getCollationKey(this.orEmpty())

/** Shows [list] in the adapter (the card's messenger and social lists). */
internal fun com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter.update(
    list: List<com.quadatro.core.system.base.baseAdapter.DiffItem>
) {
    items = list
}

/** A location's name: its title. */
internal val Location.name: String? get() = title

/** Whether touching the chip toggles it (the chip's checkableOnTouch). */
internal fun com.quadatro.uikit.multilineChips.MultilineChip.setCheckableOnTouch(value: Boolean) {
    checkableOnTouch = value
}
