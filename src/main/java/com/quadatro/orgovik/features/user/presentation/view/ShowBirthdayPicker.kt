/*
 * Opens a date picker set to today and writes the chosen date as the birthday. The date is
 * formatted from day, month and year with a StringDecoder pattern and saved on the view model's
 * user when one exists. It is also shown in the birthday field in the fragment's text color.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.app.DatePickerDialog
import android.widget.LinearLayout
import android.widget.TextView
import com.quadatro.orgovik.R
import strings.StringDecoder
import java.util.Calendar

class ShowBirthdayPicker(private val fragment: UserCardFragment): () -> Unit {
    override fun invoke() {
        val calendar = Calendar.getInstance()
        val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val newBirthday = String.format(StringDecoder.decode(-1557821973261263L), dayOfMonth, month + 1, year)
            val v = fragment.viewModel.user
            if(v != null) {
                v.birthday = newBirthday
            }
            fragment.requireView().findViewById<TextView>(R.id.userBirthDateTv).text = newBirthday
            fragment.requireView().findViewById<TextView>(R.id.userBirthDateTv).setTextColor(fragment.textColor.value)
        }
        DatePickerDialog(
            fragment.requireView().findViewById<LinearLayout>(R.id.userBirthDate).context,
            listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
            .show()
    }
}
