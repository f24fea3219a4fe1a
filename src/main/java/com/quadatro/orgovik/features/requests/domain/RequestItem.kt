package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.ColorRes
import com.quadatro.core.data.model.Request
import com.quadatro.core.data.model.RequestCategory
import com.quadatro.core.data.model.RequestStep
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R

/**
 * A request in the request list. In the executor's context (isExecContext) it also shows how far
 * its visible steps are filled in.
 */
data class RequestItem(
    val request: Request,
    val steps: List<RequestStep> = emptyList(),
    val isExecContext: Boolean = false
) : DiffItem {

    enum class StepsState(@ColorRes val colorRes: Int) {
        NOT_STARTED(R.color.grey),
        IN_PROGRESS(R.color.orange),
        DONE(R.color.green)
    }

    private val visibleSteps get() = steps.filter { it.visible }

    private val filledSteps get() = visibleSteps.count { !it.value.isNullOrEmpty() }

    val btnStepsState: StepsState
        get() = when {
            visibleSteps.isEmpty() || filledSteps == 0 -> StepsState.NOT_STARTED
            filledSteps < visibleSteps.size -> StepsState.IN_PROGRESS
            else -> StepsState.DONE
        }

    /** Filled over visible steps, e.g. "2/5". */
    val btnText: String get() = "$filledSteps/${visibleSteps.size}"

    /** The icon of the request's class, chosen as for its category. */
    val requestTypeIcon: Int
        get() = RequestCategoryItem(
            RequestCategory(request.clazz.orEmpty(), null, request.clazz.orEmpty(), request.clazz.orEmpty())
        ).getRequestTypeIcon()

    override val listId: String get() = request.localId
}
