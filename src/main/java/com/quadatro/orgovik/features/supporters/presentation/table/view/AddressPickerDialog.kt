/*
 * Lets the user pick an address as a chain of four levels (municipality, city, street, house) plus
 * an apartment field, using a DialogFragment whose SupTableViewModel is shared across the
 * R.id.scope_table navigation graph. Each level's row opens a picker filled from a Maybe of
 * Location values. Municipalities come from the repository's api with no parent, while cities,
 * streets and houses are fetched by the id of the selection one level up. Picking or clearing a
 * level resets every level below it, enables only the next row and dims the rest. When the view is
 * created, an address stored in the table filter state is copied into the four selection fields
 * and their labels, and the OK button is handed to FilterDialogClickListener.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view

import com.quadatro.orgovik.features.supporters.presentation.table.api
import com.quadatro.orgovik.features.supporters.presentation.table.locationSource
import com.quadatro.orgovik.features.supporters.presentation.table.getLocations
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.global.presentation.FastPickerScrollListener
import com.quadatro.orgovik.features.polls.presentation.viewmodel.OtherPollViewModelFactory
import com.quadatro.orgovik.features.supporters.data.ColumnState
import com.quadatro.orgovik.features.supporters.presentation.table.viewmodel.SupTableViewModel
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.applyComputationSchedulersMaybe
import com.quadatro.orgovik.system.extensions.applyInsets
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import com.quadatro.uikit.OutlineButton
import strings.StringDecoder
import app.helpers.AppUtils
import java.util.Locale

/**
 * The four selected* fields hold the dialog's state. The row click handlers and the restore block
 * in onViewCreated read and write them, and the companion helpers reach them only by clicking
 * rows.
 */
class AddressPickerDialog : DialogFragment() {


    /**
     * Must be assigned before viewModel is first read, because the delegate's factory lambda
     * returns this field and reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: OtherPollViewModelFactory

    /**
     * Resolved lazily on first access and scoped to the R.id.scope_table graph, so it is the same
     * instance other destinations in that graph get. Access is only valid while this fragment is
     * attached to a NavController.
     */
    val viewModel: SupTableViewModel by navGraphViewModels(R.id.scope_table) { viewModelFactory }

    /**
     * Each field is either null or an element of the last list fetched for its level. A non-null
     * value here is what allows the next level's row handler to fetch its children.
     */
    var selectedMunicipality: Location? = null
    var selectedCity: Location? = null
    var selectedStreet: Location? = null
    var selectedHouse: Location? = null

    companion object {
        /** The street row's action (the dispatcher's street case): opens the street picker. */
        @JvmStatic
        /** Opens the municipality picker, as a tap on the dialog's municipality row does. */
        fun onMunicipalityClick(dialog: AddressPickerDialog, view: View) {
            // performClick runs the listener set in onViewCreated, so this fetches and shows the
            // same picker as a real tap. requireView throws IllegalStateException if the dialog
            // has no view yet or it has been destroyed. The view parameter is not read.
            dialog.requireView().findViewById<LinearLayout>(R.id.voterMunicipality).performClick()
        }

        /**
         * Clicks the street row, so nothing opens while selectedCity is null, because the street
         * listener returns early. Like onMunicipalityClick, it needs the dialog's view to exist
         * and ignores its view argument.
         */
        fun onStreetClick(dialog: AddressPickerDialog, view: View) {
            dialog.requireView().findViewById<LinearLayout>(R.id.voterStreet).performClick()
        }

        /**
         * Passed as the style argument of setStyle in onCreate, with R.style.AppTheme as the
         * theme.
         */
        const val DIALOG_STYLE = 0
    }

