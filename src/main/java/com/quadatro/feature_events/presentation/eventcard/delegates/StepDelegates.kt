/*
 * Builds the event card's step-row delegates, one per kind of step, for an adapter of DiffItem
 * lists. Each delegate passes a row layout, an item check (on), a view creator and a bind block to
 * adapterDelegateLayoutContainer. Because each custom on check replaces the library's default type
 * check, no two checks should accept the same item.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import app.list.GeoStep
import app.list.InputFieldStep
import app.list.PhoneCallStep
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import model.StepItem
import model.SyncIdMap

/*
 * The delegates of an expanded steps block, one per kind of step, each built from its own type
 * check, inflater and binding.
 */

internal fun stepDelegate() =
    adapterDelegateLayoutContainer<StepItem, DiffItem>(
        R.layout.item_event_step,
        on = StepItemFilter(),
        layoutInflater = StepViewCreator,
        block = StepOnBind,
    )

/**
 * Rows for geo steps, bound by GeoStepInit into item_event_geo_step.
 */
internal fun geoStepDelegate() =
    adapterDelegateLayoutContainer<GeoStep, DiffItem>(
        R.layout.item_event_geo_step,
        on = GeoStepIsForItem(),
        layoutInflater = GeoStepViewCreator,
        block = GeoStepInit,
    )

/**
 * Rows for input-field steps, bound by InputFieldInit into item_event_input_step.
 */
internal fun inputFieldStepDelegate() =
    adapterDelegateLayoutContainer<InputFieldStep, DiffItem>(
        R.layout.item_event_input_step,
        on = InputFieldIsForItem(),
        layoutInflater = InputFieldViewCreator,
        block = InputFieldInit,
    )

/**
 * Rows for phone-call steps, bound by PhoneCallInit into item_event_phone_step.
 */
internal fun phoneCallStepDelegate() =
    adapterDelegateLayoutContainer<PhoneCallStep, DiffItem>(
        R.layout.item_event_phone_step,
        on = PhoneCallIsForItem(),
        layoutInflater = PhoneCallViewCreator,
        block = PhoneCallInit,
    )

/**
 * The item type is SyncIdMap rather than a step class, so PhotoAttachStepItemFilter alone decides
 * which items get a photo row.
 */
internal fun photoAttachStepDelegate() =
    adapterDelegateLayoutContainer<SyncIdMap, DiffItem>(
        R.layout.item_event_photo_step,
        on = PhotoAttachStepItemFilter(),
        layoutInflater = PhotoAttachStepViewCreator,
        block = PhotoAttachStepOnBind,
    )
