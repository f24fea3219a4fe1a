/*
 * Gson TypeToken subclass capturing GeoPoint.Indoor as a reflective Type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.GeoPoint
import com.google.gson.reflect.TypeToken

class GeoPointIndoorType:TypeToken<GeoPoint.Indoor>()
