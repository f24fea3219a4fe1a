package com.quadatro.core.data.db

import com.quadatro.core.data.model.GeoPoint
import com.google.gson.reflect.TypeToken

/**
 * Fixes GeoPoint.Geometry as the type argument of TypeToken in a named subclass.
 */
class GeoPointGeometryTypeToken : TypeToken<GeoPoint.Geometry>()
