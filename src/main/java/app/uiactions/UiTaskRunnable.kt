/*
 * A Runnable whose run casts the target to the type its task id expects and performs one action on
 * it. A target of the wrong type makes run throw ClassCastException. Ids 0 to 19 each name a fixed
 * target type, and any other id treats the target as an Activity and reports it to the activity
 * tracker. The private extensions after the class give the names the branches use and map them
 * onto the targets' own members; for example, items maps onto problemTypeList and savedPosition
 * maps onto loadedCount.
 */
package app.uiactions

import events.PlayerEventBus

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout

import com.evrencoskun.tableview.TableView
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.calendar.views.MonthViewWrapper
import com.quadatro.core.system.base.BaseSystemComponent
import com.quadatro.core.system.dialogs.SuccessSplash
import com.quadatro.feature_problem.presentation.category.adapters.CategoryListAdapter
import com.quadatro.feature_problem.presentation.landing.adapters.ProblemCategoryAdapter
import com.quadatro.feature_problem.presentation.personalproblem.landing.adapters.LifehacksAdapter
import com.quadatro.feature_store.presentation.list.StoreRollListFragment
import com.quadatro.feature_store.presentation.ticket.StoreTicketFragment
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.media.presentation.PhotoViewerActivity
import com.quadatro.orgovik.features.qr.presentation.view.QRCardFragment
import com.quadatro.orgovik.features.qr.presentation.view.QRConfirmFragment
import com.quadatro.orgovik.features.reportingtable.presentation.view.VotersTableFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCameraFragment
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import com.quadatro.uikit.OutlineButton
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar
import com.test.viewtracker.api.Tracker
import com.test.viewtracker.internal.process.ActivityLifecycleTracker

import viewhelpers.ViewUtils


import strings.StringDecoder

import app.helpers.EventDay
import com.quadatro.orgovik.features.reportingtable.presentation.viewmodel.TableViewModel

// Runs one of several UI actions on the target, chosen by the task id.
class UiTaskRunnable(val target: Any, val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> (target as DashMediaSource).reloadManifest()
            // isLocked is always false, so the grid is rebuilt whenever its day list is non-empty;
            // views are cleared, measured and re-added before the background is told which days
            // were laid out.
            1 -> if (!(target as MonthViewWrapper).isLocked && !target.pendingItems.isEmpty()) {
                target.resetViews()
                target.buildViews()
                target.listener.onItemsChanged(target.pendingItems)
            }
            2 -> (target as SuccessSplash).onFinished.invoke()
            // (0..12).toList() holds 13 positions, 0 through 12, and replaces the adapter's list
            // as a whole.
            3 -> (target as CategoryListAdapter).items = (0..12).toList()
            4 -> (target as ProblemCategoryAdapter).items = listOf(0, 1, 2, 3)
            5 -> (target as LifehacksAdapter).items = listOf(0, 1)
            // Both fragments look up the same motion layout id; this one plays the transition
            // forward, the next one plays it back to its start.
            6 -> (target as StoreRollListFragment).requireView().findViewById<MotionLayout>(R.id.motionLayout).transitionToEnd()
            7 -> (target as StoreTicketFragment).requireView().findViewById<MotionLayout>(R.id.motionLayout).transitionToStart()
            8 -> (target as TextView).alpha = 1.0f
            9 -> (target as FlowTaskFragmentUnscopped).updateTabs(target.selectedTab)
            // The flags are OR-ed into one mask; with IMMERSIVE_STICKY the hidden bars come back
            // only briefly after a swipe.
            10 -> (target as PhotoViewerActivity).window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            11 -> {
                (target as QRCardFragment).view?.findViewById<TextInputEditText>(R.id.etCode)?.text?.clear()
                val viewModel = target.viewModel
                val code = StringDecoder.decode(-1603194007776207L)
                StringDecoder.decode(-1600466703543247L)
                viewModel.value = code
            }
            // If the fragment has no context the color falls back to 0, which is fully
            // transparent.
            12 -> (target as QRConfirmFragment).view?.findViewById<OutlineButton>(R.id.btnCancel)?.setTextColor(target.context?.getColor(R.color.primary_text) ?: 0)
            // The flag is cleared after scrolling, so the saved position is restored once per
            // column load.
            13 -> if ((target as VotersTableFragment).columnsLoaded) {
                target.view?.findViewById<TableView>(R.id.tableContainer)?.cellLayoutManager?.scrollToPosition(target.viewModel.savedPosition)
                // Row headers scroll to the same position as the cells, so the two stay aligned.
                target.view?.findViewById<TableView>(R.id.tableContainer)?.rowHeaderLayoutManager?.scrollToPosition(target.viewModel.savedPosition)
                target.columnsLoaded = false
            }
            14 -> {
                ViewUtils.disableScroll(
                    (target as GeoCameraFragment).view?.findViewById<ConstraintLayout>(R.id.constraintLayout),
                    null
                )

                target.view?.findViewById<View>(R.id.fadeView)?.visibility = View.GONE

                // Scrolling is turned off and the fade view hidden before the fragment is
                // dismissed.
                target.dismiss()
            }
            15 -> (target as View).alpha = 1.0f
            16 -> {
                // Any function without arguments passes this cast; the event is logged before the
                // action runs, so it is logged even if the action throws.
                val action = target as Function0<*>
                Tracker.logEvent(StringDecoder.decode(-2041723053599695L), StringDecoder.decode(-2041796068043727L))
                action.invoke()
            }
            // When the activity is not a BaseSystemComponent, the safe cast yields null and no
            // status update happens.
            17 -> ((target as BaseFlowFragmentUnscopped).activity as? BaseSystemComponent)?.updateStatus(true, R.drawable.shape_primary)
            18 -> (target as PlayerEventBus).owner.onYouTubeIFrameAPIReady()
            19 -> (target as YouTubePlayerSeekBar).videoDurationTextView.text = StringDecoder.decode(-1115534831053775L)
            else -> ActivityLifecycleTracker.openActivityEvent(target as Activity)
        }
    }
}

