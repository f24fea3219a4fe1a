/*
 * Shows and edits one territory's building record and its map points. onViewCreated loads the
 * stored LocationInfo for the navigation argument territoryId, waits for a fetch of the same id,
 * puts the record on the shared TreeViewModel2 and fills the form. It then wires every field so
 * that edits write straight into that view-model object, which the save button persists through
 * the view model. A second stream loads the territory's GeoPoints and draws the point-type ones as
 * placemarks on the MapView. The lazy viewModel reads viewModelFactory on first access, so the
 * factory must be set before that happens.
 */
package com.quadatro.orgovik.features.territories.presentation.card.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.quadatro.core.data.DataMapper
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.LocationInfo
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.tasklist.presentation.view.ViewClickListener
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.showSingleChoiceDialog
import com.quadatro.orgovik.system.extensions.subscribeAndTraceNoResult
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.uikit.OutlineButton
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.ui_view.ViewProvider
import app.settings.ViewModelFactory
import strings.StringDecoder
import app.territories.viewmodel.TreeViewModel2
import java.util.Locale

/**
 * The record shown here lives in the graph-scoped view model, not in the fragment, so it survives
 * the view being recreated while the locationCardScope graph stays on the back stack.
 */
class LocationCardFragment : Fragment() {

    companion object {
        /**
         * Compared against the foldIndexed index, so it selects the first element of the GeoPoint
         * list.
         */
        private const val NO_INDEX = 0
    }

    /**
     * Read by the viewModel delegate. Touching viewModel before this is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Parsed lazily from the fragment arguments. Its territoryId keys both the record query and
     * the GeoPoint query.
     */
    private val args by navArgs<TerritoryCardArgs>()
    /**
     * Created on first access with viewModelFactory and scoped to the R.id.locationCardScope
     * navigation graph. It is shared with other destinations in that graph and is cleared when the
     * graph leaves the back stack.
     */
    val viewModel by navGraphViewModels<TreeViewModel2>(R.id.locationCardScope) {
        viewModelFactory
    }

    /**
     * Passes the fragment to visitLocationCardFragment only when the host is a MainActivity with a
     * non-null component. Otherwise nothing is called here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.let { nonNullActivity ->
            nonNullActivity.component?.visitLocationCardFragment(this)
        }
    }

    private val tag = StringDecoder.decode(-1287750134721487L)

    /** OKTMO codes (the municipal territory classifier) have 8 or 11 digits. */
    val oktmoPattern = "\\d{8}|\\d{11}"

    /**
     * A function object that navigates up from its fragment. onSaveClick hands it to the save
     * subscription, and it keeps a reference to the fragment until that subscription ends.
     */
    private class InitCard20Action(private val fragment: LocationCardFragment) : () -> Unit {
        override fun invoke() {
            fragment.findNavController().navigateUp()
        }
    }

