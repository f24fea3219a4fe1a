/*
 * Shows the points from the navigation arguments on a full-screen Yandex MapKit map, with a
 * sliding panel that describes the point last tapped. onViewCreated adds a placemark for each
 * entry of Point type, gives all of them one shared tap listener, and then calls that listener
 * itself for the preselected or first entry so the panel opens already filled. The tap listener
 * fills the panel from the point's column answers, moves the camera, expands the panel and calls
 * updatePlacemarks. updatePlacemarks restyles every placemark from selectedPoint and the view
 * model's map settings. Location updates run from onStart to onStop and keep userPosition current
 * for the "near" button.
 */
package com.quadatro.orgovik.features.locationsMap.presentation.view

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.TaskType
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.debugLog
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.location.FilteringMode
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.ui_view.ViewProvider
import javax.inject.Inject
import viewmodel.MapViewModel
import viewmodel.MapViewModelFactory

/**
 * Registers itself as the user location layer's object listener in onViewCreated, but its three
 * callbacks are empty, so the layer's default user marker is left unchanged.
 */
class GeoMapFragment : DialogFragment(), UserLocationObjectListener {


    /**
     * Filled by visitGeoMapFragment in onCreate, before viewModel is built from it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: MapViewModelFactory
    /**
     * Built in onCreate, and read through viewModelsWithHistory for mapSettings and for navigation
     * via sendScreen.
     */
    lateinit var viewModel: MapViewModel

    /**
     * Created on first read from the MapView's mapWindow, so that first read must come after the
     * view exists; onViewCreated makes it. If view is null, the !! throws NullPointerException.
     */
    val userLocationLayerHolder: UserLocationLayer by lazy {
        MapKitFactory.getInstance()
            .createUserLocationLayer(view?.findViewById<MapView>(R.id.mapView)!!.mapWindow)
    }

    /**
     * One marker view, inflated once from map_object with its address hidden, is shared by every
     * unselected placemark; updatePlacemarks rewrites its caption before each setView.
     */
    private val emptyPlaceMarkLazy: ViewGroup by lazy {
        (LinearLayout(context).also {
            layoutInflater.inflate(R.layout.map_object, it, true)
            it.findViewById<TextView>(R.id.tvAddress).hide()
        })
    }

