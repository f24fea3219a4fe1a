/*
 * Reads and writes requests through the app's Room database, offering suspend calls for one-off
 * work and Flow or Paging streams for observers. Writes run inside database transactions and store
 * edits as change records, merging them with any pending record already stored. Reads map every
 * stored row to its merged form before handing it on. Two search methods build a raw SQL statement
 * from StringDecoder fragments and the escaped query words, and pass it to the DAO as a
 * SimpleSQLiteQuery.
 */
package com.quadatro.orgovik.features.requests.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.withTransaction

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.Request
import com.quadatro.core.data.model.RequestCategory
import com.quadatro.core.data.model.RequestChanges
import com.quadatro.core.data.model.RequestStepChanges
import com.quadatro.core.system.extensions.getChunkedFlow
import com.quadatro.orgovik.features.requests.domain.RequestItem

import androidx.sqlite.db.SimpleSQLiteQuery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import kotlin.random.Random
import kotlin.random.nextLong

import strings.StringDecoder

class RequestsRepository(
    val database: AppDatabase,
    private val coreStore: OrganizerApi
) {
    /**
     * Ids are split into chunks of at most 900 and looked up one chunk per DAO call, with the
     * results concatenated in order; for example, 2000 ids make calls with 900, 900 and 200 ids.
     */
    suspend fun getRequestsByIds(ids: List<String>): List<RequestCategory> {
        return ids.chunked(900).flatMap { chunk -> database.getLocationDao().findByIds(chunk) }
    }

    fun mapRequestIdsToLocal(statusIds: List<Long>): Flow<List<String>> {
        return getChunkedFlow(statusIds) { chunk ->
            database.getCommentDao().observeStatusesByIds(chunk)
        }
    }

    /**
     * Returns the id the changes are stored under: changes.id when the request exists, otherwise
     * the generated negative id, which is assigned inside the transaction before the method
     * returns.
     */
    suspend fun saveRequestChanges(changes: RequestChanges): Long {
        var requestId = changes.id
        val requestDao = database.getCommentDao()

        database.withTransaction {
            val request = requestDao.getExtById(changes.id)
            if (request != null) {
                // A pending change record is combined with the new one through plus and written
                // back, so earlier edits are kept; with no pending record the new changes are
                // inserted as they are.
                request.changes?.let { current ->
                    requestDao.insertChanges(current.plus(changes) as RequestChanges)
                } ?: requestDao.insertChanges(changes)
            } else {
                // A request that is not stored yet gets a random negative id
                requestId = Random.nextLong(-Long.MAX_VALUE..-1L)

                // The default row gets the same generated id, and localId and createdAt are copied
                // from the changes, so the row and the change record written below match.
                val request = Request.getDefault(requestId)
                request.localId = changes.localId
                request.createdAt = changes.createdAt
                requestDao.insertRequests(request)

                // The changes are rewritten to carry the generated id and have all properties
                // marked before insertion, which ties the record to the row inserted just above.
                changes[Request::id] = requestId
                changes.markAllProperties()
                requestDao.insertChanges(changes)
            }
        }

        return requestId
    }

    /**
     * All updates share one outer transaction, and each also runs in its own nested one; an update
     * whose step getExt does not find is skipped without error.
     */
    suspend fun saveRequestStepsChanges(changes: List<RequestStepChanges>) {
        database.withTransaction {
            changes.forEach { update ->
                database.withTransaction {
                    val requestStepDao = database.getRequesterDao()
                    val request = requestStepDao.getExt(update.localId)
                    if (request != null) {
                        request.changes?.let { current ->
                            requestStepDao.updateChanges(current.plus(update) as RequestStepChanges)
                        } ?: requestStepDao.updateChanges(update)
                    }
                }
            }
        }
    }

    /**
     * combine emits only after both DAO flows have emitted once. distinctBy keeps the first entry
     * for each localId, so a request found by both queries appears once, taken from observeExt.
     */
    fun watchCreatedRequestsByMemberLocalId(memberLocalId: Long, myStatuses: String): Flow<List<Request>> {
        val requestDao = database.getCommentDao()
        val myRequestsFlow = requestDao.observeExt(memberLocalId, myStatuses).map { all -> all.map { it.merged } }
        val createdRequestsFlow = requestDao.observeExtInv(memberLocalId, myStatuses).map { all -> all.map { it.merged } }

        return combine(myRequestsFlow, createdRequestsFlow) { myRequests, createdRequests ->
            (myRequests + createdRequests).distinctBy { it.localId }
        }
    }

    fun watchRequests(query: String, isExec: Boolean): Flow<PagingData<Request>> {
        // Blank pieces of the split are dropped, so an empty query gives no words, and the
        // condition below is then an empty string.
        val words = query.split(StringDecoder.decode(-1616233528486863L)).filterNot { it.isBlank() }

        // At most six words are used, so an eight-word query filters on the first six. Each word
        // is inserted nine times between fixed fragments, and the per-word conditions are joined
        // with a decoded separator.
        val condition = words.take(6).map { word ->
            // Quotes are doubled so the word stays inside its SQL string literal
            val escaped = word.replace("'", "''")
            (StringDecoder.decode(-1616422507047887L) + escaped + StringDecoder.decode(-1616654435281871L) + escaped +
                StringDecoder.decode(-1616920723254223L) + escaped + StringDecoder.decode(-1617182716259279L) + escaped +
                StringDecoder.decode(-1617457594166223L) + escaped + StringDecoder.decode(-1617728177105871L) + escaped +
                StringDecoder.decode(-1618020234881999L) + escaped + StringDecoder.decode(-1618312292658127L) + escaped +
                StringDecoder.decode(-1618591465532367L) + escaped + StringDecoder.decode(-1618853458537423L)).trimIndent()
        }.joinToString(StringDecoder.decode(-1618930767948751L)) { it }

        // The statement is the decoded head, then the condition, then decoded tail fragments, and
        // the whole string is trimmed with trimIndent.
        val statement = buildString {
            append(StringDecoder.decode(-1616242118421455L))
            append(condition)
            append(StringDecoder.decode(-1618956537752527L))
            // isExec only chooses which of two decoded fragments goes into the statement.
            append(StringDecoder.decode(if (isExec) -1618982307556303L else -1619042437098447L))
            append(StringDecoder.decode(-1619102566640591L))
        }.trimIndent()

        // The statement is built once per call. The factory wraps it in a new SimpleSQLiteQuery each time
        // Paging asks for a fresh source after invalidation.
        return Pager(
            config = PagingConfig(pageSize = 50),
            pagingSourceFactory = {
                database.getCommentDao().pagingExtFiltered(
                    SimpleSQLiteQuery(statement)
                )
            },
        ).flow.map { paging ->
            paging.map { it.merged }
        }
    }

    /**
     * The isExec flag is read inside the factory, so each new paging source uses the same DAO
     * query that the first one did.
     */
    fun watchRequests(isExec: Boolean): Flow<PagingData<Request>> {
        return Pager(
            config = PagingConfig(
                pageSize = 50
            ),
            pagingSourceFactory = {
                if (isExec)
                    database.getCommentDao().pagingAll()
                else database.getCommentDao().pagingAllExt()
            }
        ).flow.map { data ->
            data.map { it.merged }
        }
    }

    /**
     * Chunking and combining are done by getChunkedFlow, and each emitted list is then mapped to
     * merged requests.
     */
    fun watchRequestsByLocalIds(localIds: List<String>): Flow<List<Request>> {
        val requestDao = database.getCommentDao()
        return getChunkedFlow(localIds) { chunk ->
            requestDao.observeExtByIds(chunk)
        }.map { data ->
            data.map { it.merged }
        }
    }

    /**
     * Each row becomes a RequestItem built from its merged request and merged steps.
     */
    fun watchRequestsWithSteps(): Flow<PagingData<RequestItem>>{
        return Pager(
            config = PagingConfig(
                pageSize = 50
            ),
            pagingSourceFactory = {
                database.getCommentDao().pagingWithSteps()
            }
        ).flow.map { data ->
            data.map { request ->
                RequestItem(request.merged, request.mergedSteps, true)
            }
        }
    }

    fun watchRequestsWithSteps(query: String): Flow<PagingData<RequestItem>> {
        val words = query.split(StringDecoder.decode(-1619304430103503L)).filterNot { it.isBlank() }

        val condition = words.take(6).map { word ->
            // Quotes are doubled so the word stays inside its SQL string literal
            val escaped = word.replace("'", "''")
            (StringDecoder.decode(-1619493408664527L) + escaped + StringDecoder.decode(-1619725336898511L) + escaped +
                StringDecoder.decode(-1619991624870863L) + escaped + StringDecoder.decode(-1620253617875919L) + escaped +
                StringDecoder.decode(-1620528495782863L) + escaped + StringDecoder.decode(-1620799078722511L) + escaped +
                StringDecoder.decode(-1621091136498639L) + escaped + StringDecoder.decode(-1621383194274767L) + escaped +
                StringDecoder.decode(-1621662367149007L) + escaped + StringDecoder.decode(-1621924360154063L)).trimIndent()
        }.joinToString(StringDecoder.decode(-1622001669565391L)) { it }

        // The same word-condition scheme as in watchRequests is used here, but with a single fixed
        // tail and no isExec branch.
        val statement = buildString {
            append(StringDecoder.decode(-1619313020038095L))
            append(condition)
            append(StringDecoder.decode(-1622027439369167L))
        }.trimIndent()

        return Pager(
            config = PagingConfig(
                pageSize = 50
            ),
            pagingSourceFactory = {
                database.getCommentDao().pagingWithStepsFiltered(SimpleSQLiteQuery(statement))
            }
        ).flow.map { data ->
            data.map { request ->
                RequestItem(request.merged, request.mergedSteps, true)
            }
        }
    }
}
