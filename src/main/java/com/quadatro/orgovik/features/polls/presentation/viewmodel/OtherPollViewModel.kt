/*
 * Loads the current task's other-subject poll into the base class's subject and later sends its
 * answers for upload. stream and selectedOther both return that subject, and saveChanges needs
 * loadPoll to have filled it for answers to be sent.
 */
package com.quadatro.orgovik.features.polls.presentation.viewmodel

import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.OtherUI
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.polls.data.OtherPollUploadTask
import interactors.OtherPollInteractor
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletableEmpty
import mapping.SqlPlaceholders

class OtherPollViewModel(
    private val dataRepository: DataRepository,
    private val pollRepository: OtherPollInteractor,
    private val mediaRepository: MediaRepository
) : BasePollViewModel<OtherUI>(mediaRepository) {
    /**
     * Each call clears the base class's media files before querying, and each success replaces the
     * subject's value.
     */
    fun loadPoll(): io.reactivex.Single<OtherUI> {
        clearMediaFiles()
        val task = getTask()
        return pollRepository.repository.database.otherPollDao().findByTaskId(task.id)
            .map { poll -> pollRepository.toOtherUI(poll, task) }
            .doOnSuccess { subjectHolder.onNext(it) }
    }

    /** The subject whose answers the poll edits. */
    val stream get() = subjectHolder

    /** The subject the columns are shown for (the same subject). */
    val selectedOther get() = subjectHolder

    fun getCurrentTask() = getTask()

    /** Loads the task's poll; the card shows the task's columns for it. */
    fun loadColumns(): io.reactivex.Maybe<OtherUI> = loadPoll().toMaybe()

    /**
     * The if is evaluated when this method runs, not on subscription, so the subject's answers at
     * call time are the ones sent; with no value, only the voter polls of id are deleted and media
     * uploaded.
     */
    fun saveChanges(id: Long): io.reactivex.Completable {
        return dataRepository.deleteVoterPolls(id)
            .andThen(mediaRepository.uploadAllFiles())
            .andThen(
                if (subjectHolder.value != null) {
                    val changes = ChangesMapper.toOtherPollChanges(SqlPlaceholders.fromUi(subjectHolder.value!!))
                    CompletableCreate(OtherPollUploadTask(changes, pollRepository.repository))
                } else CompletableEmpty.INSTANCE
            )
    }
}
