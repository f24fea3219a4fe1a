/*
 * Pairs a request with optional changes. request must be set before merged is read.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

@Keep
class RequestExt {
    lateinit var request: Request
    var changes: RequestChanges? = null

    val merged get() = changes?.autoMerge(request) ?: request
}
