/*
 * Drives a screen for editing the steps of one request. loadSteps watches the request, overlays
 * local edits onto the visible steps, sorts them by number and wraps each in a StepItem chosen by
 * column type. It then publishes those items plus a footer to stepItems. Each item's setter stores
 * a RequestStepChanges in changes and revalidates, and its getter prefers that stored value.
 * commit saves the stored changes that are non-empty and not blocked, then starts an upload and
 * sets state to COMPLETED. currentRequestId must be assigned before loadSteps runs.
 */
package com.quadatro.orgovik.features.requests.presentation.steps.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.RequestStep
import com.quadatro.core.data.model.RequestStepChanges
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.features.requests.domain.DateStepItem
import com.quadatro.orgovik.features.requests.domain.InstantStepItem
import com.quadatro.orgovik.features.requests.domain.LongTextStepItem
import com.quadatro.orgovik.features.requests.domain.MultiSelectStepItem
import com.quadatro.orgovik.features.requests.domain.NumberStepItem
import com.quadatro.orgovik.features.requests.domain.RequestsInterator
import com.quadatro.orgovik.features.requests.domain.SelectStepItem
import com.quadatro.orgovik.features.requests.domain.StepItem
import com.quadatro.orgovik.features.requests.domain.StringStepItem
import com.quadatro.orgovik.features.requests.domain.validate
import com.quadatro.orgovik.features.requests.presentation.steps.view.delegates.RequestStepFooterItem
import com.quadatro.orgovik.workers.UploadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import strings.StringDecoder

class RequestStepViewModel(
    private val requestsInteractor: RequestsInterator
) : ViewModel(){
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and
     * loadSteps reads it inside its coroutine.
     */
    lateinit var currentRequestId: String
    val stepItems: MutableStateFlow<List<DiffItem>> = MutableStateFlow(listOf())
    /**
     * This is only the initial value; each emission collected in loadSteps replaces it with "№",
     * the request id, a space and the request name.
     */
    val title: MutableStateFlow<String> = MutableStateFlow(StringDecoder.decode(-1681310872955855L))
    val state: MutableStateFlow<RequestStepState> = MutableStateFlow(RequestStepState.IDLE)
    /**
     * Keyed by step localId, so a second edit of the same step replaces the first. The map lives
     * across re-emissions of watchRequest, which lets loadSteps reapply pending edits to freshly
     * loaded steps.
     */
    val changes: MutableMap<String, RequestStepChanges> = mutableMapOf()
    /**
     * Holds one flow per step localId, created the first time an item asks for it and reused on
     * later reloads.
     */
    val blockEditions: MutableMap<String, MutableStateFlow<StepItem.BlockEdition>> = mutableMapOf()

    fun commit(){
        viewModelScope.launch {
            // Drops a change when its step's flow holds BLOCKED or its value is null or empty; a
            // step with no flow yet counts as unblocked. The changes map is not cleared here.
            val flow = requestsInteractor
                .saveRequestStepsChanges(
                    changes.filter { (aStepId, aChange) -> blockEditions[aStepId]?.value !is StepItem.BlockEdition.BLOCKED && !aChange.value.isNullOrEmpty()}.values.toList()
                ).flowOn(Dispatchers.IO)
            // The upload and the COMPLETED state run once per value the save flow emits; if it
            // emits nothing, state stays unchanged.
            flow.collectAndTrace {
                UploadWorker.runUpload()
                state.value = RequestStepState.COMPLETED
            }
        }
    }

    /**
     * Each call launches another collector, which keeps running as long as viewModelScope is
     * active.
     */
    fun loadSteps() {
        viewModelScope.launch {
            val flow = requestsInteractor
                .watchRequest(
                    currentRequestId
                ).flowOn(Dispatchers.IO)
            // Every emission rebuilds both the title and the whole item list.
            flow.collectAndTrace { aRequestWithStepsExt ->
                title.value = AppUtils.newBuilderFromChar('№')
                    .append(aRequestWithStepsExt.merged.id)
                    .append(' ')
                    .append(aRequestWithStepsExt.merged.name)
                    .toString()
                // Hidden steps are dropped, and a step with a pending change is replaced by that
                // change's autoMerge result. For example, visible steps numbered 3, 1 and 2 come
                // out in the order 1, 2, 3.
                val aSortedSteps =
                    aRequestWithStepsExt.mergedSteps.filter { it.visible }.map { aStep ->
                        // Проверить на грязь
                        changes.values.find { it.localId == aStep.localId }
                            ?.autoMerge(aStep)
                            ?: aStep
                    }.sortedBy { it.number }
                val stepItemList =
                    aSortedSteps.map { aStep ->
                        val aSetter = { aValue: String? ->
                            val aStepChanges =
                                RequestStepChanges::class.primaryConstructor!!.callBy(
                                    RequestStepChanges::class.primaryConstructor!!.parameters.map {
                                        // Fills each constructor parameter with the same-named
                                        // property read from the step, then overwrites value. The
                                        // !! throws if any parameter has no matching property on
                                        // RequestStep. The validation that follows covers the
                                        // StepItem entries currently published in stepItems, which
                                        // leaves out the footer.
                                        it to RequestStep::class.memberProperties.find { aMemberProperty ->
                                            aMemberProperty.name == it.name
                                        }!!.getter.call(aStep)
                                    }.toMap()

                                ).also { it.set(RequestStep::value, aValue) }
                            changes[aStep.localId] = aStepChanges
                            stepItems.value.filterIsInstance<StepItem<RequestStep>>().validate()
                        }

                        // A pending value wins: if the step holds "5" and the pending change holds
                        // "7", the getter returns "7". A null pending value falls back to the
                        // step's value, and a remaining null becomes "".
                        val aGetter = {
                            (changes[aStep.localId]?.value ?: aStep.value).orEmpty()
                        }

                        // Kept as a lambda so the flow is created only when an item first calls
                        // it.
                        val aBlockEdition = {
                            blockEditions[aStep.localId] ?: MutableStateFlow<StepItem.BlockEdition>(StepItem.BlockEdition.UNBLOCKED).also {
                                blockEditions[aStep.localId] = it
                            }
                        }

                        // Any type not listed here, including future ones, becomes a
                        // StringStepItem.
                        when (aStep.type) {
                            ColumnStructure.Type.LONGTEXT -> LongTextStepItem(
                                aStep,
                                aSetter,
                                aGetter,
                                aBlockEdition
                            )

                            ColumnStructure.Type.NUMBER -> NumberStepItem(
                                aStep,
                                aSetter,
                                aGetter,
                                aBlockEdition
                            )

                            ColumnStructure.Type.DATE -> DateStepItem(
                                aStep,
                                aSetter,
                                aGetter,
                                aBlockEdition
                            )

                            ColumnStructure.Type.INSTANT -> InstantStepItem(
                                aStep,
                                aSetter,
                                aGetter,
                                aBlockEdition
                            )

                            ColumnStructure.Type.SELECT -> SelectStepItem(
                                aStep,
                                aSetter,
                                aGetter,
                                aBlockEdition
                            )

                            ColumnStructure.Type.MULTISELECT -> MultiSelectStepItem(
                                aStep,
                                aSetter,
                                aGetter,
                                aBlockEdition
                            )

                            else -> StringStepItem(
                                aStep,
                                aSetter,
                                aGetter,
                                aBlockEdition
                            )
                        }
                    }
                // Наполнение
                stepItems.value = stepItemList + RequestStepFooterItem()
                // Validates the newly built items, which do not include the footer.
                stepItemList.validate()
            }
        }
    }
}
