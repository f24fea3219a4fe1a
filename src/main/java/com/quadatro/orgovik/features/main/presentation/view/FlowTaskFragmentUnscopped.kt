/*
 * Hosts a task flow's nested navigation and drives a row of eight step buttons that work as a
 * progress bar through it. applyTaskType picks which steps the task's type enables. updateTabs
 * maps a destination to its step, hides steps that are not allowed, keeps earlier steps tappable,
 * highlights the current one and offers only the next one as a forward tap. Taps on that next step
 * reach clickSubject, which outside code reads through questionNotifier and navigationClicks. The
 * enabled and visible flag lists are indexed in the same order as tabButtons, so all three must
 * stay aligned.
 */
package com.quadatro.orgovik.features.main.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.descendants
import androidx.navigation.NavController
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.system.base.ClickHandler
import com.quadatro.feature_problem.presentation.problemcard.view.ViewClickDispatcher
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import io.reactivex.subjects.PublishSubject
import content.ContentRepository
import kotlinx.android.synthetic.main.fragment_flow_task.*
import strings.StringDecoder

//nav host fragment for BaseFlowFragmentUnscopped fragments
class FlowTaskFragmentUnscopped: BaseFlowFragmentUnscopped() {
    companion object{
        const val DEFAULT_FLAG = 0

        /** The tapped step button stops navigating (as the current tab, it takes no clicks). */
        @JvmStatic
        fun disableNavigation(fragment: FlowTaskFragmentUnscopped, view: View) = view.setOnClickListener(null)
    }

    /**
     * Must be assigned from outside before any direct read, since reading it earlier throws;
     * repositoryProvider checks initialization for that reason.
     */
    lateinit var dataRepository: DataRepository

    lateinit var  contentRepository : ContentRepository

    /**
     * The getter builds a new lambda on each access, and the lambda checks initialization only
     * when it is called, so callers get null before assignment and the instance afterwards.
     */
    override val counterSupplier: () -> ContentRepository?
        get() = { if (::contentRepository.isInitialized) contentRepository else null }

    override val repositoryProvider: () -> DataRepository?
        get() = { if (::dataRepository.isInitialized) dataRepository else null }

    override val navHostId: Int get() = R.id.taskhost

    override val layoutId: Int get() = R.layout.fragment_flow_task

    /**
     * Destination used to pick the current step whenever onViewCreated or applyTaskType refreshes
     * the tabs; the default maps to the first step.
     */
    var initialFragmentId: Int = R.id.taskListFragment

    /**
     * One subject backs both public views below, so question taps and forward step taps share a
     * single stream; as a PublishSubject it delivers only to subscribers present at the moment of
     * emission.
     */
    val clickSubject = PublishSubject.create<Int>()

    // The next-step taps as the voter card listens for them.
    val questionNotifier: io.reactivex.Observable<Int> get() = clickSubject

    // The step buttons' taps (ClickHandler kind 13 pushes the tapped view's id here).
    val navigationClicks: PublishSubject<Int> get() = clickSubject

    /**
     * Resolved on first use, which must happen while the fragment is attached because
     * requireContext throws otherwise.
     */
    private val accentColor by lazy { ContextCompat.getColor(requireContext(), R.color.accent) }

    private val primaryTextColor by lazy { ContextCompat.getColor(requireContext(), R.color.primary_text) }

    private val secondaryTextColor by lazy { ContextCompat.getColor(requireContext(), R.color.secondary_text) }


    /**
     * Built on every access, so it holds the button views of the current view.
     */
    private val tabButtons: List<LinearLayout> get() = run {
        // This order is the index order that tabEnabledStates and tabVisibleStates follow.
        listOf(
            tabButtonToTaskList,
            tabButtonToTaskCard,
            tabButtonToLocations,
            tabButtonToPoll1,
            tabButtonToReport,
            tabButtonToObjectCard,
            tabButtonToPoll2,
            tabButtonToRequestCard
        )
    }

