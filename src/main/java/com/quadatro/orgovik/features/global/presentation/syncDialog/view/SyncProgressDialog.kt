/*
 * Shows a non-cancelable dialog that lists sync tasks, an overall progress bar and a continuously
 * spinning progress icon while a sync runs. onCreate injects dependencies through the host
 * activity and builds the view model, which must happen before onViewCreated starts three
 * collectors on the view's coroutine scope. These collectors feed the task list, the progress bar,
 * and the button visibility and texts. The rotation animator is started with the view and stopped
 * and released in onDestroyView.
 */
package com.quadatro.orgovik.features.global.presentation.syncDialog.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import crash.CrashReporter
import com.quadatro.core.system.base.ScreenClickListener
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.hide
import com.quadatro.core.system.extensions.viewCoroutineScope
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.global.presentation.syncDialog.view.delegates.syncTaskItemDelegate
import com.quadatro.orgovik.features.global.presentation.syncDialog.viewmodel.SyncDialogViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.launch

class SyncProgressDialog : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: SyncDialogViewModel.SyncDialogViewModelFactory

    /**
     * Assigned in onCreate, so it may only be read from onCreate onward.
     */
    lateinit var viewModel: SyncDialogViewModel

    /**
     * Lives on the fragment, not the view, so the same adapter and its items are reattached if the
     * view is recreated.
     */
    private val adapter by lazy {
        SectionedDiffAdapter(
            listOf(syncTaskItemDelegate()),
        )
    }

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var progressAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be MainActivity; otherwise no injection happens, viewModelFactory stays
        // uninitialized, and building the view model below throws.
        val activity = (requireActivity() as? MainActivity)
        // Dependencies are injected through the activity's component
        activity?.fragmentVisitor?.visitSyncProgressDialog(this)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_CustomDialog)
        // Scoped to this fragment's own store and must follow injection because it reads the
        // factory.
        viewModel =
            ViewModelProvider(viewModelStore, viewModelFactory)[SyncDialogViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Back presses and outside taps do not dismiss the dialog, so the button listeners are the
        // way out.
        this.isCancelable = false

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_sync_worker, null)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.rv).adapter = adapter

        view.findViewById<TextView>(R.id.tvTitle).text = strings.StringDecoder.decode(-1968253343034319L)
        view.findViewById<TextView>(R.id.tvMessage).text = strings.StringDecoder.decode(-1968343537347535L)

        // All three collectors share this scope, so they stop together with it.
        val parentScope = view.viewCoroutineScope()
        parentScope.launch {
            viewModel.syncStates.collectAndTrace {
                adapter.items = it
                // The scroll waits for the list to be laid out.
                requireView().findViewById<RecyclerView>(R.id.rv).post {
                    try {
                        requireView().findViewById<RecyclerView>(R.id.rv)
                            .smoothScrollToPosition(it.size - 1)
                    } catch (ex: Throwable) {
                        // The imported type is the one Kotlin coroutines use for cancellation, so
                        // cancellations are ignored while other failures are reported and printed.
                        if (ex !is CancellationException) {
                            CrashReporter.getInstance().recordException(ex)
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }

        parentScope.launch {
            viewModel.globalProgress.collectAndTrace {
                requireView().findViewById<ProgressBar>(R.id.pbGlobal).progress = it
            }
        }

        // Both buttons start hidden until syncInProgress emits and the collector below sets their
        // visibility.
        view.findViewById<Button>(R.id.btnAccept).hide()
        view.findViewById<Button>(R.id.btnCancel).hide()

        // Sweeps 0 to 360 degrees every 1500 ms at constant speed and repeats forever, handing
        // each value to the rotation listener.
        val va = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(ProgressIconRotationListener(this@SyncProgressDialog))
        }
        va.start()
        // Kept so onDestroyView can stop it; otherwise the animation would keep running after the
        // view is gone.
        progressAnimator = va
        view.findViewById<Button>(R.id.btnAccept).text = strings.StringDecoder.decode(-1968691429698511L)
        view.findViewById<Button>(R.id.btnCancel).text =
            strings.StringDecoder.decode(-1968734379371471L)
        parentScope.launch {
            viewModel.syncInProgress.collectAndTrace {
                // The buttons are shown only while syncInProgress is true, and each emission also
                // switches the title and message between two text pairs.
                requireView().findViewById<Button>(R.id.btnAccept).isVisible = it
                requireView().findViewById<Button>(R.id.btnCancel).isVisible = it

                if (it) {
                    requireView().findViewById<TextView>(R.id.tvTitle).text =
                        strings.StringDecoder.decode(-1971934130006991L)
                    requireView().findViewById<TextView>(R.id.tvMessage).text =
                        strings.StringDecoder.decode(-1972041504189391L)
                } else {
                    requireView().findViewById<TextView>(R.id.tvTitle).text =
                        strings.StringDecoder.decode(-1972312087129039L)
                    requireView().findViewById<TextView>(R.id.tvMessage).text =
                        strings.StringDecoder.decode(-1972402281442255L)
                }
            }
        }

        view.findViewById<Button>(R.id.btnAccept).setOnClickListener(SyncNowClickListener.INSTANCE)
        view.findViewById<Button>(R.id.btnCancel)
            .setOnClickListener(ScreenClickListener(this@SyncProgressDialog, 12))
    }

    override fun onDestroyView() {
        // Removing the listeners drops the animator's reference to this fragment, and cancel stops
        // the infinite repeat before the view goes away.
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Same style constant passed to setStyle in onCreate.
         */
        const val DIALOG_STYLE = DialogFragment.STYLE_NORMAL
    }
}
