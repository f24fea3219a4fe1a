/*
 * Shows the geo points of one location as placemarks on a Yandex map inside a full-screen dialog,
 * with a sliding panel for the details of the tapped point. onViewCreated loads the points through
 * the nav-graph view model, adds a placemark for each point-type entry and centers the camera on
 * the first entry. Tapping a placemark moves the camera, fills the panel, expands it and restyles
 * every stored placemark so only the tapped one is highlighted and drawn on top. The tap listener
 * and the panel listener share selectedPosition and hasMovedCamera, and the placemarks list holds
 * each added placemark for that restyling. onStart and onStop start and stop the map, MapKit and
 * the location subscription as a pair.
 */
package com.quadatro.orgovik.features.territories.presentation.card.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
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
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.system.base.ScreenClickListener
import com.quadatro.core.system.dialogs.ActionClickListener2
import com.quadatro.core.system.dialogs.DialogUtils
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.tasklist.presentation.view.ViewClickListener
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.logWarning
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.location.FilteringMode
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.ui_view.ViewProvider
import strings.StringDecoder
import viewmodels.TreeViewModel

/**
 * The UserLocationObjectListener callbacks at the end of the class are empty, so registering this
 * fragment with the user location layer changes nothing about the user marker.
 */
class GeoPointMapFragment : DialogFragment(), UserLocationObjectListener {

    /** The map screen's views, as the click dispatcher looks them up. */
    @JvmName("findCachedViewByIdInCode")
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * One view is shared by every unselected placemark, because each receives a new ViewProvider
     * wrapping this same instance. It is built on first use from map_object inside a LinearLayout,
     * and its address text view goes through hideTextViews.
     */
    private val emptyPlacemarkView: ViewGroup by lazy {
        val root = LinearLayout(context)
        layoutInflater.inflate(R.layout.map_object, root, true)
        root.findViewById<TextView>(R.id.tvAddress).let { DialogUtils.hideTextViews(-1296133910883279L, it, it) }
        root
    }

    /**
     * The highlighted variant also hides the address. SRC_ATOP tints the marker drawable with the
     * accent color only where the drawable is already opaque, so the marker keeps its shape.
     */
    private val selectedPlacemarkView: ViewGroup by lazy {
        val root = LinearLayout(context)
        layoutInflater.inflate(R.layout.map_object, root, true)
        root.findViewById<TextView>(R.id.tvAddress).hide()
        root.findViewById<ImageView>(R.id.ivMarker).drawable.setColorFilter(PorterDuffColorFilter(resources.getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP))
        root
    }

    /**
     * This is created on first access, which is the first onStart, and the same manager is reused
     * for each later subscribe and unsubscribe.
     */
    private val locationManager: LocationManager by lazy {
        MapKitFactory.getInstance().createLocationManager()
    }

    /**
     * requireView() throws before the view exists, so this must first be read after onCreateView.
     * onViewCreated is the first place that reads it.
     */
    private val userLocationLayer: UserLocationLayer by lazy {
        MapKitFactory.getInstance().createUserLocationLayer(requireView().findViewById<MapView>(R.id.mapView).mapWindow)
    }

    /**
     * The locationId from these navigation arguments chooses which geo points are loaded.
     */
    private val args: LocationCardArgs by navArgs()
    /**
     * The view model is scoped to the locationCardScope graph, so other destinations in that graph
     * share the same instance.
     */
    private val viewModel: TreeViewModel by navGraphViewModels(R.id.locationCardScope)

    /**
     * This holds the last position reported by locationListener and stays null until the first fix
     * arrives.
     */
    var userPosition: Point? = null
    /**
     * The tap listener sets this to the tapped geo point's coordinates. The panel listener reads
     * it to re-center the camera when the panel expands.
     */
    var selectedPosition: Point? = null
    /**
     * While this is true, expanding the panel neither resizes it nor moves the camera. The panel
     * listener resets it to false on collapse.
     */
    var hasMovedCamera = false
    private val cameraListener = CameraPositionListener(this, 0)
    /**
     * This holds every placemark added in onViewCreated, so a tap can restyle them all. onDestroy
     * clears it.
     */
    private val placemarks = mutableListOf<PlacemarkMapObject>()

    /**
     * The listener records only the position and ignores status changes.
     */
    private val locationListener by lazy {
        object : LocationListener {
            override fun onLocationStatusUpdated(status: LocationStatus) {}
            override fun onLocationUpdated(location: Location) {
                userPosition = location.position
            }

        }
    }

