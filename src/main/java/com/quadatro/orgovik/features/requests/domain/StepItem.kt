package com.quadatro.orgovik.features.requests.domain

import com.quadatro.core.data.model.Step
import com.quadatro.core.system.base.baseAdapter.DiffItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One workflow step of a request on the step screen: the step, how to read and write its
 * (pending) value, and whether its edit conditions currently block editing.
 */
abstract class StepItem<T : Step>(
    open val step: T,
    open val setValue: (String) -> Unit,
    open val getValue: () -> String?,
    open val getBlockEditionState: () -> MutableStateFlow<BlockEdition>
) : DiffItem {

    /**
     * BLOCKED carries the reason shown under the step, set when the conditions are evaluated.
     */
    sealed class BlockEdition(val reason: String = "") {
        object UNBLOCKED : BlockEdition()
        class BLOCKED(reason: String) : BlockEdition(reason)
    }

    override val listId: String get() = step.stepId()
}
