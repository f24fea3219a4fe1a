/*
 * Shows problems on a MapKit map that follows the device location, with a TypeNavBar to switch to
 * the card or roll views or to close. onViewCreated wires the bar and creates the user-location
 * layer on the current MapView's window. It then requests a permission through PermissionRequester
 * and calls startLocationUpdates, which turns the layer on and subscribes the lazily created
 * location manager. Each location fix moves the camera to that point, and the layer's pin is
 * restyled when it is added. The MapView and MapKitFactory are started and stopped with the
 * fragment, and the subscription ends in onDestroyView.
 */
package com.quadatro.feature_problem.presentation.problemlist.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.room.DeferredTargetAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.quadatro.core.data.DispatchingCallback
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.orgovik.R
import com.quadatro.uikit.typenavbar.TypeNavBar
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.location.FilteringMode
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import fragments.dismiss
import androidx.navigation.fragment.NavHostFragment
import permissions.PermissionRequester
import strings.StringDecoder
import androidx.transition.TransitionInflater
import androidx.navigation.fragment.FragmentNavigatorExtras

/**
 * Also acts as the user-location layer's object listener, registered in startLocationUpdates.
 */
class ProblemMapListFragment : BaseHeaderFragment(), UserLocationObjectListener {

    override fun getTitle(): String = StringDecoder.decode(-81744792841167L)
    override fun getLayoutId(): Int = R.layout.fragment_problem_map_list

    /**
     * This is created in onViewCreated for each new view, once, as startLocationUpdates can run
     * twice for one view. It stays bound to the current view's map window.
     */
    private lateinit var userLocationLayer: UserLocationLayer

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val locationManager by lazy {
        MapKitFactory.getInstance().createLocationManager()
    }

    override val backAction: (View) -> Unit get() = BaseHeaderFragment.EmptyViewAction

    /**
     * Lazy, so the instance subscribed in startLocationUpdates is the same one unsubscribed in
     * onDestroyView. Each fix moves the camera to zoom 16 with zero azimuth and tilt, animated
     * smoothly over 1 second. Because the MapView is reached through view?, a fix that arrives
     * while no view exists does nothing.
     */
    val locationListener: LocationListener by lazy {
        object : LocationListener {
            override fun onLocationUpdated(location: Location) {
                this@ProblemMapListFragment.view?.findViewById<MapView>(R.id.mapView)?.let { mapView ->
                    mapView.map?.move(
                        CameraPosition(location.position, 16f, 0f, 0f),
                        Animation(Animation.Type.SMOOTH, 1f),
                        null
                    )
                }
            }

            override fun onLocationStatusUpdated(status: LocationStatus) {

            }
        }
    }

