package com.quadatro.orgovik.features.polls.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.polls.data.validateColumnEditConditions
import com.quadatro.orgovik.system.extensions.subscribeObservable
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File

/**
 * Base class for poll viewmodels.
 *
 * @param T Type of survey subject.
 * @param mediaRepository Repository for media files.
 */
open class BasePollViewModel<T : BaseSurveySubject>(
    private val mediaRepository: MediaRepository
) : ViewModel() {

    val updates = PublishSubject.create<Unit>()

    var currentSubject : T? = null

    /** The current subject as the data layer sets it (the same as currentSubject). */
    @Suppress("UNCHECKED_CAST")
    var surveySubject: BaseSurveySubject?
        get() = currentSubject
        set(value) {
            currentSubject = value as T?
        }

    /**
     * Every value pushed into the subject, including the re-emissions from setAnswer, also fires
     * updates. It starts empty, so nothing fires until the first value arrives.
     */
    val subjectHolder : BehaviorSubject<T> = BehaviorSubject.create<T>().also {
        it.subscribeObservable(
            onNext = {updates.onNext(Unit)}
        )
    }
    open fun getSubject(): BehaviorSubject<T> = subjectHolder

    /** The subject as the screens read it (viewModel.subject). */
    val subject: BehaviorSubject<T>
        @JvmName("subjectValue") get() = getSubject()

    /**
     * setTask must run before getTask, findMaxGeoValue or validateColumn. Otherwise the lateinit
     * access throws.
     */
    private lateinit var taskValue : FullTask

    /** The task as its subclasses and screens read and set it (the same as getTask/setTask). */
    var task: FullTask
        @JvmName("taskProperty") get() = taskValue
        @JvmName("taskProperty") set(value) {
            taskValue = value
        }
    fun getTask(): FullTask = task
    fun setTask(task: FullTask){
        this.task = task
    }

    /**
     * Parses a JSON string list, falling back to splitting the input on a delimiter.
     */
    fun parseStringList(input: String): List<String> {
        val gson = com.google.gson.Gson()
        return try {
            // JSON that is not a list becomes null here and ends as an empty list. Only a parse
            // exception falls back to splitting the raw input.
            gson.fromJson<Any?>(input, StringListTypeToken().type) as? List<String>
        } catch (e: Exception) {
            input.split(strings.StringDecoder.decode(-1392805034781647L))
        }.orEmpty().filter { it.isNotEmpty() }
    }

    fun clearMediaFiles(){
        // deleteRecursively also removes a directory and its contents.
        if (File(mediaRepository.tempImgFile).exists()){
            File(mediaRepository.tempImgFile).deleteRecursively()
        }
        if (File(mediaRepository.tempArchiveFile).exists()){
            File(mediaRepository.tempArchiveFile).deleteRecursively()
        }
    }

    /**
     * Sets the answer for the given column and publishes the updated subject
     */
    fun setAnswer(structure: ColumnStructure, value: String){
        //Reason being - we might have answer for this value already
        val index = getSubject().value!!.answers.indexOfFirst { it.id==structure.id }
        // With no answer for this column yet, the list is copied and replaced rather than appended
        // to. Both branches re-emit the same object so subscribers refresh. Throws if the subject
        // has no value.
        if (index==-1){
            val answers = getSubject().value!!.answers.toMutableList()
            answers.add(Answer(structure.id, value))
            getSubject().value!!.answers = answers
            getSubject().onNext(getSubject().value!!)
        } else {
            getSubject().value!!.answers[index].value = value
            getSubject().onNext(getSubject().value!!)
        }
    }

    /**
     * Returns Bool if valid and message if not valid
     */
    fun validateColumn(structure: ColumnStructure): Pair<Boolean, String> {
        return structure.validateColumnEditConditions(
            getTask().getSubjectColumns(getSubject().value!!)?: listOf(),
            getSubject().value!!.answers
        )
    }

    fun findMaxGeoValue(id : String): Long? {
        val regularTask = getTask()
        val structure = regularTask.columns?.firstOrNull { it.id == id }
        // Returns null for any other column type and for an unknown id.
        if (structure?.type != ColumnStructure.Type.GEOPOINTS_AND_INSTANTS)
            return null

        // Values come from both currentSubject and the published subject, so the maximum covers
        // both.
        val answer = currentSubject?.answers?.find { it.id == id }?.value?.let{ parseStringList(it)} ?: listOf()
        val answerOrig = getSubject().value?.answers?.find { it.id == id }?.value?.let{ parseStringList(it)} ?: listOf()

        // Only the third field of each entry counts. Entries with fewer than three fields or a
        // non-numeric third field are dropped, so "x", "y", "120" gives 120.
        val maxAnswer = answer.mapNotNull { it.split(strings.StringDecoder.decode(-1392787854912463L)).getOrNull(2)?.toLongOrNull() }
        val maxAnswerOrig = answerOrig.mapNotNull { it.split(strings.StringDecoder.decode(-1392796444847055L)).getOrNull(2)?.toLongOrNull() }

        // Null when neither source has a usable value.
        return (maxAnswer+maxAnswerOrig).maxOrNull()
    }

    fun fetchMedia(file: String) : Completable {
        return mediaRepository.downloadFile(file)
    }

}
