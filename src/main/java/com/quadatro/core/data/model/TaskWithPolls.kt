/*
 * Groups one full task with its voter polls and flat polls; each lateinit property must be
 * assigned before it is read.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.surveySubjects.VoterPoll

@Keep
class TaskWithPolls {
    lateinit var task: FullTask

    lateinit var voterPolls: List<VoterPoll>

    lateinit var flatPolls: List<FlatPoll>
}
