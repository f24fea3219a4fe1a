/*
 * Carries only a geo point id, wrapped as an object.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

@Keep
data class GeoPointIDDto(val id: Long)
