package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.Keep
import com.quadatro.core.data.model.Step
import kotlinx.coroutines.flow.w0_2

@Keep
data class LongTextStepItem<T : Step>(
    override val step: T,
    override val setValue: (String) -> Unit,
    override val getValue: () -> String,
    override val getBlockEditionState: () -> w0_2<BlockEdition>
) : StepItem<T>(
    step,
    setValue,
    getValue,
    getBlockEditionState
)
