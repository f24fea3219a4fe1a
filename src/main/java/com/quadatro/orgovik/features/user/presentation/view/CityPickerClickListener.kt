/*
 * Applies the choice from a number-picker dialog to the user card, where position 0 clears the
 * city and any other position selects locations[position - 1]. Both branches blank the street and
 * house fields and reset the fragment's selectedStreet and selectedHouse, so a city change never
 * keeps an address from before. The house row is disabled in both branches, and the street row is
 * enabled only when a city is chosen.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.FastNumberPickerView

class CityPickerClickListener (private val view: View,
                                    private val locations: List<Location>,
                                    private val fragment: UserCardFragment)
    : DialogInterface.OnClickListener
{
    override fun onClick(di: DialogInterface, i: Int) {
        // The picker is found in the dialog view given to the constructor, not in the fragment's
        // view, which the inner view below shadows.
        val picker = view.findViewById<FastNumberPickerView>(R.id.numberPicker)
        fragment.run {
            val view = requireView()

            // Value 0 is the no-city entry, so picker values are offset by one from the locations
            // list.
            if (picker.getValue() == 0) {
                view.findViewById<TextView>(R.id.userStreetEt).text = strings.StringDecoder.decode(-1564754050477007L)
                view.findViewById<TextView>(R.id.userHouseEt).text = strings.StringDecoder.decode(-1564758345444303L)

                view.findViewById<LinearLayout>(R.id.userStreet).run {
                    isEnabled = false
                    alpha = 0.5f
                }

                view.findViewById<LinearLayout>(R.id.userHouse).run {
                    isEnabled = false
                    alpha = 0.5f
                }

                // Clearing all three selections keeps the fragment's state in line with the dimmed
                // rows.
                selectedCity = null
                selectedStreet = null
                selectedHouse = null

                view.findViewById<TextView>(R.id.userCityEt).text = strings.StringDecoder.decode(-1564762640411599L)
            }
            else {
                // Example: picker value 3 selects locations[2]. A value past the end of the list
                // gives null, and the Elvis operator then throws instead of leaving an old
                // selection.
                val location = locations.elementAtOrNull(
                    picker.getValue() - 1
                )
                    ?: throw Exception(strings.StringDecoder.decode(-1564809885051855L))
                val title = location.title

                view.findViewById<TextView>(R.id.userStreetEt).text = strings.StringDecoder.decode(-1564882899495887L)
                view.findViewById<TextView>(R.id.userHouseEt).text = strings.StringDecoder.decode(-1564930144136143L)

                view.findViewById<LinearLayout>(R.id.userStreet).run {
                    isEnabled = true
                    alpha = 1.0f
                }

                // The house row stays disabled because selectedStreet is reset below, so only the
                // street row opens.
                view.findViewById<LinearLayout>(R.id.userHouse).run {
                    isEnabled = false
                    alpha = 0.5f
                }

                selectedCity = location
                selectedStreet = null
                selectedHouse = null

                view.findViewById<TextView>(R.id.userCityEt).text = title
            }
        }
    }
}
