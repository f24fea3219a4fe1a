/*
 * Applies a birth date chosen in a Material date picker, whose selection is in epoch milliseconds.
 * The date is stored on the voter and in the offline changes in the compact data format, and shown
 * in the report format. The age is then derived and written to the same three places. The "now"
 * year comes from the calendar passed in at construction, not from the moment of the click.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.TextView
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.quadatro.core.data.mapper.compactDateFormat as dataDateFormat
import com.quadatro.core.data.mapper.reportDateFormat as displayDateFormat
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.orgovik.R
import strings.StringDecoder
import java.util.Calendar
import java.util.Date

class BirthDateSelectedListener(
    val fragment: VoterFragment,
    val calendar: Calendar
) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        val birthday = dataDateFormat.format(Date(selection))
        // A separate Calendar is filled from the selection only so its YEAR field can be read and
        // compared with the reference calendar.
        val picked = Calendar.getInstance()
        picked.time = Date(selection)
        fragment.viewModel.voter.birthday = birthday
        fragment.viewModel.offlineChanges?.set(Voter::birthday, birthday)
        // The view lookups use safe calls, so nothing is drawn if the fragment has no view, while
        // the voter and offline changes are still updated.
        fragment.view?.findViewById<TextView>(R.id.voterBirthDateTv)?.text =
            displayDateFormat.format(Date(selection))
        fragment.view?.findViewById<TextView>(R.id.voterBirthDateTv)?.setTextColor(fragment.filledTextColor)
        // age counted by calendar years only
        val age = calendar.get(Calendar.YEAR) - picked.get(Calendar.YEAR)
        fragment.viewModel.voter.age = age
        fragment.viewModel.offlineChanges?.set(Voter::age, age)
        // The age label is built from a decoded format string, with the age as its single
        // argument.
        val ageText = String.format(StringDecoder.decode(-1906010676980687L), age)
        fragment.view?.findViewById<TextView>(R.id.voterAgeTv)?.text = ageText
        fragment.view?.findViewById<TextView>(R.id.voterAgeTv)?.setTextColor(fragment.filledTextColor)
    }
}
