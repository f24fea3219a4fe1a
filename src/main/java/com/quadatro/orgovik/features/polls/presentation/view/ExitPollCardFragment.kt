/*
 * Runs a card-style exit poll in which each question column of the task passed by navigation
 * becomes one page of a ViewPager2, and answers go to ExitPollViewModel until a save sends the
 * poll. onCreate builds the view model and stores the task. onViewInit then sorts and renumbers
 * the columns and subscribes to viewModel.table. When the view model flags a pending start, it
 * calls configurePoll, which fills the adapter, wires the pager and arrows and hooks up the save
 * button. Picking a voter writes preset answers into the current table value and re-emits it, and
 * needsRefresh then rebuilds the pages; isSaving keeps sends from overlapping.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.OtherUI
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.auth.ViewModelFactory
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.data.validateEditConditions
import com.quadatro.orgovik.features.polls.presentation.viewmodel.ExitPollViewModel
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.fadeIn
import com.quadatro.orgovik.system.extensions.fadeOut
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.showSneak
import com.quadatro.orgovik.system.extensions.fragmentDpToPx
import com.quadatro.orgovik.system.extensions.observeResult
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.orgovik.system.extensions.subscribeObservable
import com.quadatro.orgovik.system.widget.ViewHolderFactory
import com.quadatro.uikit.pager.setupCardPager
import com.quadatro.orgovik.features.polls.presentation.view.adapters.CardQuestionAdapter
import com.quadatro.orgovik.features.polls.presentation.view.adapters.PollQuestionAdapter
import com.test.viewtracker.api.Tracker
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_exit_poll_card.*

class ExitPollCardFragment : BasePollFragment<OtherUI>() {
    // Filled in onCreate through MainActivity's component before the view model is built, so the
    // hosting activity must be a MainActivity or the provider call finds this lateinit field
    // unset.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    // Assigned in onCreate; every adapter lambda and page callback below reads it, so none of them
    // may run before onCreate.
    lateinit var viewModel: ExitPollViewModel

    // The getter has no backing field, so each read builds a new PollQuestionAdapter; it sends
    // saves to onSaveClick, media requests and column validation to the view model, and uses
    // viewModel.updates as its change stream, while the pager itself uses the lazy adapter below.
    override val widgetConfig: ViewHolderFactory get() {
        return PollQuestionAdapter(
            frameLayout9
            , {

            },
            { onSaveClick() },
            this,
            audioControl,
            { viewModel.fetchMedia(it) },
            null,
            validator = { viewModel.validateColumn(it) },
            changeSubject = viewModel.updates
        )
    }

    // Validates the current answers against the task's subject columns, then either starts one
    // send inside MainActivity.checkAndRun or shows the validator's message.
    @SuppressLint("CheckResult")
    override fun onSaveClick(){
        Tracker.logEvent(strings.StringDecoder.decode(-1515434941017039L), strings.StringDecoder.decode(-1515516545395663L) + isSaving + ")")
        // If the table holds no value yet, or its answers are null, the elvis return leaves
        // without any message or send; otherwise validateEditConditions yields a (meet, message)
        // pair.
        val validated = viewModel.table.value?.answers?.let {
            validateEditConditions(
                it,
                viewModel
                    .task
                    .getSubjectColumns(viewModel.table.value!!)
                    ?: emptyList()
            )
        } ?: return
        val (meet, message) = validated
        if (meet) {
            // The guard sits after validation, so a tap during a send still validates but never
            // starts a second send.
            if (isSaving) return
            isSaving = true
            pbWait?.show()
            blur_container.fadeIn()
            (activity as MainActivity)
                .checkAndRun(
                    false
                ) {
                    // The send runs only inside the checkAndRun callback, so nothing is sent
                    // unless MainActivity lets the callback run.
                    deferRequest { viewModel.sendPoll() }
                        .applySchedulersCompletable()
                        .doOnError {
                            // Undoing the spinner, overlay and isSaving here lets the user retry
                            // after a failed send.
                            pbWait?.hide()
                            blur_container.fadeOut()
                            isSaving = false
                        }
                        .subscribeCompletableAndTrace {
                            // The spinner is hidden and the success message shown only after the
                            // send completes; a failed send hides the spinner and clears isSaving
                            // in doOnError.
                            pbWait?.hide()
                            showSneak(
                                strings.StringDecoder.decode(-1443889375800271L),
                                strings.StringDecoder.decode(-1443988160048079L),
                                2000,
                                SneakType.SUCCESS
                            )
                            // The poll is read after the send completes, and its id is what gets
                            // logged.
                            val poll = viewModel.currentPoll()
                            Tracker.logEvent(
                                strings.StringDecoder.decode(-1443992455015375L),
                                strings.StringDecoder.decode(-1444074059393999L) + poll.id
                            )
                            // Saving is unlocked with a delay so repeated taps do not send the poll twice
                            view?.postDelayed({ isSaving = false }, 400L)
                        }
                }
        } else {
            // isSaving is not touched on this path, because no send was started.
            showSneak(strings.StringDecoder.decode(-1515967516961743L), message, 2000, SneakType.ATTENTION)
        }
    }

    // Answers go straight to the view model; page rebuilding is driven by the table subscription,
    // not here.
    override fun saveAnswer(structure: ColumnStructure, value: String) {
        viewModel.setAnswer(structure, value)
    }

    // The order matters: injection must come before ViewModelProvider uses the factory, and the
    // task from the nav args is stored before onViewInit reads it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.component?.inject(this)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[ExitPollViewModel::class.java]
        observeSubject(viewModel.table)
        taskId = navArgs.task.id
        viewModel.task = navArgs.task
        isViewRetained = true
    }

    // Lazy, so it is first built when onViewInit assigns it to the pager, after the view model
    // exists; configurePoll and the refresh path reuse this one instance.
    val adapter: CardQuestionAdapter<ExitPollCardFragment> by lazy {
        CardQuestionAdapter(
            this
            , { onSaveClick() },
            this,
            audioControl,
            { viewModel.fetchMedia(it) },
            null,
            getNode = getNode@{ node, pageCount, position ->
                val nodeStruct = node.children[0].data as NodeStructureHolder
                // Each node's first child must carry a NodeStructureHolder, or the cast above
                // throws. Selection questions with blank text stop at the dialog; every other case
                // goes on to the page-bounds check below.
                when (nodeStruct.structure.type) {
                    ColumnStructure.Type.MULTISELECT,
                    ColumnStructure.Type.SELECT -> {
                        // An unanswered selection question asks before moving on and fills in a default choice
                        if (nodeStruct.text.isBlank()) {
                            DesignedQuestionDialog.show(
                                childFragmentManager,
                                title = strings.StringDecoder.decode(-1402584675314639L),
                                message = strings.StringDecoder.decode(-1402623330020303L),
                                action1 = {
                                    nodeStruct.structure.availableSelection?.find {
                                        // The default is the first available selection equal to
                                        // either fixed string. If the list is null or nothing
                                        // matches, the text stays blank, but the pager still
                                        // moves. The negative button does nothing, so the user
                                        // stays on the current page.
                                        it == strings.StringDecoder.decode(-1513570925210575L)
                                                || it == strings.StringDecoder.decode(-1513656824556495L)
                                    }?.let {
                                        nodeStruct.text = it
                                        nodeStruct.onResultChanged.invoke()
                                    }
                                    viewPager.setCurrentItem(position, true)
                                },
                                positive = strings.StringDecoder.decode(-1402893912959951L),
                                negative = strings.StringDecoder.decode(-1402906797861839L),
                                cancelable = false
                            )
                            // Skips the move below; for this case the page changes only from the
                            // dialog's action.
                            return@getNode
                        }
                    }
                    else -> {
                    }
                }
                // Moves only to a valid index: with pageCount 5, position 3 scrolls to the fourth
                // page, while position 5 does nothing.
                if (position < pageCount)
                    viewPager.setCurrentItem(position, true)
            },
            getToPageHolder = { onResult ->
                DesignedQuestionDialog.show(
                    childFragmentManager,
                    title = strings.StringDecoder.decode(-1439160616807375L),
                    message = strings.StringDecoder.decode(-1439199271513039L),
                    action1 = { onResult(true) },
                    action2 = { onResult(false) },
                    positive = strings.StringDecoder.decode(-1439482739354575L),
                    negative = strings.StringDecoder.decode(-1439495624256463L),
                    cancelable = false
                )
            },
            getProvideDataForDialog = provide@{ _ ->
                if (findNavController().currentDestination?.id == R.id.voterFragment) return@provide
                // The early return above keeps a second tap from stacking another voter screen;
                // the ReportTableDto passed here carries zero ids and fixed text.
                findNavController().navigate(
                    ExitPollCardToVoterAction(
                        null,
                        ReportTableDto(
                            0L,
                            null,
                            0L,
                            strings.StringDecoder.decode(-1410942681672655L),
                            strings.StringDecoder.decode(-1410946976639951L),
                            0L
                        ),
                        true,
                        -1
                    )
                )
                // The listener is registered under this fragment's destination with a fixed key
                // and receives the VoterUI that the voter screen returns.
                observeResult(
                    R.id.exitPollCardFragment,
                    strings.StringDecoder.decode(-1410951271607247L)
                ) { voter: VoterUI ->
                    // Fills the lottery number and member columns from the chosen voter
                    val presetAnswers = LinkedHashMap<ColumnStructure, String>()
                    voter.lotteryNumber?.let { lotteryNumber ->
                        columns.firstOrNull {
                            // Only the first column whose name matches the pattern is filled.
                            // toIntOrNull().toString() turns "007" into "7", and any non-numeric
                            // number becomes the text "null".
                            Regex(strings.StringDecoder.decode(-1514292479716303L)).containsMatchIn(it.name)
                        }?.let {
                            presetAnswers[it] = lotteryNumber.toIntOrNull().toString()
                        }
                    }
                    // The member column gets last, first and middle name, then fixed text, the
                    // voter id and a closing parenthesis, so an id of 42 ends the value with
                    // "42)".
                    columns.firstOrNull { it.tag == ColumnStructure.Tags.CREATE_MEMBER }?.let {
                        presetAnswers[it] =
                            voter.lastName + " " + voter.firstName + " " + voter.middleName +
                                    strings.StringDecoder.decode(-1514481458277327L) + voter.id + ")"
                    }
                    // Set before onNext so that the table subscriber in onViewInit rebuilds the
                    // pages from the updated answers.
                    needsRefresh = true
                    // Assumes the table already holds a value; the same object is changed and then
                    // re-emitted.
                    val poll = viewModel.table.value!!
                    for ((column, value) in presetAnswers) {
                        // An answer that already exists is overwritten in place; a missing one is
                        // appended by copying the list into a new mutable list and assigning it
                        // back to answers.
                        val index = poll.answers.indexOfFirst { it.id == column.id }
                        if (index == -1) {
                            poll.answers = poll.answers.toMutableList().apply {
                                add(Answer(column.id, value))
                            }
                        } else {
                            poll.answers[index].value = value
                        }
                    }
                    // Re-emitting the changed poll triggers the onViewInit subscription, which
                    // consumes needsRefresh.
                    viewModel.table.onNext(poll)
                }
            },
            validateWhenChange = { viewModel.validateColumn(it) },
            exterUpdates = viewModel.updates
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewInit(view: View) {
        // The speech button is set up and shown only when the task has an introductory speech;
        // otherwise it keeps its layout state.
        navArgs.task.introductorySpeech?.let { speech ->
            btnSpeech.setOnClickListener {
                AlertDialog.Builder(requireContext())
                    .setMessage(speech)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
            btnSpeech.show()
        }
        voterPollVoterName.text = navArgs.task.name
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = adapter
        // Only the current poll's id is logged here; the view itself is built from the task's
        // columns below.
        val voter = viewModel.currentPoll()
        Tracker.logEvent(
            strings.StringDecoder.decode(-1514790695922639L),
            strings.StringDecoder.decode(-1514872300301263L) + voter.id
        )
        val task = navArgs.task
        // Columns are sorted by number, each is passed through columnInitializer, and then all are
        // renumbered from 1, so numbers 3, 7 and 10 become 1, 2 and 3. If task.columns is null,
        // nothing subscribes and the poll is never configured.
        task.columns
            ?.sortedBy { it.number }
            ?.map { structure ->
                columnInitializer.initializeStructure(structure)
                structure
            }
            ?.let { list ->
                list.forEachIndexed { index, item -> item.number = index + 1L }
                val reducedColumns = list.toMutableList()
                // Columns without a type are removed after renumbering, so gaps remain: if the
                // second of three has no type, the kept columns are numbered 1 and 3.
                reducedColumns.removeIf { it.type == null }
                // Every emission records subjectId; pages are configured or rebuilt only through
                // the two flags below.
                viewModel.table.applySchedulersObservable().subscribeObservable { subject ->
                    Tracker.logEvent(strings.StringDecoder.decode(-1518931044395983L), strings.StringDecoder.decode(-1518973994068943L) + subject)
                    subjectId = subject.id
                    // isStartPending is cleared once the poll is configured, so later emissions of
                    // the same table only refresh the pages.
                    if (viewModel.isStartPending) {
                        configurePoll(reducedColumns, task)
                        blur_container.fadeIn()
                        // The overlay swallows taps until a new poll is started
                        blur_container.setOnClickListener { }
                        btnStartNewPoll.fadeIn()
                        // Only this button fades the overlay away; the empty click listener stays
                        // on the overlay.
                        btnStartNewPoll.setOnClickListener {
                            blur_container.fadeOut()
                            btnStartNewPoll.fadeOut()
                        }
                        viewPager.setCurrentItem(0, true)
                        viewModel.isStartPending = false
                    }
                    // Rebuilds from this.columns, which configurePoll stored, and clears the flag
                    // first so that one voter result causes one rebuild.
                    if (needsRefresh) {
                        needsRefresh = false
                        adapter.setItems(columns.map { buildNode(it) })
                    }
                }
            }
    }

    // Set by the voter-result handler and cleared by the table subscriber when it rebuilds the
    // pages.
    var needsRefresh = false
    val navArgs: ExitPollCardFragmentArgs by navArgs()
    // Set when a send starts; cleared in doOnError, or 400 ms after a successful send.
    var isSaving = false
    // setupCardPager reads this through a lambda, so it sees the current value at the time of each
    // call rather than the value at setup.
    var isFirstLoad = true

    // A single instance, so configurePoll can unregister and re-register it without leaving
    // duplicate callbacks.
    val pageChangeListener: ViewPager2.OnPageChangeCallback = (object : ViewPager2.OnPageChangeCallback() {
        var scrolling = false
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Changes only while the drag state (1) is active: it becomes true when the scrolled
            // position equals the view model's stored page, and false otherwise.
            if (scrolling)
                isFirstLoad = position == viewModel.currentPage
        }

        override fun onPageScrollStateChanged(state: Int) {
            scrolling = state == 1
        }

        // Stores the page in the view model and shows a one-based counter: position 2 of 5 pages
        // reads "3/5".
        override fun onPageSelected(position: Int) {
            viewModel.currentPage = position
            tvPageNumber.text =
                (position + 1).toString() + "/" +
                        viewPager.adapter?.itemCount

            // The back arrow is greyed on the first page and its tint cleared on any other page.
            if (position == 0) ivArrowBack.drawable
                .colorFilter = PorterDuffColorFilter(
                requireContext().getColor(R.color.secondary_text), PorterDuff.Mode.SRC_IN
            )
            else ivArrowBack.drawable.colorFilter =
                null

            // With 5 items, position 4 is the last page: the next arrow is greyed and the save
            // button fades in; on every other page the button fades out.
            if (position + 1 == viewPager.adapter?.itemCount) {
                ivArrowNext.drawable.colorFilter =
                    PorterDuffColorFilter(
                        requireContext().getColor(R.color.secondary_text), PorterDuff.Mode.SRC_IN
                    )
                btnSave.fadeIn()
            } else {
                ivArrowNext.drawable.colorFilter =
                    null
                btnSave.fadeOut()
            }
        }
    })

    // Runs each time the view model flags a pending start; it replaces the adapter's items and
    // then wires the pager around them.
    override fun configurePoll(
        columns: List<ColumnStructure>,
        task: FullTask
    ) {
        this.columns = columns
        adapter.setItems(columns.map { buildNode(it)})
        setupCardPager(
            viewPager,
            fragmentDpToPx(0),
            fragmentDpToPx(0),
            {
                ivArrowNext.scaleX = it
                ivArrowNext.scaleY = it
            },
            {
                ivArrowBack.scaleX = it
                ivArrowBack.scaleY = it
            },
            { isFirstLoad }
        )
        // Cleared after setup, so the lambda passed above reads false from now on, until a drag
        // changes it.
        isFirstLoad = false
        // Обработчики ViewPager2
        viewPager.isUserInputEnabled = false
        // Unregistering first keeps repeated configurePoll calls from stacking callbacks.
        viewPager
            .unregisterOnPageChangeCallback(pageChangeListener)
        viewPager
            .registerOnPageChangeCallback(pageChangeListener)
        ivArrowBack
            .setOnClickListener { viewPager.setCurrentItem(viewPager.currentItem - 1, true) }
        btnSave
            .setOnClickListener {
                // Only the last page is checked for a blank selection; an empty adapter goes
                // straight to onSaveClick.
                if (adapter.items.isNotEmpty()) {
                    val nodeStruct = adapter.items.last().children[0].data as NodeStructureHolder
                    if ((nodeStruct.structure.type == ColumnStructure.Type.SELECT
                                || nodeStruct.structure.type == ColumnStructure.Type.MULTISELECT)
                        && nodeStruct.text.isBlank()
                    ) {
                        // Works like the page-move dialog, but the default choice is followed by
                        // onSaveClick, which still runs its own validation. The negative button
                        // leaves without saving.
                        DesignedQuestionDialog.show(
                            childFragmentManager,
                            title = strings.StringDecoder.decode(-1516650416761807L),
                            message = strings.StringDecoder.decode(-1516689071467471L),
                            action1 = {
                                nodeStruct.structure.availableSelection?.find {
                                    it == strings.StringDecoder.decode(-1430596452019151L)
                                            || it == strings.StringDecoder.decode(-1430682351365071L)
                                }?.let {
                                    nodeStruct.text = it
                                    nodeStruct.onResultChanged.invoke()
                                }
                                onSaveClick()
                            },
                            positive = strings.StringDecoder.decode(-1516959654407119L),
                            negative = strings.StringDecoder.decode(-1516972539309007L),
                            cancelable = false
                        )
                        return@setOnClickListener
                    }
                }
                onSaveClick()
            }
    }
    override val layoutId: Int
        get() = R.layout.fragment_exit_poll_card

    // handleClick ignores the view and goes through onSaveClick, so the validation and the
    // isSaving guard still apply.
    companion object {
        const val DEFAULT_PAGE = 0

        /** The card's save click. */
        @JvmStatic
        fun handleClick(fragment: ExitPollCardFragment, view: View) = fragment.onSaveClick()
    }
}
