/*
 * Declares a long-text step item forwarding its step and value callbacks unchanged to StepItem.
 */
package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.Keep
import com.quadatro.core.data.model.Step
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Adds no behaviour beyond StepItem; two instances are equal only when they share these exact
 * lambdas.
 */
@Keep
data class LongTextStepItem<T : Step>(
    override val step: T,
    override val setValue: (String) -> Unit,
    override val getValue: () -> String,
    override val getBlockEditionState: () -> MutableStateFlow<BlockEdition>
) : StepItem<T>(
    step,
    setValue,
    getValue,
    getBlockEditionState
)
