/*
 * Fills an empty birth date field: for an EditText, when the voter has no birthday, it sets a
 * fixed StringDecoder text as editable; returns true only for an EditText when untilFirst is set.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import strings.StringDecoder

class BirthDateFiller(private val untilFirst :Boolean, private val fragment: VoterFragment) : Function1<View, Boolean> {
    override fun invoke(view: View): Boolean {
        if(view is EditText) {
            if (fragment.viewModel.voter.birthday.isNullOrBlank()) {
                view.setText(StringDecoder.decode(-1912083760737231L), TextView.BufferType.EDITABLE)
            }
        }
        return view is EditText && untilFirst
    }
}
