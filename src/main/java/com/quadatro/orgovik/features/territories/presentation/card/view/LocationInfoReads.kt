package com.quadatro.orgovik.features.territories.presentation.card.view

import com.quadatro.core.data.db.LocationInfoDao
import com.quadatro.core.data.model.LocationInfoExt
import io.reactivex.Maybe

/** The stored card of one location with its local changes, or nothing when none is stored (the location card's read). */
fun LocationInfoDao.getById(locationId: Long): Maybe<LocationInfoExt> = Maybe.fromCallable { getExt(locationId) }
