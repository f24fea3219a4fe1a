/*
 * Shows a debug dialog whose checkboxes mirror and change the granted state of the Permissions
 * values. onViewCreated first reads each permission into its box. It then installs listeners, so
 * toggling a box calls setGranted on the matching permission. Toggling the all box grants or
 * revokes every permission and updates each individual box.
 */
package com.test.viewtracker.policy

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import com.quadatro.orgovik.R

@Keep
class PolicyDebugDialog : DialogFragment() {
    private var timeText: String? = null

    private var onSend: (() -> Unit)? = null

    lateinit var info: HashMap<String, Int>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with a null parent, so the root's XML layout params are not
        // resolved against the dialog's container.
        return inflater.inflate(R.layout.dialog_policy_debug, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cbAll: CheckBox = this.view!!.findViewById<CheckBox>(R.id.cbAll)

        // The all box starts checked only if every permission is granted; if Permissions had no
        // values, it would start checked.
        cbAll.isChecked = Permissions.values().all { it.isGranted() }

        // The order of this list must match the declaration order of Permissions, because the
        // listeners below map box i to Permissions.values()[i].
        val allCheckBoxes = listOf<CheckBox>(
            this.view!!.findViewById<CheckBox>(R.id.cbSession),
            this.view!!.findViewById<CheckBox>(R.id.cbDevice),
            this.view!!.findViewById<CheckBox>(R.id.cbUser),
            this.view!!.findViewById<CheckBox>(R.id.cbScreenshots),
            this.view!!.findViewById<CheckBox>(R.id.cbGestures),
            this.view!!.findViewById<CheckBox>(R.id.cbNavigations),
            this.view!!.findViewById<CheckBox>(R.id.cbCustomEvents),
        )


        // Initial states are set before any listener is attached, so these assignments do not
        // write back to the permissions.
        this.view!!.findViewById<CheckBox>(R.id.cbSession).isChecked = Permissions.SESSION.isGranted()
        this.view!!.findViewById<CheckBox>(R.id.cbDevice).isChecked = Permissions.DEVICE_INFO.isGranted()
        this.view!!.findViewById<CheckBox>(R.id.cbUser).isChecked = Permissions.USER_INFO.isGranted()
        this.view!!.findViewById<CheckBox>(R.id.cbScreenshots).isChecked =
            Permissions.SCREENSHOT.isGranted()
        this.view!!.findViewById<CheckBox>(R.id.cbGestures).isChecked =
            Permissions.UI_GESTURE_EVENT.isGranted()
        this.view!!.findViewById<CheckBox>(R.id.cbNavigations).isChecked =
            Permissions.UI_NAVIGATION_EVENT.isGranted()
        this.view!!.findViewById<CheckBox>(R.id.cbCustomEvents).isChecked =
            Permissions.CUSTOM_EVENT.isGranted()

        // This is used as the all box's listener. Each box whose state changes here also fires its
        // own listener, which sets its permission to the same value again.
        fun setAllChecked(button: CompoundButton, check: Boolean) {
            Permissions.values().forEach { it.setGranted(check) }
            allCheckBoxes.forEach { it.isChecked = check }
        }

        this.view!!.findViewById<CheckBox>(R.id.cbAll).setOnCheckedChangeListener(::setAllChecked)

        for ((i, it) in allCheckBoxes.withIndex()){
            it.setOnCheckedChangeListener { _, b ->
                Permissions.values().get(i).setGranted(b)
            }
        }
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
    }

    companion object {
        /** Checks or clears every box of [buttons], as the dialog's "all" box does. */
        @JvmStatic
        fun setAllChecked(buttons: List<CompoundButton>, button: CompoundButton?, isChecked: Boolean) {
            buttons.forEach { it.isChecked = isChecked }
        }
    }
}
