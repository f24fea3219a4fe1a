/*
 * Shows events on a Yandex map with the user's position, follows the device location, and lets the
 * bottom type bar switch to the card or roll list. View creation wires the bar, centres the map on
 * a requested geo point, then calls startLocationTracking, which builds the location layer and
 * subscribes CameraFollower. The lazy location manager and listener outlive individual views, so
 * onDestroyView unsubscribes that same listener. onStart and onStop forward lifecycle to the
 * MapView and MapKit. A bottom sheet callback flips the close arrow by slide direction.
 */
package com.quadatro.feature_events.presentation.eventlist

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.core.system.extensions.registerFlowDestination
import com.quadatro.orgovik.R
import com.quadatro.uikit.typenavbar.TypeNavBar
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.location.FilteringMode
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import dialogs.Dismissible
import geo.GeoPointCallback
import strings.StringDecoder
import androidx.transition.TransitionInflater

@SuppressLint("MissingPermission")
class EventMapListFragment : BaseHeaderFragment(), UserLocationObjectListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerFlowDestination()

        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementReturnTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun getLayoutId() = R.layout.fragment_event_map_list

    override fun getTitle(): String = StringDecoder.decode(-29255997516751L)

    override val backAction = BaseHeaderFragment.EmptyViewAction

    /**
     * Set in startLocationTracking() because requireView() fails before a view exists. It is built
     * again for each view, on the MapView present at that time.
     */
    private lateinit var userLocationLayer: UserLocationLayer
    /**
     * Created on first use in startLocationTracking and kept for the fragment's life, so later
     * views subscribe through the same manager.
     */
    private val locationManager by lazy { MapKitFactory.getInstance().createLocationManager() }
    /**
     * One CameraFollower instance is passed both to subscribe and to unsubscribe, which lets
     * onDestroyView remove exactly the listener that was added.
     */
    private val locationListener by lazy { CameraFollower(this) }

    @SuppressLint("ClickableViewAccessibility", "MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built once and reused by the card and roll routes, both pairing the bar with the same
        // decoded transition name.
        val extras = FragmentNavigatorExtras(
            requireView().findViewById<TypeNavBar>(R.id.bar) to StringDecoder.decode(-29281767320527L)
        )

        requireView().findViewById<TypeNavBar>(R.id.bar).setType(TypeNavBar.Type.MAP)
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnCardClick {
            findNavController().navigate(
                R.id.action_global_eventCardListFragment,
              bundleOf(),
              null,
              extras
            )
        }
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnRollClick {
            findNavController().navigate(
                R.id.action_global_eventRollListFragment,
              bundleOf(),
              null,
              extras
            )
        }
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnOptionsClick {
            Dismissible.show(parentFragmentManager)
        }
        // Posted to the bar's message queue so setFocus runs after the current layout work, using
        // the item the bar reports as selected.
        requireView().findViewById<TypeNavBar>(R.id.bar).post {
            requireView().findViewById<TypeNavBar>(R.id.bar).setFocus(requireView().findViewById<TypeNavBar>(R.id.bar).selectedItemId)
        }

        // Each emitted point moves the camera there at zoom 10, a wider view than CameraFollower's
        // zoom 16.
        GeoPointCallback(this).request(StringDecoder.decode(-29298947189711L)).subscribe {
            requireView().findViewById<MapView>(R.id.mapView).map.move(
              CameraPosition(it.value, 10f, 0.0f, 0.0f),
              Animation(Animation.Type.SMOOTH, 1f),
              null
            )
        }
        startLocationTracking()
    }

    /**
     * Rotates btnClose by slide direction. Going from 0.2 to 0.5 sets 0 degrees, going from 0.5 to
     * 0.3 sets 180, and equal offsets also give 180.
     */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        private var lastOffset: Float = 0f

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Computed but unused.
            StringDecoder.decode(-28903810198479L)
            StringDecoder.decode(-28955349806031L)
            slideOffset.toString()

            if (slideOffset > lastOffset) {
                requireView().findViewById<ImageView>(R.id.btnClose).rotation = 0f
            } else {
                requireView().findViewById<ImageView>(R.id.btnClose).rotation = 180f
            }

            lastOffset = slideOffset
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Computed but unused.
            StringDecoder.decode(-28985414577103L)

            // Only STATE_COLLAPSED is handled: the peek height is reset to 40 dp with animation
            // and the arrow returns to 0 degrees.
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    BottomSheetBehavior.from(bottomSheet)?.apply {
                        setPeekHeight(dpToPx(40), true)
                        requireView().findViewById<ImageView>(R.id.btnClose).rotation = 0f
                    }
                }
            }
        }
    }

    /**
     * Called from onViewCreated because it needs the view's MapView; each call makes a new user
     * location layer and subscribes again.
     */
    fun startLocationTracking() {
        requireView().findViewById<MapView>(R.id.mapView).map.isRotateGesturesEnabled = false
        requireView().findViewById<MapView>(R.id.mapView).map.isZoomGesturesEnabled = true
        requireView().findViewById<MapView>(R.id.mapView).map.isFastTapEnabled = true

        userLocationLayer = MapKitFactory
          .getInstance()
          .createUserLocationLayer(requireView().findViewById<MapView>(R.id.mapView).mapWindow)
        userLocationLayer.isVisible = true
        userLocationLayer.isHeadingEnabled = true
        userLocationLayer.setObjectListener(this)

        // Requests updates with desired accuracy 0, no minimum interval, a 50-meter minimum
        // distance, background use allowed and filtering off; each update reaches CameraFollower.
        locationManager.subscribeForLocationUpdates(
          0.0,
          0,
          50.0,
          true,
          FilteringMode.OFF,
          locationListener
        )
    }

    /**
     * Replaces the pin with ic_map as a named composite layer, centred, rotating, at half scale.
     * Color.parseColor throws IllegalArgumentException if the decoded colour string is not
     * recognised.
     */
    override fun onObjectAdded(userLocationView: UserLocationView) {

        userLocationView.pin.useCompositeIcon().setIcon(
          StringDecoder.decode(-29715559017423L), ImageProvider.fromResource(context, R.drawable.ic_map), IconStyle()
          .setAnchor(PointF(0.5f, 0.5f))
          .setRotationType(RotationType.ROTATE)
          .setZIndex(1f)
          .setScale(0.5f)
        )

        userLocationView.accuracyCircle.fillColor = Color.parseColor(StringDecoder.decode(-29732738886607L))
    }

    override fun onObjectRemoved(view: UserLocationView) {}

    override fun onObjectUpdated(view: UserLocationView, event: ObjectEvent) {}

    /**
     * MapKit needs both the MapView and the factory instance told of start and stop; the view
     * exists here because onStart follows onViewCreated.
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

    override fun onDestroyView() {
        // Unsubscribed before super so the follower stops moving the camera of a view being torn
        // down.
        locationManager.unsubscribe(locationListener)
        super.onDestroyView()
    }
}
