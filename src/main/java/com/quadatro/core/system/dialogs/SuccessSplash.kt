/*
 * Shows a fullscreen success screen whose icon, title and message fade in, then either closes
 * itself after a delay or waits for button taps. The companion's show fills the plain fields
 * before adding the fragment, and onViewCreated reads them once. When autoDismissMillis is set,
 * posted tasks dismiss the splash and then run the onDismiss callback. When it is null, an OK
 * button appears instead, plus a cancel button if onCancel was supplied. EmptyAction works as a
 * sentinel: comparing a callback against it tells whether the caller provided one.
 */
package com.quadatro.core.system.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quadatro.core.system.extensions.show
import com.quadatro.orgovik.R
import com.quadatro.uikit.OutlineButton

class SuccessSplash : DialogFragment() {

    var title: CharSequence = strings.StringDecoder.decode(-306882683530191L)
    var message: CharSequence = strings.StringDecoder.decode(-306886978497487L)
    /**
     * Null switches the splash from timed closing to buttons; show defaults it to 2000 ms.
     */
    var autoDismissMillis: Long? = null
    var iconRes: Int = 0
    /**
     * The timer and the button handlers call this last. A back press does not call it, because the
     * onDismiss override below only calls super.
     */
    var onDismiss: () -> Unit = {}
    // The splash's end as the posted tasks run it: its dismiss action.
    val onFinished: () -> Unit get() = onDismiss
    /**
     * Left as EmptyAction, OK only closes the splash, and the cancel button is wired only when
     * onCancel is replaced.
     */
    var onOk: () -> Unit = EmptyAction
    var onCancel: () -> Unit = EmptyAction
    var okText: String? = null
    var cancelText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_success_splash, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<TextView>(R.id.tvMessage).text = message
        // With the default iconRes of 0, the image view shows no drawable.
        view.findViewById<ImageView>(R.id.ivAnim).setImageResource(iconRes)


        // The title fades in over 400 ms straight away. The icon and message start after 300 ms,
        // so the message is fully shown at 700 ms and the icon at 800 ms.
        view.findViewById<ImageView>(R.id.ivAnim).alpha = 0f
        view.findViewById<ImageView>(R.id.ivAnim)
            .animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(500L)
            .alpha(1f)
            .setStartDelay(300)
            .start()

        view.findViewById<TextView>(R.id.tvTitle).alpha = 0f
        view.findViewById<TextView>(R.id.tvTitle)
            .animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(400L)
            .alpha(1f)
            .start()

        view.findViewById<TextView>(R.id.tvMessage).alpha = 0f
        view.findViewById<TextView>(R.id.tvMessage)
            .animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(400L)
            .alpha(1f)
            .setStartDelay(300)
            .start()

        // Without an auto-dismiss delay the splash shows buttons instead
        if (autoDismissMillis?.let {
                Handler().postDelayed({
                    onDismiss
                }, it / 2)
                // With the default 2000 ms the splash closes at 2 s, well after every fade-in has
                // finished at 800 ms.
                Handler().postDelayed({
                    dismissAllowingStateLoss()
                    onDismiss.invoke()
                }, it)
            } == null) {
            // Posted so that the relayout runs after this method returns, once the buttons below
            // have been made visible.
            Handler().post {
                view.requestLayout()
            }
            // Null texts keep the labels defined in the layout.
            okText?.let { view.findViewById<OutlineButton>(R.id.btnOk).setText(it) }
            cancelText?.let { view.findViewById<OutlineButton>(R.id.btnCancel).setText(it) }
            view.findViewById<OutlineButton>(R.id.btnOk).show()

            view.findViewById<OutlineButton>(R.id.btnOk).alpha = 0f
            view.findViewById<OutlineButton>(R.id.btnOk)
                .animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(400L)
                .alpha(1f)
                .setStartDelay(300)
                .start()

            // An equality check against the singleton: any lambda the caller passes, even an empty
            // one, never equals EmptyAction.
            if (onOk == EmptyAction)
                view.findViewById<OutlineButton>(R.id.btnOk).setOnClickListener  {
                    dismissAllowingStateLoss()
                    onDismiss.invoke()
                }
            else
                view.findViewById<OutlineButton>(R.id.btnOk).setOnClickListener  {
                    // The order is dismiss first, then the caller's action, then onDismiss.
                    dismissAllowingStateLoss()
                    onOk.invoke()
                    onDismiss.invoke()
                }
            // The cancel button is shown, faded in and wired only when a real onCancel was
            // supplied.
            if (onCancel != EmptyAction) {
                view.findViewById<OutlineButton>(R.id.btnCancel).show()
                view.findViewById<OutlineButton>(R.id.btnCancel).alpha = 0f
                view.findViewById<OutlineButton>(R.id.btnCancel)
                    .animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(400L)
                    .alpha(1f)
                    .setStartDelay(300)
                    .start()
                view.findViewById<OutlineButton>(R.id.btnCancel).setOnClickListener  {
                    dismissAllowingStateLoss()
                    onCancel.invoke()
                    onDismiss.invoke()
                }
            }
        }
    }

    /**
     * A singleton no-op used as the default for onOk and onCancel, so that == can detect a
     * callback the caller left unset.
     */
    object EmptyAction : () -> Unit {
        override fun invoke() {
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            title: CharSequence,
            message: CharSequence,
            iconRes: Int,
            autoDismissMillis: Long? = 2000L,
            onOk: () -> Unit = EmptyAction,
            onCancel: () -> Unit = EmptyAction,
            okText: String? = null,
            cancelText: String? = null,
            onDismissed: () -> Unit = { },
        ) {
            val splash = SuccessSplash().apply {
                this.title = title
                this.message = message
                this.iconRes = iconRes
                this.autoDismissMillis = autoDismissMillis
                // The caller's onDismissed is stored in the onDismiss field, which the timer and
                // button handlers invoke.
                this.onDismiss = onDismissed
                this.onOk = onOk
                this.onCancel = onCancel
                this.okText = okText
                this.cancelText = cancelText
            }
            val dialogType = SuccessSplash::class.java.name
            // The class name is the fragment tag, and commit() has to run before the manager saves
            // its state.
            fragmentManager.beginTransaction().add(splash, dialogType).commit()
        }
    }
}