    /**
     * The dialog is passed to visitAddressPickerDialog before any view or click handler can read
     * viewModel. If the host activity is not a MainActivity, the safe cast skips that call and
     * viewModelFactory stays unassigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? MainActivity)?.appComponent?.visitAddressPickerDialog(this)

        // setStyle must run here, before the dialog is built. Calling it later would not affect
        // the dialog already created.
        setStyle(DIALOG_STYLE, R.style.AppTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs after onCreateView has inflated dialog_address_picker, so every
     * requireView().findViewById call here finds the rows of that layout. Listeners are attached
     * first and the stored filter address is restored afterwards, so the restored selections are
     * in place before any tap can reach a handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The municipality row is never gated: it can always open its picker. Every confirmed
        // choice clears city, street and house, so a lower level can never point into a
        // municipality that is no longer selected.
        requireView().findViewById<LinearLayout>(R.id.voterMunicipality).setOnClickListener {
            // Errors are logged through AppUtils.logError and no picker is shown. Only onSuccess
            // builds the picker, from the list the Maybe emits.
            viewModel.locationRepository.api.getLocations(Location.Type.MUNICIPALITY)
                .applyComputationSchedulersMaybe()
                .applyInsets(requireView())
                .subscribeMaybeAndTrace(
                    onError = {
                        AppUtils.logError(-1251410416430031L, it)
                    },
                    onSuccess = { cities ->
                        StringDecoder.decode(-1240230616558543L)
                        StringDecoder.decode(-1240252091395023L)
                        cities.size
                        StringDecoder.decode(-1240295041067983L)
                        val title = StringDecoder.decode(-1240325105839055L)
                        val preselectionIndex = selectedMunicipality?.let { cities.indexOf(it) }
                        val pickerView = layoutInflater.inflate(R.layout.dialog_stringpicker, null)
                        pickerView.findViewById<TextView>(R.id.tvTitle).text = title
                        val picker = pickerView.findViewById<FastNumberPickerView>(R.id.numberPicker)
                        // Position 0 is the empty entry, the locations follow it
                        picker.displayedValues =
                            (listOf(StringDecoder.decode(-1240423890086863L)) + cities.map { it.title }).toTypedArray()
                        picker.minValue = 0
                        picker.maxValue = cities.size
                        picker.value = preselectionIndex?.plus(1) ?: 0
                        picker.setOnScrollListener(FastPickerScrollListener(picker))
                        val search = pickerView.findViewById<TextInputEditText>(R.id.etSearch)
                        search.afterTextChangedRx(true) { query ->
                            // Jump to the first entry whose title contains every typed word
                            val words = query.split(StringDecoder.decode(-1248068931873743L))
                            // Matching is case-insensitive in the default locale, and a location
                            // matches only if every split word occurs somewhere in its title. For
                            // example, the words "new" and "ham" both match a title containing
                            // "New" and "Hampton". The first match in list order wins.
                            val index = cities.indexOfFirst { location ->
                                words.all {
                                    location.title.lowercase(Locale.getDefault())
                                        .contains(it.lowercase(Locale.getDefault()))
                                }
                            }
                            // The picker's index is one higher than the list index because of the
                            // empty entry at 0. If nothing matches, the picker stays where the
                            // user left it.
                            if (index != -1) {
                                picker.scrollToValue(index + 1)
                            }
                        }
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setView(pickerView)
                        builder.setPositiveButton(StringDecoder.decode(-1241033775442895L)) { _, _ ->
                            if (picker.value == 0) {
                                StringDecoder.decode(-1257711133453263L)
                                // Confirming the empty entry clears the whole chain. The city,
                                // street and house labels are reset, all three rows are disabled
                                // and drawn at half opacity, and all four selections are set to
                                // null.
                                requireView().findViewById<TextView>(R.id.voterCityEt).text = StringDecoder.decode(-1257758378093519L)
                                requireView().findViewById<TextView>(R.id.voterStreetEt).text = StringDecoder.decode(-1257762673060815L)
                                requireView().findViewById<TextView>(R.id.voterHouseEt).text = StringDecoder.decode(-1257766968028111L)
                                requireView().findViewById<LinearLayout>(R.id.voterCity).apply {
                                    isEnabled = false
                                    alpha = 0.5f
                                }
                                requireView().findViewById<LinearLayout>(R.id.voterStreet).apply {
                                    isEnabled = false
                                    alpha = 0.5f
                                }
                                requireView().findViewById<LinearLayout>(R.id.voterHouse).apply {
                                    isEnabled = false
                                    alpha = 0.5f
                                }
                                selectedMunicipality = null
                                selectedCity = null
                                selectedStreet = null
                                selectedHouse = null
                                requireView().findViewById<TextView>(R.id.voterMunicipalityEt).text = StringDecoder.decode(-1257771262995407L)
                            } else {
                                // The picker bounds are 0..cities.size, so in this branch value -
                                // 1 lies in 0..size-1. For example, with three municipalities,
                                // value 2 selects cities[1]. getOrNull returns null only if the
                                // value leaves those bounds, and then the exception is thrown.
                                val municipality = cities.getOrNull(picker.value - 1)
                                        ?: throw Exception(StringDecoder.decode(-1257818507635663L))
                                val municipalityName = municipality.title
                                // Labels below the municipality are reset and only the city row is
                                // enabled. Street and house stay disabled until a city and then a
                                // street are chosen.
                                requireView().findViewById<TextView>(R.id.voterCityEt).text = StringDecoder.decode(-1257891522079695L)
                                requireView().findViewById<TextView>(R.id.voterStreetEt).text = StringDecoder.decode(-1257938766719951L)
                                requireView().findViewById<TextView>(R.id.voterHouseEt).text = StringDecoder.decode(-1257943061687247L)
                                requireView().findViewById<LinearLayout>(R.id.voterCity).apply {
                                    isEnabled = true
                                    alpha = 1f
                                }
                                requireView().findViewById<LinearLayout>(R.id.voterStreet).apply {
                                    isEnabled = false
                                    alpha = 0.5f
                                }
                                requireView().findViewById<LinearLayout>(R.id.voterHouse).apply {
                                    isEnabled = false
                                    alpha = 0.5f
                                }
                                // The lower selections are nulled together with the new
                                // municipality. The old city, street and house belonged to the
                                // previous municipality's lists.
                                selectedMunicipality = municipality
                                selectedCity = null
                                selectedStreet = null
                                selectedHouse = null
                                requireView().findViewById<TextView>(R.id.voterMunicipalityEt).text = municipalityName
                            }
                        }
                        AppUtils.showDialog(builder, -1241046660344783L)
                    }
                )
        }

        // The guard keeps the city picker closed until a municipality is chosen. Because of the
        // guard, the IllegalStateException on the next line is not reached from this listener.
        requireView().findViewById<LinearLayout>(R.id.voterCity).setOnClickListener {
            if(selectedMunicipality == null){
                return@setOnClickListener
            }
            // Cities are requested by the selected municipality's id. The preselection below uses
            // indexOf, which returns -1 when the stored city is not in the new list. Then -1 + 1
            // gives 0, so the picker opens on the empty entry.
            viewModel.fetchLocations(selectedMunicipality?.id ?: throw IllegalStateException(), Location.Type.CITY)
                .applyComputationSchedulersMaybe()
                .applyInsets(requireView())
                .subscribeMaybeAndTrace(
                    onError = {
                        AppUtils.logError(-1238010118466511L, it)
                    },
                    onSuccess = { localUnits ->
                        StringDecoder.decode(-1214108625464271L)
                        StringDecoder.decode(-1214160165071823L)
                        localUnits.size
                        StringDecoder.decode(-1214203114744783L)
                        val title = StringDecoder.decode(-1214233179515855L)
                        val preselectionIndex = selectedCity?.let { localUnits.indexOf(it) }
                        val pickerView = layoutInflater.inflate(R.layout.dialog_stringpicker, null)
                        pickerView.findViewById<TextView>(R.id.tvTitle).text = title
                        val picker = pickerView.findViewById<FastNumberPickerView>(R.id.numberPicker)
                        picker.displayedValues =
                            (listOf(StringDecoder.decode(-1214297604025295L)) + localUnits.map { it.title }).toTypedArray()
                        picker.minValue = 0
                        picker.maxValue = localUnits.size
                        picker.value = preselectionIndex?.plus(1) ?: 0
                        picker.setOnScrollListener(FastPickerScrollListener(picker))
                        val search = pickerView.findViewById<TextInputEditText>(R.id.etSearch)
                        search.afterTextChangedRx(true) { query ->
                            val words = query.split(StringDecoder.decode(-1239036615650255L))
                            // Same word matching as the municipality search, run over localUnits.
                            // A match at list index i scrolls to picker value i + 1.
                            val index = localUnits.indexOfFirst { location ->
                                words.all {
                                    location.title.lowercase(Locale.getDefault())
                                        .contains(it.lowercase(Locale.getDefault()))
                                }
                            }
                            if (index != -1) {
                                picker.scrollToValue(index + 1)
                            }
                        }
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setView(pickerView)
                        builder.setPositiveButton(StringDecoder.decode(-1214907489381327L)) { _, _ ->
                            if (picker.value == 0) {
                                // Clearing the city resets only the street and house labels and
                                // disables those two rows. The municipality selection and its row
                                // are left untouched.
                                StringDecoder.decode(-1251573625187279L)
                                requireView().findViewById<TextView>(R.id.voterStreetEt).text = StringDecoder.decode(-1251620869827535L)
                                requireView().findViewById<TextView>(R.id.voterHouseEt).text = StringDecoder.decode(-1251625164794831L)
                                requireView().findViewById<LinearLayout>(R.id.voterStreet).apply {
                                    isEnabled = false
                                    alpha = 0.5f
                                }
                                requireView().findViewById<LinearLayout>(R.id.voterHouse).apply {
                                    isEnabled = false
                                    alpha = 0.5f
                                }
                                selectedCity = null
                                selectedStreet = null
                                selectedHouse = null
                                requireView().findViewById<TextView>(R.id.voterCityEt).text = StringDecoder.decode(-1251629459762127L)
                            } else {
                                // Index mapping matches the municipality picker: picker value v
                                // selects localUnits[v - 1], for v in 1..localUnits.size.
                                val city = localUnits.getOrNull(picker.value - 1)
                                        ?: throw Exception(StringDecoder.decode(-1251676704402383L))
                                val cityName = city.title
                                requireView().findViewById<TextView>(R.id.voterStreetEt).text = StringDecoder.decode(-1251749718846415L)
                                requireView().findViewById<TextView>(R.id.voterHouseEt).text = StringDecoder.decode(-1251796963486671L)
                                requireView().findViewById<LinearLayout>(R.id.voterStreet).apply {
                                    isEnabled = true
                                    alpha = 1f
                                }
                                requireView().findViewById<LinearLayout>(R.id.voterHouse).apply {
                                    isEnabled = false
                                    alpha = 0.5f
                                }
                                // Choosing a city enables only the street row and nulls street and
                                // house, because those were fetched for the previously selected
                                // city.
                                selectedCity = city
                                selectedStreet = null
                                selectedHouse = null
                                requireView().findViewById<TextView>(R.id.voterCityEt).text = cityName
                            }
                        }
                        AppUtils.showDialog(builder, -1214920374283215L)
                    }
                )
        }

        // Opens nothing until a city is selected. The !! on the next line relies on this check and
        // on the single-threaded click handling in between.
        requireView().findViewById<LinearLayout>(R.id.voterStreet).setOnClickListener {
            if(selectedCity == null){
                return@setOnClickListener
            }
            // Streets are fetched with the selected city's id. The picker layout, preselection and
            // search follow the same pattern as the city picker.
            viewModel.fetchLocations(selectedCity!!.id, Location.Type.STREET)
                .applyComputationSchedulersMaybe()
                .applyInsets(requireView())
                .subscribeMaybeAndTrace(
                    onError = {
                        AppUtils.logError(-1254399713668047L, it)
                    },
                    onSuccess = { streets ->
                        StringDecoder.decode(-1243039525170127L)
                        StringDecoder.decode(-1243095359744975L)
                        streets.size
                        StringDecoder.decode(-1243138309417935L)
                        val title = StringDecoder.decode(-1243168374189007L)
                        val preselectionIndex = selectedStreet?.let { streets.indexOf(it) }
                        val pickerView = layoutInflater.inflate(R.layout.dialog_stringpicker, null)
                        pickerView.findViewById<TextView>(R.id.tvTitle).text = title
                        val picker = pickerView.findViewById<FastNumberPickerView>(R.id.numberPicker)
                        picker.displayedValues =
                            (listOf(StringDecoder.decode(-1243232798698447L)) + streets.map { it.title }).toTypedArray()
                        picker.minValue = 0
                        picker.maxValue = streets.size
                        picker.value = preselectionIndex?.plus(1) ?: 0
                        picker.setOnScrollListener(FastPickerScrollListener(picker))
                        val search = pickerView.findViewById<TextInputEditText>(R.id.etSearch)
                        search.afterTextChangedRx(true) { query ->
                            val words = query.split(StringDecoder.decode(-1253407576222671L))
                            val index = streets.indexOfFirst { location ->
                                words.all {
                                    location.title.lowercase(Locale.getDefault())
                                        .contains(it.lowercase(Locale.getDefault()))
                                }
                            }
                            if (index != -1) {
                                picker.scrollToValue(index + 1)
                            }
                        }
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setView(pickerView)
                        builder.setPositiveButton(StringDecoder.decode(-1243842684054479L)) { _, _ ->
                            if (picker.value == 0) {
                                // Clearing the street resets and disables only the house row, then
                                // nulls both street and house.
                                StringDecoder.decode(-1242055977659343L)
                                requireView().findViewById<TextView>(R.id.voterHouseEt).text = StringDecoder.decode(-1242103222299599L)
                                requireView().findViewById<LinearLayout>(R.id.voterHouse).apply {
                                    isEnabled = false
                                    alpha = 0.5f
                                }
                                selectedStreet = null
                                selectedHouse = null
                                requireView().findViewById<TextView>(R.id.voterStreetEt).text = StringDecoder.decode(-1242107517266895L)
                            } else {
                                // Picker value v selects streets[v - 1]. A valid street enables
                                // the house row and drops any earlier house, which belonged to
                                // another street.
                                val street = streets.getOrNull(picker.value - 1)
                                        ?: throw Exception(StringDecoder.decode(-1242154761907151L))
                                val streetName = street.title
                                requireView().findViewById<TextView>(R.id.voterHouseEt).text = StringDecoder.decode(-1242227776351183L)
                                requireView().findViewById<LinearLayout>(R.id.voterHouse).apply {
                                    isEnabled = true
                                    alpha = 1f
                                }
                                selectedStreet = street
                                selectedHouse = null
                                requireView().findViewById<TextView>(R.id.voterStreetEt).text = streetName
                            }
                        }
                        AppUtils.showDialog(builder, -1243855568956367L)
                    }
                )
        }

        // Opens nothing until a street is selected. This is the last level, so confirming here
        // changes no other row.
        requireView().findViewById<LinearLayout>(R.id.voterHouse).setOnClickListener {
            if(selectedStreet == null){
                return@setOnClickListener
            }
            // Houses are sorted by toIntOrNull before display. sortedBy puts null keys first and
            // is stable, so non-numeric titles come first in their fetched order, followed by the
            // numeric ones in numeric order. For example, the titles 10, 2, 3A become 3A, 2, 10.
            // The preselection index is computed on an identically sorted copy, so it lines up
            // with sortedHouses.
            viewModel.fetchLocations(selectedStreet!!.id, Location.Type.HOUSE)
                .applyComputationSchedulersMaybe()
                .applyInsets(requireView())
                .subscribeMaybeAndTrace(
                    onError = {
                        AppUtils.logError(-1239831184600015L, it)
                    },
                    onSuccess = { houses ->
                        StringDecoder.decode(-1252247935052751L)
                        StringDecoder.decode(-1252299474660303L)
                        houses.size
                        StringDecoder.decode(-1252342424333263L)
                        val title = StringDecoder.decode(-1252372489104335L)
                        // Houses are listed by their numeric value
                        val sortedHouses = houses.sortedBy { it.title.toIntOrNull() }
                        val preselectionIndex = selectedHouse?.let { house ->
                            houses.sortedBy { it.title.toIntOrNull() }.indexOf(house)
                        }
                        val pickerView = layoutInflater.inflate(R.layout.dialog_stringpicker, null)
                        pickerView.findViewById<TextView>(R.id.tvTitle).text = title
                        val picker = pickerView.findViewById<FastNumberPickerView>(R.id.numberPicker)
                        picker.displayedValues =
                            (listOf(StringDecoder.decode(-1252428323679183L)) + sortedHouses.map { it.title }).toTypedArray()
                        picker.minValue = 0
                        picker.maxValue = sortedHouses.size
                        picker.value = preselectionIndex?.plus(1) ?: 0
                        picker.setOnScrollListener(FastPickerScrollListener(picker))
                        val search = pickerView.findViewById<TextInputEditText>(R.id.etSearch)
                        search.afterTextChangedRx(true) { query ->
                            val words = query.split(StringDecoder.decode(-1254962354383823L))
                            // The search runs over sortedHouses, the same order the picker
                            // displays, so index + 1 is the right picker value.
                            val index = sortedHouses.indexOfFirst { location ->
                                words.all {
                                    location.title.lowercase(Locale.getDefault())
                                        .contains(it.lowercase(Locale.getDefault()))
                                }
                            }
                            if (index != -1) {
                                picker.scrollToValue(index + 1)
                            }
                        }
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setView(pickerView)
                        builder.setPositiveButton(StringDecoder.decode(-1253038209035215L)) { _, _ ->
                            if (picker.value == 0) {
                                // Clearing or choosing a house touches only selectedHouse and its
                                // label. No other row or selection changes.
                                StringDecoder.decode(-1244074612288463L)
                                selectedHouse = null
                                requireView().findViewById<TextView>(R.id.voterHouseEt).text = StringDecoder.decode(-1244121856928719L)
                            } else {
                                // Picker value v selects sortedHouses[v - 1], not houses[v - 1],
                                // because the displayed values were built from the sorted list.
                                val house = sortedHouses.getOrNull(picker.value - 1)
                                        ?: throw Exception(StringDecoder.decode(-1244169101568975L))
                                val houseName = house.title
                                selectedHouse = house
                                requireView().findViewById<TextView>(R.id.voterHouseEt).text = houseName
                            }
                        }
                        AppUtils.showDialog(builder, -1253051093937103L)
                    }
                )
        }


        // Reads the filter entry stored under ColumnState.columnNames[5] and takes its address. If
        // the filter state, the entry or the address is null, nothing is restored and all four
        // selections stay null.
        viewModel.tableFilterState.value?.state
            ?.let { it[ColumnState.columnNames[5]]?.address }
            ?.let {
                // Municipality and city are assigned and their labels set without a null check.
                // Street and house below are assigned only when present. Only selections and label
                // texts change here; the rows' enabled state and alpha are left as the layout
                // defines them.
                selectedMunicipality = it.selectedMunicipality
                        .also { municipality ->
                            requireView().findViewById<TextView>(R.id.voterMunicipalityEt).text = municipality.title
                        }
                selectedCity = it.selectedCity
                        .also { city ->
                            requireView().findViewById<TextView>(R.id.voterCityEt).text = city.title
                        }
                // A street title may be null. In that case the street is still selected but its
                // label keeps its current text. The house below follows the same rule.
                it.selectedStreet
                        ?.also { street ->
                            selectedStreet = street
                            street.title?.also {
                                requireView().findViewById<TextView>(R.id.voterStreetEt).text = it
                            }
                        }
                it.selectedHouse
                        ?.also { house ->
                            selectedHouse = house
                            house.title?.also {
                                requireView().findViewById<TextView>(R.id.voterHouseEt).text = it
                            }
                        }
                // The apartment goes into the editable text field, with BufferType.EDITABLE so the
                // user can keep typing in it. It has no matching selection field in this class.
                it.voterApartment
                        ?.also { apartment ->
                            requireView().findViewById<AppCompatEditText>(R.id.voterApartmentEt).setText(
                                apartment,
                                TextView.BufferType.EDITABLE
                            )
                        }
            }

        // Back and cancel only dismiss. Nothing in this class writes the selections to the view
        // model on either path.
        requireView().findViewById<FrameLayout>(R.id.btnBack).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<OutlineButton>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        // Confirmation is handled by FilterDialogClickListener, constructed with this dialog and
        // 0.
        requireView().findViewById<OutlineButton>(R.id.btnOk).setOnClickListener(FilterDialogClickListener(this, 0))

    }


    /**
     * Inflated with attachToRoot false because the fragment attaches the returned view itself. The
     * non-null result is what makes requireView succeed in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_address_picker, container, false)
    }

}