    /**
     * One listener instance is attached to every placemark. It reads the GeoPoint stored as the
     * placemark's userData.
     */
    private val tapListener by lazy {
        MapObjectTapListener { mapObject, point ->
            logWarning { StringDecoder.decode(-1297714458848207L) }
            // location is null when the tapped object is not a placemark or carries no GeoPoint.
            // In that case no panel field is filled, and the loop below gives every placemark the
            // plain view.
            val location = (mapObject as? PlacemarkMapObject)?.userData as? GeoPoint
            requireView().findViewById<MapView>(R.id.mapView).getMap().apply {
                // The target sits 0.0009 degrees of latitude south of the tap at zoom 17, which
                // puts the marker above screen center. For example, a tap at 55.7500 moves the
                // camera to about 55.7491.
                move(CameraPosition(Point(point.latitude - 0.0009f, point.longitude), 17f, 0.0f, 0.0f), Animation(Animation.Type.SMOOTH, 0.5f), null)
            }
            // This stores the geo point's own coordinates, not the tap point, and uses 0.0 for any
            // missing axis.
            selectedPosition = Point(location?.point?.lat ?: 0.0, location?.point?.lon ?: 0.0)
            location?.apply {
                requireView().findViewById<TextView>(R.id.tvName).text = name
                // When there is a description, the address label is shown and set to it. When
                // there is none, the label goes through hideTextViews.
                description?.also {
                    requireView().findViewById<TextView>(R.id.tvAddressPanel).run {
                        show()
                        text = it
                    }
                } ?: requireView().findViewById<TextView>(R.id.tvAddressPanel).let { DialogUtils.hideTextViews(-1299617129360335L, it, it) }
                requireView().findViewById<TextView>(R.id.tvType).text = type?.text
                requireView().findViewById<TextView>(R.id.tvOwner).text = owner
                requireView().findViewById<TextView>(R.id.tvFormat).text = format
                // A null volume gives null text, so the field shows empty.
                requireView().findViewById<TextView>(R.id.tvVolume).text = volume?.toString()
                requireView().findViewById<TextView>(R.id.tvIndoor).text = indoor?.text
            }
            // Expanding the panel fires onPanelStateChanged below. Unless hasMovedCamera is set,
            // that handler repeats the same offset camera move using selectedPosition.
            requireView().findViewById<SlidingUpPanelLayout>(R.id.slidingPanel).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
            placemarks.forEach {
                // This cast cannot fail for placemarks added in onViewCreated, since each one gets
                // a GeoPoint as userData before it enters the list.
                val id = (it.userData as GeoPoint).id
                if (location?.id == id) {
                    it.setView(ViewProvider(selectedPlacemarkView))
                    it.zIndex = 10f
                } else {
                    it.setView(ViewProvider(emptyPlacemarkView))
                    it.zIndex = 1f
                }
            }
            // Returning false does not mark the tap as handled, so MapKit may pass it on to other
            // tap listeners.
            return@MapObjectTapListener false
        }
    }

    //****************************App Lifecycle*********************************//
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen app theme to this dialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            DialogUtils.inflateLayout(-1299041603742671L, inflater, R.layout.fragment_geo_point_map, container, false)

    /**
     * Clearing the shared placemark views detaches their inflated children.
     */
    override fun onDestroy() {
        super.onDestroy()
        placemarks.clear()
        selectedPlacemarkView.removeAllViews()
        emptyPlacemarkView.removeAllViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // MapView and MapKitFactory each need matching onStart and onStop calls. onStop below
        // makes the stop calls.
        requireView().findViewById<MapView>(R.id.mapView).onStart()
        MapKitFactory.getInstance().onStart()
        // Requests updates with background use allowed and filtering off, and they are delivered
        // to locationListener.
        locationManager.subscribeForLocationUpdates(0.0, 0, 50.0, true, FilteringMode.OFF, locationListener)
    }

    override fun onStop() {
        super.onStop()
        // Stops location updates while not visible. The subscription is made again in onStart.
        locationManager.unsubscribe(locationListener)
        // Stops the map view and MapKit, mirroring the calls made in onStart.
        requireView().findViewById<MapView>(R.id.mapView).onStop()
        MapKitFactory.getInstance().onStop()
    }

