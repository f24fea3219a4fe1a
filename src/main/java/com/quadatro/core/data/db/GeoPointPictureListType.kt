package com.quadatro.core.data.db

import com.quadatro.core.data.model.GeoPoint

/**
 * A named subclass keeps List<GeoPoint.Picture> in its signature, readable despite erasure.
 */
class GeoPointPictureListType:nb.a_2<List<GeoPoint.Picture>>()
