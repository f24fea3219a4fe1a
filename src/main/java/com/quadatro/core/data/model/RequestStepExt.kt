/*
 * Pairs a stored step with optional pending changes. merged applies them through autoMerge when
 * present.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

@Keep
class RequestStepExt{
    lateinit var requestStep: RequestStep
    var changes: RequestStepChanges? = null

    val merged: RequestStep
        get() = changes?.autoMerge(requestStep) ?: requestStep


}
