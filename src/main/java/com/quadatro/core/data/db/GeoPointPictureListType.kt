/*
 * Gson TypeToken subclass capturing List<GeoPoint.Picture>, element type included, as a runtime
 * Type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.GeoPoint
import com.google.gson.reflect.TypeToken

class GeoPointPictureListType:TypeToken<List<GeoPoint.Picture>>()