    /**
     * Maps each step button to the destinations that count as being on that step; a destination
     * found under no key leaves no current step.
     */
    val tabToFragmentIds = mapOf(
        R.id.tabButtonToTaskList to listOf(R.id.taskListFragment, R.id.calendarFragment),
        R.id.tabButtonToTaskCard to listOf(R.id.taskCardFragment),
        R.id.tabButtonToLocations to listOf(R.id.locationsFragment, R.id.taskTreesFragment, R.id.geoTreeFragment, R.id.geoCardFragment),
        R.id.tabButtonToPoll1 to listOf(R.id.flatPollFragment, R.id.flatPollCardFragment, R.id.flatDeliveryFragment, R.id.otherPollFragment, R.id.otherPollCardFragment, R.id.exitPollFragment, R.id.exitPollCardFragment, R.id.geoPollFragment),
        R.id.tabButtonToReport to listOf(R.id.summaryTableFragment, R.id.votersTableFragment),
        R.id.tabButtonToObjectCard to listOf(R.id.voterFragment, R.id.requestMembersFragment),
        R.id.tabButtonToPoll2 to listOf(R.id.voterPollFragment, R.id.voterPollCardFragment),
        R.id.tabButtonToRequestCard to listOf(R.id.requestCardFragment)
    )

    /**
     * One 0 or 1 flag per button in tabButtons order; a step shows only when both its enabled and
     * visible flags are 1, since the infix and binds tighter than ==.
     */
    private var tabEnabledStates: List<Int> = listOf(1, 1, 1, 1, 1, 1, 1, 1)
    var tabVisibleStates: List<Int> = listOf(1, 1, 1, 1, 1, 1, 1, 1)



    // Listener для переключения вкладок
    val destinationChangedListener: NavController.OnDestinationChangedListener =
        FlowTaskNavigationListener(this)

