/*
 * Shows and saves one voter's poll answers, with the work split across the fragment's lifecycle.
 * onCreate builds the ViewModel, binds the voter and report from the navigation arguments and
 * hands over the task, so it must run before any view callback that reads viewModel. onViewInit
 * shows the voter's name and, when the task has speech text, a button that opens it in a dialog.
 * onViewNewLifecycle loads the task data into the poll, and the question adapter is built per view
 * container. onSaveClick checks the edit rules, then saves and returns to the voters table.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.validateEditConditions
import com.quadatro.orgovik.features.polls.presentation.view.adapters.QuestionAdapter
import com.quadatro.orgovik.features.polls.presentation.viewmodel.VoterPollViewModel
import com.quadatro.orgovik.features.polls.presentation.viewmodel.VoterPollViewModelFactory
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.orgovik.system.extensions.subscribeSingleAndTrace
import com.quadatro.orgovik.system.widget.ViewHolderFactory
import com.quadatro.uikit.OutlineButton
import app.helpers.ViewHelpers
import kotlinx.android.synthetic.main.fragment_voter_poll.*
import strings.StringDecoder
import javax.inject.Inject

class VoterPollFragment : BasePollFragment<VoterUI>() {

    private var speechText: String = StringDecoder.decode(-1512415579007951L)

    override val layoutId: Int
        get() = R.layout.fragment_voter_poll

    @Inject
    lateinit var viewModelFactory: VoterPollViewModelFactory

    @SuppressLint("CheckResult")
    override fun onViewInit(view: View) {
        val voter = navArgs.voter
        val voterName =
            if (voter == null) StringDecoder.decode(-1512918090181583L) else "${voter.firstName} ${voter.middleName}"
                ?: StringDecoder.decode(-1512922385148879L)
        voterPollVoterName.text = voterName
        voterPollVoterName.visibility = View.VISIBLE

        // Without a task in the report, both the speech button setup and the fieldToNodeMapper
        // hook below are skipped.
        navArgs.report.task ?: return

        // Errors are ignored and blank text sets no listener, so in those cases btnSpeech keeps
        // the visibility the layout gives it.
        viewModel.getTaskTitle().applySchedulersSingle().bindToLifecycle(view).subscribeMaybeAndTrace(
            onError = {}, onSuccess = { text ->
                speechText = text
                if (speechText.isNotBlank()) {

                    // Each click builds a fresh dialog, so it always shows the latest speechText.
                    btnSpeech.setOnClickListener {
                        val dialog = Dialog(requireContext())
                        dialog.setContentView(R.layout.dialog_speech)
                        val body =
                            dialog.findViewById(R.id.tvMessage) as TextView
                        body.text = speechText
                        val yesBtn =
                            dialog.findViewById(R.id.btnAccept) as OutlineButton

                        yesBtn.setOnClickListener {
                            dialog.dismiss()
                        }
                        val window: Window? = dialog.window
                        // The window colour is set before show() so the dialog appears with it.
                        if (window != null) ViewHelpers.setWindowColor(0, window)
                        dialog.show()
                    }
                    btnSpeech.visibility = View.VISIBLE

                }
            })
        // Predefined values picked in the form go straight to the ViewModel instead of through
        // saveAnswer.
        fieldToNodeMapper.onResult =
            { struct: ColumnStructure, value: String -> viewModel.onPredefinedResult(struct, value) }
    }

    lateinit var viewModel: VoterPollViewModel

    private var pollNodeFactoryCache: QuestionAdapter? = null
    private var pollNodeFactoryContainer: View? = null

    /**
     * This is built on first use for each view because it reads voterPollContainer and
     * viewLifecycleOwner, which exist only once the view is created, and viewModel, which is set
     * in onCreate.
     */
    private val pollNodeFactory: QuestionAdapter
        get() {
            val container = voterPollContainer
            // The cached adapter is reused only while the view holds the same container instance.
            // After the view is recreated, voterPollContainer is a new object, the identity check
            // fails and a new adapter is built for the new view.
            pollNodeFactoryCache?.takeIf { pollNodeFactoryContainer === container }?.let { return it }
            return buildPollNodeFactory(container).also {
                pollNodeFactoryCache = it
                pollNodeFactoryContainer = container
            }
        }

    private fun buildPollNodeFactory(container: View): QuestionAdapter =
        QuestionAdapter(
            container = voterPollContainer,
            lifecycleOwner = viewLifecycleOwner,
            fragment = this,
            footerAction = this::observeAnswers,
            onTextChanged = viewModel::fetchMedia,
            validator = viewModel::validateColumn,
            changesObserver = viewModel.updates
        )

    init {
        // A voter poll always works on a subject
        hasSubject = true
    }

    /**
     * Reading widgetConfig is what first builds the adapter for the current view.
     */
    override val widgetConfig: ViewHolderFactory get() = pollNodeFactory

    val navArgs: VoterPollArgs by navArgs()

    override fun saveAnswer(structure: ColumnStructure, answer: String) =
        viewModel.setAnswer(structure, answer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.fragmentVisitor?.visitVoterPollFragment(fragment = this)

        // Scoped to this fragment's viewModelStore, so the same ViewModel is returned across
        // configuration changes.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(VoterPollViewModel::class.java)

        if (navArgs.voter != null) viewModel.bindVoter(navArgs.voter!!, navArgs.report)

        setSubjectStream(viewModel.subjectHolder)

        // Missing ids fall back to DEFAULT_VALUE, so both fields are 0 rather than null.
        startTime = navArgs.voter?.id ?: DEFAULT_VALUE.toLong()
        taskId = navArgs.report.taskId ?: DEFAULT_VALUE.toLong()

        // Throws if the report carries no task.
        viewModel.setTask(navArgs.report.task!!)
        report = navArgs.report
        viewModel.readOnly = navArgs.report.readonlyMode
    }

    @SuppressLint("CheckResult")
    override fun onSaveClick() {
        // The whole method returns early when there is no subject, the subject has no answers, or
        // validateEditConditions gives null. Missing subject columns are checked as an empty list.
        val (isRulesValid, message) = with(viewModel) {
            val subject = subjectHolder.value
            validateEditConditions(
                answers = subject?.answers ?: return,
                columns = subject.let { task.getSubjectColumns(it) ?: emptyList() }
            )
        } ?: return

        // Read-only mode skips the rule result and goes to the save path even when the rules fail.
        if (isRulesValid || viewModel.readOnly) {
            // On completion, the back stack pops to votersTableFragment and keeps that
            // destination, since inclusive is false.
            whenEditable { viewModel.saveVoter() }
                .applySchedulersCompletable()
                .subscribeCompletableAndTrace(
                    onError = { error -> ViewHelpers.printError(-1510401239346127L, error) },
                    onComplete = {
                        findNavController().popBackStack(R.id.votersTableFragment, false)
                    }
                )
        } else showSneakOnFragment(
            fragment = this@VoterPollFragment,
            title = StringDecoder.decode(-1513343291943887L),
            message = message,
            duration = 2000,
            type = SneakType.ATTENTION
        )
    }

    /**
     * Runs for each new view lifecycle and is bound to that view. The pair's first and second
     * values become configurePoll's two arguments.
     */
    override fun onViewNewLifecycle(view: View) {
        viewModel
            .observeTaskData()
            .toObservable()
            .applySchedulersSingle()
            .bindToLifecycle(view)
            .subscribeSingleAndTrace(
                errorMapper = { error -> ViewHelpers.printError(-1503211464092623L, error) },
                onSuccess = { pair -> configurePoll(pair.first, pair.second) }
            )
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
