package com.quadatro.orgovik.features.polls.presentation.view

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.tree.TreeNode
import com.quadatro.core.data.mapper.buildDottedKey
import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.polls.data.ColumnStructureInitializer
import com.quadatro.orgovik.features.polls.data.ColumnTypeCodeMapper
import com.quadatro.orgovik.features.polls.data.FieldToNodeMapper
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.data.validateColumnEditConditions
import com.quadatro.orgovik.features.polls.presentation.view.adapters.PollQuestionAdapter
import com.quadatro.orgovik.features.polls.presentation.view.adapters.QuestionAdapter
import com.quadatro.orgovik.system.AudioRecorder
import com.quadatro.orgovik.system.widget.NotifiedTreeView
import com.quadatro.orgovik.system.widget.ViewHolderFactory
import com.quadatro.orgovik.workers.FileUploadWorker
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import qe.AudioControl
import java.io.File
import java.util.Calendar

/**
 * A file the user picked or shot for the FILES question [columnId], copied into the local media
 * directory.
 */
class PickedFile(val columnId: String, val file: File)

/**
 * Base of the task poll screens (flat, delivery, exit, other, geo-point and voter polls, as a list
 * or as cards). The subclass names its layout and question widgets, hands in the subject stream
 * its view model fills, and answers the save; this class inflates the view, turns the task's
 * columns into the question tree (a header node with the column's name and one answer node whose
 * view type is the column's type code), shows it, and carries what the question binders read:
 * the report row, the task and subject ids, the recording control and the date picker.
 */
abstract class BasePollFragment<T : BaseSurveySubject> : Fragment() {

    abstract val layoutId: Int

    /** Builds the holder of each node by its view type. */
    abstract val widgetConfig: ViewHolderFactory

    abstract fun saveAnswer(column: ColumnStructure, value: String)

    abstract fun onSaveClick()

    /** The save under the name the footers and the single-selection binder call. */
    fun observeAnswers() = onSaveClick()

    /** Runs on every view the fragment shows (a retained view comes back here too). */
    open fun onViewInit(view: View) {}

    /** Binds the views of every view the fragment shows, before onViewInit. */
    open fun bindViews(view: View) {}

    /** Runs when a new view was inflated. */
    open fun onViewNewLifecycle(view: View) {}

    /** Runs when the retained view is shown again. */
    open fun onViewOldLifecycle(view: View) {}

    /** Pages of a card poll. */
    open val pageCount: Int
        get() = columns.size

    /** View type of the closing node of a list poll (9999: GeneralPollFooter, 999: the save row). */
    open val footerIndex: Int
        get() = if (widgetConfig is QuestionAdapter) 999 else 9999

    var taskId: Long = 0L
    var taskType: TaskType? = null

    /** Id of the poll's subject (flat, voter, node, geo point); new answer files carry it. */
    var startTime: Long = 0L
    var subjectId: Long = 0L
    var report: ReportTableDto? = null
    val reportTable: ReportTableDto?
        get() = report
    var hasSubject = false
    var isCardMode = false

    /** Keeps the inflated view when the fragment goes to the back stack and shows it again. */
    var isViewRetained = false

    /** Whether the view shown is the retained one, back from the back stack. */
    var isReopened = false

    /** Whether a save of a hidden SAVE_AND_CONTINUE time answer is under way. */
    var hasPendingSync = false

    /** The columns the poll shows, as last given to configurePoll. */
    var columns: List<ColumnStructure> = emptyList()

    fun getColumns2(): List<ColumnStructure> = columns

    private var subjectSource: BehaviorSubject<T>? = null

    /** The subject whose answers the questions edit; set in onCreate, before the view. */
    var subjectStream: BehaviorSubject<T>
        get() = subjectSource!!
        @JvmName("assignSubjectStream") set(value) {
            subjectSource = value
        }

    fun setSubjectStream(stream: BehaviorSubject<T>) {
        subjectStream = stream
    }

    fun observeSubject(stream: BehaviorSubject<T>) = setSubjectStream(stream)

    var subjectHolderStream: BehaviorSubject<T>
        get() = subjectStream
        set(value) = setSubjectStream(value)

    /** Maps a column and the subject to the answer node's data; its onResult sees every answer. */
    val fieldToNodeMapper: FieldToNodeMapper<T>
        @JvmName("fieldToNodeMapperValue") get() = nodeMapper
    private val nodeMapper = FieldToNodeMapper<T>()

    fun getFieldToNodeMapper(): FieldToNodeMapper<T> = nodeMapper

    val predefinedQuestionsMapper = lazy { ColumnStructureInitializer() }
    val columnInitializer: ColumnStructureInitializer
        get() = predefinedQuestionsMapper.value

    private val typeCodes = ColumnTypeCodeMapper()

    private var retainedView: View? = null

    /** The recording control under the name the flat result poll reads. */
    val audioController: AudioControl
        get() = audioControl

