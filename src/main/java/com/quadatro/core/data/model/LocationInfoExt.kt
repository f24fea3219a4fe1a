/*
 * Pairs a LocationInfo with optional LocationInfoChanges, and reading locationInfo before
 * assignment throws.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

@Keep
class LocationInfoExt {
    lateinit var locationInfo: LocationInfo

    var changes: LocationInfoChanges? = null
}
