/*
 * Shows the locations of one task on a MapKit map inside a full-screen dialog fragment, with a
 * bottom sheet that summarises the marker the user taps. onCreate injects dependencies and loads
 * the task from the navigation arguments into MapViewModel. onViewCreated sets up the map, asks
 * the interactor for the task's locations and geocodes each label with an online search, posting
 * AddPlacemarkRunnable or BalloonRunnable with every point found. A placemark tap stores
 * selectedPoint, fills the panel through updateSummary, expands the sheet and restyles all
 * placemarks with refreshMarkers. Between onStart and onStop the location manager keeps
 * userPosition current, and the two points give the route ends.
 */
package com.quadatro.orgovik.features.locationsMap.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.system.base.ScreenClickListener
import com.quadatro.core.system.dialogs.ClickDispatcher
import com.quadatro.core.system.dialogs.ClickActionDispatcher
import com.quadatro.core.system.dialogs.ActionClickListener2
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.debugLog
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show2
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.test.viewtracker.api.Tracker
import com.test.viewtracker.internal.model.NonFatalException
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.location.FilteringMode
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.search.Address
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.ToponymObjectMetadata
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_map.*
import kotlinx.android.synthetic.main.map_object.view.*
import strings.StringDecoder
import app.map.MapMarker
import runnables.BalloonRunnable
import viewmodel.MapViewModel
import viewmodel.ViewModelFactory

class MapFragment : DialogFragment(), UserLocationObjectListener {

