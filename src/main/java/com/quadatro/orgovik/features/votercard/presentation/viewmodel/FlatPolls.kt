package com.quadatro.orgovik.features.votercard.presentation.viewmodel

import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.surveySubjects.FlatPoll

/** The flat's poll in its task, as the flat row holds it (its poll id, the flat, the answers). */
internal fun FlatUI.toFlatPoll(): FlatPoll = FlatPoll(pollId, id, taskId, contactedBy, answers)
