package com.quadatro.orgovik.features.territories.domain

import com.quadatro.core.data.mapper.toGeoPointChanges
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.system.extensions.SwitchedCallback
import com.quadatro.orgovik.features.territories.data.GeoPointSyncCompletable
import io.reactivex.Completable

/**
 * A point made on the geo card (id 0 or below): its new pictures go to the upload folder and the
 * point is stored with a history entry (SwitchedCallback's geo point branch).
 */
fun TreeInterractor.insertGeoPoint(point: GeoPoint): Completable =
    Completable.create(SwitchedCallback(geoPointRepository, point, 2))

/** An edited stored point: its changes are merged into the local ones and queued for upload. */
fun TreeInterractor.updateLocalGeoPoint(point: GeoPoint): Completable =
    Completable.create(GeoPointSyncCompletable(geoPointRepository, point.toGeoPointChanges()))
