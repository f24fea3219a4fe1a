/*
 * Shows a fullscreen MapKit map dialog in which the user moves the camera to pick a point, with
 * buttons for saving, jumping to their own location, zooming and going back. show() sets the
 * starting point and the pick callback on a new instance before committing it, and onViewCreated
 * then configures the map, moves the camera to that point, turns on the user-location layer and
 * subscribes LocationUpdateHandler. The helper listeners receive the dialog itself and read or
 * write its public fields, such as currentLocation and hasCentered. Lifecycle calls are forwarded
 * to the MapView and MapKitFactory, and onDestroyView ends the location subscription.
 */
package com.quadatro.orgovik.features.global.presentation

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.actions.ActionRunnable
import com.quadatro.core.system.base.ClickHandler
import com.quadatro.core.system.base.ScreenClickListener
import com.quadatro.core.system.dialogs.ActionClickListener
import com.quadatro.core.system.dialogs.ActionClickListener2
import com.quadatro.core.system.dialogs.ClickActionDispatcher
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.orgovik.R
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.location.FilteringMode
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import strings.StringDecoder

class GeoPickerDialog : DialogFragment(), UserLocationObjectListener {

    /**
     * Lazy because it needs the inflated MapView's window; reading it before the view exists would
     * throw from requireView(). It is first touched in onViewCreated.
     */
    private val userLocationLayer by lazy {
        MapKitFactory.getInstance()
            .createUserLocationLayer(requireView().findViewById<MapView>(R.id.mapView).mapWindow)
    }
    private val locationManager by lazy { MapKitFactory.getInstance().createLocationManager() }
    /**
     * A Lazy object, not a delegate, so callers read searchManager.value; the online search
     * manager is created on that first read.
     */
    val searchManager = lazy {
        SearchFactory.getInstance().createSearchManager(SearchManagerType.ONLINE)
    }

    val searchSessions = mutableListOf<Session>()
    /**
     * One lazily created instance serves both subscribe and unsubscribe, so unsubscribe removes
     * the same listener that was registered.
     */
    private val locationListener by lazy { LocationUpdateHandler(this) }
    private val cameraListener: CameraListener = GeoPickerCameraListener(this)
    var isPickerReady = false
    /**
     * LocationUpdateHandler sets this after its one automatic centering, so later fixes do not
     * pull the camera away from the user's choice.
     */
    var hasCentered = false
    var onPointPicked: ((Point) -> Unit)? = null
    var initialPoint: Point? = null
    // The starting point as the request card hands it in.
    var point: Point?
        get() = initialPoint
        set(value) { initialPoint = value }
    /**
     * Overwritten by every location fix and null until the first one arrives.
     */
    var currentLocation: Point? = null
    var selectedPoint: Point? = null
    // The user's current location, where the "my location" button moves the camera.
    val currentPoint: Point? get() = currentLocation

    /**
     * Fades the view from opaque to transparent over 150 ms, then runs an ActionRunnable built
     * from the view, the new text and the code 3. ReverseSearchListener uses it for the address
     * line.
     */
    fun animateTextChange(
        view: TextView,
        newText: String,
    ) {
        // Resets alpha first, so every call starts from full opacity, even if an earlier fade left
        // the view at 0.
        view.alpha = 1f
        view.animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(150)
            .alpha(0f)
            .withEndAction(
                app.actions.ActionRunnable(
                    view,
                    newText,
                    3,
                ),
            )
            .start()
    }

