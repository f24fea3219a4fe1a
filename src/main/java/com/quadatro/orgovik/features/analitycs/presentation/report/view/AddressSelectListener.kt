/*
 * Handles a tap on an address suggestion. It puts the address text into the location field and
 * hides the keyboard, then resolves a map point. If the suggestion already has a point, the point
 * is stored in the view model state and findLocationAddress runs. Otherwise a geo search by
 * address is submitted, and its result goes to SearchPointByAddressListener.
 */
package com.quadatro.orgovik.features.analitycs.presentation.report.view

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.analitycs.domain.AddressUI
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType

class AddressSelectListener(val fragment: ReportFragment) :AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
        // A null item ends the method with no effect. A non-null item of another type makes the
        // cast throw.
        val place = parent.adapter.getItem(pos) as AddressUI?
        if (place != null) {
            fragment.requireView().findViewById<AutoCompleteTextView>(R.id.etLocation).setText(place.address)
            (fragment.activity as MainActivity).hideKeyboard()

            if (place.point != null) {
                fragment.apply{
                    viewModel.state.location = place.point
                    findLocationAddress()
                }
            } else {
                fragment.apply {
                    // The returned session is added to the fragment's searchSessions list, so a
                    // reference is held while the search runs.
                    searchSessions.add(
                        searchManager.submit(
                            place.address,
                            Geometry.fromBoundingBox(
                                BoundingBox(
                                    Point(0.0, 0.0),
                                    Point(90.0, 180.0)
                                )
                            ),
                            SearchOptions().setSearchTypes(SearchType.GEO.value),
                            SearchPointByAddressListener(fragment)
                        )
                    )
                }
            }
        }
    }
}
