package com.quadatro.orgovik.features.reportingtable.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import app.helpers.AppUtils.prefKey as prefsKey
import app.helpers.AppUtils.setWindowColor as setWindowBackground
import android.app.Dialog
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.ioToMainFlowable
import com.quadatro.core.system.extensions.viewCoroutineScope
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.main.presentation.view.animateTint
import com.quadatro.orgovik.features.polls.data.VoterAnswerMatcher
import com.quadatro.orgovik.features.polls.data.isColumnConditionallyVisible
import com.quadatro.orgovik.features.reportingtable.domain.FieldToCellDataMapper
import com.quadatro.orgovik.features.reportingtable.presentation.viewmodel.TableViewModel
import com.quadatro.orgovik.features.reportingtable.presentation.viewmodel.TableViewModelFactory
import com.quadatro.orgovik.features.supporters.presentation.table.view.PhoneCallRecorder
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.debugLog
import com.quadatro.orgovik.system.extensions.subscribeAndTrace
import com.quadatro.orgovik.system.extensions.subscribeObservableAndTrace
import com.quadatro.uikit.OutlineButton
import app.config.AppConfig
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_voters_table.*
import kotlinx.coroutines.launch
import app.reporting.ReportTable
import strings.StringDecoder
import app.scroll.PagingScrollListener
import com.quadatro.orgovik.features.reportingtable.domain.attachTaskAnswers
import com.quadatro.orgovik.features.reportingtable.domain.inflatePredefinedAnswers
import com.quadatro.orgovik.features.reportingtable.domain.observeVoters
import com.quadatro.orgovik.features.reportingtable.domain.toVoterUI
import com.quadatro.orgovik.features.reportingtable.domain.watchTaskData

class VotersTableFragment : Fragment() {
    val navArgs: ReportTableFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: TableViewModelFactory

    private var tableRows: List<ReportTable>? = null

    private val cellMapper by lazy { FieldToCellDataMapper() }
    private val fieldChecker by lazy { VoterAnswerMatcher() }

    var searchQuery: String = StringDecoder.decode(-1944210116111311L)

    private var memberColumns: List<ColumnStructure> = emptyList()
    private var pagingListener: PagingScrollListener? = null
    var columnsLoaded = false
    var pendingTimestamp: Long = 0

    lateinit var tableViewModel: TableViewModel
    var needSkipFlat: Boolean = false
    var oneQuestionPerPage: Boolean = false

    private val phoneCallRecorder = PhoneCallRecorder()

    /**
     * Rows matching every word of the current search query.
     */
    internal val filteredRows: List<ReportTable>
        get() {
            // A row is kept only if every word matches, case-insensitively, a name part or any
            // cell text. An empty word matches every row. Button rows have no voter, so only their
            // placeholder cell text can match.
            if (searchQuery.isNotEmpty()) {
                val words = searchQuery.split(StringDecoder.decode(-1944437749377999L)).toMutableList()
                var rows = tableRows?.toMutableList()
                for (word in words) {
                    rows = rows?.filter { row ->
                        row.column.column?.firstName?.contains(word, true) == true ||
                                row.column.column?.middleName?.contains(word, true) == true ||
                                row.column.column?.lastName?.contains(word, true) == true ||
                                row.rows.any { it.text.contains(word, true) }
                    }?.toMutableList()
                }
                return rows?.toList() ?: emptyList()
            }
            // An empty query returns every row, or an empty list before the first load.
            return tableRows ?: emptyList()
        }

    fun showIntroductorySpeech() {
        // Without a task there is no speech to show.
        val task = navArgs.reportTable.task ?: return
        val speechDialog = Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_speech)
            findViewById<TextView>(R.id.tvMessage).text = task.introductorySpeech
            findViewById<OutlineButton>(R.id.btnAccept).setOnClickListener {
                dismiss()
            }

