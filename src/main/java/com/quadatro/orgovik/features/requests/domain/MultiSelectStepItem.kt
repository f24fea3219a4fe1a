/*
 * Adds no behaviour of its own: the step, value setter, value getter and BlockEdition flow
 * supplier go straight to the StepItem constructor.
 */
package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.Keep
import com.quadatro.core.data.model.Step
import kotlinx.coroutines.flow.MutableStateFlow

@Keep
data class MultiSelectStepItem<T: Step>(
    override val step: T,
    override val setValue: Function1<String?, Unit>,
    override val getValue: Function0<String?>,
    override val getBlockEditionState: Function0<MutableStateFlow<StepItem.BlockEdition>>
): StepItem<T>(step, setValue, getValue, getBlockEditionState)