    /** Records the AUDIO answer through the activity's recorder. */
    val audioControl: AudioControl = object : AudioControl {
        override val isPlaying: Boolean
            get() = (activity as? MainActivity)?.audioRecorder != null

        override fun startRecording(columnId: String, resume: Boolean) {
            val host = activity as? MainActivity ?: return
            val recorder = host.audioRecorder
            if (recorder != null) {
                if (resume) recorder.resumeRecording()
                return
            }
            val path = FileUploadWorker.getPollRecordDirectory() + File.separator +
                buildDottedKey(RECORD_FILE_NAME, taskId, startTime, columnId, PollFile.FILE_LOCAL_ID)
            AudioRecorder(this@BasePollFragment, path).also {
                host.audioRecorder = it
                it.onPermissionResult(
                    ContextCompat.checkSelfPermission(host, Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED
                )
            }
        }

        override fun stopRecording(onStopped: () -> Unit) {
            (activity as? MainActivity)?.stopRecording(onStopped) ?: onStopped()
        }
    }

    /** Runs [request] unless the report is read-only; a read-only poll completes untouched. */
    fun whenEditable(request: () -> Completable): Completable =
        if (report?.readonlyMode == true) Completable.complete() else Completable.defer(request)

    fun deferRequest(request: () -> Completable): Completable = whenEditable(request)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        retainedView?.takeIf { isViewRetained }?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            return view
        }
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isNewView = view !== retainedView
        retainedView = view
        isReopened = !isNewView
        bindViews(view)
        onViewInit(view)
        if (isNewView) onViewNewLifecycle(view) else onViewOldLifecycle(view)
    }

    /** Shows [columns] of [task] as questions bound to the subject stream. */
    open fun configurePoll(columns: List<ColumnStructure>, task: FullTask) {
        this.columns = columns
        taskType = task.type
        val nodes = columns.map { buildNode(it) }
        populateTree(if (isCardMode) nodes else nodes + TreeNode(null).apply { index = footerIndex })
    }

    /** The question node of [column]: a header with its name and the answer node below it. */
    fun buildNode(column: ColumnStructure): TreeNode {
        val holder: NodeStructureHolder = nodeMapper(column, subjectStream)
        return TreeNode(column.name).apply {
            index = 101
            expanded = true
            addChild(TreeNode(holder).apply { index = typeCodes(column) })
        }
    }

    open fun populateTree(nodes: List<TreeNode>) = showNodes(nodes)

    /** The columns' questions shown (the flat poll card's name for configurePoll). */
    fun showColumns(columns: List<ColumnStructure>, task: FullTask) = configurePoll(columns, task)

    /** Shows the question nodes; a card poll also hands them to its pager's adapter. */
    open fun showNodes(nodes: List<TreeNode>) {
        onNodeListAvailable(nodes)
    }

    /** A list poll shows the nodes as a tree in the container its widgets were given. */
    open fun onNodeListAvailable(tree: List<TreeNode>) {
        val container = pollContainer ?: return
        val root = TreeNode.empty()
        tree.forEach { root.addChild(it) }
        val treeView = NotifiedTreeView(root, requireContext(), widgetConfig)
        container.removeAllViews()
        container.addView(treeView.getOrCreateView())
    }

    open val pollContainer: ViewGroup?
        get() = (widgetConfig as? PollQuestionAdapter)?.parent ?: (widgetConfig as? QuestionAdapter)?.container

    /** The card poll's save button. */
    open fun populateAnswers() = onSaveClick()

    /** Whether [structure]'s edit conditions hold for the subject's answers. */
    fun validateColumn(structure: ColumnStructure): Boolean {
        val answers = subjectSource?.value?.answers ?: return true
        return structure.validateColumnEditConditions(columns, answers).first
    }

    /**
     * Picks the date of a DATE question, or the date and time of an INSTANT one, starting from the
     * current answer (milliseconds) or now; [onPicked] gets the chosen moment in milliseconds.
     */
    fun chooseDate(answer: NodeStructureHolder, type: ColumnStructure.Type?, onPicked: (Long) -> Unit) {
        val calendar = Calendar.getInstance()
        answer.text.toLongOrNull()?.let { calendar.timeInMillis = it }
        DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                calendar.set(year, month, day)
                if (type == ColumnStructure.Type.INSTANT) {
                    TimePickerDialog(
                        requireContext(),
                        { _, hour, minute ->
                            calendar.set(Calendar.HOUR_OF_DAY, hour)
                            calendar.set(Calendar.MINUTE, minute)
                            onPicked(calendar.timeInMillis)
                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        true
                    ).show()
                } else onPicked(calendar.timeInMillis)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * A FILES question starts the picker or camera with its column's number as the request code;
     * the picked or shot file is copied into the local media directory and handed on through
     * [pickedFiles].
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val column = columns.firstOrNull { it.number?.toInt() == requestCode } ?: return
        if (resultCode != Activity.RESULT_OK) return
        val source = data?.data ?: pendingUri ?: return
        val name = System.currentTimeMillis().toString() + "_" +
            (source.lastPathSegment?.substringAfterLast('/') ?: column.id)
        val target = File(MediaRepository.getLocalMediaDir(), name)
        val copied = requireContext().contentResolver.openInputStream(source)?.use { input ->
            target.outputStream().use { input.copyTo(it) }
        }
        if (copied != null) pickedFiles.value = PickedFile(column.id, target)
    }

    companion object {
        private const val RECORD_FILE_NAME = "record.m4a"

        /** Asks the open poll to save what it holds (the audio question after a recording). */
        val refreshSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

        /** The last file picked for a FILES question; the question that takes it sets it back to null. */
        val pickedFiles = MutableStateFlow<PickedFile?>(null)

        /** Where the camera writes the photo being taken. */
        var pendingUri: Uri? = null
    }
}
