/*
 * Emits, as an RxJava Single, whether the voter DAO finds a flat record for this location and flat
 * number.
 */
package com.quadatro.core.data

class FlatExistsCheck(
    private val repository: DataRepository,
    private val locationId: Long,
    private val flatNumber: String
): io.reactivex.SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: io.reactivex.SingleEmitter<Boolean>) {
        val flatDao = repository.database.getVoterDao()
        val flatExists = flatDao.getFlatExt(locationId, flatNumber)
        // A lookup that returns a record whose flat part is null still emits false.
        if (flatExists?.flat != null) {
            emitter.onSuccess(true)
        } else {
            emitter.onSuccess(false)
        }
    }
}
