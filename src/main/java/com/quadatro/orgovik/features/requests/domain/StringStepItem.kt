/*
 * Has the same four members as SelectStepItem and forwards them to StepItem the same way, so only
 * the class type tells them apart.
 */
package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.Keep
import com.quadatro.core.data.model.Step
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Because each getter is a function, a read returns what the callback gives at that moment, not a
 * stored copy.
 */
@Keep
data class StringStepItem<T : Step>(
    override val step: T,
    override val setValue: (String) -> Unit,
    override val getValue: () -> String,
    override val getBlockEditionState: () -> MutableStateFlow<StepItem.BlockEdition>
) : StepItem<T>(step, setValue, getValue, getBlockEditionState)
