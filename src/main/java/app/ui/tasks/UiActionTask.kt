/*
 * Runs deferred UI actions: one Runnable holds an untyped target and an integer id, and run()
 * casts the target to the type that id expects and carries out that screen's action. Callers must
 * pair each id with a matching target, because a mismatch throws a ClassCastException only when
 * run() executes. Private extension helpers at the end map several of the cases onto existing
 * members of their targets.
 */
package app.ui.tasks

import androidx.constraintlayout.widget.ConstraintLayout
import com.evrencoskun.tableview.layoutmanager.CellLayoutManager
import com.google.android.exoplayer2.source.hls.g_2
import com.kaopiz.kprogresshud.KProgressHUD
import com.quadatro.core.system.base.BaseSystemComponent
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.core.system.dialogs.SuccessSplash
import com.quadatro.feature_account.presentation.view.GlobalHelpDialog
import com.quadatro.feature_account.presentation.view.MyAccountFragment
import com.quadatro.feature_media.presentation.MediaViewerActivity
import com.quadatro.feature_problem.presentation.problemlist.view.HelpListDialogFragment
import com.quadatro.feature_problem.presentation.problemlist.view.ProblemRollListFragment
import com.quadatro.feature_store.presentation.FlowFragmentStore
import com.quadatro.feature_store.presentation.list.StoreMapListFragment
import com.quadatro.orgovik.R
import kotlin.jvm.internal.Ref
import kotlin.reflect.full.a_2
import app.ui.tasks.Session

/** Runs one of several deferred UI actions on [target], selected by [taskId]. */
class UiActionTask(val target: Any, val taskId: Int) : Runnable {

    override fun run() {
        // Any id outside 0 to 9, negative ones included, falls to the else branch, which expects a
        // Ref.ObjectRef.
        when (taskId) {
            0 -> {
                (target as CellLayoutManager).fitWidthSize(true)
            }
            1 -> {
                val session = target as Session
                // The listener is called only while the session is still open, so an action queued
                // before closing does nothing afterwards; while open, the listener must be set
                // because it is dereferenced with !!.
                if (!session.isClosed) session.listener!!.onReady(session)
            }
            2 -> {
                (target as g_2).o()
            }
            3 -> {
                (target as SuccessSplash).onFinished.invoke()
            }
            4 -> {
                val fragment = target as MyAccountFragment
                val childFragmentManager = fragment.childFragmentManager
                val helpDialog = GlobalHelpDialog()
                val tag = GlobalHelpDialog::class.java.name
                // The dialog is tagged with its class name so it can be found again by tag;
                // commit() schedules the transaction rather than running it at once.
                childFragmentManager.beginTransaction().add(helpDialog, tag).commit()
            }
            5 -> {
                val activity = target as MediaViewerActivity
                // The safe calls skip the action bar, footer or header when the activity has none
                // of them.
                activity.actionBar?.show()
                activity.findViewById<ConstraintLayout>(R.id.footer)?.let { a_2.show(it) }
                activity.findViewById<ConstraintLayout>(R.id.header)?.let { a_2.show(it) }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val adapter = target as BaseSimpleAdapter<Int>
                // Replaces the adapter's list with the eight items 0 through 7.
                adapter.setItems(listOf(0, 1, 2, 3, 4, 5, 6, 7))
            }
            7 -> {
                val fragment = target as ProblemRollListFragment
                val childFragmentManager = fragment.childFragmentManager
                val helpDialog = HelpListDialogFragment()
                val tag = HelpListDialogFragment::class.java.name
                // Same pattern as case 4, on this fragment's own child manager.
                childFragmentManager.beginTransaction().add(helpDialog, tag).commit()
            }
            8 -> {
                // The fragment must be attached to a BaseSystemComponent activity when this runs,
                // or the cast fails.
                val fragment = target as FlowFragmentStore
                (fragment.activity as BaseSystemComponent).setHeaderBackground(true, R.drawable.red_gradient)
            }
            9 -> {
                StoreMapListFragment.initBottomSheet(target as StoreMapListFragment)
            }
            else -> {
                // A null element skips dismiss, and any exception from dismiss is caught, so run()
                // returns normally.
                val progressRef = target as Ref.ObjectRef<*>
                try {
                    (progressRef.element as KProgressHUD?)?.dismiss()
                } catch (e: Exception) {
                }
            }
        }
    }
}

/** Lays the cells out again to fit their columns' widths (scrolling left or right). */
@Suppress("UNUSED_PARAMETER")
private fun CellLayoutManager.fitWidthSize(scrollingLeft: Boolean) = requestLayout()

/** The splash's action once it has shown for its time: the same as on dismissal. */
private val SuccessSplash.onFinished: () -> Unit get() = onDismiss

/**
 * Assigns the whole list, replacing the items rather than appending to them.
 */
private fun <T> BaseSimpleAdapter<T>.setItems(items: List<T>) {
    this.items = items
}

/** The header's look for the screen's status (the same call the flows make on their status). */
private fun BaseSystemComponent.setHeaderBackground(statusChanged: Boolean, background: Int) =
    updateStatus(statusChanged, background)
