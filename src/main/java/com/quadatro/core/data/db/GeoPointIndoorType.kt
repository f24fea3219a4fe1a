package com.quadatro.core.data.db

import com.quadatro.core.data.model.GeoPoint

/**
 * A named subclass keeps GeoPoint.Indoor in its class signature, readable at runtime.
 */
class GeoPointIndoorType:nb.a_2<GeoPoint.Indoor>()
