/*
 * Shows one voter's poll for a task passed in the navigation arguments, fills a header with the
 * voter and requester names and lets the user save edited answers. onCreate must run first: it
 * builds the view model from the injected factory and copies the task into the base class state
 * and the view model. Only then can onViewInit load the poll, map it through PollColumnsHandler
 * and give the editable columns to configurePoll. onSaveClick validates the answers held in the
 * view model's subject, then saves and navigates up, or shows a warning.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.helpers.AppUtils
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.OtherUI
import com.quadatro.core.system.dialogs.hideTextViews
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.validateEditConditions
import com.quadatro.orgovik.features.polls.presentation.view.adapters.PollQuestionAdapter
import com.quadatro.orgovik.features.polls.presentation.viewmodel.OtherPollViewModel
import com.quadatro.orgovik.features.polls.presentation.viewmodel.OtherPollViewModelFactory
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.widget.ViewHolderFactory
import javax.inject.Inject
import kotlin.collections.emptyList
import rxview.bindCompletableTo
import rxview.bindSingleTo
import strings.StringDecoder

class OtherPollFragment : BasePollFragment<OtherUI>() {

    /**
     * Must be injected before onCreate, which reads it to create the view model.
     */
    @Inject
    lateinit var viewModelFactory: OtherPollViewModelFactory
    lateinit var viewModel: OtherPollViewModel

    override val layoutId: Int
        get() = R.layout.fragment_voter_poll


    /**
     * Hands the base class the lazily built adapter, so it always gets one tied to the current
     * view.
     */
    override val widgetConfig: ViewHolderFactory
        get() = pollNodeFactory

    /**
     * Built lazily because it needs the fragment's view: first access before the view exists
     * throws on the !! lookup. It also reads viewModel, so onCreate must run first. It is built
     * again for each new view.
     */
    private var pollNodeFactoryCache: PollQuestionAdapter? = null
    private var pollNodeFactoryView: View? = null
    /**
     * The cache is reused only when the stored view is the very same instance (===) as the current
     * one. A recreated view gets a new adapter whose callbacks delegate loading, lookups and
     * validation to the view model.
     */
    private val pollNodeFactory: PollQuestionAdapter
        get() = pollNodeFactoryCache?.takeIf { pollNodeFactoryView === view } ?: PollQuestionAdapter(
            view?.findViewById<FrameLayout>(R.id.voterPollTreeContainer)!!,
            onAction = {findNavController().navigateUp()},
            onRetry = {onSaveClick()},
            fragment = this,
            dataProvider = audioControl,
            fileLoader = {viewModel.fetchMedia(it)},
            idResolver = { viewModel.findMaxGeoValue(it)},
            validator = {viewModel.validateColumn(it)},
            changeSubject = viewModel.updates
        ).also { pollNodeFactoryCache = it; pollNodeFactoryView = view }

    override fun saveAnswer(column: ColumnStructure, answer: String) {
        viewModel.setAnswer(column, answer)
    }

    /**
     * Read lazily from the fragment's arguments, so it holds the task, voter name and optional
     * requester.
     */
    private val args: OtherPollArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.fragmentVisitor?.visitOtherPollFragment(this)
        // Scoped to this fragment, so the same instance and its subject survive view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(OtherPollViewModel::class.java)
        subjectHolderStream = viewModel.subject
        taskId = args.task.id
        taskType = args.task.type
        viewModel.task = args.task


    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    override fun onSaveClick() {
        // If the subject or its answers are null, let yields null and apply is skipped, so the tap
        // does nothing and shows no message.
        viewModel.subject.value?.answers?.let {
            // A null column list becomes empty, so validation still runs against the answers
            // alone.
            val subjectColumns = viewModel.task.getSubjectColumns(viewModel.subject.value!!) ?: emptyList()
            validateEditConditions(it, subjectColumns)
        }?.apply{
            // Destructures the validation result into a pass flag and the message shown on
            // failure.
            val (valid, errorText) = this
            if (valid)
                // Navigates up only after the save completes. On error the failure is just logged
                // and the screen stays open.
                whenEditable { viewModel.saveChanges(taskId) }
                    .applySchedulersCompletable()
                    .bindCompletableTo(requireView())
                    .subscribeCompletableAndTrace(
                        onError = {err -> AppUtils.printError(-1402064984271823L, err)},
                        onComplete = {findNavController().navigateUp()})
            else
                showSneakOnFragment(
                    this@OtherPollFragment,
                    StringDecoder.decode(-1504182126701519L),
                    errorText,
                    2000,
                    type = SneakType.ATTENTION
                )
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewInit(view: View) {
        view.findViewById<TextView>(R.id.voterPollVoterName).text = args.voterName
        // Made visible first and hidden below when there is no requester, so both cases set
        // visibility explicitly.
        view.findViewById<TextView>(R.id.tvRequesterName).show()
        // Builds last, first and middle name in that order, using a fallback string for each
        // missing part. With no requester the text is null.
        val requesterText = args.requester?.let{
            "${StringDecoder.decode(-1503675320560591L)}${it.lastName ?: StringDecoder.decode(-1503726860168143L)} ${it.firstName ?: StringDecoder.decode(-1503731155135439L)} ${it.middleName ?: StringDecoder.decode(-1503735450102735L)}"
        }
        view.findViewById<TextView>(R.id.tvRequesterName).text = requesterText
        if(args.requester == null) {
            val requesterView = view.findViewById<TextView>(R.id.tvRequesterName)
            hideTextViews(-1503739745070031L, requesterView, requesterView)
        }
        // Only columns whose readonly is false or null reach configurePoll. Load errors are logged
        // and leave the poll unconfigured.
        viewModel.loadPoll()
            .map(PollColumnsHandler(this))
            .applySchedulersMaybe()
            .bindSingleTo(view)
            .subscribeMaybeAndTrace(onError = {err -> AppUtils.printError(-1434345958468559L, err)},
                onSuccess = {configurePoll(it.filter{it.readonly != true}, viewModel.task)})
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
