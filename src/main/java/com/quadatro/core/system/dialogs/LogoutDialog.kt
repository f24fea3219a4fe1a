/*
 * Shows a confirmation dialog whose texts and callbacks come from plain fields, which the
 * companion's show fills before it adds the fragment. onViewCreated copies those fields into the
 * layout and wires the buttons. Accepting runs onConfirm and then dismisses. The cancel button
 * only dismisses, or is hidden when cancelText is null. An optional countdown rewrites the cancel
 * label every second and, after the tick that reaches 0, runs onTimeout and dismisses; every way
 * the dialog closes ends in onDismiss, which forwards to onDismissed.
 */
package com.quadatro.core.system.dialogs

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.helpers.AppUtils
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.core.system.extensions.hide
import com.quadatro.core.system.extensions.ioToMainObservable
import com.quadatro.core.system.extensions.subscribeAndTraceObservable
import com.quadatro.orgovik.R
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class LogoutDialog : DialogFragment() {

    var onConfirm: (() -> Unit)? = null
    // ClickHandler kind 1 runs the confirmation under this name.
    val onLogout: (() -> Unit)? get() = onConfirm
    var onTimeout: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null
    /**
     * These defaults apply only when the dialog is built without show, because show always
     * overwrites title, message and acceptText.
     */
    var title: CharSequence = strings.StringDecoder.decode(-305130336873423L)
    var message: CharSequence = strings.StringDecoder.decode(-305134631840719L)
    var acceptText: String = strings.StringDecoder.decode(-305138926808015L)
    /**
     * Null hides the cancel button and widens the accept button. It also suppresses the countdown
     * label, although the countdown timer still runs and still fires onTimeout.
     */
    var cancelText: String? = null
    /**
     * Null means no countdown; a value n produces n+1 ticks, as traced below.
     */
    var countdownSeconds: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_logout, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Runs on accept, cancel and timeout, since each of them calls dismissAllowingStateLoss,
        // and also on a back press when the dialog is cancelable.
        onDismissed?.invoke()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<TextView>(R.id.tvMessage).text = message
        view.findViewById<Button>(R.id.btnAccept).text = acceptText
        // The ?: branch runs only when cancelText is null, because also returns its receiver
        // unchanged and that receiver is non-null on the other path.
        cancelText
            ?.also {
                view.findViewById<Button>(R.id.btnCancel).text = it
                view.findViewById<Button>(R.id.btnCancel).setOnClickListener { dismissAllowingStateLoss() }
            }
            ?:run {
                view.findViewById<Button>(R.id.btnCancel).hide()
                // With the cancel button gone, the accept button gets a fixed 260 dp width;
                // requestLayout makes the changed params take effect.
                view.findViewById<Button>(R.id.btnAccept).layoutParams.width = dpToPx(260)
                view.findViewById<Button>(R.id.btnAccept).requestLayout()
            }
        // onConfirm runs before the dismiss, so the dialog is still attached while the callback
        // executes.
        view.findViewById<Button>(R.id.btnAccept).setOnClickListener {
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }
        // btnCancel2 acts exactly like the accept button.
        view.findViewById<Button>(R.id.btnCancel2).setOnClickListener {
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }
        // Counts down on the cancel button and fires onTimeout when it runs out
        countdownSeconds?.also { seconds ->
            cancelText?.let {
                view.findViewById<Button>(R.id.btnCancel).text =
                    it + strings.StringDecoder.decode(-305246300990415L) + seconds + ')'
            }
            // With seconds = 3, interval emits 0, 1, 2, 3 at 1 s, 2 s, 3 s and 4 s. take keeps
            // those four, and map turns them into 3, 2, 1, 0. The label therefore reads 3 for the
            // first two seconds before counting down, and the stream completes right after showing
            // 0.
            Observable.interval(1L, TimeUnit.SECONDS)
                .take(seconds + 1L)
                .map { remaining -> seconds - remaining }
                .ioToMainObservable()
                .bindToLifecycle(view)
                .subscribeAndTraceObservable({
                    // Errors are only logged, and the dialog stays open.
                    AppUtils.printError(-305104567069647L, it)
                }, {
                    // This no-argument handler runs once the sequence finishes, which is after the
                    // tick that mapped to 0.
                    onTimeout?.invoke()
                    dismissAllowingStateLoss()
                }, { remaining ->
                    cancelText?.let {
                        view.findViewById<Button>(R.id.btnCancel).text =
                            it + strings.StringDecoder.decode(-305117451971535L) + remaining + ')'
                    }
                })
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            title: CharSequence,
            message: CharSequence,
            onConfirm: () -> Unit = { },
            onTimeout: () -> Unit = { },
            onDismissed: () -> Unit = { },
            acceptText: String = strings.StringDecoder.decode(-305091682167759L),
            cancelText: String? = null,
            countdownSeconds: Long? = null,
            cancelable: Boolean = true
        ) {
            val dialog = LogoutDialog().apply {
                this.title = title
                this.message = message
                this.onConfirm = onConfirm
                this.onTimeout = onTimeout
                this.onDismissed = onDismissed
                this.acceptText = acceptText
                this.cancelText = cancelText
                setCancelable(cancelable)
                this.countdownSeconds = countdownSeconds
            }
            val dialogType = LogoutDialog::class.java.name
            // The class name serves as the fragment tag, and commit() has to be called before the
            // FragmentManager saves its state.
            fragmentManager.beginTransaction().add(dialog, dialogType).commit()
        }
    }
}
