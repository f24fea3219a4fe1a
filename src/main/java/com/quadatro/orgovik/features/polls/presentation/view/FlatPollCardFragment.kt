/*
 * Shows one flat's poll as a horizontal pager of question cards and saves its answers. onCreate
 * builds the FlatPollViewModel and copies the navigation arguments into it. onViewCreated loads
 * the flat into flatSubject and waits for the column list, which either fills the pager or, when
 * empty, goes straight to saving. onSaveClick checks the answers held in flatSubject, writes them
 * through the view model, posts the flat as a navigation result and then calls navigateForward,
 * which either goes up or opens the voters screen. viewModel must be set in onCreate before any
 * view code or adapter reads it.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.core.system.dialogs.hideProgressBars
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.viewScope
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.main.presentation.view.ViewTintAnimator
import com.quadatro.orgovik.features.polls.data.validateAnswers
import com.quadatro.orgovik.features.polls.presentation.view.adapters.CardQuestionAdapter
import com.quadatro.orgovik.features.polls.presentation.view.adapters.PollQuestionAdapter
import com.quadatro.orgovik.features.polls.presentation.viewmodel.FlatPollViewModel
import com.quadatro.orgovik.features.polls.presentation.viewmodel.FlatPollViewModelFactory
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.extend
import com.quadatro.orgovik.system.extensions.extendColumns
import com.quadatro.orgovik.system.extensions.extendFlat
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.onEach
import com.quadatro.orgovik.system.extensions.setNavResult
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.subscribeAndComplete
import com.quadatro.orgovik.system.extensions.subscribeAndTrace
import com.quadatro.orgovik.system.extensions.subscribeWithTrace
import com.quadatro.orgovik.system.widget.ViewHolderFactory

import disposal.bindToLifecycle
import disposal.bindToViewLifecycle
import app.helpers.ViewHelpers.getFragmentText
import helpers.printError
import nodes.PollNode

import io.reactivex.Completable

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_flat_poll_card.*
import kotlinx.coroutines.launch

class FlatPollCardFragment : BasePollCardFragment<FlatUI>() {

    @Inject
    lateinit var viewModelFactory: FlatPollViewModelFactory

    /**
     * Set once in onCreate; every getter and lazy property below that reads it must not run
     * earlier.
     */
    lateinit var viewModel: FlatPollViewModel

    override val layoutId = R.layout.fragment_flat_poll_card

    override fun onViewInit(view: View) {
    }

    /**
     * Lazy because viewModel is only assigned in onCreate; touching this factory earlier would
     * throw on the uninitialized lateinit. It is built again for each new view.
     */
    private var pollNodeFactoryCache: PollQuestionAdapter? = null
    /**
     * The view that the cached factory was built for. The getter reuses the cache only while view
     * is this same instance, so a recreated view gets an adapter bound to its own viewPager.
     */
    private var pollNodeFactoryView: View? = null
    private val pollNodeFactory: PollQuestionAdapter
        get() = pollNodeFactoryCache?.takeIf { pollNodeFactoryView === view } ?: PollQuestionAdapter(
            viewPager,
            ::navigateBack,
            ::onSaveClick,
            this,
            audioControl,
            viewModel::fetchMedia,
            validator = viewModel::validateColumn,
            changeSubject = viewModel.updates
        ).also { pollNodeFactoryCache = it; pollNodeFactoryView = view }

    /**
     * Hands the per-view PollQuestionAdapter to the base class as its view holder factory.
     */
    override val widgetConfig: ViewHolderFactory
        get() = pollNodeFactory

    /**
     * Built once for the fragment's lifetime and shared by every view it creates, unlike
     * pollNodeFactory.
     */
    private val adapter by lazy {
        CardQuestionAdapter(
            this,
            ::onSaveClick,
            this,
            audioControl,
            viewModel::fetchMedia,
            validator = viewModel::validateColumn,
            subject = viewModel.updates
        )
    }

    private val navArgs by navArgs<TableTaskArgs>()
    /**
     * Becomes true only when observeColumns delivers a non-empty column list. It decides whether
     * onSaveClick validates and writes, and it sets needSkipFlat when opening the voters screen.
     */
    private var hasSubjectColumns = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.viewsDispatcher?.visitFlatPollCardFragment(this)
        // Each navigation-argument field is copied into the view model before any view exists, so
        // load and fetchFlat in onViewCreated already see the task, ids and readOnly flag.
        viewModel =
            ViewModelProvider(
                viewModelStore,
                viewModelFactory
            )[FlatPollViewModel::class.java].also {
                viewModel = it
                subjectStream = it.flatSubject
                taskId = navArgs.reportTable.taskId ?: 0L
                report = navArgs.reportTable
                taskId = navArgs.task.id
                it.task = navArgs.task
                // The double-bang reads throw in onCreate if the report table arrives without
                // flatId or flatName.
                it.versionId = navArgs.reportTable.flatId!!
                it.languageCode = navArgs.reportTable.flatName!!
                it.flatId = navArgs.reportTable.houseId
                it.readOnly = navArgs.reportTable.readonlyMode
            }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Joins street, house and flatName with two decoded separator strings into the header
        // text.
        val address = "${navArgs.reportTable.street}${strings.StringDecoder.decode(-1508000352627663L)}${navArgs.reportTable.house}${strings.StringDecoder.decode(-1508013237529551L)}${navArgs.reportTable.flatName}"
        tvAddress.text = address
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = adapter
        viewModel.load()
        // The loaded flat's id becomes startTime, and the flat is pushed into flatSubject, which
        // onSaveClick and navigateForward later read as the current answers.
        viewModel.fetchFlat()
            .extendFlat()
            .bindToLifecycle(view)
            .subscribeAndTrace(
                onError = { err -> printError(-1520352678570959L, err) },
                onSuccess = { ui ->
                    startTime = ui.id
                    viewModel.flatSubject.onNext(ui)
                }
            )
        // The pair's first item is the column list and its second goes to showColumns. With no
        // columns there is nothing to ask, so onSaveClick runs at once and, because
        // hasSubjectColumns stays false, only navigates forward.
        viewModel
            .observeColumns()
            .result()
            .extendColumns()
            .bindToLifecycle(view)
            .subscribeWithTrace(
                onError = { err -> printError(-1518918159494095L, err) },
                onSuccess = { pair ->
                    if (pair.first.isNotEmpty()) {
                        hasSubjectColumns = true
                        showColumns(pair.first, pair.second)
                        // Answers are watched only after the columns are shown, so changes map
                        // onto existing pages.
                        observeAnswers()
                    } else {
                        onSaveClick()
                    }
                }
            )
        (parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)?.clickSubject?.let { subject ->
            subject.bindToViewLifecycle(requireView()).onEach {
                btnSave?.run {
                    requestFocus()
                    ViewTintAnimator.animateTint(this)
                }
            }
        }
        // The intro dialog appears only when the stored preference flag is unset and the poll is
        // editable. Its checkbox listener receives this fragment.
        if (!viewModel.preferences.getBoolean(strings.StringDecoder.decode(-1398964017884111L), false) && !viewModel.readOnly)
            DesignedQuestionDialog.show(
                childFragmentManager = childFragmentManager,
                title = getFragmentText(-1508520043670479L, childFragmentManager, -1508610237983695L),
                message = strings.StringDecoder.decode(-1508794921577423L),
                onOk = {},
                okText = strings.StringDecoder.decode(-1508799216544719L),
                cancelText = null,
                view = layoutInflater.inflate(R.layout.layout_dialog_checkbox, null, false).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    findViewById<CheckBox>(R.id.checkBox).apply {
                        text = strings.StringDecoder.decode(-1508318180207567L)
                        setOnCheckedChangeListener(PollCheckedListener(this@FlatPollCardFragment))
                    }
                },
                cancelable = true
            )
        // Read-only and editable modes get different save-button labels.
        btnSave.text = strings.StringDecoder.decode(if (viewModel.readOnly) -1508812101446607L else -1508859346086863L)
        view.viewScope.launch {
            // While loadingState emits false in editable mode, the button is dimmed to half alpha
            // and disabled. In read-only mode it always stays enabled, so the user can still leave
            // the screen.
            viewModel.loadingState.collectAndTrace { enabled ->
                if (!enabled && !viewModel.readOnly) {
                    btnSave.alpha = .5f
                    btnSave.isEnabled = false
                } else {
                    btnSave.alpha = 1f
                    btnSave.isEnabled = true
                }
            }
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun navigateForward() {
        // Go back when the poll has changes or a marked selection column holds the marked answer
        if (
            viewModel.hasChanges
            || viewModel.task.apartmentColumns.orEmpty().filter {
                it.availableSelection?.contains(strings.StringDecoder.decode(-1509164288764879L)) == true
            }.any {
                viewModel.flatSubject.value?.answers.orEmpty()
                    .firstOrNull { itt ->
                        itt.id == it.id
                    }?.value == strings.StringDecoder.decode(-1509250188110799L)
            }
        ) findNavController().navigateUp()
        else findNavController().navigate(
            FlatPollCardToVotersDirections.flatPollCardToVoters(navArgs.reportTable)
                .apply {
                    // needSkipFlat is true when the flat had no subject columns, as in the
                    // direct-save path from onViewCreated.
                    reportTable.needSkipFlat = !hasSubjectColumns
                }
        )
    }

    /**
     * Card edits go straight to the view model, which owns the answer state.
     */
    override fun saveAnswer(column: ColumnStructure, value: String) {
        viewModel.setAnswer(column, value)
    }

    /**
     * The base class handles the nodes first, then the pager adapter receives the same list.
     */
    override fun showNodes(nodes: List<PollNode>) {
        super.showNodes(nodes)
        adapter.setNodes(nodes)
    }

    /**
     * Page count always follows the shared adapter, not the per-view factory.
     */
    override val pageCount: Int
        get() = adapter.itemCount

    @SuppressLint("CheckResult")
    override fun onSaveClick() {
        (requireActivity() as? MainActivity)?.swipeEnabled()
        // With subject columns, the answers in flatSubject are checked against the current flat's
        // subject columns. If flatSubject or its answers are null, the chain yields null and
        // nothing else happens: no write and no navigation.
        if (hasSubjectColumns) {
            viewModel.let {
                val subject = it.flatSubject.value
                subject?.answers.run {
                    if (subject != null && this != null)
                        validateAnswers(
                            this,
                            viewModel.task.getSubjectColumns(viewModel.flatSubject.value!!).orEmpty()
                        )
                    else null
                }
            }?.run {
                // first is the pass flag and second is the text for the two-second attention
                // notice. In read-only mode a failed check still continues to the write path.
                if (!first && !viewModel.readOnly) {
                    showSneakOnFragment(
                        strings.StringDecoder.decode(-1509086979353551L),
                        second,
                        2000,
                        SneakType.ATTENTION
                    )
                } else {
                    btnSave.text = strings.StringDecoder.decode(-1509052619615183L)
                    pbWait.hide()
                    whenEditable {
                        // The write completes only when onWriteAsync calls back; no error is
                        // emitted from here.
                        Completable.create { emitter ->
                            viewModel.onWriteAsync {
                                emitter.onComplete()
                            }
                        }
                    }
                        .extend()
                        .subscribeAndComplete {
                            // Only editable sessions publish the updated flat back to the previous
                            // screen.
                            if (!viewModel.readOnly) {
                                setNavResult(
                                    strings.StringDecoder.decode(-1517036963818447L),
                                    viewModel.flatSubject.value as FlatUI
                                )
                            }
                            btnSave.text = strings.StringDecoder.decode(-1517479345449935L)
                            hideProgressBars(-1517578129697743L, pbWait, pbWait)
                            // Navigation runs only after the write has completed and the button
                            // and progress state have been reset.
                            navigateForward()
                        }
                }
            }
        } else navigateForward()
    }
}
