package app.data.requests

import com.quadatro.core.data.model.RequestCategory
import com.quadatro.core.data.model.RequestExt
import com.quadatro.core.data.model.RequestStepExt
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The request DAOs' suspending queries as Kotlin sees them: the Java DAOs declare each with its
// continuation as the last parameter (Room's generated form), which Kotlin does not call as suspend.

suspend fun CategoryDao.findByIds(ids: List<String>): List<RequestCategory> =
    suspendCoroutineUninterceptedOrReturn { findByIds(ids, it) }

suspend fun RequestDao.getExtById(id: Long): RequestExt =
    suspendCoroutineUninterceptedOrReturn { getExtById(id, it) }

suspend fun RequestStepDao.getExt(id: String): RequestStepExt =
    suspendCoroutineUninterceptedOrReturn { getExt(id, it) }
