/*
 * A base fragment for flow screens that inflates the layout a subclass names and wires up a shared
 * toolbar. The toolbar shows call state from SIPDialer, shows or hides the menu and sync buttons
 * by Analytics flags, shows sync progress from MainActivity's sync state, and has a badge fed by
 * task and counter streams. Back presses navigate up in the navHostId graph, but at the start
 * destination, or with no previous entry, they ask whether to quit. Views are found through an
 * id-keyed map that onDestroyView empties, so lookups never return views from a destroyed
 * hierarchy.
 */
package com.quadatro.orgovik.system

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import binding.bindToViewWithLoader
import com.quadatro.core.data.DataRepository
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.core.system.extensions.subscribeAndTraceFlowable
import com.quadatro.core.system.extensions.subscribeAndTraceObservableWithDefaults
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.dialer.SIPDialer
import com.quadatro.orgovik.features.tasklist.presentation.view.ViewClickListener
import com.quadatro.orgovik.features.territories.presentation.card.view.ActionClickListener
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show2
import content.ContentRepository
import app.dispatch2.MultiFunctionAdapter
import kotlin.system.exitProcess
import analytics.Analytics
import androidx.navigation.findNavController as findNavControllerCompat
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import app.uiactions.UiTaskRunnable

abstract class BaseFlowFragmentUnscopped : Fragment() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Maps each view id to the view found for it, filled by findViewByIdCached and emptied in
     * onDestroyView.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    var pendingId: Long = -1

    /**
     * Both suppliers are called once in onViewCreated, and a null from either one stops the setup
     * before the badge subscription.
     */
    abstract val repositoryProvider: () -> DataRepository?
    abstract val counterSupplier: () -> ContentRepository?
    abstract val layoutId: Int
    abstract val navHostId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(layoutId, container, false)
        return view
    }

    override fun onResume() {
        super.onResume()
        // The runnable goes onto the view's message queue, so it runs on the main thread after
        // onResume returns, and nothing is posted when there is no view.
        view?.post(UiTaskRunnable(this, 17))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe calls let layouts leave out the end-call button.
        view.findViewById<View>(R.id.btnEndCall)?.setOnClickListener(HangUpClickListener.INSTANCE)
        // bindToLifecycle(view) ties this subscription to the view, so callbacks stop when that
        // view goes away.
        SIPDialer.callActiveSubject.applySchedulersObservable().bindToLifecycle(view).subscribeAndTraceObservableWithDefaults { isCallActive: Boolean ->
            if (isCallActive) {
                // The !! means every layout that can receive an active call must contain
                // tvCallDuration. The label is reset before durationListener starts updating it.
                findViewByIdCached<TextView>(R.id.tvCallDuration)!!.text = strings.StringDecoder.decode(-2039601339755471L)
                view.findViewById<View>(R.id.btnEndCall)?.show2()
            } else {
                view.findViewById<View>(R.id.btnEndCall)?.hide()
            }
        }
        // durationListener is a single slot on SIPDialer, so each new view replaces the previous
        // fragment's listener and only the latest label updates.
        SIPDialer.durationListener = { duration: String ->
            view.findViewById<TextView>(R.id.tvCallDuration)?.text = duration
        }

        findViewByIdCached<ImageView>(R.id.ivClearDB)?.hide()
        // The flag is read only once, when the view is created, so later changes to it show up
        // only on the next view creation.
        if (!Analytics.menuButtonVisible) findViewByIdCached<ImageView>(R.id.btnToMenu)
            ?.hide() else findViewByIdCached<ImageView>(R.id.btnToMenu)?.show2()
        // The !! makes btnToMenu required in every layout this base inflates.
        findViewByIdCached<ImageView>(R.id.btnToMenu)!!
            .setOnClickListener(ViewClickListener(this, 8))
        // Registered with the fragment as lifecycle owner, so the callback handles back presses
        // only while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val task = activity?.findNavControllerCompat(navHostId)?.currentDestination
            val home = activity?.findNavControllerCompat(navHostId)?.graph
            // Steps back only when the current destination is not the graph's start and there is a
            // previous entry. Otherwise the
            // exit question is shown.
            if (task?.id != home?.startDestination && activity?.findNavControllerCompat(navHostId)?.previousBackStackEntry != null) {
                // If the activity or nav controller is gone, the press is consumed and nothing
                // happens.
                activity?.findNavControllerCompat(navHostId)?.navigateUp() ?: return@addCallback
            } else {
                val fm = getParentFragmentManager()
                val title = strings.StringDecoder.decode(-2040142505634767L)
                val decode = strings.StringDecoder.decode(-2040275649620943L)
                // Finishes this activity and the ones below it in the task, then ends the process
                // with status 0. It is passed to the dialog as the action for the question.
                fun exitAction() {
                    activity?.finishAffinity()
                    exitProcess(0)
                }
                DesignedQuestionDialog.show(
                    fm,
                    title,
                    decode,
                    ::exitAction,
                    positiveButtonText = strings.StringDecoder.decode(-2040408793607119L),
                    negativeButtonText = strings.StringDecoder.decode(-2040434563410895L)
                )
            }
        }

        if (!Analytics.syncButtonVisible) findViewByIdCached<ImageButton>(R.id.buttonSync)
            ?.hide() else findViewByIdCached<ImageButton>(R.id.buttonSync)?.show2()
        findViewByIdCached<ImageButton>(R.id.buttonSync)
            ?.setOnClickListener(ActionClickListener(this, 5))
        (activity as? MainActivity)?.syncState?.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                // IDLE and any unlisted state show the title and enable the sync button.
                // TASK_UPDATE, SYNC and UPLOAD show the animation at 1.5x speed, disable the
                // button at half alpha, and make the title INVISIBLE so it keeps its space. UPLOAD
                // uses load2 instead of load.
                when (state) {
                    MainActivity.SyncState.IDLE -> {
                        findViewByIdCached<GifImageView>(R.id.gifLoad)?.visibility = View.GONE
                        findViewByIdCached<TextView>(R.id.toolbar_title)?.visibility = View.VISIBLE
                        findViewByIdCached<ImageButton>(R.id.buttonSync)?.isEnabled = true
                        findViewByIdCached<ImageButton>(R.id.buttonSync)?.alpha = 1.0f
                    }

                    MainActivity.SyncState.TASK_UPDATE -> {
                        // The cast needs the resource to decode as a GIF. The !! needs gifLoad in
                        // the layout.
                        findViewByIdCached<GifImageView>(R.id.gifLoad)!!.setImageResource(R.drawable.load)
                        (findViewByIdCached<GifImageView>(R.id.gifLoad)!!
                            .drawable as GifDrawable).setSpeed(1.5f)
                        findViewByIdCached<GifImageView>(R.id.gifLoad)?.visibility = View.VISIBLE
                        findViewByIdCached<TextView>(R.id.toolbar_title)?.visibility = View.INVISIBLE
                        findViewByIdCached<ImageButton>(R.id.buttonSync)?.isEnabled = false
                        findViewByIdCached<ImageButton>(R.id.buttonSync)?.alpha = 0.5f
                    }

                    MainActivity.SyncState.SYNC -> {
                        findViewByIdCached<GifImageView>(R.id.gifLoad)!!.setImageResource(R.drawable.load)
                        (findViewByIdCached<GifImageView>(R.id.gifLoad)!!
                            .drawable as GifDrawable).setSpeed(1.5f)
                        findViewByIdCached<GifImageView>(R.id.gifLoad)?.visibility = View.VISIBLE
                        findViewByIdCached<TextView>(R.id.toolbar_title)?.visibility = View.INVISIBLE
                        findViewByIdCached<ImageButton>(R.id.buttonSync)?.isEnabled = false
                        findViewByIdCached<ImageButton>(R.id.buttonSync)?.alpha = 0.5f
                    }

                    MainActivity.SyncState.UPLOAD -> {
                        findViewByIdCached<GifImageView>(R.id.gifLoad)!!.setImageResource(R.drawable.load2)
                        (findViewByIdCached<GifImageView>(R.id.gifLoad)!!
                            .drawable as GifDrawable).setSpeed(1.5f)
                        findViewByIdCached<GifImageView>(R.id.gifLoad)?.visibility = View.VISIBLE
                        findViewByIdCached<TextView>(R.id.toolbar_title)?.visibility = View.INVISIBLE
                        findViewByIdCached<ImageButton>(R.id.buttonSync)?.isEnabled = false
                        findViewByIdCached<ImageButton>(R.id.buttonSync)?.alpha = 0.5f
                    }

                    else -> {
                        findViewByIdCached<GifImageView>(R.id.gifLoad)?.visibility = View.GONE
                        findViewByIdCached<TextView>(R.id.toolbar_title)?.visibility = View.VISIBLE
                        findViewByIdCached<ImageButton>(R.id.buttonSync)?.isEnabled = true
                        findViewByIdCached<ImageButton>(R.id.buttonSync)?.alpha = 1.0f
                    }
                }
            }
        }

        // A null here ends onViewCreated, so the badge is never subscribed, but all the setup
        // above has already run.
        val repository = repositoryProvider() ?: return
        val counter = counterSupplier() ?: return
        val badge = getView()?.findViewById<TextView>(R.id.tvBadge) ?: return

        // NEW_ITEMS_COUNT combines the latest task and counter values. It first emits once both
        // sources have emitted and then again on each change from either one.
        io.reactivex.Flowable.combineLatest(
            repository.tasks,
            counter.counterFlow(),
            MultiFunctionAdapter.NEW_ITEMS_COUNT
        ).applySchedulersSingle()
            .bindToViewWithLoader(requireView())
            .subscribeAndTraceFlowable { count: Any? ->
                if (count == 0) {
                    badge.hide()
                } else {
                    badge.show2()
                    badge.text = count.toString()
                }
            }
    }

    fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    // Looks the view up in the fragment's root once and remembers it until the view is destroyed.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewByIdCached(id: Int): T? {
        // A miss searches the current root view. If nothing is found or there is no view, it
        // returns null without caching, so later calls try again. A wrong T is not caught here and
        // fails where the caller uses the result.
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached as T
    }

    // The cached lookup under the name the flows' listeners call it by (NavDestinationListener).
    // Final, under its own JVM name: the Android Extensions plugin generates a method of this name
    // in each flow fragment that uses synthetic views.
    @JvmName("findCachedViewByIdInCode")
    fun `_$_findCachedViewById`(id: Int): View? = findViewByIdCached(id)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super drops references into the destroyed hierarchy, so the next view's
        // lookups start fresh.
        clearFindViewByIdCache()
    }
}
