/*
 * Exposes a request and its steps with their change sets applied through autoMerge.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

@Keep
class RequestWithStepsExt {
    lateinit var request: Request
    var steps: List<RequestStep> = listOf()
    var stepchanges: List<RequestStepChanges> = listOf()
    var changes: RequestChanges?= null

    val merged: Request
        get() = changes?.autoMerge(request) ?: request

    /**
     * Each step takes the first change set with an equal localId. Steps without one stay as
     * stored.
     */
    val mergedSteps: List<RequestStep>
        get() = steps.map { step ->
            stepchanges.find { it.localId == step.localId }?.autoMerge(step) ?: step
        }
}
