package com.quadatro.orgovik.features.requests.data

import app.data.requests.CategoryDao
import app.data.requests.RequestDao
import app.data.requests.RequestStepDao
import com.quadatro.core.data.model.RequestCategory
import com.quadatro.core.data.model.RequestExt
import com.quadatro.core.data.model.RequestStepExt
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The request DAOs declare their suspending lookups in Java form (a trailing Continuation); these are
// the suspend calls the repository makes, handing the coroutine's continuation to those methods.

suspend fun CategoryDao.findByIds(ids: List<String>): List<RequestCategory> =
    suspendCoroutineUninterceptedOrReturn { continuation -> findByIds(ids, continuation) }

suspend fun RequestDao.getExtById(id: Long): RequestExt? =
    suspendCoroutineUninterceptedOrReturn { continuation -> getExtById(id, continuation) }

suspend fun RequestStepDao.getExt(id: String): RequestStepExt? =
    suspendCoroutineUninterceptedOrReturn { continuation -> getExt(id, continuation) }
