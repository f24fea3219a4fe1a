package com.quadatro.orgovik.features.ware.data

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.model.WareDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import strings.StringDecoder

class WareRepository constructor(
    private val repository: OrganizerApi
) {

    /**
     * The flow is cold, so getTransaction runs on each collection, not when this method is called.
     */
    fun findTransaction(id: String, uid: String): Flow<WareDto> = flow {
        emit(repository.getTransaction(id, uid))
    }

    /**
     * The lookup for a code that gives only one of [id] and [uid] (a scanned code gives the uid, a
     * typed one the id): the missing one goes out empty.
     */
    @JvmName("findTransactionByEither")
    fun findTransaction(id: String?, uid: String?): Flow<WareDto> = findTransaction(id.orEmpty(), uid.orEmpty())

    fun completeTransaction(id: String): Flow<Response<ResponseBody>> = flow {
        // The body is a decoded prefix with the id appended; the id is also passed separately.
        val completed = StringDecoder.decode(-1846572624571343L) + id
        val data = completed.toRequestBody()
        emit(repository.uploadTransaction(id, data))
    }

    /** The transaction a scanned code names: looked up by its id or by its uid, whichever is given. */
    fun getWare(id: String?, uid: String?): Flow<WareDto> = findTransaction(id, uid)

    /** Confirms the transaction of [uid] on the server. */
    fun confirmWare(uid: String): Flow<Response<ResponseBody>> = completeTransaction(uid)
}
