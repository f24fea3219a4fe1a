/*
 * The RxJava counterpart: given voter ids, it returns the Flowable from flatDao.fetchFlatPolls for
 * the stored taskId.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.FlatPollExt

internal class FlatPollExtByIdsRxFlow(private val flatDao: FlatDao, private val taskId: Long) : (List<Long>) -> io.reactivex.Flowable<List<FlatPollExt>> {
    override operator fun invoke(voterIds: List<Long>): io.reactivex.Flowable<List<FlatPollExt>> {
        return flatDao.fetchFlatPolls(taskId, voterIds)
    }
}
