package com.quadatro.orgovik.features.polls.presentation.viewmodel

import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.mapper.toFlatPollChanges
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges

/** The poll changes of the (first) flat of [flats]: its poll, flat, task, contact and answers. */
fun ChangesMapper.toFlatPollChanges(flats: List<FlatUI>): FlatPollChanges {
    val flat = flats.first()
    return FlatPoll(flat.pollId, flat.id, flat.taskId, flat.contactedBy, flat.answers).toFlatPollChanges()
}

/** The task's title: its name. */
val com.quadatro.core.data.model.FullTask.title: String
    get() = name
