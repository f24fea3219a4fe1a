/*
 * Serializable pair of lat and lon doubles, kept outside the BaseAction hierarchy.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
internal data class GeoEventData(val lat: Double, val lon: Double) : Serializable
