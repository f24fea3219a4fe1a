package com.quadatro.orgovik.features.votercard.presentation.view

import android.text.InputType
import android.view.View
import android.widget.EditText

/**
 * Visits the views of the voter card's birth date picker: its text fields take dates (a date
 * keyboard), and with [clear] set they start empty (a voter without a birthday).
 */
class SetupBirthDateTraverser(val clear: Boolean, val fragment: VoterFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (view is EditText) {
            view.inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
            if (clear) view.text?.clear()
        }
    }
}
