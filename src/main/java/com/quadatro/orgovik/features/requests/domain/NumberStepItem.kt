/*
 * Structurally identical to MultiSelectStepItem, forwarding the same four constructor values to
 * StepItem; only the distinct class tells the two apart.
 */
package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.Keep
import com.quadatro.core.data.model.Step
import kotlinx.coroutines.flow.MutableStateFlow

@Keep
data class NumberStepItem<T: Step>(
    override val step: T,
    override val setValue: Function1<String?, Unit>,
    override val getValue: Function0<String?>,
    override val getBlockEditionState: Function0<MutableStateFlow<StepItem.BlockEdition>>
): StepItem<T>(step, setValue, getValue, getBlockEditionState)
