package com.quadatro.core.data.db

import com.quadatro.core.data.model.GeoPoint

/**
 * Fixes GeoPoint.Geometry as the type argument of nb.a_2 in a named subclass.
 */
class GeoPointGeometryTypeToken : nb.a_2<GeoPoint.Geometry>()