    companion object {

        const val initialIndex = 0

        /**
         * Fills the house panel from one marker's fields. Each ratio line shows a count, then that
         * count as a percentage of a base: maxZoom and priority against minZoom, and height,
         * padding and margin against width. A zero base is swapped for 1, so there is no division
         * by zero; for example height 5 with width 0 gives 500. For height 30 and width 120 the
         * value is 30 / 120 * 100 = 25.
         */
        fun updateSummary(fragment: MapFragment, marker: MapMarker) {
            fragment.tvDay.text = StringDecoder.decode(-1168045101214671L)
            // Shows these five rows first, because a previous delivering task may have hidden
            // them; the panel is shared across taps.
            for (layout in arrayOf<LinearLayout>(
                fragment.llVotersSupport,
                fragment.llVotersEnemy,
                fragment.llVotersNotSure,
                fragment.llLoyality,
                fragment.llMobility
            )
            ) {
                layout.show2()
            }
            // For delivering tasks, three labels are renamed and six rows are hidden, llVotersSum
            // among them, which the loop above never shows again. The values below are still
            // written into the hidden views.
            if (fragment.viewModel.task?.type == TaskType.DELIVERING_TASK) {
                fragment.tvFlatSumLabel.text = StringDecoder.decode(-1168088050887631L)
                fragment.tvFlatDoneLabel.text = StringDecoder.decode(-1168169655266255L)
                fragment.tvFlatOpennedLabel.text = StringDecoder.decode(-1168225489841103L)
                for (layout in arrayOf<LinearLayout>(
                    fragment.llVotersSum,
                    fragment.llVotersSupport,
                    fragment.llVotersEnemy,
                    fragment.llVotersNotSure,
                    fragment.llLoyality,
                    fragment.llMobility
                )
                ) {
                    layout.hide()
                }
            }
            // The raw minZoom value is shown here, and it is also the base for the next two
            // percentages.
            fragment.tvflatSum.text = marker.minZoom.toString()
            val textView = fragment.tvflatDone
            val sb = StringBuilder()
            sb.append(marker.maxZoom).append(StringDecoder.decode(-1168311389187023L))
            val maxZoom: Int = marker.maxZoom
            val minZoom: Int = marker.minZoom
            sb.append(fragment.formatPercent(maxZoom / (if (minZoom != 0) minZoom.toFloat() else 1.0f) * 100.0f, 0))
            sb.append(StringDecoder.decode(-1168324274088911L))
            textView.text = sb.toString()
            val textView2 = fragment.tvFlatOpenned
            val sb2 = StringBuilder()
            sb2.append(marker.priority).append(StringDecoder.decode(-1168337158990799L))
            val priority: Int = marker.priority
            val minZoom2: Int = marker.minZoom
            sb2.append(fragment.formatPercent(priority / (if (minZoom2 != 0) minZoom2.toFloat() else 1.0f) * 100.0f, 0))
            sb2.append(StringDecoder.decode(-1168350043892687L))
            textView2.text = sb2.toString()
            // Loyalty and mobility are formatted directly from scale and opacity, with no ratio,
            // so those fields are expected to already hold percentage values.
            fragment.tvLoyality.text =
                fragment.formatPercent(marker.scale.toFloat(), 0) + StringDecoder.decode(-1168362928794575L)
            fragment.tvMobility.text =
                fragment.formatPercent(marker.opacity.toFloat(), 0) + StringDecoder.decode(-1168371518729167L)
            fragment.tvVotersSum.text = marker.width.toString()
            val textView3 = fragment.tvVotersSupport
            val sb3 = StringBuilder()
            sb3.append(marker.height).append(StringDecoder.decode(-1168380108663759L))
            sb3.append(
                fragment.formatPercent(
                    marker.height / (if (marker.width != 0) marker.width.toFloat() else 1.0f) * 100.0f,
                    0
                )
            )
            sb3.append(StringDecoder.decode(-1168392993565647L))
            textView3.text = sb3.toString()
            val textView4 = fragment.tvVotersEnemy
            val sb4 = StringBuilder()
            sb4.append(marker.padding).append(StringDecoder.decode(-1168405878467535L))
            sb4.append(
                fragment.formatPercent(
                    marker.padding / (if (marker.width != 0) marker.width.toFloat() else 1.0f) * 100.0f,
                    0
                )
            )
            sb4.append(StringDecoder.decode(-1168418763369423L))
            textView4.text = sb4.toString()
            val textView5 = fragment.tvVotersNotSure
            val sb5 = StringBuilder()
            sb5.append(marker.margin).append(StringDecoder.decode(-1168431648271311L))
            sb5.append(
                fragment.formatPercent(
                    marker.margin.toFloat() / (if (marker.width != 0) marker.width else 1) * 100.0f,
                    0
                )
            )
            sb5.append(StringDecoder.decode(-1168444533173199L))
            textView5.text = sb5.toString()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Needs mapView.mapWindow, so the first read must come after the view exists; onViewCreated is
     * where it is first read.
     */
    private val userLocationLayerLazy: Lazy<UserLocationLayer> = lazy {
        MapKitFactory.getInstance()
            .createUserLocationLayer(mapView.mapWindow)
    }
    val userLocationLayer: UserLocationLayer by userLocationLayerLazy

    /**
     * Unselected placemark view: the map_object layout with its address hidden. One instance is
     * reused for every unselected placemark, and its tvMarker text is overwritten before each
     * setView call.
     */
    private val emptyMarkerViewLazy: Lazy<View> = lazy {
        val layout = LinearLayout(context)
        layoutInflater.inflate(
            R.layout.map_object,
            layout,
            true
        )
        layout.tvAddress.hide()
        layout
    }

    val emptyMarkerView: View by emptyMarkerViewLazy

    /**
     * Selected placemark view: the same layout, with the marker drawable tinted in the accent
     * colour by SRC_ATOP so that only its opaque pixels take the colour.
     */
    private val selectedMarkerViewLazy: Lazy<View> = lazy {
        val emptyMarkerView2 = LinearLayout(context)
        layoutInflater.inflate(
            R.layout.map_object,
            emptyMarkerView2,
            true
        )
        emptyMarkerView2.tvAddress.hide()
        emptyMarkerView2.ivMarker.drawable.colorFilter =
            PorterDuffColorFilter(resources.getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP)
        emptyMarkerView2
    }

    val selectedMarkerView: View by selectedMarkerViewLazy
    lateinit var viewModel: MapViewModel
    private val locationManagerLazy: Lazy<LocationManager> = lazy {
        MapKitFactory.getInstance().createLocationManager()
    }

    /**
     * Only the position matters; status changes are ignored. The listener is subscribed in onStart
     * and removed in onStop, so userPosition stops changing while the fragment is stopped.
     */
    private val locationListenerLazy: Lazy<LocationListener> = lazy {
        object : LocationListener {
            override fun onLocationUpdated(location: Location) {
                userPosition = location.position
            }

            override fun onLocationStatusUpdated(locationStatus: LocationStatus) = Unit
        }
    }

    private val onTapListenerLazy: Lazy<MapObjectTapListener> =
        lazy {
            // On a tap the camera is centred 0.0009 degrees south of the tapped point at zoom 17,
            // so the point sits north of the view centre. The panel is then filled and expanded,
            // and all markers are restyled.
            MapObjectTapListener { mapObject, point ->
                debugLog { StringDecoder.decode(-1175814697053135L) }
                // Any object that is not a placemark carrying a MapMarker gives null here, which
                // clears selectedPoint and the address text and skips updateSummary.
                val mapMarker = (mapObject as? PlacemarkMapObject)?.userData as? MapMarker
                mapView.map.move(
                    CameraPosition(
                        Point(point.latitude - 0.0009f, point.longitude),
                        17.0f,
                        0.0f,
                        0.0f
                    ), Animation(Animation.Type.SMOOTH, 0.5f), null
                )
                selectedPoint = mapMarker?.location
                tvAddressPanel.text = mapMarker?.label
                mapMarker?.let { updateSummary(this, mapMarker) }

                slidingPanelBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                refreshMarkers()

                // Returning false reports the tap as not consumed, so MapKit can still pass it on
                // to other listeners.
                false
            }
        }

    val onTapListener: MapObjectTapListener by onTapListenerLazy

    /**
     * Builds a format pattern from a decoded prefix, the precision i and the letter f, then
     * formats f with it; updateSummary always passes precision 0.
     */
    fun formatPercent(f: Float, i: Int): String {
        return String.format(StringDecoder.decode(-1170338613750735L) + i + "f", f)
    }

    /**
     * Created from cvActions when first read, so it needs the view; onViewCreated reads it first
     * when it adds the callback.
     */
    private val slidingPanelBehaviorLazy = lazy {
        BottomSheetBehavior.from(cvActions)
    }

    /**
     * Built when the fragment is constructed, but only registered on the map in onViewCreated.
     */
    val cameraListener: CameraListener = MapFragmentCameraListener(this)
    val slidingPanelBehavior: BottomSheetBehavior<MaterialCardView> by slidingPanelBehaviorLazy

    val navArgs by navArgs<ReportTableArgs>()
    /**
     * While true, a sheet expansion does not move the camera; the sheet callback resets it to
     * false once the sheet collapses.
     */
    var suppressCameraMove = false
    /**
     * Holds every submitted search session so the fragment keeps a reference to each pending
     * request; onStop empties it.
     */
    val searchSessions = arrayListOf<Session>()
    val placemarks = arrayListOf<PlacemarkMapObject>()
    var userPosition: Point? = null
    var selectedPoint: Point? = null

    /** The route the route button asks for: from the user's position to the selected house. */
    val startPoint: Point? get() = userPosition
    /**
     * Either end is null until its source arrives: userPosition comes from the first location
     * update, and selectedPoint comes from a marker tap.
     */
    val endPoint: Point? get() = selectedPoint

    /**
     * For delivering tasks, three known labels are swapped for replacements and every other label
     * maps to null. For any other task type, or a null task, the label is returned unchanged.
     */
    fun localizeLabel(label: String): String? {
        if (viewModel.task?.type == TaskType.DELIVERING_TASK) {
            return when (label) {
                StringDecoder.decode(-1168487482846159L) -> StringDecoder.decode(-1168779540622287L)
                StringDecoder.decode(-1168560497290191L) -> StringDecoder.decode(-1168835375197135L)
                StringDecoder.decode(-1168637806701519L) -> StringDecoder.decode(-1168697936243663L)
                else -> null
            }
        }
        return label
    }

    /**
     * Gives each placemark one of the two shared views, captioned by houseMarkerCaption with the
     * marker and the current map settings. Placemarks treated as selected get z-index 10 so they
     * draw above the others at 1. The settings flag selectedOnly hides the non-selected
     * placemarks. It relies on every placemark's userData being a MapMarker, otherwise the cast
     * throws.
     */
    fun refreshMarkers() {
        placemarks.forEach {
            if (it.geometry.latitude != selectedPoint?.latitude && it.geometry.longitude != selectedPoint?.longitude) {
                it.isVisible = !viewModel.mapSettings.selectedOnly
                val emptyMarkerView = emptyMarkerView
                (emptyMarkerView.tvMarker).text = com.facebook.appevents.ml.e.houseMarkerCaption(
                    it.userData as MapMarker,
                    viewModel.mapSettings
                )
                it.setView(
                    ViewProvider(
                        emptyMarkerView
                    )
                )
                it.zIndex = 1.0f
            } else {
                val selectedMarkerView = selectedMarkerView
                (selectedMarkerView.tvMarker).text =
                    com.facebook.appevents.ml.e.houseMarkerCaption(it.userData as MapMarker, viewModel.mapSettings)

                it.setView(
                    ViewProvider(
                        selectedMarkerView
                    )
                )
                it.zIndex = 10.0f
            }
        }
    }

    /**
     * Injection through the activity component must run before ViewModelProviders reads
     * viewModelFactory, because that field is lateinit. The task is copied with !!, so arguments
     * without a task throw here.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Fullscreen)
        (activity as? MainActivity)?.component?.visitMapFragment(this)

        this.viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(MapViewModel::class.java)

        viewModel.reportTable = navArgs.dto
        viewModel.task = navArgs.dto.task!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops placemark references, then empties both shared marker views. Reading those
        // properties creates the lazy views if they were never built.
        this.placemarks.clear()
        (selectedMarkerView as ViewGroup).removeAllViews()
        (emptyMarkerView as ViewGroup).removeAllViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * MapKit calls this when the user-location object appears. The heading arrow gets its own
     * icon. The pin gets a composite icon that is centred, rotates with heading and is drawn at
     * half size. The accuracy circle gets a parsed colour.
     */
    override fun onObjectAdded(userLocationView: UserLocationView) {
        try {
            userLocationView.arrow.setIcon(
                ImageProvider.fromResource(
                    context,
                    R.drawable.ic_arrow_map
                )
            )
            val createChildPlacemark = userLocationView.pin.useCompositeIcon()
            createChildPlacemark.setIcon(
                StringDecoder.decode(-1167942021999567L),
                ImageProvider.fromResource(context, R.drawable.ic_map),
                IconStyle().setAnchor(PointF(0.5f, 0.5f)).setRotationType(RotationType.ROTATE)
                    .setZIndex(1.0f).setScale(0.5f)
            )
            userLocationView.accuracyCircle.fillColor = Color.parseColor(StringDecoder.decode(-1167959201868751L))
        } catch (e: NullPointerException) {
            Tracker.logEvent(
                NonFatalException(
                    e.message ?: StringDecoder.decode(-1168002151541711L),
                    e.stackTraceToString()
                )
            )
        }

    }

    override fun onObjectRemoved(userLocationView: UserLocationView) {
    }

    override fun onObjectUpdated(userLocationView: UserLocationView, objectEvent: ObjectEvent) {
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * MapKit needs mapView and MapKitFactory started together with the fragment; onStop stops both
     * in the same pairing. Location updates use desired accuracy 0, minimum interval 0, minimum
     * distance 50 m, background use allowed and filtering off.
     */
    override fun onStart() {
        super.onStart()
        mapView.onStart()
        MapKitFactory.getInstance().onStart()
        locationManagerLazy.value.subscribeForLocationUpdates(
            0.0,
            0L,
            50.0,
            true,
            FilteringMode.OFF,
            locationListenerLazy.value
        )
    }

    override fun onStop() {
        super.onStop()
        // Only clears the list of sessions; onStart does not resubmit any searches.
        searchSessions.removeAll { true }
        // The listener is unsubscribed here and subscribed again in onStart.
        locationManagerLazy.value.unsubscribe(locationListenerLazy.value)
        mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Layout changes inside clBottomContent are animated, but parent layouts are not animated
        // along with them.
        val noParentTransition = LayoutTransition()
        noParentTransition.setAnimateParentHierarchy(false)
        clBottomContent.layoutTransition = noParentTransition
        // Rotation is off, so north stays up; fast tap makes taps register without waiting for a
        // double-tap check.
        mapView.map.isRotateGesturesEnabled = false
        mapView.map.isZoomGesturesEnabled = true
        mapView.map.isFastTapEnabled = true
        mapView.map.addCameraListener(cameraListener)

        slidingPanelBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Starts at -1, so the first switch to expanded always counts as a new expansion.
            var lastState = -1
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // On a fresh expansion the camera centres on the selected point with the same
                // offset and zoom as the tap listener. When the sheet was already expanded, the
                // tap listener's own move is the only one.
                if (newState == BottomSheetBehavior.STATE_EXPANDED && lastState != BottomSheetBehavior.STATE_EXPANDED && !suppressCameraMove) {
                    val point = selectedPoint
                    point?.let {
                        mapView.map.move(
                            CameraPosition(
                                Point(point.latitude - 0.0009f, point.longitude), 17.0f, 0.0f, 0.0f
                            ), Animation(Animation.Type.SMOOTH, 0.5f), null
                        )
                    }
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED && suppressCameraMove) {
                    suppressCameraMove = false
                }
                // Collapsed hides the route button and house info; every other state, including
                // dragging and settling, shows them.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    btnRoute.hide()
                    clHouseInfo.hide()
                } else {
                    btnRoute.show2()
                    clHouseInfo.show2()
                }
                lastState = newState
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
            }
        })
        val createSearchManager = SearchFactory.getInstance()
            .createSearchManager(SearchManagerType.ONLINE)
        userLocationLayer.isVisible = true
        userLocationLayer.isHeadingEnabled = true
        userLocationLayer.setObjectListener(this)
        // The subscription is bound to the view through rxlifecycle, so it is disposed when the
        // view detaches. Each returned marker starts its own search request.
        viewModel.interactor
            .getTaskLocations(viewModel.task!!)
            .applySchedulersMaybe()
            .bindToLifecycle(view)
            .subscribeMaybeAndTrace({ }) { list ->
                list.forEach { marker ->
                    debugLog {
                        StringDecoder.decode(-1172009356028879L) + marker.label
                    }
                    // Whether this marker is the house of the report the map was opened for
                    val boolean = marker.label.equals(
                        this.viewModel.reportTable?.street + StringDecoder.decode(-1167452395727823L) +
                                this.viewModel.reportTable?.house + StringDecoder.decode(-1167465280629711L),
                        ignoreCase = true
                    )
                    // Searches the label as a geo object, with a bounding box that runs from (0,0)
                    // to (90,180) as the search window.
                    searchSessions.add(
                        createSearchManager.submit(
                            marker.label,
                            Geometry.fromBoundingBox(
                                BoundingBox(
                                    Point(0.0, 0.0), Point(90.0, 180.0)
                                )
                            ),
                            SearchOptions().setSearchTypes(SearchType.GEO.value),
                            object : Session.SearchListener {
                                override fun onSearchResponse(response: Response) {
                                    // Only the first result is used; an empty response adds
                                    // nothing for this marker.
                                    val item = response.collection.children.firstOrNull() ?: return
                                    val balloonPoint = item.obj?.metadataContainer
                                        ?.getItem(ToponymObjectMetadata::class.java)?.balloonPoint
                                    // The short name is the formatted address cut at the first
                                    // decoded separator; if the separator is missing, the whole
                                    // address is kept.
                                    val name: String? = item.obj?.metadataContainer
                                        ?.getItem(ToponymObjectMetadata::class.java)?.address?.formattedAddress
                                        ?.substringBefore(StringDecoder.decode(-1172387313150927L))

                                    val fullAddressdetails = item.obj?.metadataContainer
                                        ?.getItem(ToponymObjectMetadata::class.java)?.address?.components

                                    val cityName = fullAddressdetails
                                        ?.firstOrNull { it.kinds.contains(Address.Component.Kind.LOCALITY) }?.name
                                    val streetName = fullAddressdetails
                                        ?.firstOrNull { it.kinds.contains(Address.Component.Kind.STREET) }?.name
                                    val houseName = fullAddressdetails
                                        ?.firstOrNull { it.kinds.contains(Address.Component.Kind.HOUSE) }?.name

                                    // Joins locality, street and house in that order, leaving out
                                    // any that are missing; for example, with no house the string
                                    // has two parts.
                                    val fullAddress = listOfNotNull(cityName) + listOfNotNull(streetName) +
                                            listOfNotNull(houseName)
                                    val fullAddressStr = fullAddress.filter { it != null }
                                        .joinToString(StringDecoder.decode(-1172400198052815L)) {
                                            it ?: StringDecoder.decode(-1172095255374799L)
                                        }

                                    // Without a balloon point the marker is not placed. Both
                                    // runnables are posted to a view's queue, so they run later on
                                    // the UI thread, and they are skipped when that view is
                                    // already gone.
                                    if (balloonPoint != null) {
                                        if (boolean) {
                                            pbMap?.post(
                                                AddPlacemarkRunnable(
                                                    this@MapFragment,
                                                    balloonPoint,
                                                    fullAddressStr,
                                                    marker,
                                                    name
                                                )
                                            )
                                        } else {
                                            if (mapView == null) {
                                                return
                                            }
                                            mapView?.post(
                                                BalloonRunnable(this@MapFragment, balloonPoint, marker, fullAddressStr, 2)
                                            )
                                        }
                                    }
                                }

                                // Failed searches are only logged; the marker is not placed and
                                // nothing is retried.
                                override fun onSearchError(error: com.yandex.runtime.Error) {
                                    debugLog { StringDecoder.decode(-1175879121562575L) + error }
                                }
                            })
                    )
                }
            }
        // Button behaviour lives in the listener classes, each given this fragment and an integer
        // selector.
        btnBack.setOnClickListener(ClickActionDispatcher(this, 16))
        btnRoute.setOnClickListener(ClickDispatcher(this, 21))
        btnNear.setOnClickListener(ScreenClickListener(this, 16))
        btnZoomIn.setOnClickListener(MapCenterClickListener(this, 1))
        btnZoomOut.setOnClickListener(ZoomButtonClickListener(this, 1))
        btnMapSettings.setOnClickListener(ActionClickListener2(this, 21))
    }

    /**
     * Inflated without attaching to the container; the dialog framework adds the returned view
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_map,
            group,
            false
        )
    }
}