    fun updateTabs(fragmentId: Int) {
        // Takes the first entry whose destination list holds fragmentId, or null when none does.
        val currentTabId = tabToFragmentIds.entries.firstOrNull { (_, fragmentIds) ->
        fragmentIds.contains(fragmentId)
    }?.key

        // Скрываем запрещённые вкладки
       tabButtons.forEachIndexed { index, button ->
          val shouldShow = tabEnabledStates[index] and tabVisibleStates[index] == 1
          // A button hidden here stays hidden until a later call finds it allowed again, because
          // the loop below walks only allowed buttons.
          if (!shouldShow) button.hide()
       }
        // Оставляем только разрешённые вкладки
        val visibleButtons = tabButtons.filterIndexed { index, _ ->
            tabEnabledStates[index] and tabVisibleStates[index] == 1
        }
        // With every step disallowed nothing more changes, so all buttons stay hidden.
        if (visibleButtons.isEmpty()) return

        // Counts allowed buttons only, so a disabled step is never treated as next. When the
        // destination maps to no allowed step this is -1, so only the first allowed button shows,
        // as the forward step, and the rest are hidden.
        val currentTabIndex = visibleButtons.indexOfFirst { button ->
                button?.id == currentTabId
            }
        // Вкладки до текущей, текущая и следующая видимы, остальные скрыты
        visibleButtons.forEachIndexed { index, button ->
            when {
                // Earlier steps stay visible in the normal text color and get a
                // ViewClickDispatcher, so they can be tapped again.
                index < currentTabIndex -> {
                    button.show()
                    button.descendants.filterIsInstance<TextView>().firstOrNull()
                        ?.setTextColor(primaryTextColor)
                    button.setOnClickListener(ViewClickDispatcher(this, button, 1))
                }
                index == currentTabIndex -> {
                    button.show()
                    // Scrolls to the following step so it comes into view, or to the current one
                    // when it is last; the 200 ms delay and 100 px offset leave it slightly in
                    // from the left edge.
                    val handlerTargetView = visibleButtons.getOrNull(index + 1) ?: button
                    hsv?.postDelayed({ hsv?.scrollTo(handlerTargetView.left - 100, 0) }, 200)
                    button.descendants.filterIsInstance<TextView>().firstOrNull()
                        ?.setTextColor(accentColor)
                    button.setOnClickListener(null)
                }
                // Example: a member request enables the list, card and first poll steps; on the
                // card destination they sit at indices 0, 1 and 2, so the list gets dispatcher
                // taps, the card is highlighted and the poll step becomes this forward target.
                index == currentTabIndex + 1 -> {
                    button.show()
                    button.descendants.filterIsInstance<TextView>().firstOrNull()
                        ?.setTextColor(secondaryTextColor)
                    button.setOnClickListener(ClickHandler(this, 13))
                }
                // Steps beyond the next one stay hidden until the flow reaches them.
                index > currentTabIndex + 1 -> button.hide()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Передаём ссылку на фрагмент в MainActivity
        (activity as? MainActivity)?.fragmentVisitor?.visitFlowTaskFragmentUnscopped(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Null resets every step to enabled and returns without queuing a refresh.
     */
    fun applyTaskType(task: FullTask?) {
        if (task == null) {
            tabEnabledStates = listOf(1, 1, 1, 1, 1, 1, 1, 1)
            return
        }

        // Types not listed keep whatever flags the previous task left.
        when (task.type) {
            TaskType.CANVASSING_TASK -> {
                // A canvassing task whose canvassingType equals this decoded value keeps only the
                // first four steps; any other canvassing task enables all eight.
                tabEnabledStates = if (task.canvassingType == StringDecoder.decode(-1954264634551247L)) {
                    listOf(1, 1, 1, 1, 0, 0, 0, 0)
                } else {
                    listOf(1, 1, 1, 1, 1, 1, 1, 1)
                }
            }
            TaskType.MEMBER_REQUEST -> {
                tabEnabledStates = listOf(1, 1, 0, 1, 0, 0, 0, 0)
            }
            TaskType.CALL_TASK -> {
                tabEnabledStates = listOf(1, 1, 1, 0, 1, 1, 1, 0)
            }
            TaskType.DELIVERING_TASK -> {
                tabEnabledStates = listOf(1, 1, 1, 1, 0, 0, 0, 0)
            }
            TaskType.EXIT_POLL_TASK -> {
                tabEnabledStates = listOf(1, 1, 0, 1, 0, 0, 0, 0)
            }
            TaskType.PICKETING_TASK -> {
                tabEnabledStates = listOf(1, 1, 1, 1, 0, 0, 0, 0)
            }
            TaskType.POSTING_TASK -> {
                tabEnabledStates = listOf(1, 1, 1, 1, 0, 0, 0, 0)
            }
            TaskType.GROUP_TASK -> {
                tabEnabledStates = listOf(1, 1, 0, 1, 0, 0, 0, 0)
            }
            else -> {}
        }
        // Обновляем вкладки, когда UI будет готов
        tabButtonToTaskList?.post {
            // Refreshes against initialFragmentId, not the destination on screen, so the highlight
            // returns to that starting step.
            updateTabs(initialFragmentId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the first step the accent color before the first refresh runs.
        tabButtonToTaskList
            .findViewById<TextView>(R.id.textViewToTaskList)
            .setTextColor(accentColor)


        // Posting defers the refresh until after layout, when the left positions used for
        // scrolling are set.
        tabButtonToTaskList
            .post {
                updateTabs(initialFragmentId)
            }
        // The step tabs and the top bar follow the task host's destinations (DeferredTargetAction kind 14 registers them).
        view.post(androidx.room.DeferredTargetAction(this, 14))

        // Sends false and an empty callback to the activity on each stop tap.
        btnStopRecording.setOnClickListener {
            (activity as? MainActivity)?.brdcstLocationUnavailable(false) {}
        }
        (activity as? MainActivity)?.isRecording?.observe(viewLifecycleOwner) {
            // A null recording state leaves the button as it is.
            if (it != null) {
                if (it) {
                    btnStopRecording.show()
                } else btnStopRecording.hide()
            }
        }
    }
}