    private class InitCard20Error : (Throwable) -> Unit {
        // Save errors are ignored
        override fun invoke(throwable: Throwable) {
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * MapKit needs lifecycle forwarding: the MapView and the global MapKit instance are both
     * started here and stopped in onStop. requireView is valid here because onStart runs after
     * onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        requireView().findViewById<MapView>(R.id.mapView).onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<MapView>(R.id.mapView).onStop()
        MapKitFactory.getInstance().onStop()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // zipWith emits only after both the local query and fetchById have emitted. The result is
        // the local record, and the fetched value is ignored. If either source ends without a
        // value, the form is never filled and none of the listeners set inside the callback are
        // attached.
        getViewModel()
            .interactor
            .locationRepository.database.locationInfoDao().getById(args.territoryId)
            .map { DataMapper.LOCATION_INFO.apply(it) as LocationInfo }
            .zipWith(
                getViewModel().interactor.locationRepository.fetchById(args.territoryId)
            ) { locationInfo, _ -> locationInfo }
            .applySchedulersMaybe()
            // the subscription is tied to the fragment's view
            .bindToLifecycle(view)
            .subscribeMaybeAndTrace({ exception ->
            }, { location: LocationInfo ->
                getViewModel().location = location
                // Each nullable field falls back to its own fixed decoded text.
                // TextView.BufferType.EDITABLE keeps the text editable in the field.
                requireView().findViewById<TextView>(R.id.tvAddress).text = location.address

                requireView().findViewById<TextView>(R.id.availabilityEt).setText(location.availability?.text, TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.commissioningYearEt).setText(location.commissioningYear?.toString() ?: StringDecoder.decode(-1288123796876239L), TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.conditionEt).setText(location.condition ?: StringDecoder.decode(-1288128091843535L), TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.elevatorsEt).setText(location.elevators?.toString() ?: StringDecoder.decode(-1288132386810831L), TextView.BufferType.EDITABLE)
                requireView().findViewById<TextView>(R.id.emergencyStatusEt).setText(location.emergencyStatus ?: StringDecoder.decode(-1288136681778127L), TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.entrancesEt).setText(location.entrances?.toString() ?: StringDecoder.decode(-1288140976745423L), TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.flatsEt).setText(location.flats?.toString() ?: StringDecoder.decode(-1288145271712719L), TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.floorsEt).setText(location.floors?.toString() ?: StringDecoder.decode(-1288149566680015L), TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.houseTypeEt).setText(location.houseType ?: StringDecoder.decode(-1288153861647311L), TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.internalWallMaterialEt).setText(location.internalWallMaterial ?: StringDecoder.decode(-1288158156614607L), TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.lifecyclePhaseEt).setText(location.lifecyclePhase ?: StringDecoder.decode(-1288162451581903L), TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.managementOrganizationNameEt).setText(location.managementOrganizationName ?: StringDecoder.decode(-1288166746549199L), TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.managementOrganizationUrlEt).setText(location.managementOrganizationUrl ?: StringDecoder.decode(-1288171041516495L), TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.nonResidentialPremisesEt).setText(location.nonResidentialPremises?.toString() ?: StringDecoder.decode(-1288175336483791L), TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.oktmoEt).setText(location.oktmo ?: StringDecoder.decode(-1288179631451087L), TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.reconstructionYearEt).setText(location.reconstructionYear?.toString() ?: StringDecoder.decode(-1288183926418383L), TextView.BufferType.EDITABLE)
                // Areas are formatted by formatArea with two digits after the point. When an area
                // is null, the field is given null text.
                requireView().findViewById<AppCompatEditText>(R.id.totalAreaOfNonResidentialPremisesEt).setText(location.totalAreaOfNonResidentialPremises?.formatArea(2), TextView.BufferType.EDITABLE)
                requireView().findViewById<AppCompatEditText>(R.id.totalAreaOfResidentialPremisesEt).setText(location.totalAreaOfResidentialPremises?.formatArea(2), TextView.BufferType.EDITABLE)

                // These click listeners are attached only after the record has arrived. Before
                // that, the dialogs cannot open against a null location.
                requireView().findViewById<LinearLayout>(R.id.availability).setOnClickListener { view -> onAvailabilityClick(view) }
                val linearLayout = requireView().findViewById<LinearLayout>(R.id.emergencyStatus)
                linearLayout.setOnClickListener { view -> onEmergencyStatusClick(view) }

                // The watchers are attached after all the setText calls above, so filling the form
                // happens before any watcher exists. Each one writes into the same LocationInfo
                // object held by the view model.
                requireView().findViewById<AppCompatEditText>(R.id.commissioningYearEt)
                    .afterTextChangedRx { s ->
                        getViewModel().location?.commissioningYear = s.toIntOrNull()
                    }
                requireView().findViewById<AppCompatEditText>(R.id.conditionEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.condition = s
                }
                // Numeric fields parse leniently. For example, "12" stores 12, while "" or "12a"
                // stores null rather than throwing.
                requireView().findViewById<AppCompatEditText>(R.id.elevatorsEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.elevators = s.toIntOrNull()
                }
                requireView().findViewById<TextView>(R.id.emergencyStatusEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.emergencyStatus = s
                }
                requireView().findViewById<AppCompatEditText>(R.id.entrancesEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.entrances = s.toIntOrNull()
                }
                requireView().findViewById<AppCompatEditText>(R.id.flatsEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.flats = s.toIntOrNull()
                }
                requireView().findViewById<AppCompatEditText>(R.id.floorsEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.floors = s.toIntOrNull()
                }
                requireView().findViewById<AppCompatEditText>(R.id.houseTypeEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.houseType = s
                }
                requireView().findViewById<AppCompatEditText>(R.id.internalWallMaterialEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.internalWallMaterial = s
                }
                requireView().findViewById<AppCompatEditText>(R.id.lifecyclePhaseEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.lifecyclePhase = s
                }
                requireView().findViewById<AppCompatEditText>(R.id.managementOrganizationUrlEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.managementOrganizationUrl = s
                }
                requireView().findViewById<AppCompatEditText>(R.id.managementOrganizationNameEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.managementOrganizationName = s
                }
                requireView().findViewById<AppCompatEditText>(R.id.nonResidentialPremisesEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.nonResidentialPremises = s.toIntOrNull()
                }
                requireView().findViewById<AppCompatEditText>(R.id.oktmoEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.oktmo = s
                }
                requireView().findViewById<AppCompatEditText>(R.id.reconstructionYearEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.reconstructionYear = s.toIntOrNull()
                }
                // toFloatOrNull accepts a dot as the separator: "54.3" stores 54.3, while "54,3"
                // stores null.
                requireView().findViewById<AppCompatEditText>(R.id.totalAreaOfNonResidentialPremisesEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.totalAreaOfNonResidentialPremises = s.toFloatOrNull()
                }
                requireView().findViewById<AppCompatEditText>(R.id.totalAreaOfResidentialPremisesEt).afterTextChangedRx(true) { s ->
                    getViewModel().location?.totalAreaOfResidentialPremises = s.toFloatOrNull()
                }
                val seekBar = requireView().findViewById<AppCompatSeekBar>(R.id.wearSeekBar)

                // The listener is attached before progress is assigned, so it also receives the
                // assignment below when the value changes.
                seekBar.setOnSeekBarChangeListener(WearPercentSeekListener(this))
                // the seek bar shows the remaining share, not the wear
                seekBar.progress = 100 - (getViewModel().location?.wearPercent?.toInt() ?: 0)


                // Saving acts on whatever the view model's location holds after the edits above.
                requireView().findViewById<OutlineButton>(R.id.btnSave).setOnClickListener { v -> onSaveClick(v) }
                requireView().findViewById<MapView>(R.id.mapView).setOnClickListener { v -> onMapViewClick(v) }

            })



        // Wired straight away, unlike the form controls, so the user can leave before any data
        // arrives.
        requireView().findViewById<FrameLayout>(R.id.btnBack).setOnClickListener { view -> onBackClick(view) }
        // toList collects every GeoPoint of the territory into one list, so the map is drawn in a
        // single pass after the query finishes.
        getViewModel()
            .interactor
            .geoPointRepository.getGeoPoints(args.territoryId)
            .toList()
            .applySchedulersMaybe()
            .bindToLifecycle(view)
            .subscribeMaybeAndTrace({}, { body: List<GeoPoint> ->
                val view = requireView().findViewById<MapView>(R.id.mapView)


                // Rotation is turned off while zoom and fast tap are on. Existing map objects are
                // removed first, so this pass draws only the current list.
                val map = view.map
                map.setRotateGesturesEnabled(false)
                requireView().findViewById<MapView>(R.id.mapView).map.isZoomGesturesEnabled = true
                requireView().findViewById<MapView>(R.id.mapView).map.setFastTapEnabled(true)
                requireView().findViewById<MapView>(R.id.mapView).map.mapObjects.clear()

                // foldIndexed with Unit serves as an indexed loop. Elements with a null point or a
                // non-Point type are skipped, but they still count in index. As a result, the
                // camera moves only when element 0 itself is drawn.
                body.foldIndexed(Unit) { index, _, it ->
                    it.point?.let { geometry ->
                        if (it.point?.type == GeoPoint.PolygonType.Point) {
                            // GeoPoint stores latitude and longitude separately. MapKit's Point
                            // takes them in that order.
                            val point = Point(geometry.lat, geometry.lon)
                            // Every placemark is given the same lazily built placemarkView, each
                            // wrapped in a new ViewProvider. zIndex 1 draws it above map objects
                            // with a lower zIndex.
                            requireView().findViewById<MapView>(R.id.mapView).map.mapObjects.addPlacemark(point, ViewProvider(placemarkView)).apply {
                                zIndex = 1f
                            }
                            // the camera is centred on the first object only
                            if (index == NO_INDEX) {
                                // Zoom 13 with azimuth 0 and tilt 0, reached by a smooth
                                // one-second animation. No completion callback is set.
                                requireView().findViewById<MapView>(R.id.mapView).map.move(
                                    CameraPosition(point , 13f,  0f,  0f),
                                    Animation(Animation.Type.SMOOTH, 1f), null)
                            }
                        }
                    }
                }

            })
    }