    companion object {
        /**
         * Passed to setStyle as the style; 0 equals DialogFragment.STYLE_NORMAL, and the
         * fullscreen look comes from the theme.
         */
        const val DEFAULT_STYLE = 0

        fun show(
            fragmentManager: FragmentManager,
            point: Point?,
            onPicked: (Point) -> Unit = ShowPointCallback,
        ) {
            // Both fields are set before the commit, so initialPoint is already there when
            // onViewCreated reads it.
            val dialog =
                GeoPickerDialog().apply {
                    initialPoint = point
                    onPointPicked = onPicked
                }
            // Adds the dialog to the fragment manager without a container view
            fragmentManager.beginTransaction().apply {
                add(
                    dialog,
                    GeoPickerDialog::class.java.name,
                )
                // commit() is asynchronous: the dialog is added when the fragment manager runs the
                // transaction, not during this call.
                commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.AppTheme_Fullscreen)
    }

    override fun onDestroyView() {
        // Unsubscribes before the view goes away, because LocationUpdateHandler calls
        // requireView() on each fix.
        locationManager.unsubscribe(locationListener)
        super.onDestroyView()
    }

    /**
     * Replaces the default user marker once the layer creates it. The pin is centred on the
     * position (anchor 0.5, 0.5), turns with the heading, sits at z-index 1 and is drawn at half
     * scale.
     */
    override fun onObjectAdded(userLocationView: UserLocationView) {
        userLocationView.arrow.setIcon(
            ImageProvider.fromResource(
                context,
                R.drawable.ic_arrow_map,
            ),
        )

        userLocationView.pin
            .useCompositeIcon()
            .setIcon(
                StringDecoder.decode(-1961484474575823L),
                ImageProvider.fromResource(
                    context,
                    R.drawable.ic_map,
                ),
                IconStyle()
                    .setAnchor(PointF(0.5f, 0.5f))
                    .setRotationType(RotationType.ROTATE)
                    .setZIndex(1f)
                    .setScale(0.5f),
            )

        userLocationView.accuracyCircle.fillColor =
            Color.parseColor(StringDecoder.decode(-1961501654445007L))
    }

    override fun onObjectUpdated(
        userLocationView: UserLocationView,
        event: ObjectEvent,
    ) {}

    override fun onObjectRemoved(userLocationView: UserLocationView) {}

    // GeoPickerCameraListener looks the placemark, save button and address line up through this.
    // Its own JVM name: the Android Extensions plugin generates a method of this name in the class.
    @JvmName("findCachedViewByIdInCode")
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onStart() {
        super.onStart()
        requireView().findViewById<MapView>(R.id.mapView).onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        // The predicate always returns true, so this empties the list of stored search sessions
        // each time the dialog stops.
        searchSessions.removeAll { session ->
            true
        }
        requireView().findViewById<MapView>(R.id.mapView).onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Rotation stays off so the map keeps a fixed orientation, while pinch zoom stays on.
        requireView().findViewById<MapView>(R.id.mapView).map.isRotateGesturesEnabled = false
        requireView().findViewById<MapView>(R.id.mapView).map.isZoomGesturesEnabled = true

        requireView().findViewById<MapView>(R.id.mapView).map.isFastTapEnabled = true

        (requireView().findViewById<MapView>(R.id.mapView))?.map?.addCameraListener(
            cameraListener,
        )

        // Centres on the given point at zoom 16 with no azimuth or tilt, animated smoothly for 1
        // s. With no point, LocationUpdateHandler centres on the first fix instead.
        initialPoint?.let { point ->
            requireView().findViewById<MapView>(R.id.mapView).map.move(
                CameraPosition(
                    point,
                    16f,
                    0f,
                    0f,
                ),
                Animation(
                    Animation.Type.SMOOTH,
                    1f,
                ),
                null,
            )
        }

        userLocationLayer.isVisible = true
        userLocationLayer.isHeadingEnabled = true
        userLocationLayer.setObjectListener(this)

        // In MapKit's order these are desired accuracy 0, minimum time 0, minimum distance 50 m,
        // background use allowed and filtering off. Fixes therefore arrive only after a move of at
        // least 50 m.
        locationManager.subscribeForLocationUpdates(
            0.0,
            0,
            50.0,
            true,
            FilteringMode.OFF,
            locationListener,
        )

        // Each button listener is given this dialog and an integer code. The action that runs is
        // chosen inside those listener classes.
        requireView()
            .findViewById<Button>(R.id.btnSave)
            .setOnClickListener(
                ActionClickListener2(
                    this,
                    17,
                ),
            )

        requireView()
            .findViewById<ImageView>(R.id.btnNear)
            .setOnClickListener(
                ClickActionDispatcher(this, 13),
            )

        requireView().findViewById<ImageView>(R.id.btnZoomIn).setOnClickListener(
            ActionClickListener(this, 18),
        )

        requireView().findViewById<ImageView>(R.id.btnZoomOut).setOnClickListener(
            ScreenClickListener(this, 11),
        )

        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener(
            ClickHandler(this, 11),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because a DialogFragment's view is attached by the fragment
        // machinery, not by the inflater.
        return inflateLayout(
            -1961179531897807L,
            inflater,
            R.layout.fragment_map_point,
            container,
            false,
        )
    }
}
