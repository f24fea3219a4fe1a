package com.quadatro.orgovik.features.territories.data

import com.quadatro.core.data.db.GeoPointDao
import com.quadatro.core.data.model.GeoPointChanges

/** Stores the changes row of a point that had none yet (the same write as updateChanges: it replaces by id). */
fun GeoPointDao.insertChanges(changes: GeoPointChanges) = updateChanges(changes)
