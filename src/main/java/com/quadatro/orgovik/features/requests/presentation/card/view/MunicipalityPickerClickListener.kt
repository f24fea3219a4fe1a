/*
 * Handles the confirm button of the municipality picker, where position 0 is a leading entry and
 * position p stands for locations[p - 1]. Either branch blanks the city, street and house texts.
 * Position 0 also dims and disables all three rows and sets the address in changes to null. A real
 * municipality enables only the city row and then looks up its parents asynchronously. The new
 * address reaches changes only when MunicipalityRegionCallback runs, so until the lookup finishes
 * changes still holds the earlier address.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.Request
import com.quadatro.orgovik.R
import com.quadatro.orgovik.ViewUtils
import com.quadatro.orgovik.system.extensions.applyComputationSchedulersMaybe
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import strings.StringDecoder

/**
 * Обработчик нажатия кнопки в диалоге выбора муниципалитета.
 */
class MunicipalityPickerClickListener(
    private val dialogView: View,
    private val locations: List<Location>,
    private val requestFragment: RequestCardFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (dialogView.findViewById<FastNumberPickerView>(R.id.numberPicker).value == 0) {
            StringDecoder.decode(-1664096644033487L)
            requestFragment.requireView().findViewById<TextView>(R.id.requestCityEt)
                .text = StringDecoder.decode(-1664143888673743L)
            requestFragment.requireView().findViewById<TextView>(R.id.requestStreetEt)
                .text = StringDecoder.decode(-1664148183641039L)
            requestFragment.requireView().findViewById<TextView>(R.id.requestHouseEt)
                .text = StringDecoder.decode(-1664152478608335L)
            requestFragment.requireView().findViewById<LinearLayout>(R.id.requestCity).apply {
                isEnabled = false
                alpha = .5f
            }
            requestFragment.requireView().findViewById<LinearLayout>(R.id.requestStreet).apply {
                isEnabled = false
                alpha = .5f
            }
            requestFragment.requireView().findViewById<LinearLayout>(R.id.requestHouse).apply {
                isEnabled = false
                alpha = .5f
            }
            // Sets the entire address to null rather than clearing single fields.
            requestFragment.viewModel.changes.set<Request.RequestAddress?>(
                ClearedAddressProperty,
                null
            )
            requestFragment.requireView()
                .findViewById<TextView>(R.id.requestMunicipalityEt)
                .text = StringDecoder.decode(-1664156773575631L)
        } else {
            // Maps the picker position back to the locations list. The exception is reached only
            // for a position outside 1..locations.size.
            val muni = locations.getOrNull(
                (dialogView.findViewById<FastNumberPickerView>(R.id.numberPicker).value - 1)
            )
                ?: throw Exception(StringDecoder.decode(-1664204018215887L))
            val title = muni.title
            requestFragment.requireView().findViewById<TextView>(R.id.requestCityEt)
                .text = StringDecoder.decode(-1664277032659919L)
            requestFragment.requireView().findViewById<TextView>(R.id.requestStreetEt)
                .text = StringDecoder.decode(-1664324277300175L)
            requestFragment.requireView().findViewById<TextView>(R.id.requestHouseEt)
                .text = StringDecoder.decode(-1664328572267471L)
            // After a new municipality only the city row is usable. The street and house rows stay
            // dimmed and disabled here.
            requestFragment.requireView().findViewById<LinearLayout>(R.id.requestCity).apply {
                isEnabled = true
                alpha = 1f
            }
            requestFragment.requireView().findViewById<LinearLayout>(R.id.requestStreet).apply {
                isEnabled = false
                alpha = .5f
            }
            requestFragment.requireView().findViewById<LinearLayout>(R.id.requestHouse).apply {
                isEnabled = false
                alpha = .5f
            }
            requestFragment.requireView().findViewById<TextView>(R.id.requestMunicipalityEt)
                .text = title
            val locationRepository = requestFragment.viewModel.interactor.locationsRepository
            // If the lookup fails, MunicipalityErrorLogger logs it and changes gets the new
            // municipality with no region, as when no parent is a region, so it matches the title.
            val locationResult = applyComputationSchedulersMaybe(locationRepository.getParentsOfLocation(listOf(muni.id)))
            val view = requestFragment.requireView()
            // The first handler receives the error and the second receives the parent list. Both
            // paths end in MunicipalityRegionCallback, so changes gets a new address either way.
            ViewUtils.trace(-1664332867234767L, view, locationResult, view).subscribeMaybeAndTrace(
                { MunicipalityErrorLogger(it); MunicipalityRegionCallback(requestFragment, muni)(emptyList()) },
                MunicipalityRegionCallback(requestFragment, muni)
            )
        }
    }
}
