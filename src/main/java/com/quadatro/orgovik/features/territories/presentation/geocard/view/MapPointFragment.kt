/*
 * Shows a full-screen map dialog for picking a point. The map starts at the view model's saved
 * point when that point is of point type. Otherwise LocationUpdateListener follows the user's
 * location fixes. A user location layer draws the user's arrow, pin and accuracy circle with
 * custom styling, and a location manager subscription keeps lastLocation current for the near
 * button. The map view and map kit are started and stopped with the fragment, and the location
 * subscription ends in onDestroyView. The zoom buttons step the camera one zoom level around its
 * current target.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.system.dialogs.DialogClickListener
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.territories.presentation.card.view.CameraPositionListener
import com.quadatro.orgovik.features.territories.presentation.geocard.viewmodel.GeoCardViewModel
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.location.FilteringMode
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import strings.StringDecoder

class MapPointFragment: DialogFragment(), UserLocationObjectListener {

    /** The map screen's views, as the click dispatcher looks them up. */
    @JvmName("findCachedViewByIdInCode")
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    private val args: GeometryArgs by navArgs()
    /**
     * Scoped to the geoCardScope navigation graph, so screens in that graph share the same
     * geoPoint state.
     */
    internal val viewModel: GeoCardViewModel by navGraphViewModels(R.id.geoCardScope)

    /**
     * Lazy because it needs the map view's window, so it is first touched in onViewCreated, after
     * the view exists.
     */
    private val userLocationLayer: UserLocationLayer by lazy { MapKitFactory.getInstance().createUserLocationLayer(requireView().findViewById<MapView>(R.id.mapView).mapWindow) }
    private val locationManager: LocationManager by lazy { MapKitFactory.getInstance().createLocationManager() }
    /**
     * One instance is kept so that the same listener passed to subscribe can later be passed to
     * unsubscribe.
     */
    private val locationListener: LocationUpdateListener by lazy { LocationUpdateListener(this) }
    /**
     * Registered on the map in onViewCreated.
     */
    private val cameraListener: CameraListener = CameraPositionListener(this, 1)

    /**
     * The latest fix written by LocationUpdateListener; while it is null, the near button does
     * nothing.
     */
    internal var lastLocation: Point? = null
    /**
     * Cleared by the near button before it recentres, and exposed through selectedPoint.
     */
    internal var userPoint: Point? = null

    /** The point picked on the map (the camera's target when it last stopped), as the save click reads it. */
    val selectedPoint: Point? get() = userPoint
    internal var cameraMoved = false

    companion object {
        const val ZERO = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_map_point, container, false)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the fullscreen theme takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Fullscreen)
    }

    override fun onDestroyView() {
        // Unsubscribing first stops fixes from reaching LocationUpdateListener once the view is
        // gone, where its requireView call would throw.
        locationManager.unsubscribe(locationListener)
        super.onDestroyView()
    }

    /**
     * Called by the user location layer when the user object appears. The pin icon is centred at
     * anchor 0.5,0.5, rotates with heading, and is drawn at half scale.
     */
    override fun onObjectAdded(userLocationView: UserLocationView) {
        userLocationView.arrow.setIcon(ImageProvider.fromResource(context, R.drawable.ic_arrow_map))

        userLocationView.pin.useCompositeIcon().setIcon(
            StringDecoder.decode(-1302297188953039L),
            ImageProvider.fromResource(context, R.drawable.ic_map),
            IconStyle().setAnchor(PointF(0.5f, 0.5f))
                .setRotationType(RotationType.ROTATE)
                .setZIndex(1f)
                .setScale(0.5f)
        )

        userLocationView.accuracyCircle.fillColor = Color.parseColor(StringDecoder.decode(-1302314368822223L))
    }

    override fun onObjectRemoved(userLocationView: UserLocationView) {}

    override fun onObjectUpdated(userLocationView: UserLocationView, objectEvent: ObjectEvent) {}

    /**
     * Both the map view and the map kit instance must receive onStart; onStop mirrors this
     * pairing.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rotation is disabled so the map stays north-up, while pinch zoom and fast taps stay on.
        requireView().findViewById<MapView>(R.id.mapView).map.isRotateGesturesEnabled = false
        requireView().findViewById<MapView>(R.id.mapView).map.isZoomGesturesEnabled = true
        requireView().findViewById<MapView>(R.id.mapView).map.isFastTapEnabled = true

        requireView().findViewById<MapView>(R.id.mapView)?.map?.addCameraListener(this.cameraListener)

        // Only point-type geo points recentre the camera. For other types the point is still
        // non-null, so LocationUpdateListener will not move the camera either.
        viewModel.geoPoint.value?.point?.let {
            if(it.type == GeoPoint.PolygonType.Point) {
                val point = Point(it.lat, it.lon)
                requireView().findViewById<MapView>(R.id.mapView).map.move(CameraPosition(point, 16.0f, 0f, 0f), Animation(Animation.Type.SMOOTH, 1f), null)
            }
        }

        userLocationLayer.isVisible = true
        userLocationLayer.isHeadingEnabled = true
        // The object listener set here receives onObjectAdded once the visible layer shows the
        // user.
        userLocationLayer.setObjectListener(this)

        // Asks for 0.0 desired accuracy, 0 minimum time and a 50-metre minimum distance, with
        // background use allowed and no filtering.
        locationManager.subscribeForLocationUpdates(0.0, 0, 50.0, true, FilteringMode.OFF, locationListener)

        // The save click is handed to DialogClickListener with this fragment and code 21.
        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener(DialogClickListener(this, 21))

        // Recentres at zoom 16 on the last fix, dropping any picked point first.
        requireView().findViewById<ImageView>(R.id.btnNear).setOnClickListener {
            lastLocation?.let {
                userPoint = null
                requireView().findViewById<MapView>(R.id.mapView).map.move(CameraPosition(it, 16.0f, 0f, 0f), Animation(Animation.Type.SMOOTH, 1f), null)
            }
        }

        // Keeps the current target and raises the zoom by one level, for example from 16 to 17,
        // resetting azimuth and tilt to 0.
        requireView().findViewById<ImageView>(R.id.btnZoomIn).setOnClickListener {
            requireView().findViewById<MapView>(R.id.mapView).map.move(
                CameraPosition(requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.target, requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.zoom + 1f, 0f, 0f),
                Animation(Animation.Type.SMOOTH, 1f),
                null
            )
        }

        // Same as zoom in but one level lower, for example from 16 to 15.
        requireView().findViewById<ImageView>(R.id.btnZoomOut).setOnClickListener {
            requireView().findViewById<MapView>(R.id.mapView).map.move(
                CameraPosition(requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.target, requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.zoom - 1f, 0f, 0f),
                Animation(Animation.Type.SMOOTH, 1f),
                null
            )
        }

        // Back pops the navigation back stack rather than dismissing the dialog directly.
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener { findNavController().popBackStack() }
    }

}
