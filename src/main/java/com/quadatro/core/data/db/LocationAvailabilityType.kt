/*
 * Gson TypeToken subclass capturing LocationInfo.Availability as a reflective Type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.LocationInfo
import com.google.gson.reflect.TypeToken

class LocationAvailabilityType:TypeToken<LocationInfo.Availability>()
