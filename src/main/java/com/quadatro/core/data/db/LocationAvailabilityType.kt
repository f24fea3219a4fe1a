package com.quadatro.core.data.db

import com.quadatro.core.data.model.LocationInfo

/**
 * A named subclass keeps LocationInfo.Availability in its signature, readable at runtime.
 */
class LocationAvailabilityType:nb.a_2<LocationInfo.Availability>()