    /**
     * Built once, on first use inside the GeoPoint callback, when the fragment's context is
     * available. The address text of the map_object layout is hidden, so the marker shows without
     * it.
     */
    private val placemarkView by lazy {
        @Suppress("InflateParams")
        LinearLayout(context).apply {
            layoutInflater.inflate(R.layout.map_object, this, true).apply {
                findViewById<TextView>(R.id.tvAddress).visibility = View.GONE
            }
        }
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Focus is moved before the shared click handler runs.
     */
    private fun onMapViewClick(view: View) {
        resetMapFocus(view)
        ViewClickListener(this, 3).onClick(view)
    }

    /**
     * Requests focus from touch unless both the map view and the clicked view already have focus.
     * This lets the clicked view take focus away from an edit field.
     */
    private fun resetMapFocus(view: View) {
        if (!requireView().findViewById<MapView>(R.id.mapView).isFocused() || !view.isFocused) {
            view.requestFocusFromTouch()
        }
    }

    /**
     * The options are the keys of DataMapper.EMERGENCY_STATUS in iteration order. The preselected
     * index is the current status's position among them, or -1 when the status is null or not a
     * key. The chosen key is written to the model and shown in emergencyStatusEt, whose watcher
     * then writes the same value again.
     */
    private fun onEmergencyStatusClick(view: View) {
        resetMapFocus(view)
        requireContext()
            .showSingleChoiceDialog(
                getString(R.string.emergency_status),
                DataMapper.EMERGENCY_STATUS.keys.toList(),
                DataMapper.EMERGENCY_STATUS.keys.indexOf(getViewModel().location?.emergencyStatus)
            ) { _, pos ->
                getViewModel().location?.emergencyStatus = DataMapper.EMERGENCY_STATUS.keys.toList()[pos]
                requireView().findViewById<TextView>(R.id.emergencyStatusEt).text = getViewModel().location?.emergencyStatus ?: String()
            }
    }

    /**
     * The options are the Availability constants in declaration order. The preselected entry is
     * the current ordinal, or 0 when the value is null, so the first option is highlighted.
     * availabilityEt has no text watcher, so this callback is the only place the choice reaches
     * the model.
     */
    private fun onAvailabilityClick(view: View) {
        resetMapFocus(view)
        requireContext()
            .showSingleChoiceDialog(
                getString(R.string.availability),
                LocationInfo.Availability.values().map { it.text },
                getViewModel().location?.availability?.ordinal ?: 0
            ) { _, pos ->
                getViewModel().location?.availability = LocationInfo.Availability.values()[pos]
                requireView().findViewById<TextView>(R.id.availabilityEt).text = (getViewModel().location?.availability)?.text ?: String()
            }
    }

    /**
     * The save subscription is given two callbacks, one that discards errors and one that
     * navigates up. It is not bound to the view's lifecycle.
     */
    private fun onSaveClick(view: View) {
        getViewModel()
            .save()
            .subscribeAndTraceNoResult(InitCard20Error(), InitCard20Action(this))
    }

    /**
     * A member extension, usable only inside this fragment. The pattern is a decoded prefix
     * followed by the digit count and 'f'; for example, after = 2 appends "2f". Locale.US makes
     * the output independent of the device locale.
     */
    fun Float.formatArea(after: Int): String {
        return String.format(Locale.US, StringDecoder.decode(-1289575495822287L) + after + 'f', this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_location_card, container, false)
    }

    /**
     * The property viewModel already compiles to a JVM method named getViewModel. Renaming this
     * function on the JVM avoids a signature clash, while Kotlin callers still write
     * getViewModel().
     */
    @JvmName("getScopedViewModel")
    fun getViewModel(): TreeViewModel2 {
        return viewModel
    }

}
