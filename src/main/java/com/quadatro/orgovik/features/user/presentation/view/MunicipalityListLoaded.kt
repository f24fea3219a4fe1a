/*
 * Handles a loaded municipality list. It hides the municipality progress bar, then builds and
 * shows a string picker dialog: entry 0 is a fixed leading item, and entries 1..n are the location
 * titles in list order. A search field moves the picker's selection as the user types. The
 * positive button passes the dialog view, the same list and the fragment to
 * MunicipalityPickerClickListener, which reads the picker value back. Picker value and list index
 * are therefore offset by one, and both classes rely on that.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.model.Location
import com.quadatro.core.system.dialogs.matchesSearchPart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.global.presentation.FastPickerScrollListener
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import app.helpers.AppUtils
import strings.StringDecoder
import java.util.Locale

class MunicipalityListLoaded(private val fragment: UserCardFragment) : (List<Location>) -> Unit {
    override fun invoke(mList: List<Location>) {
        fragment.requireView().findViewById<ProgressBar>(R.id.pbUserMunicipality).hide()
        StringDecoder.decode(-1575641792572367L)
        StringDecoder.decode(-1575663267408847L)
        mList.size
        StringDecoder.decode(-1575706217081807L)
        val title = StringDecoder.decode(-1575736281852879L)
        // List index of the fragment's current municipality by equality, or null when none is set;
        // a municipality not in the list gives -1.
        val pos = fragment.municipality?.let { mList.indexOf(it) }
        val dialog = AlertDialog.Builder(fragment.requireContext())
        // Inflated without a parent because the dialog builder takes it as its content view below.
        val v = fragment.layoutInflater.inflate(R.layout.dialog_stringpicker, null)
        v.findViewById<TextView>(R.id.tvTitle).text = title
        v.findViewById<FastNumberPickerView>(R.id.numberPicker).apply {
            displayedValues =
                (listOf(StringDecoder.decode(-1575835066100687L)) + mList.map { m -> m.title }).toTypedArray()
            minValue = 0
            // displayedValues holds size + 1 entries, so the valid range is 0..size; an empty list
            // leaves only the leading entry.
            maxValue = mList.size
            // Shifts the list index past the leading entry: index 4 selects 5, while null or -1
            // (not found) selects 0.
            value = pos?.plus(1) ?: 0
            setOnScrollListener(FastPickerScrollListener(this))
        }
        v.findViewById<TextInputEditText>(R.id.etSearch).run {
            afterTextChangedRx(debounce = true) { search ->
                // Jump to the first location that matches every word of the search
                val selPos = mList.indexOfFirst { m ->
                    search.split(StringDecoder.decode(-1563027473624015L)).all { sp ->
                        val i = sp.lowercase(Locale.getDefault())
                        val t = m.title.lowercase(Locale.getDefault())
                        // Each search word and the title are lowercased with the default locale
                        // before matching.
                        matchesSearchPart(-1563207862250447L, i, t, i, false, 2)
                    }
                }
                // With no match, the current selection is left as it was.
                if (selPos != -1) {
                    // +1 for the leading entry, so list index 0 selects picker value 1.
                    v.findViewById<FastNumberPickerView>(R.id.numberPicker).selectValue(selPos + 1)
                }
            }
        }
        dialog.setView(v)
        // The listener reads the picker value at click time, so a selection made by searching is
        // honoured.
        dialog.setPositiveButton(StringDecoder.decode(-1576444951456719L), MunicipalityPickerClickListener(v, mList, fragment))
        AppUtils.showDialog(dialog, -1576457836358607L)
    }
}
