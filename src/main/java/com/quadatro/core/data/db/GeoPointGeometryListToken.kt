package com.quadatro.core.data.db

import com.quadatro.core.data.model.GeoPoint

/**
 * Its type argument is GeoPoint.Geometry, the same as GeoPointGeometryTypeToken's.
 */
class GeoPointGeometryListToken : nb.a_2<GeoPoint.Geometry>()
