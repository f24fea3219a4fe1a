package com.quadatro.orgovik.features.polls.presentation.view.adapters

import com.quadatro.core.data.db.OtherPollDao
import com.quadatro.core.data.model.surveySubjects.Other
import com.quadatro.core.data.model.surveySubjects.OtherChanges
import com.quadatro.core.data.model.surveySubjects.OtherPoll
import com.quadatro.core.data.model.surveySubjects.OtherPollChanges
import com.quadatro.uikit.multilineChips.MultilineChip

/** Whether a touch toggles the chip (off: only its click listener checks it). */
fun MultilineChip.setCheckableOnTouch(checkable: Boolean) {
    checkableOnTouch = checkable
}

/** Stores the other-poll subject. */
fun OtherPollDao.saveOther(other: Other) = insertOther(other)

/** Stores the subject's pending changes. */
fun OtherPollDao.saveOtherChanges(changes: OtherChanges) = updateOtherChanges(changes)

/** Stores the poll (updated when present, else inserted). */
fun OtherPollDao.saveOtherPoll(poll: OtherPoll) = insertPoll(poll)

/** Stores the poll's pending changes. */
fun OtherPollDao.saveOtherPollChanges(changes: OtherPollChanges) {
    insertPollChanges(changes)
}
