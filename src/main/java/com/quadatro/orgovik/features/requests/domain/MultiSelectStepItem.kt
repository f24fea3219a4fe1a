package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.Keep
import com.quadatro.core.data.model.Step
import kotlinx.coroutines.flow.MutableStateFlow
import pi.OneArgFunction
import pi.ZeroArgFunction

/**
 * All four values go straight to StepItem, so this type adds no fields; only its class tells it
 * apart.
 */
@Keep
data class MultiSelectStepItem<T: Step>(
    override val step: T,
    override val setValue: OneArgFunction<String?, Unit>,
    override val getValue: ZeroArgFunction<String?>,
    override val getBlockEditionState: ZeroArgFunction<MutableStateFlow<StepItem.BlockEdition>>
): StepItem<T>(step, setValue, getValue, getBlockEditionState)
