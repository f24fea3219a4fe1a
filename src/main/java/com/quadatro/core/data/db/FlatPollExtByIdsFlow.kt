/*
 * A callable object that fixes a flatDao and taskId and turns a list of voter ids into the Flow
 * from flatDao.observeFlatPolls(taskId, voterIds), so it can be passed wherever such a function is
 * expected.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.FlatPollExt
import kotlinx.coroutines.flow.Flow

internal class FlatPollExtByIdsFlow(private val flatDao: FlatDao, private val taskId: Long) : (List<Long>) -> Flow<List<FlatPollExt>> {
    override operator fun invoke(voterIds: List<Long>): Flow<List<FlatPollExt>> {
        return flatDao.observeFlatPolls(taskId, voterIds)
    }
}
