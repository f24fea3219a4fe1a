package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase

// AppDatabase's DAO getters (as AppDatabase_Impl implements them) under the names the workers call
// them by.

internal fun AppDatabase.changesHistoryDatabase() = getChangesDao()

internal fun AppDatabase.getChangesHistoryDatabase() = getChangesDao()

internal fun AppDatabase.locationNodeDao() = getLocationNodeDao()

internal fun AppDatabase.contentDao() = getAnswerDao()

internal fun AppDatabase.organizationDao() = getGeoCategoryDao()

internal fun AppDatabase.geocategoryDao() = getUserDao()

internal fun com.quadatro.core.data.db.UserDao.getUser() = getUserExt()
