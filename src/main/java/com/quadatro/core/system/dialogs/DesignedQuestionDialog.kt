package com.quadatro.core.system.dialogs

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.helpers.AppUtils
import com.quadatro.core.system.extensions.hide
import com.quadatro.core.system.extensions.ioToMainObservable
import com.quadatro.core.system.extensions.subscribeAndTraceObservable
import com.quadatro.orgovik.R
import java.util.concurrent.TimeUnit
import strings.StringDecoder

class DesignedQuestionDialog : DialogFragment() {

    var alignedLeft = false
    var onAcceptAction: (() -> Unit)? = null
    var onTimeoutAction: (() -> Unit)? = null
    var onDismissAction: (() -> Unit)? = null
    // Runs when the cancel button is pressed (before the dismissal).
    var onCancelAction: (() -> Unit)? = null
    var title: CharSequence = StringDecoder.decode(-303197601590223L)
    var message: CharSequence = StringDecoder.decode(-303201896557519L)
    var acceptText: String = StringDecoder.decode(-303206191524815L)
    var cancelText: String? = null
    var countdownSeconds: Long? = null
    var customView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the style to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_CustomDialog)
    }

    /**
     * A null root means layout params on the layout's root view are ignored.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_question, null)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including after accept, cancel and timeout.
        onDismissAction?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTitle).text = title
        requireView().findViewById<TextView>(R.id.tvMessage).text = message
        requireView().findViewById<Button>(R.id.btnAccept).text = acceptText
        customView?.let { customView ->
            (customView.parent as? ViewGroup)?.removeView(customView)
            requireView().findViewById<FrameLayout>(R.id.customContent).addView(customView)
        }
        // alignedLeft shows the icon and left-aligns the title; otherwise the icon is gone and the
        // title centered.
        requireView().findViewById<ImageView>(R.id.ivIcon).visibility = if (alignedLeft) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tvTitle).gravity = if (alignedLeft) Gravity.START else Gravity.CENTER
        // An empty title or message hides its view.
        requireView().findViewById<TextView>(R.id.tvTitle).visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tvMessage).visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
        cancelText?.let { cancelText ->
            requireView().findViewById<Button>(R.id.btnCancel).text = cancelText
            requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener { onCancelAction?.invoke(); dismissAllowingStateLoss() }
        } ?: requireView().findViewById<Button>(R.id.btnCancel).hide().also {
            requireView().findViewById<Button>(R.id.btnAccept).requestLayout()
        }
        requireView().findViewById<Button>(R.id.btnAccept).setOnClickListener {
            onAcceptAction?.invoke()
            // The accept action runs before dismissal, so onDismissAction follows it.
            dismissAllowingStateLoss()
        }
        // The countdown starts only when countdownSeconds is set.
        countdownSeconds?.let { seconds ->
            cancelText?.let { text ->
                requireView().findViewById<Button>(R.id.btnCancel).text =
                    "$text${StringDecoder.decode(-303420939889615L)}$seconds)"
            }
            // Emits the remaining seconds once per second until the countdown ends
            io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map { seconds - it }
                .ioToMainObservable()
                .bindToLifecycle(view)
                .subscribeAndTraceObservable({ e ->
                    AppUtils.printError(-303171831786447L, e)
                }, {
                    // Also fires when there is no cancel button.
                    onTimeoutAction?.invoke()
                    dismissAllowingStateLoss()
                }, { time ->
                    cancelText?.let { text ->
                        requireView().findViewById<Button>(R.id.btnCancel).text = "$text${StringDecoder.decode(-303184716688335L)}$time)"
                    }
                })
        }
    }

    companion object {
        /** The form with a negative action: [action2] runs when the cancel button ([negative]) is pressed. */
        fun show(
            fragmentManager: FragmentManager,
            title: CharSequence,
            message: CharSequence,
            action1: () -> Unit,
            action2: () -> Unit = { },
            positive: String,
            negative: String?,
            cancelable: Boolean = true,
        ) {
            val dialog = DesignedQuestionDialog()
            dialog.onCancelAction = action2
            showDialog(dialog, fragmentManager, title, message, action1, positive, negative, cancelable, null)
        }

        /** The form with the positive action and both buttons' texts. */
        @JvmName("showWithTexts")
        fun show(
            fragmentManager: FragmentManager,
            title: CharSequence,
            message: CharSequence,
            onPositiveAction: () -> Unit,
            positiveText: String,
            negativeText: String,
        ) = showDialog(DesignedQuestionDialog(), fragmentManager, title, message, onPositiveAction, positiveText, negativeText, true, null)

        /** The form with a view of its own under the message. */
        fun show(
            childFragmentManager: FragmentManager,
            title: CharSequence,
            message: CharSequence,
            onOk: () -> Unit,
            okText: String,
            cancelText: String?,
            view: View?,
        ) = showDialog(DesignedQuestionDialog(), childFragmentManager, title, message, onOk, okText, cancelText, true, view)

        private fun showDialog(
            dialog: DesignedQuestionDialog,
            fragmentManager: FragmentManager,
            title: CharSequence,
            message: CharSequence,
            onAccept: () -> Unit,
            acceptText: String,
            cancelText: String?,
            cancelable: Boolean,
            customView: View?,
        ) {
            dialog.title = title
            dialog.message = message
            dialog.onAcceptAction = onAccept
            dialog.acceptText = acceptText
            dialog.cancelText = cancelText
            dialog.isCancelable = cancelable
            dialog.customView = customView
            val ft = fragmentManager.beginTransaction()
            ft.add(0, dialog, DesignedQuestionDialog::class.java.name)
            ft.commit()
        }

        /** show with the two buttons' texts under the names some callers give them. */
        fun show(
            fragmentManager: FragmentManager,
            title: CharSequence,
            message: CharSequence,
            onAcceptAction: (() -> Unit) = { },
            positiveButtonText: String,
            negativeButtonText: String?,
        ) = show(fragmentManager, title, message, onAcceptAction, acceptText = positiveButtonText, cancelText = negativeButtonText)

        fun show(
            fragmentManager: FragmentManager,
            title: CharSequence,
            message: CharSequence,
            onAcceptAction: (() -> Unit)? = { },
            onTimeoutAction: (() -> Unit)? = { },
            onDismissAction: (() -> Unit)? = { },
            acceptText: String? = StringDecoder.decode(-303158946884559L),
            cancelText: String? = null,
            countdownSeconds: Long? = null,
            cancelable: Boolean = true,
            customView: View? = null,
            alignedLeft: Boolean = false
        ) {
            // Settings live in plain fields, not arguments; an instance rebuilt by the system
            // starts with the defaults.
            val dialog = DesignedQuestionDialog()
            dialog.title = title
            dialog.message = message
            dialog.onAcceptAction = onAcceptAction
            dialog.onTimeoutAction = onTimeoutAction
            dialog.onDismissAction = onDismissAction
            dialog.acceptText = acceptText ?: StringDecoder.decode(-303158946884559L)
            dialog.cancelText = cancelText
            // false blocks dismissal by back press or outside touch.
            dialog.isCancelable = cancelable
            dialog.countdownSeconds = countdownSeconds
            dialog.customView = customView
            dialog.alignedLeft = alignedLeft
            val tag = DesignedQuestionDialog::class.java.name
            val ft = fragmentManager.beginTransaction()
            ft.add(0, dialog, tag)
            ft.commit()
        }
    }
}
