/*
 * Handles the confirm click of an add-address dialog by reading its number field and choosing
 * between two patterns. Text that matches the first pattern is treated as a range of flats. Text
 * that matches the second adds a single flat. Any other text puts an error on the field. Both add
 * paths pass the location id to the fragment's view model, together with whether the fragment's
 * current task is a delivery task, and then close the dialog.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.quadatro.core.data.model.TaskType
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.logWarning
import ranges.NumberRange
import strings.StringDecoder

class AddFlatClickListener(
    val dialog: Dialog,
    val fragment: LocationsFragment,
    val locationId: Long
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dialog.findViewById<EditText>(R.id.editTextAddressNumber).text.toString()
                .matches(Regex(StringDecoder.decode(-1798421746215887L)))
        ) {

            // Keeps the leading run of digits and cuts at the first non-digit, so for the text
            // 12-20 the loop stops at the dash and keeps 12.
            var lowInt = dialog.findViewById<EditText>(R.id.editTextAddressNumber).text.toString()
            for (i in 0 until lowInt.length) {
                if (!lowInt[i].isDigit()) {
                    lowInt = lowInt.substring(0, i)
                    break
                }
            }
            val lowBorder = lowInt.toInt()
            var highInt = dialog.findViewById<EditText>(R.id.editTextAddressNumber).text.toString()
            // Scans from the end and keeps only the digits after the last non-digit, so 12-20
            // gives 20; text with no non-digit is kept whole by both scans.
            for (i in highInt.length - 1 downTo 0) {
                if (!highInt[i].isDigit()) {
                    highInt = highInt.substring(i + 1)
                    break
                }
            }
            val highBorder = highInt.toInt()
            val numberOfFlats = NumberRange(lowBorder, highBorder)
            // Only a strictly rising range is sent to the view model, so equal or reversed bounds
            // such as 20-12 add nothing, yet the dialog below still closes.
            if (lowBorder < highBorder) {
                fragment.viewModel.addNewRangeOfFlat(
                    locationId, numberOfFlats,
                    (fragment.task?.type ?: null) == TaskType.DELIVERING_TASK
                )
            }
            dialog.dismiss()

        } else if (dialog.findViewById<EditText>(R.id.editTextAddressNumber).text.toString()
                .matches(Regex(StringDecoder.decode(-1798881307716559L)))
        ) {

            val flatNumber = dialog.findViewById<EditText>(R.id.editTextAddressNumber).text.toString()
            val numberOfPeople =
                if (dialog.findViewById<EditText>(R.id.editTextAddressNumberOfPeople).text.toString() != StringDecoder.decode(-1799203430263759L)) {
                    dialog.findViewById<EditText>(R.id.editTextAddressNumberOfPeople).text.toString()
                        .toInt()
                } else -1
            // The single flat is passed as the raw field text and is not parsed into a number.
            fragment.viewModel.addNewFlat(
                locationId,
                flatNumber,
                (fragment.task?.type ?: null) == TaskType.DELIVERING_TASK
            )

            dialog.dismiss()
        } else {
            // The dialog is left open in this branch so the user can see the error and correct the
            // entry.
            dialog.findViewById<EditText>(R.id.editTextAddressNumber).error = StringDecoder.decode(-1799207725231055L)
            fragment.logWarning(null) { null }
        }
    }
}
