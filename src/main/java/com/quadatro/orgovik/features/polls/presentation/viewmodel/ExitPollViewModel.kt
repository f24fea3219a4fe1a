package com.quadatro.orgovik.features.polls.presentation.viewmodel

import com.quadatro.core.data.MultiActionFunction
import androidx.lifecycle.ViewModel
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.OtherUI
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.polls.data.validateColumnEditConditions
import com.quadatro.orgovik.system.extensions.subscribeObservable
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.random.Random

/**
 * Basic functionality for Exit Poll
 *
 * @param dataRepository: Repository of base app data.
 * @param mediaRepository: Repository of app media files.
 * @param pollSender: Action that sends the poll.
 */
class ExitPollViewModel (
    private val dataRepository: DataRepository,
    private val mediaRepository: MediaRepository,
    private val pollSender: interactors.ExitPollInteractor
) : ViewModel() {

    val updates = PublishSubject.create<Unit>()

    val uiSubject : BehaviorSubject<OtherUI> = BehaviorSubject.create<OtherUI>().also {
        // skip(1) keeps the first UI from createOtherUi from firing updates. Only later emissions
        // do.
        it.skip(1).subscribeObservable(
            onNext = {updates.onNext(Unit)}
        )
    }

    var currentIndex = 0

    /** The exit poll card's names: the poll being filled (a new one on first use), the page shown, a new poll to lay out. */
    val table: BehaviorSubject<OtherUI> get() = uiSubject
    fun currentPoll(): OtherUI = uiSubject.value ?: createOtherUi()
    var currentPage: Int
        get() = currentIndex
        set(value) {
            currentIndex = value
        }
    var isStartPending = true

    lateinit var task : FullTask

    var uiCreated = false
    fun createOtherUi() : OtherUI{
        val otherUI = OtherUI.emptyInstance(task.id)
        // The id is always negative, in -100000000..-1 inclusive.
        otherUI.id = (-100000000..-1).random(Random).toLong()
        uiCreated = true
        uiSubject.onNext(otherUI)
        return otherUI
    }

    fun fetchMedia(file: String) : Completable {
        return mediaRepository.downloadFile(file)
    }

    fun sendPoll() : Completable {
        // Runs in order: delete voter polls, upload all files, then send. Each step starts only
        // after the previous one completes, and a failure stops the chain. With no UI, it
        // completes without sending.
        return dataRepository.deleteVoterPolls(task.id).andThen(mediaRepository.uploadAllFiles())
            .andThen(if (uiSubject.value!=null) pollSender(uiSubject.value!!) else Completable.complete())
    }

    /*
    UI UPDATERS
     */
    fun setAnswer(structure: ColumnStructure, value: String){
        //Reason being - we might have answer for this value already
        val index = uiSubject.value!!.answers.indexOfFirst { it.id==structure.id }
        if (index==-1){
            val answers = uiSubject.value!!.answers.toMutableList()
            answers.add(Answer(structure.id, value))
            uiSubject.value!!.answers = answers
            uiSubject.onNext(uiSubject.value!!)
        } else {
            uiSubject.value!!.answers[index].value = value
            uiSubject.onNext(uiSubject.value!!)
        }
    }

    /**
     * Returns Bool if valid and message if not valid
     */
    fun validateColumn(structure: ColumnStructure): Pair<Boolean, String> {
        return structure.validateColumnEditConditions(
            task.getSubjectColumns(uiSubject.value!!)?: listOf(),
            uiSubject.value!!.answers
        )
    }

}
