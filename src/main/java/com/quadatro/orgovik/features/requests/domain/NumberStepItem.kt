package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.Keep
import com.quadatro.core.data.model.Step
import kotlinx.coroutines.flow.MutableStateFlow
import pi.OneArgFunction
import pi.ZeroArgFunction

/**
 * Same fields as MultiSelectStepItem; only the class differs, so rows can be told apart by type.
 */
@Keep
data class NumberStepItem<T: Step>(
    override val step: T,
    override val setValue: OneArgFunction<String?, Unit>,
    override val getValue: ZeroArgFunction<String?>,
    override val getBlockEditionState: ZeroArgFunction<MutableStateFlow<StepItem.BlockEdition>>
): StepItem<T>(step, setValue, getValue, getBlockEditionState)
