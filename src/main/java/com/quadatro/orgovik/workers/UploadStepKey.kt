/*
 * Pairs an upload step with its ignoreError flag, and equality compares both fields.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.RequestStepExtInv

data class UploadStepKey(
    val step: RequestStepExtInv,
    val ignoreError: Boolean
)
