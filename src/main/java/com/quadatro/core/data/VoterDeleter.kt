/*
 * Deletes each voter id in the incoming list for the fixed organisation and poll, passing ids as
 * strings; an empty list deletes nothing.
 */
package com.quadatro.core.data

class VoterDeleter(
    @JvmField val repository: DataRepository,
    @JvmField val orgId: Long,
    @JvmField val pollId: Long
) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(value: Any): Any {
        val ids = value as List<Long>
        for (voterId in ids) {
            repository.deleteVoter(orgId, pollId, voterId.toString())
        }
        return Unit
    }
}