    //******************************Functions***********************************//
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rotation is disabled, so the camera azimuth stays 0, matching the 0 azimuth used in
        // every camera move in this class.
        requireView().findViewById<MapView>(R.id.mapView).getMap().apply {
            isRotateGesturesEnabled = false
            isZoomGesturesEnabled = true
            isFastTapEnabled = true
            addCameraListener(cameraListener)
        }
        requireView().findViewById<SlidingUpPanelLayout>(R.id.slidingPanel).addPanelSlideListener(
                object : SlidingUpPanelLayout.PanelSlideListener {
                    override fun onPanelStateChanged(view: View, oldState: SlidingUpPanelLayout.PanelState, newState: SlidingUpPanelLayout.PanelState) {
                        // This acts only on the transition into EXPANDED, so repeated EXPANDED
                        // reports do not move the camera again.
                        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED && oldState != SlidingUpPanelLayout.PanelState.EXPANDED) {
                            if (!hasMovedCamera) {
                                // The density falls back to 1 once the context is gone. With a
                                // density of 2.0, the collapsed height becomes 200 px, which is
                                // 100 dp.
                                val density = context?.resources?.displayMetrics?.density ?: 1f
                                requireView().findViewById<SlidingUpPanelLayout>(R.id.slidingPanel).panelHeight = (density * (100f)).toInt()
                                // The camera re-centers only after a placemark has been tapped,
                                // because selectedPosition starts as null.
                                selectedPosition?.run {
                                    val cameraPosition = Point(latitude - 0.0009f, longitude)
                                    requireView().findViewById<MapView>(R.id.mapView).map.move(CameraPosition(cameraPosition, 17f, 0.0f, 0.0f), Animation(Animation.Type.SMOOTH, 0.5f), null)
                                }
                            }
                        }
                        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED && hasMovedCamera) {
                            hasMovedCamera = false
                        }
                        // In COLLAPSED the route button and house info are hidden. Every other
                        // state, including dragging and anchored, shows them.
                        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                            requireView().findViewById<TextView>(R.id.btnRoute).let { DialogUtils.hideTextViews(-1296232695131087L, it, it) }
                            requireView().findViewById<ConstraintLayout>(R.id.clHouseInfo).hide()
                        } else {
                            requireView().findViewById<TextView>(R.id.btnRoute).let { AppUtils.showSecondText(-1296322889444303L, it, it) }
                            requireView().findViewById<ConstraintLayout>(R.id.clHouseInfo).show()
                        }
                    }

                    override fun onPanelSlide(view: View, slideOffset: Float) {}
                })
        // Shows the user's position with a heading on the same map window as the placemarks.
        with(userLocationLayer) {
            isVisible = true
            isHeadingEnabled = true
            setObjectListener(this@GeoPointMapFragment)
        }
        val locationId = args.locationId
        // The emitted geo points are collected into one list, so the success lambda runs once.
        // bindToLifecycle(view) ties the subscription to the fragment's view.
        viewModel.interactor.repository.getGeoPoints(locationId).toList()
                .applySchedulersMaybe()
                .bindToLifecycle(view)
                .subscribeMaybeAndTrace({}) { geoPoints ->
                    requireView().findViewById<ProgressBar>(R.id.pbMap).hide()
                    // Only entries with a non-null point of type Point become placemarks, and all
                    // other entries are skipped.
                    geoPoints.forEachIndexed { index, geoPoint ->
                        geoPoint.point?.run {
                            if (type == GeoPoint.PolygonType.Point) {
                                val point = Point(lat, lon)
                                // Each new placemark starts unselected, with the shared plain view
                                // and zIndex 1, so a later tap can raise the selected one to 10.
                                requireView().findViewById<MapView>(R.id.mapView).getMap().mapObjects.addPlacemark(point, ViewProvider(emptyPlacemarkView)).apply {
                                    userData = geoPoint
                                    zIndex = 1f
                                    addTapListener(tapListener)
                                    placemarks.add(this)
                                }
                                // The camera is centered on the first geo point of the list
                                if (index == 0) {
                                    // index counts every entry, so when the first entry is not a
                                    // point-type geo point, the camera is not moved here.
                                    requireView().findViewById<MapView>(R.id.mapView).getMap().apply {
                                        move(CameraPosition(point, 13.0f, 0.0f, 0.0f), Animation(Animation.Type.SMOOTH, 1f), null)
                                    }
                                }
                            }
                        }
                    }
                }
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener(GeoPointBackClickListener(this))

        // The remaining buttons use listener classes built from this fragment and an integer, and
        // their behavior is defined in those classes.
        requireView().findViewById<TextView>(R.id.btnRoute).setOnClickListener(ActionClickListener2(this, 26))
        requireView().findViewById<ImageView>(R.id.btnNear).setOnClickListener(CardClickListener(this, 0))
        requireView().findViewById<ImageView>(R.id.btnZoomIn).setOnClickListener(ViewClickListener(this, 2))
        requireView().findViewById<ImageView>(R.id.btnZoomOut).setOnClickListener(ScreenClickListener(this, 29))
    }

    //******************************Listeners***********************************//
    override fun onObjectAdded(view: UserLocationView) {}
    /**
     * The user location view is left as the layer creates it, because these callbacks do nothing.
     */
    override fun onObjectUpdated(view: UserLocationView, event: ObjectEvent) {}

    override fun onObjectRemoved(view: UserLocationView) {}

    companion object {
        const val NO_FLAGS = 0
    }
}
