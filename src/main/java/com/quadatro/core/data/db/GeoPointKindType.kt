package com.quadatro.core.data.db

import com.quadatro.core.data.model.GeoPoint

/**
 * A named subclass keeps GeoPoint.Type in its class signature, readable at runtime.
 */
class GeoPointKindType:nb.a_2<GeoPoint.Type>()