    /**
     * Uses the same layout as the plain marker, but the marker drawable is tinted with the accent
     * colour in SRC_ATOP mode, which keeps the drawable's shape and alpha and swaps its colour; it
     * is used for the placemark that matches selectedPoint.
     */
    private val selectedPlaceMarkLazy: ViewGroup by lazy {
        (LinearLayout(context)).also { view ->
            layoutInflater.inflate(R.layout.map_object, view, true)
            view.findViewById<TextView>(R.id.tvAddress).apply { hide() }
            view.findViewById<ImageView>(R.id.ivMarker).drawable.apply {
                colorFilter = PorterDuffColorFilter(
                    resources.getColor(R.color.accent),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    private val navArgsLazy by navArgs<GeoMapFragmentArgs>()
    /**
     * Public read-only access to the delegated arguments: fullTask, geoMapPoints and
     * requestFilter.
     */
    val navArgs: GeoMapFragmentArgs get() = navArgsLazy

    /**
     * Set by the tap listener. While it is null, no placemark coordinate equals it, so
     * updatePlacemarks treats every placemark as unselected.
     */
    var selectedPoint: Point? = null
    /**
     * Data of the tapped point; the route button takes its id.
     */
    private var selectedPointData: GeoPointUI? = null
    /**
     * Checked when the panel expands; within this class it is only ever set back to false on
     * collapse.
     */
    var panelOpened = false

    /**
     * Created on the first onStart and kept, so each onStop unsubscribes from the same manager it
     * subscribed to.
     */
    private val locationManagerLazy by lazy {
        MapKitFactory.getInstance()
            .createLocationManager()
    }

    /**
     * Null until the first location fix; until then the "near" button does nothing.
     */
    var userPosition: Point? = null
        private set

    /**
     * The same listener instance must go to both subscribe and unsubscribe, and lazy keeps it
     * single. Status changes are ignored.
     */
    private val locationListenerLazy by lazy {
        object : LocationListener {
            override fun onLocationUpdated(location: Location) {
                userPosition = location.position
            }

            override fun onLocationStatusUpdated(status: LocationStatus) {
            }
        }
    }

    /**
     * Added to the map as its camera listener in onViewCreated.
     */
    private val cameraListener = GeoMapCameraListener(this)

    /**
     * Shared by every placemark and also called directly from onViewCreated. It returns false, so
     * MapKit does not count the tap as handled.
     */
    private val onTapListenerLazy by lazy {
        MapObjectTapListener { mapObject, point ->
            debugLog { strings.StringDecoder.decode(-1175973610843087L) }
            val targetObject = mapObject as? PlacemarkMapObject
            val userData = targetObject?.userData as? GeoPointUI

            // The camera target is the tapped position moved 0.0009 degrees of latitude south,
            // roughly 100 m, so the point sits above centre and clear of the panel. Zoom is 17,
            // azimuth and tilt are 0, and the move animates smoothly over half a second.
            val map = requireView().findViewById<MapView>(R.id.mapView).map
            map.move(
                CameraPosition(
                    Point(point.latitude - 0.0009f, point.longitude),
                    17f,
                    0f,
                    0f
                ), Animation(Animation.Type.SMOOTH, 0.5f), null
            )
            // Takes the coordinates stored in userData, not the tap position, so updatePlacemarks
            // can match them exactly; a missing coordinate becomes 0.0.
            selectedPoint = Point(userData?.point?.lat ?: 0.0, userData?.point?.lon ?: 0.0)
            selectedPointData = userData
            if (userData != null) {


                requireView().findViewById<TextView>(R.id.tvName)
                    .setText(userData.name)
                (findColumnValue(
                    userData,
                    ColumnStructure.Tags.PICKETING_DATE
                ) to findColumnValue(userData, ColumnStructure.Tags.PICKETING_TIME)).apply {
                    // With no date and no time the line is hidden. Otherwise a missing part gets a
                    // placeholder, and the separator between the two parts depends on whether both
                    // are present.
                    if (first == null && second == null) {
                        requireView().findViewById<TextView>(R.id.tvAddressPanel)
                            .apply { hide() }
                    } else {
                        requireView().findViewById<TextView>(R.id.tvAddressPanel)
                            .apply { show() }
                        requireView().findViewById<TextView>(R.id.tvAddressPanel)
                            .setText(
                                (first ?: strings.StringDecoder.decode(-1164832465677263L)) +
                                        strings.StringDecoder.decode(if (first != null && second != null) -1164836760644559L else -1164845350579151L) +
                                        (second ?: strings.StringDecoder.decode(-1164849645546447L))
                            )
                    }
                }

                // Parses the answers as whole numbers; text that is not a number, such as "12.5",
                // becomes null, which blanks the percentage too.
                val given = findColumnValue(
                    userData,
                    ColumnStructure.Tags.PICKETING_GIVEN
                )?.toIntOrNull()
                val handedOut = findColumnValue(
                    userData,
                    ColumnStructure.Tags.PICKETING_HANDED_OUT
                )?.toIntOrNull()
                // The hand-out figures apply only to picketing tasks.
                if (navArgs.fullTask.type == TaskType.PICKETING_TASK) {
                    requireView().findViewById<TextView>(R.id.tvGiven)
                        .text = given?.toString() ?: strings.StringDecoder.decode(-1164918365023183L)

                    requireView().findViewById<TextView>(R.id.tvHandedOut)
                        .text = handedOut?.toString() ?: strings.StringDecoder.decode(-1164935544892367L)

                    requireView().findViewById<TextView>(R.id.tvHandedOutPercent)
                        .text =
                        if (given != null && handedOut != null)
                            // With given 40 and handed out 10, the value is 100f*10/40 = 25.0,
                            // formatted to two decimals with a suffix added. With given 0 the
                            // float division produces Infinity, or NaN when handed out is also 0.
                            kotlin.reflect.full.a_2.formatDecimals(100f * handedOut / given, 2) +
                                    strings.StringDecoder.decode(-1164952724761551L)
                        else strings.StringDecoder.decode(-1164961314696143L)

                    findColumnValue(
                        userData,
                        ColumnStructure.Tags.PICKETING_NEEDED_MORE
                    ).apply {
                        // The needed-more answer is shown as it is stored, or a placeholder when
                        // missing.
                        requireView().findViewById<TextView>(R.id.tvNeedMore)
                            .text = this ?: strings.StringDecoder.decode(-1164969904630735L)
                    }
                } else {
                    // Tasks of other types hide all four statistic rows.
                    listOf(
                        requireView().findViewById<LinearLayout>(R.id.llGiven),
                        requireView().findViewById<LinearLayout>(R.id.llHandedOut),
                        requireView().findViewById<LinearLayout>(R.id.llHandedOutPercent),
                        requireView().findViewById<LinearLayout>(R.id.llNeedMore)
                    ).forEach { it.hide() }
                }

                userData.type.apply {
                    requireView().findViewById<TextView>(R.id.tvType)
                        .setText(this?.text ?: strings.StringDecoder.decode(-1164991379467215L))
                }


                userData.indoor.apply {
                    requireView().findViewById<TextView>(R.id.tvSecurity)
                        .setText(this?.text ?: strings.StringDecoder.decode(-1165008559336399L))
                }

                userData.indoor.apply {
                    requireView().findViewById<TextView>(R.id.tvSecurity)
                        .setText(this?.text ?: strings.StringDecoder.decode(-1165025739205583L))
                }

                // The owner row appears only when indoor is YES; every other value, null included,
                // hides it.
                if (userData.indoor == GeoPoint.Indoor.YES) {
                    requireView().findViewById<LinearLayout>(R.id.llOwner).show()
                    requireView().findViewById<TextView>(R.id.tvOwner)
                        .setText(userData.owner ?: strings.StringDecoder.decode(-1165077278813135L))
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llOwner).hide()
                }

                userData.format.apply {

                    requireView().findViewById<TextView>(R.id.tvFormat)
                        .setText(this ?: strings.StringDecoder.decode(-1165120228486095L))
                    requireView().findViewById<LinearLayout>(R.id.llFormat).hide()
                }
            }
            // Expanding the panel fires onPanelStateChanged, which sets the peek height and shows
            // the route button and house info.
            requireView().findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)
                .setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)

            // Runs last, after selectedPoint is updated, so the new selection takes the
            // highlighted view.
            updatePlacemarks()
            false
        }
    }

    val emptyPlaceMarkView get() = emptyPlaceMarkLazy

    private val placemarks = mutableListOf<PlacemarkMapObject>()
    private val viewModelsWithHistory get() = viewModel

    val onTapListener get()= onTapListenerLazy

    /**
     * Two-step lookup: finds the first column with the given tag, takes its id, then returns the
     * value of the first answer with that id. For example, a tag held by the column with id 7
     * returns the value of the answer with id 7. It returns null if the columns list is null, no
     * column has the tag, or no answer has that id.
     */
    private fun findColumnValue(user: GeoPointUI, tag: ColumnStructure.Tags?): String? = user.columns?.find {
        it.tag == tag
    }?.id?.let { columnId ->
        user.answers.find {
            it.id == columnId
        }?.value
    }

    // A placemark keeps the highlighted view if its latitude or longitude matches the selected point
    fun updatePlacemarks() {
        // Compares coordinates by exact Double equality, which works because selectedPoint is
        // copied from the same stored lat and lon the placemarks were built from.
        placemarks.forEach {
            if (it.geometry.latitude != selectedPoint?.latitude &&
                it.geometry.longitude != selectedPoint?.longitude
            ) {
                // When the map settings ask for the selected point only, every other placemark is
                // hidden.
                it.isVisible = !viewModelsWithHistory.mapSettings.selectedOnly
                emptyPlaceMarkView.let { view ->

                    if (navArgs.fullTask.type == TaskType.PICKETING_TASK) {
                        // Captions are written only for picketing tasks; for other tasks the
                        // marker text is left as inflated.
                        view.findViewById<TextView>(R.id.tvMarker).text =
                            com.facebook.appevents.ml.e.geoPointCaption(
                                it.userData as GeoPointUI,
                                viewModelsWithHistory.mapSettings
                            )
                    }
                    // Each placemark gets a ViewProvider built from the shared view in its current
                    // state, caption included. zIndex 1 against 10 keeps the selected marker drawn
                    // on top.
                    it.setView(ViewProvider(view))
                    it.zIndex = 1f
                }
            } else {
                selectedPlaceMarkLazy.let { view ->
                    if (navArgs.fullTask.type == TaskType.PICKETING_TASK) {
                        view.findViewById<TextView>(R.id.tvMarker).text =
                            com.facebook.appevents.ml.e.geoPointCaption(
                                it.userData as GeoPointUI,
                                viewModelsWithHistory.mapSettings
                            )
                    }
                    it.setView(ViewProvider(view))
                    it.zIndex = 10f
                }
            }
        }
    }
    /**
     * These callbacks must exist for the UserLocationObjectListener interface, and all three do
     * nothing.
     */
    override fun onObjectAdded(userLocationView: UserLocationView) {
    }

    override fun onObjectRemoved(userLocationView: UserLocationView) {
    }

    override fun onObjectUpdated(userLocationView: UserLocationView, event: ObjectEvent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the dialog the full-screen app theme.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Fullscreen)
        (activity as? MainActivity)?.component?.visitGeoMapFragment(this)
        // Scoped to this fragment's own ViewModelStore, so the view model lasts only as long as
        // this fragment.
        viewModel = ViewModelProvider(this@GeoMapFragment.viewModelStore,viewModelFactory)[MapViewModel::class.java]
        }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the placemark references and detaches the inflated marker layouts from their
        // containers.
        placemarks.clear()
        selectedPlaceMarkLazy.removeAllViews()
        emptyPlaceMarkView.removeAllViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // MapKit needs onStart forwarded to both the MapView and MapKitFactory. The subscription
        // asks for updates with a 50.0 m minimum distance, DEFAULT_VALUE as the minimum time,
        // background use allowed and filtering off.
        requireView().findViewById<MapView>(R.id.mapView).onStart()
        MapKitFactory.getInstance().onStart()
        locationManagerLazy.subscribeForLocationUpdates(
            0.0, DEFAULT_VALUE.toLong(), 50.0, true, FilteringMode.OFF, locationListenerLazy
        )
    }

    override fun onStop() {
        super.onStop()
        // Stops location updates first, then stops the map and MapKit, the reverse of onStart.
        locationManagerLazy.unsubscribe(locationListenerLazy)
        requireView().findViewById<MapView>(R.id.mapView).onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_geo_polls_map, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rotation is off, so azimuth stays 0, the value every camera move in this class sets.
        requireView().findViewById<MapView>(R.id.mapView).map.apply {
            isRotateGesturesEnabled = false
            isZoomGesturesEnabled = true
            isFastTapEnabled = true
            addCameraListener(cameraListener)
        }
        requireView().findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)
            .addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
                override fun onPanelSlide(panel: View?, slideOffset: Float) {

                }

                override fun onPanelStateChanged(
                    panel: View?,
                    oldState: SlidingUpPanelLayout.PanelState?,
                    newState: SlidingUpPanelLayout.PanelState?
                ) {
                    // Runs only on a change into EXPANDED. The collapsed peek height becomes 100
                    // dp in pixels, for example 100 × 2.75 = 275 px; density 1 is used if there is
                    // no context. The camera is then re-centred on selectedPoint with the same
                    // southward offset.
                    if (newState == SlidingUpPanelLayout.PanelState.EXPANDED && oldState != SlidingUpPanelLayout.PanelState.EXPANDED) {
                        if (!panelOpened) {

                            requireView().findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)
                                .setPanelHeight(
                                    (100f * (context?.resources?.displayMetrics?.density ?: 1f))
                                        .toInt()
                                )
                            selectedPoint?.let {
                                requireView().findViewById<MapView>(R.id.mapView).map.move(
                                    CameraPosition(
                                        Point(
                                            it.latitude - 0.0009f,
                                            it.longitude
                                        ), 17f, 0f, 0f
                                    ),
                                    Animation(Animation.Type.SMOOTH, 0.5f),
                                    null
                                )
                            }
                        }
                    }
                    if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        if (panelOpened) {
                            panelOpened = false
                        }
                    }

                    // The route button and house info show in every state except COLLAPSED,
                    // dragging included.
                    if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        requireView().findViewById<TextView>(R.id.btnRoute)
                            .apply { hide() }
                        requireView().findViewById<ConstraintLayout>(R.id.clHouseInfo).hide()
                    } else {
                        requireView().findViewById<TextView>(R.id.btnRoute).apply {
                            show()
                        }
                        requireView().findViewById<ConstraintLayout>(R.id.clHouseInfo).show()
                    }
                }
            })
        // First read of the lazy layer, now that the MapView exists.
        userLocationLayerHolder.isVisible = true
        userLocationLayerHolder.isHeadingEnabled = true
        userLocationLayerHolder.setObjectListener(this)
        (navArgs).geoMapPoints.apply {
            val points = navArgs.geoMapPoints.points

            // The progress bar is hidden at once, since the points come from the arguments and not
            // from a load.
            requireView().findViewById<ProgressBar>(R.id.pbMap).hide()
            // Entries with a null point, or a point that is not of Point type, get no placemark
            // and are never auto-tapped.
            points.forEachIndexed { index, markerInfo ->
                markerInfo.point?.apply {

                    if (type == GeoPoint.PolygonType.Point) {
                        val point = Point(lat, lon)

                        val placemark = requireView().findViewById<MapView>(R.id.mapView).map.mapObjects
                            .addPlacemark(point, ViewProvider(emptyPlaceMarkView))
                        placemark.userData = markerInfo
                        placemark.zIndex = 1f
                        placemark.addTapListener(onTapListener)
                        placemarks.add(placemark)
                        val id = markerInfo.id
                        // If selectedId is null or does not match, only the entry at index 0 is
                        // tapped, and only if it became a placemark. If selectedId is 5 and the
                        // entry at index 3 has id 5, index 0 is tapped first and index 3 second,
                        // and the later tap decides selectedPoint.
                        if (navArgs.geoMapPoints.selectedId == null ||
                            id != navArgs.geoMapPoints.selectedId
                        ) {
                            if (index == 0) {
                                onTapListener.onMapObjectTap(placemark, point)
                            }

                        } else {
                            onTapListener.onMapObjectTap(placemark, point)
                        }
                    }
                }
            }
        }

        // Back closes the whole host activity, not just this dialog.
        requireView().findViewById<android.widget.ImageView>(R.id.btnBack).setOnClickListener {
            requireActivity().finish()
        }

        requireView().findViewById<TextView>(R.id.btnRoute).setOnClickListener {
            selectedPoint?.let {

                // Navigates through the view model to the poll preview. If the selected data or
                // its id is null, return@setOnClickListener ends the click without navigating.
                viewModelsWithHistory
                    .sendScreen(GeoMapFragmentDirections.actionGeoPollsMapFragmentToPollPreviewFragment(
                            selectedId = selectedPointData?.id?.toInt() ?: return@setOnClickListener,
                            fullTask = navArgs.fullTask,
                            requestFilter = navArgs.requestFilter
                      ))
            }
        }

        requireView().findViewById<ImageView>(R.id.btnNear).setOnClickListener {
            // Centres on the user at zoom 17, with no offset and no effect before a first fix.
            userPosition?.let {
                requireView().findViewById<MapView>(R.id.mapView).map.move(
                    CameraPosition(
                        it, 17f, 0f, 0f
                    ), Animation(Animation.Type.SMOOTH, 0.5f), null
                )
            }
        }

        // Keeps target, azimuth and tilt and changes only the zoom by one level; zoom-out below
        // does the same in reverse.
        requireView().findViewById<ImageView>(R.id.btnZoomIn).setOnClickListener {
            requireView().findViewById<MapView>(R.id.mapView).map.move(
                CameraPosition(
                    requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.target,
                    requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.zoom + 1,
                    requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.azimuth,
                    requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.tilt

                ), Animation(Animation.Type.SMOOTH, 0.5f), null
            )
        }
        requireView().findViewById<ImageView>(R.id.btnZoomOut).setOnClickListener {
            requireView().findViewById<MapView>(R.id.mapView).map.move(
                CameraPosition(
                    requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.target,
                    requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.zoom - 1,
                    requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.azimuth,
                    requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.tilt

                ), Animation(Animation.Type.SMOOTH, 0.5f), null
            )
        }

        requireView().findViewById<ImageView>(R.id.btnMapSettings).setOnClickListener {
            // Opens the settings dialog for the task's type in the child fragment manager, with no
            // tag.
            PollsMapSettingsDialog.newInstance(navArgs.fullTask.type).show(
                childFragmentManager,
                null
            )
        }
    }

    companion object {

        /**
         * Passed as the minimum time between location updates in onStart.
         */
        const val DEFAULT_VALUE = 0

    }

}
