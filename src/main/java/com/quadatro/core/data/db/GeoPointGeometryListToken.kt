/*
 * Named subclass that fixes GeoPoint.Geometry as the type argument of TypeToken.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.GeoPoint
import com.google.gson.reflect.TypeToken

class GeoPointGeometryListToken : TypeToken<GeoPoint.Geometry>()
