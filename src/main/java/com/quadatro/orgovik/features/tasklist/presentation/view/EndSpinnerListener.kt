/*
 * Drives end-period edits from a spinner: each selection after the first writes the fragment's
 * working filter state, with the same five choices as the end-time dialog in FilterFragment.
 * Positions 0 to 2 set endPeriod directly, 3 opens a date picker whose result goes to
 * EndDateSetListener, and 4 opens the shared range picker, which feeds EndPeriodSelected.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import android.app.DatePickerDialog
import android.view.View
import android.widget.AdapterView
import app.tasklist.filter.presetPeriod
import java.util.Calendar
import strings.StringDecoder

class EndSpinnerListener(private val fragment: FilterFragment) : AdapterView.OnItemSelectedListener {
    // The spinner reports its initial selection once; that call is skipped
    var ignoreFirstSelection = false

    /**
     * The first call only sets the flag and changes no state. Positions above 4 change nothing.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (ignoreFirstSelection) {
            when (position) {
                // Each branch mutates the current FilterState in place and assigns it back so the
                // LiveData notifies. If the state is null, it stays null.
                0 -> fragment.localFilterState.value = fragment.localFilterState.value?.apply {
                    endPeriod = null
                }
                1 -> fragment.localFilterState.value = fragment.localFilterState.value?.apply {
                    endPeriod = presetPeriod(StringDecoder.decode(-1743566423911375L))
                }
                2 -> fragment.localFilterState.value = fragment.localFilterState.value?.apply {
                    endPeriod = presetPeriod(StringDecoder.decode(-1743622258486223L))
                }
                // The picker opens on today's date. Cancelling it leaves endPeriod unchanged, and
                // context!! throws if the fragment is no longer attached when the spinner fires.
                3 -> {
                    val cal = Calendar.getInstance()
                    val year = cal.get(Calendar.YEAR)
                    val month = cal.get(Calendar.MONTH)
                    val day = cal.get(Calendar.DAY_OF_MONTH)

                    val mdpd = DatePickerDialog(
                        fragment.context!!,
                        EndDateSetListener(fragment),
                        year,
                        month,
                        day
                    )
                    mdpd.setOnCancelListener {}
                    mdpd.show()

                }
                4 -> {
                    FilterFragment.showDateRangePicker(fragment, EndPeriodSelected(fragment))
                }
            }
        } else {
            ignoreFirstSelection = true
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
