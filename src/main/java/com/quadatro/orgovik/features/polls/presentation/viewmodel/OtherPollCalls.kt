package com.quadatro.orgovik.features.polls.presentation.viewmodel

import com.quadatro.core.data.db.OtherPollDao
import com.quadatro.core.data.model.OtherPollExt
import io.reactivex.Single

/** The other poll of task [taskId] (an error when the task has none stored). */
fun OtherPollDao.findByTaskId(taskId: Long): Single<OtherPollExt> = Single.fromCallable {
    getAllPollsExt().first { it.otherPoll.taskId == taskId }
}
