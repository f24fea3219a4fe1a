/*
 * Checks that ReselectableSpinner reports a second selection of the position already selected. It
 * compares this against a plain Spinner put through the same steps: the reselections helper runs
 * both and returns only the positions reported after the repeated selection.
 */
package com.quadatro.orgovik.system.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a widget alone: the app's own start is not needed
class ReselectableSpinnerTest {
    /**
     * Selects position 1, drains the main looper and drops what was reported, then selects 1 again
     * and returns only what that repeat reported.
     */
    private fun reselections(make: (Activity) -> Spinner): List<Int> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val spinner = make(activity)
        spinner.adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, listOf("a", "b"))
        // The spinner is attached to a window so that its selection changes are laid out and
        // reported while the main looper is idled.
        activity.setContentView(spinner)
        val picked = mutableListOf<Int>()
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { picked += position }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        spinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing here discards the reports of the first selection, including any for the initial
        // position 0, so only the repeat counts.
        picked.clear()
        spinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        return picked
    }

    @Test
    fun reselectingTheCurrentPositionStillNotifiesTheListener() {
        // a plain Spinner is the baseline: the reselectable one notifies once more, for the reselection itself
        val plain = reselections { Spinner(it) }
        val reselectable = reselections { ReselectableSpinner(it, Robolectric.buildAttributeSet().build()) }
        // plain + 1 appends position 1 to the baseline list: if a plain spinner reports nothing
        // ([]), the reselectable one must report exactly [1].
        assertEquals(plain + 1, reselectable)
    }
}
