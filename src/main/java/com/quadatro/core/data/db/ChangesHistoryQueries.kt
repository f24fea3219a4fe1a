package com.quadatro.core.data.db

import app.data.requests.ChangesHistoryDatabase
import com.quadatro.core.data.model.ChangesHistory
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The changes-history DAO as the Kotlin callers read it (AppDatabase.changesDao): its query is
 * declared in Java in continuation-passing form, which Kotlin does not call as a suspend function.
 */
class ChangesHistoryQueries(private val dao: ChangesHistoryDatabase) {

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchAllChangesHistory(): List<ChangesHistory> =
        suspendCoroutineUninterceptedOrReturn { continuation -> dao.fetchAllChangesHistory(continuation) }
}