            window?.let { setWindowBackground(0, it) }
        }
        speechDialog.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? MainActivity)?.fragmentVisitor?.visitVotersTableFragment(this)

        tableViewModel =
            ViewModelProvider(this, viewModelFactory).get(TableViewModel::class.java).apply {
                // The nav args must carry a taskId, or this throws.
                taskId = navArgs.reportTable.taskId!!
                task = navArgs.reportTable.task
                flatId = navArgs.reportTable.flatId ?: 0L
                apartmentCode = navArgs.reportTable.flatLocalId ?: StringDecoder.decode(-1944699742383055L)
                regionCode = navArgs.reportTable.flatName ?: StringDecoder.decode(-1944704037350351L)
                flatRoundId = navArgs.reportTable.houseId
            }

        needSkipFlat = navArgs.reportTable.needSkipFlat

        // The helper text below keys off isLoading, so read-only mode selects its first message.
        tableViewModel.isLoading = navArgs.reportTable.readonlyMode

        val intentFilters = IntentFilter().also {
            it.addAction(StringDecoder.decode(-1944708332317647L))
            it.addAction(StringDecoder.decode(-1944854361205711L))
        }
        activity?.applicationContext?.registerReceiver(
            phoneCallRecorder,
            intentFilters
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            debugLog { "on destroy Record Phone" }
            // The receiver was registered on the application context in onCreate and must be
            // unregistered there. The exception is thrown when it is no longer registered.
            activity?.applicationContext?.unregisterReceiver(phoneCallRecorder)
        } catch (e: IllegalArgumentException) {
            debugLog { "receiver was already unregistered" }
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the last fully visible row so populateTable can scroll back to it. RecyclerView
        // reports -1 when no row is fully visible.
        tableViewModel.loadedCount =
            tableContainer.rowHeaderLayoutManager.findLastCompletelyVisibleItemPosition()
    }

    override fun onResume() {
        super.onResume()
        view?.run {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    parentFragment?.parentFragment?.run {
                        if (this is FlowTaskFragmentUnscopped) {
                            viewPager.currentItem = 1
                            return@setOnKeyListener true
                        }
                    }
                }
                return@setOnKeyListener false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Width is only valid after layout. Otherwise the width is set on the first layout change,
        // and the listener removes itself so it runs once.
        if (view.isLaidOut && !view.isLayoutRequested) {
            tableContainer.setRowHeaderWidth(
                tableContainer.width
            )
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    tableContainer.setRowHeaderWidth(
                        tableContainer.width
                    )
                }
            })
        }

        tvFirstColumnHeader.text =
            when {
                navArgs.reportTable.task?.type == TaskType.CANVASSING_TASK ->
                    StringDecoder.decode(-1945086289439695L) + tableViewModel.regionCode

                navArgs.reportTable.task?.type == TaskType.CALL_TASK &&
                        null != navArgs.reportTable.locationsTreeObj ->
                    StringDecoder.decode(-1945163598851023L) +
                            (navArgs.reportTable.locationsTreeObj?.title ?: StringDecoder.decode(-1945215138458575L))

                navArgs.reportTable.task?.type == TaskType.CALL_TASK &&
                        null != navArgs.reportTable.organizationsTreeObj ->
                    StringDecoder.decode(-1945219433425871L) +
                            (navArgs.reportTable.organizationsTreeObj?.title ?: StringDecoder.decode(-1945270973033423L))

                else ->
                    StringDecoder.decode(-1945275268000719L)
            }

        btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // If the task or its oneQuestionPerPage flag is null, setup stops here: no adapter,
        // subscriptions, helper text or click handling are set up.
        oneQuestionPerPage = navArgs.reportTable.task?.oneQuestionPerPage ?: return

        val memberColumns = navArgs.reportTable.task?.memberColumns ?: emptyList()

        if (navArgs.reportTable.task?.type == TaskType.CALL_TASK) {
            pagingListener = VotersPagingScrollListener(this, tableContainer.rowHeaderRecyclerView)
        }

        columnsLoaded = true

        this.memberColumns = memberColumns

        val columns = memberColumns.toMutableList()

        if (navArgs.reportTable.task?.type == TaskType.CALL_TASK) {
            // Call tasks hide audio columns from the grid. The recording status below still looks
            // the audio column up in the full memberColumns.
            columns.removeIf { ColumnStructure.Type.AUDIO == it.type }
        }

        context?.let { context ->
            val tableViewAdapter = VoterTableAdapter(
                context,
                navArgs.reportTable.task,
                VotersTableAddVoterClickListener(this),
                VotersTableSpeechClickListener(this),
                VotersTableFillClickListener(this),
                VotersTableVoterPollClickListener(this),
                VotersTableVoterRowClickListener(this),
                VotersTableCallClickListener(this)
            )

            /**
             * Local reference to currently filtered rows.
             */
            var filteredRows = emptyList<ReportTable>()

            etSearch.afterTextChangedRx(
                initial = true,
                afterTextChanged = { text ->
                    searchQuery = text.toString()
                    filteredRows = this@VotersTableFragment.filteredRows
                },
                interceptor = {
                    tableViewAdapter.setData(
                        tableViewAdapter.columnHeaderRecyclerViewAdapter.items.map { it as String },
                        filteredRows.map { it.column },
                        filteredRows.map { it.rows }
                    )
                }
            )

            tableContainer.adapter = tableViewAdapter
            tableContainer.setHasFixedWidth(true)

            tableContainer.rowHeaderRecyclerView.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.primary)
            )
            tableContainer.columnHeaderRecyclerView.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.primary)
            )

            tableContainer.rowHeaderRecyclerView.elevation = 20.0f
            tableContainer.columnHeaderRecyclerView.elevation = 20.0f


            // The same sorted list goes to populateTable, so header order and cell order match.
            val sortedColumns = columns.sortedBy { it.number }
            val fullNamesCellData = sortedColumns.map { it.name }

            // Column headers are set before any rows arrive. populateTable and the search callback
            // read them back from the adapter rather than recomputing them.
            tableViewAdapter.setData(fullNamesCellData, emptyList(), emptyList())

            navArgs.reportTable.task?.let { task ->
                if (task.type == TaskType.CALL_TASK) {
                    val model = tableViewModel
                    val location = navArgs.location
                    val organization = navArgs.organization
                    val votersSource =
                        when (task.type) {
                            TaskType.CANVASSING_TASK ->
                                model.dataRepository.watchTaskData(
                                    model.taskId,
                                    model.flatRoundId,
                                    model.regionCode
                                )

                            TaskType.CALL_TASK -> {
                                // For call tasks both location and organization nav args must be
                                // present, or this throws.
                                val locationId = location!!.id
                                val organizationId = organization!!.id
                                val repository = model.dataRepository
                                val taskId = model.taskId
                                io.reactivex.internal.operators.flowable.FlowableMap(
                                    repository.database.votersDao()
                                        .observeVoters(locationId, organizationId)
                                        .switchMap { voters -> repository.attachTaskAnswers(taskId, voters) },
                                    { voters -> voters.map { it.toVoterUI() } }
                                )
                            }

                            else -> io.reactivex.Flowable.just(emptyList<VoterUI>())
                        }

                    // Each emission rebuilds the whole table. The subscription is bound to the
                    // view.
                    votersSource
                        .ioToMainFlowable()
                        .bindToLifecycle(requireView())
                        .subscribeAndTrace(
                            onError = {
                                it.printStackTrace()
                            },
                            onNext = { voters ->
                                populateTable(this, voters, sortedColumns, tableViewAdapter)
                            }
                        )
                } else {
                    // Non-call tasks get voters from the view model's flow in the view's coroutine
                    // scope.
                    requireView().viewCoroutineScope().launch {
                        tableViewModel.votersFlow.collectAndTrace { voters ->
                            populateTable(this@VotersTableFragment, voters, sortedColumns, tableViewAdapter)
                        }
                    }
                }

                // Removing before adding keeps a repeated setup from registering the listener
                // twice. The explicit call then requests the first page.
                if (navArgs.reportTable.task?.type == TaskType.CALL_TASK) {
                    pagingListener?.let { listener ->
                        tableContainer.rowHeaderRecyclerView.removeOnScrollListener(listener)
                        tableContainer.rowHeaderRecyclerView.addOnScrollListener(listener)

                        tableContainer.cellRecyclerView.removeOnScrollListener(listener)
                        tableContainer.cellRecyclerView.addOnScrollListener(listener)

                        listener.loadNextPage(listener.nextPageId, listener.retryDelay)
                    }
                }
            }
        }

        (parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)?.clickSubject?.let { clickSubject ->
            clickSubject
                .bindToLifecycle(requireView())
                .subscribeObservableAndTrace(
                    onNext = {
                        when (it) {
                            // The object-card tab animates each visible row name once. Any other
                            // click animates the fill buttons.
                            R.id.tabButtonToObjectCard -> {
                                tableContainer.rowHeaderRecyclerView.children.forEach { rowHeader ->
                                    rowHeader.findViewById<View>(
                                        R.id.textViewTableRowName
                                    )?.let { caller ->
                                        caller.animateTint(repeat = false)
                                    }
                                }
                            }

                            else -> {
                                tableContainer.rowHeaderRecyclerView.children.forEach { rowHeader ->
                                    rowHeader.findViewById<View>(
                                        R.id.btnFill
                                    )?.let { caller ->
                                        caller.animateTint()
                                    }
                                }
                            }
                        }
                    }
                )
        }

        tvHelper.text = when {
            tableViewModel.isLoading -> StringDecoder.decode(-1921120371928015L)

            // The shown set holds apartment codes whose speech has already opened. It is filled in
            // populateTable.
            tableViewModel.currentIntroductorySpeechFirstEntryData().shown.contains(tableViewModel.apartmentCode) ->
                StringDecoder.decode(-1921463969311695L)

            else ->
                StringDecoder.decode(-1922155459046351L)
        }

        val viewScope = view.viewCoroutineScope()

        viewScope.launch {
            tableViewModel.allFilledBtnEnabled.collectAndTrace { enabled ->
                updateAllFilledButton(enabled)
            }
        }

        viewScope.launch {
            tableViewModel.btnState.collectAndTrace { btnState ->
                handleVoterCustomBtnState(btnState)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflateLayout(
            -1945026159897551L,
            inflater,
            R.layout.fragment_voters_table,
            container,
            false
        )

    companion object {
        fun populateTable(
            fragment: VotersTableFragment,
            voters: List<VoterUI>,
            columns: List<ColumnStructure>,
            tableViewAdapter: VoterTableAdapter,
        ) {
            // Timestamp columns are the task columns whose numbers appear in AppConfig.timestamps.
            val timestampColumns = fragment.tableViewModel.task?.memberColumns.orEmpty()
                .filter { AppConfig.timestamps.contains(it.number) }
            val fioColumn = fragment.tableViewModel.task?.memberColumns.orEmpty()
                .find { it.name.contains(StringDecoder.decode(-1945541555973071L)) }
            val nonFilterables = AppConfig.labels
            // A column whose name holds every configured label is never counted
            val labelColumn = columns.find { column ->
                nonFilterables.all { column.name.contains(it) }
            }
            val isReadOnly = fragment.navArgs.reportTable.readonlyMode
            val rowHeaders = voters.mapIndexed { i, voterUi ->
                val voterAnswers = VoterUI.inflatePredefinedAnswers(voterUi, columns)

                // Rules per voter: the label column never counts. For a full-poll primary voter,
                // read-only counts visible columns other than the name column, and editable also
                // drops timestamp columns. A non-primary voter counts only the name column. Other
                // primary voters count visible timestamp columns when editable, and visible
                // non-name columns when read-only. Hidden columns always count, except the label
                // column.
                val columnsWithValue =
                    columns.filter { column ->
                        if (column.id == labelColumn?.id) return@filter false

                        val visible = isColumnConditionallyVisible(column, voterAnswers)
                        val hidden = column.hidden == true

                        if (voterUi.isFullPoll && voterUi.isPrimary) {
                            if (isReadOnly) {
                                visible && !listOfNotNull(fioColumn?.id).contains(column.id) || hidden
                            } else {
                                val excludedIds =
                                    timestampColumns.map { it.id } + listOfNotNull(fioColumn?.id)
                                !((excludedIds.contains(column.id) || !visible) && !hidden)
                            }
                        } else if (!voterUi.isPrimary) {
                            column.id == fioColumn?.id || hidden
                        } else if (!isReadOnly) {
                            timestampColumns.map { it.id }.contains(column.id) && visible || hidden
                        } else {
                            !((!visible || listOfNotNull(fioColumn?.id).contains(column.id)) && !hidden)
                        }
                    }
                val filledColumnsCount = columnsWithValue.count { column ->
                    fragment.fieldChecker.invoke(voterUi.copy(answers = voterAnswers), column)
                }

                // With no countable columns the count is 0, so the first branch wins and the size
                // check never sees an empty list. A partial row shows count, separator and size,
                // e.g. 3 of 5 filled gives "3", the separator, then "5".
                val nameFilled = when {
                    filledColumnsCount == 0 -> StringDecoder.decode(-1945644635188175L)
                    filledColumnsCount >= columnsWithValue.size -> StringDecoder.decode(-1945670404991951L)
                    else -> filledColumnsCount.toString() + StringDecoder.decode(-1945678994926543L) + columnsWithValue.size
                }

                if (fragment.navArgs.reportTable.task?.type == TaskType.CALL_TASK) {
                    // The background turns green once any counted column is filled. The text color
                    // depends only on a recording being stored.
                    val cellBgColor = if (filledColumnsCount > 0)
                        R.color.badge_green
                    else
                        R.color.accent
                    // Green text once the audio column holds a recording
                    val audioColumn = fragment.memberColumns.find { column -> column.type == ColumnStructure.Type.AUDIO }
                    val status = if (audioColumn != null) {
                        !voterUi.answers.find { answer -> answer.id == audioColumn.id }?.value.isNullOrEmpty()
                    } else {
                        false
                    }
                    val cellTextColor = if (status) R.color.badge_green else R.color.accent

                    RowHeader(voterUi, nameFilled, cellBgColor, cellTextColor, RowHeaderType.DATA_ROW, i)
                } else {
                    val cellBgColor = if (filledColumnsCount > 0) R.color.badge_green else R.color.accent
                    RowHeader(voterUi, nameFilled, cellBgColor, type = RowHeaderType.DATA_ROW, sortIndex = i)
                }
            }.toMutableList()

            // cellRows is index-aligned with rowHeaders. Every appended header row must be
            // followed by exactly one appended cell row, or rows shift against their cells.
            val cellRows: MutableList<List<CellData>> = voters.map {
                fragment.cellMapper.invoke(
                    it,
                    columns
                )
            }.toMutableList()

            // Call tasks and read-only tables get no add-voter row.
            if (fragment.navArgs.reportTable.task?.type != TaskType.CALL_TASK &&
                !fragment.navArgs.reportTable.readonlyMode
            ) {
                rowHeaders.add(
                    RowHeader(
                        voter = null,
                        title = StringDecoder.decode(-1945700469763023L),
                        type = RowHeaderType.ADD_BTN
                    )
                )
                // One placeholder cell per column keeps the button row as wide as the data rows.
                val editRow = columns.map {
                    CellData(StringDecoder.decode(-1945704764730319L), StringDecoder.decode(-1945709059697615L))
                }
                cellRows.add(editRow)
            }

            val task = fragment.navArgs.reportTable.task
            // The speech button row exists only when the task has an introductory speech.
            if (task != null && null != task.introductorySpeech) {
                rowHeaders.add(
                    RowHeader(
                        voter = null,
                        title = StringDecoder.decode(-1945713354664911L),
                        type = RowHeaderType.BTN_SPEECH
                    )
                )
                val editRow = columns.map {
                    CellData(StringDecoder.decode(-1945717649632207L), StringDecoder.decode(-1945721944599503L))
                }
                cellRows.add(editRow)

                if (!fragment.navArgs.reportTable.readonlyMode) {
                    val model = fragment.tableViewModel
                    // The speech is shown automatically only on the first entry to the flat
                    if (!model.loadIntroductorySpeechFirstEntryData().shown.contains(model.apartmentCode)) {
                        val introductorySpeechFirstEntryData = model.loadIntroductorySpeechFirstEntryData().copy(
                            shown = model.loadIntroductorySpeechFirstEntryData().shown + model.apartmentCode
                        )
                        val editor = model.preferences.edit()
                        editor.putString(
                            prefsKey(-1920544846310351L, editor, -1920574911081423L),
                            Gson().toJson(introductorySpeechFirstEntryData)
                        )
                        editor.apply()
                        fragment.showIntroductorySpeech()
                    }
                }
            }

            // getOrNull gives a header an empty cell list instead of throwing if the two lists
            // ever differ in length.
            fragment.tableRows = rowHeaders.mapIndexed { index, rowHeader ->
                ReportTable(
                    column = rowHeader,
                    rows = cellRows.getOrNull(index) ?: emptyList()
                )
            }

            val firstRowsNames = tableViewAdapter.columnHeaderRecyclerViewAdapter.items.map { it as String }

            val fullNames = fragment.filteredRows.map { it.column }

            // Cells are changed in place so rowIndex is the position among the filtered rows.
            // After a new search the same cell objects carry different indices.
            val filteredCells = fragment.filteredRows.mapIndexed { index, row ->
                row.rows.forEach { cell -> cell.rowIndex = index }
                row.rows
            }

            tableViewAdapter.setData(firstRowsNames, fullNames, filteredCells)

            // Posted so the scroll runs after the adapter has laid out the new rows. loadedCount
            // comes from onPause.
            fragment.tableContainer?.post {
                fragment.tableContainer?.scrollToRowPosition(fragment.tableViewModel.loadedCount)
            }
        }
    }
}