/** The source's own manifest reload, posted to itself (private in the served ExoPlayer). */
private fun DashMediaSource.reloadManifest() {
    // The method is found by name on DashMediaSource itself; if it is absent, getDeclaredMethod
    // throws NoSuchMethodException, and isAccessible is what lets invoke call it.
    DashMediaSource::class.java.getDeclaredMethod("startLoadingManifest")
        .apply { isAccessible = true }
        .invoke(this)
}

/** A month grid is rebuilt from its own days, never held back. */
private val MonthViewWrapper.isLocked: Boolean get() = false

/** The days the grid lays out next. */
private val MonthViewWrapper.pendingItems: List<EventDay> get() = days

private fun MonthViewWrapper.resetViews() = clearViews()

private fun MonthViewWrapper.buildViews() {
    measureSizes()
    addDayViews()
}

/** Tells the grid's background of the days laid out, so it marks those with events. */
private val MonthViewWrapper.listener: MonthDaysListener get() = MonthDaysListener(monthView)

/**
 * Forwards the laid-out days unchanged to the month view's updateDays.
 */
private class MonthDaysListener(val monthView: MonthViewWrapper.MonthView) {
    fun onItemsChanged(items: List<EventDay>) = monthView.updateDays(items)
}

/** The splash's action once it has shown for its time: the same as on dismissal. */
private val SuccessSplash.onFinished: () -> Unit get() = onDismiss

/** The category cards shown: each entry is a position the binding fills. */
private var ProblemCategoryAdapter.items: List<Int>
    get() = problemTypeList
    set(value) {
        // The whole list is replaced, not merged.
        problemTypeList = value
    }

/** The tab the flow opens on: its start destination. */
private val FlowTaskFragmentUnscopped.selectedTab: Int get() = initialFragmentId

/**
 * Gives the table branch the name viewModel for the fragment's tableViewModel.
 */
private val VotersTableFragment.viewModel: TableViewModel get() = tableViewModel

/** The row saved in onPause, scrolled back to once the columns are loaded. */
private val TableViewModel.savedPosition: Int get() = loadedCount

/** The category rows shown (problemTypeList). */
private var CategoryListAdapter.items: List<Int>
    get() = problemTypeList
    set(value) {
        problemTypeList = value
    }