    // Определяем BottomSheetCallback для отслеживания поворота
    val bottomSheetCallback: BottomSheetCallback = object : BottomSheetCallback() {
        // Holds the previous offset so that onSlide can tell the direction of travel.
        private var lastSlideOffset = 0f

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            slideOffset.toString()

            // A rising offset sets the close arrow to 0°, and a falling or equal one sets it to
            // 180°. For example, 0.3 after 0.5 gives 180°.
            if (slideOffset > lastSlideOffset) {
                requireView().findViewById<ImageView>(R.id.btnClose).rotation = 0f
            } else {
                requireView().findViewById<ImageView>(R.id.btnClose).rotation = 180f
            }
            lastSlideOffset = slideOffset
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // On reaching collapsed, peek height becomes 40 dp (animated) and the arrow returns to
            // 0°, overriding the 180° left by the last downward slide.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                if (behavior != null) {
                    behavior.setPeekHeight(this@ProblemMapListFragment.dpToPx(40), true)
                    requireView().findViewById<ImageView>(R.id.btnClose).rotation = 0f
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Move transitions let the bar, passed as a shared element, animate between this screen
        // and the card or roll screens.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementReturnTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built once and shared by the card and roll listeners, so both hand the bar over under
        // the same transition name.
        val extras = FragmentNavigatorExtras(requireView().findViewById<TypeNavBar>(R.id.bar) to StringDecoder.decode(-81770562644943L))
        requireView().findViewById<TypeNavBar>(R.id.bar).setType(TypeNavBar.Type.MAP)
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnCardClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_global_problemCardListFragment, bundleOf(), null, extras)
        }
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnRollClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_global_problemRollListFragment, bundleOf(), null, extras)
        }
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnCloseClickListener {
            parentFragmentManager.dismiss()
        }
        // View.post queues the action on the main thread, so it runs after onViewCreated returns,
        // not inside it.
        requireView().findViewById<TypeNavBar>(R.id.bar).post(DeferredTargetAction(this, 11))

        // Must run before startLocationUpdates, which reads the lateinit layer and would throw if
        // it were still uninitialized.
        userLocationLayer = MapKitFactory.getInstance().createUserLocationLayer(requireView().findViewById<MapView>(R.id.mapView).mapWindow)

        // The call to startLocationUpdates below does not wait for this request's result.
        PermissionRequester(this).request(StringDecoder.decode(-81787742514127L))
            .subscribe(DispatchingCallback(this@ProblemMapListFragment, 2))

        startLocationUpdates()
    }

    /**
     * JVM callers see this getter as userLocationLayerOf, while Kotlin callers use
     * getUserLocationLayer.
     */
    @JvmName("userLocationLayerOf")
    fun getUserLocationLayer() = userLocationLayer

    /**
     * Called once the layer's user-location object appears. The pin gets a composite icon from
     * ic_map, centred, rotating with heading, at half scale and z-index 1, and the accuracy circle
     * gets a fill color.
     */
    override fun onObjectAdded(userLocationView: UserLocationView) {
        val pinPlacemark = userLocationView.pin.useCompositeIcon()

        pinPlacemark.setIcon(
            StringDecoder.decode(-82204354341839L),
            ImageProvider.fromResource(this.context, R.drawable.ic_map),
            IconStyle().setAnchor(PointF(0.5f, 0.5f))
                .setRotationType(RotationType.ROTATE)
                .setZIndex(1f)
                .setScale(0.5f)
        )

        userLocationView.accuracyCircle.fillColor = Color.parseColor(StringDecoder.decode(-82221534211023L))
    }

    override fun onObjectRemoved(view: UserLocationView) {}

    override fun onObjectUpdated(view: UserLocationView, event: ObjectEvent) {}

    /**
     * Uses requireView, so it may only run while a view exists. Rotation gestures are turned off
     * while zoom and fast tap stay on, and heading on the layer pairs with the pin's ROTATE type.
     */
    fun startLocationUpdates() {
        requireView().findViewById<MapView>(R.id.mapView).map.setRotateGesturesEnabled(false)
        requireView().findViewById<MapView>(R.id.mapView).map.setZoomGesturesEnabled(true)
        requireView().findViewById<MapView>(R.id.mapView).map.setFastTapEnabled(true)



        // Включаем слой геолокации
        getUserLocationLayer().isVisible = true
        getUserLocationLayer().isHeadingEnabled = true
        getUserLocationLayer().setObjectListener(this)

        // Requests accuracy 0, minimum time 0, minimum distance 50 m, background use allowed and
        // no filtering, with every update going to locationListener.
        locationManager.subscribeForLocationUpdates(0.0, 0, 50.0, true, FilteringMode.OFF, locationListener)
    }

    override fun onStart() {
        super.onStart()

        (requireView().findViewById<MapView>(R.id.mapView)).onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()

        (requireView().findViewById<MapView>(R.id.mapView)).onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onDestroyView() {
        // Unsubscribes the same lazy listener before the view is torn down, so no further fixes
        // are delivered for this view.
        locationManager.unsubscribe(locationListener)
        super.onDestroyView()
    }
}
