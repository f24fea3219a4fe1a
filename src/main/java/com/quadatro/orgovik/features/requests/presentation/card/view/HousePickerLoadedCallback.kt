/*
 * Builds and shows a dialog for choosing the house of the request's address once the house list
 * has loaded. Houses are ordered by numeric title, and the picker shows a leading entry at
 * position 0 followed by those titles, so picker position p stands for sortedHouses[p - 1]. A
 * search field scrolls the picker to the first title that contains every query token. The positive
 * button writes either a cleared house or the chosen house into the view model's changes and into
 * the house text field.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.content.DialogInterface
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.helpers.AppUtils
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.Request
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.global.presentation.FastPickerScrollListener
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import java.util.Locale
import strings.StringDecoder

/**
 * Колбэк, вызываемый при успешной загрузке списка домов в пикере по адресу.
 */
internal class HousePickerLoadedCallback(
    private val requestFragment: RequestCardFragment
) : (List<Location>) -> Unit {

    override fun invoke(houses: List<Location>) {
        val view = requestFragment.requireView()
        val pbrequestHouse = view.findViewById<ProgressBar>(R.id.pbrequestHouse)
        pbrequestHouse.hide()

        StringDecoder.decode(-1673103190453199L)
        StringDecoder.decode(-1673154730060751L)
        houses.size
        StringDecoder.decode(-1673197679733711L)
        // Titles that do not parse as integers become null, and compareValues puts null before any
        // number. sortedWith is stable, so those titles keep their input order. Example: titles
        // "10", "2", "A" sort to "A", "2", "10".
        val sortedHouses = houses.sortedWith(
            Comparator { a, b ->
                compareValues(a.title?.toIntOrNull(), b.title?.toIntOrNull())
            }
        )
        val request = requestFragment.viewModel.mergedRequest
        val requestAddress = request?.address
        val currentHouseId = requestAddress?.house
        // Finds the current house by id in the same numeric order as sortedHouses, so the index
        // lines up with the picker. An id that is not in the list gives -1.
        val houseIndex: Int? = if (request != null && requestAddress != null && currentHouseId != null) {
            houses.sortedWith(
                Comparator { a, b ->
                    compareValues(a.title?.toIntOrNull(), b.title?.toIntOrNull())
                }
            ).map { it.id }.indexOf(currentHouseId.id)
        } else null

        val inflater = requestFragment.layoutInflater
        val view1 = inflater.inflate(R.layout.dialog_stringpicker, null)
        view1.findViewById<TextView>(R.id.tvTitle).setText(StringDecoder.decode(-1673227744504783L))
        val numberPicker = view1.findViewById<FastNumberPickerView>(R.id.numberPicker)
        val houseList1 = listOf(StringDecoder.decode(-1673283579079631L)).plus(
            sortedHouses.map { it.title }
        )
        val houseList = houseList1
        numberPicker.displayedValues = (
            houseList.toTypedArray()
        )
        numberPicker.minValue = 0
        numberPicker.maxValue = sortedHouses.size
        // Shifts by one for the leading entry. A missing house (-1 + 1) and an absent current
        // house both land on position 0.
        numberPicker.value = if (houseIndex != null) houseIndex + 1 else 0

        numberPicker.setOnScrollListener(FastPickerScrollListener(numberPicker))

        val etSearch = view1.findViewById<TextInputEditText>(R.id.etSearch)
        etSearch.afterTextChangedRx(true) { query: String ->
            val tokens = query.split(StringDecoder.decode(-1671990793923535L))
            // A title matches only if it contains every token, compared case-insensitively under
            // the default locale. An empty token matches any title.
            val matchIndex = sortedHouses.indexOfFirst { location ->
                tokens.all { token ->
                    location.title.orEmpty().lowercase(Locale.getDefault())
                        .contains(token.lowercase(Locale.getDefault()))
                }
            }
            if (matchIndex == -1) return@afterTextChangedRx // ничего не найдено

            val view = view1.findViewById<FastNumberPickerView>(R.id.numberPicker)
            view.scrollToValue(
                matchIndex + 1 // +1: смещение на первый пункт списка
            )
        }

        val builder = AlertDialog.Builder(requestFragment.requireContext())
        builder.setView(view1)
        builder.setPositiveButton(
            StringDecoder.decode(-1673893464435663L),
            DialogInterface.OnClickListener { di, i ->
                if (view1.findViewById<FastNumberPickerView>(R.id.numberPicker).value == 0) {
                    StringDecoder.decode(-1678927166106575L)
                    requestFragment.viewModel.changes.set(
                        ClearedHouseAddressProperty,
                        requestFragment.viewModel.mergedRequest?.address?.apply {
                            house = null
                            houseNumber = null
                        }
                    )
                    requestFragment.requireView().findViewById<TextView>(R.id.requestHouseEt)
                        .text = StringDecoder.decode(-1678974410746831L)
                } else {
                    // Maps the picker position back to the sorted list. The exception is reached
                    // only for a position outside 1..sortedHouses.size.
                    val selectedHouse = sortedHouses.getOrNull(
                        (view1.findViewById<FastNumberPickerView>(R.id.numberPicker).value - 1)
                    )
                        ?: throw Exception(StringDecoder.decode(-1679021655387087L))
                    requestFragment.requireView().findViewById<TextView>(R.id.requestHouseEt)
                        .text = selectedHouse.title
                    requestFragment.viewModel.changes.set(
                        HouseAddressProperty,
                        requestFragment.viewModel.mergedRequest?.address?.apply {
                            house = Request.ID(selectedHouse.id)
                            houseNumber = selectedHouse.title
                        }
                    )
                }
            }
        )
        AppUtils.showDialog(builder, -1673906349337551L)
    }
}
