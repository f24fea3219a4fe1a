/*
 * Controls a text input by the row's validator each time the input gains focus. A failing check
 * shows the message, disables the field and sets the shared hasFocus flag to false. A passing
 * check hides the error and enables the field. When focus is lost while that flag is false, the
 * field is re-enabled and the flag is reset to true.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.system.dialogs.hideTextViews
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import kotlin.jvm.internal.Ref

class InputFocusListener(val binder: InputFieldBinder, val item: NodeStructureHolder, val hasFocus: Ref.BooleanRef, val editText: TextInputEditText?): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocusFinal: Boolean) {
        if (hasFocusFinal) {
            val pair = binder.validator(item.structure)
            if (!pair.first) {
                val errorView = binder.itemView.findViewById<TextView>(R.id.tvError)
                AppUtils.showSecondText(-1463839498890191L, errorView, errorView)
                binder.itemView.findViewById<TextView>(R.id.tvError).text = pair.second
                binder.bound = true
                hasFocus.element = false
                editText?.isEnabled = false
            } else {
                val errorView = binder.itemView.findViewById<TextView>(R.id.tvError)
                hideTextViews(-1463895333465039L, errorView, errorView)
                editText?.isEnabled = true
            }
        }
        if (!hasFocus.element && !hasFocusFinal) {
            // The enable is posted rather than applied inline, so it runs after the current focus
            // change has finished.
            editText?.post {
                editText.isEnabled = true
            }
            hasFocus.element = true
        }
    }
}
