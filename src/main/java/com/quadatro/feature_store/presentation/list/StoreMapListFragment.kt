/*
 * Shows stores on a map with a draggable bottom sheet of store cards, and follows the user's
 * location on that map. onViewCreated wires the nav bar, posts the sheet setup until after layout,
 * sends a request whose results go to a CallbackDispatcher, and then starts location tracking.
 * Location fixes pass from the lazy LocationManager to LocationUpdateListener, which moves the
 * camera. The user location layer calls back into onObjectAdded to style the pin. The sheet
 * callback and lastSlideOffset turn the close arrow, and onStart and onStop forward the lifecycle
 * to the MapView and MapKit.
 */
package com.quadatro.feature_store.presentation.list

import app.store.adapters.CardStoreAdapter
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quadatro.core.data.CallbackDispatcher
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.core.system.extensions.registerFlowDestination
import com.quadatro.orgovik.R
import com.quadatro.uikit.typenavbar.TypeNavBar
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.location.FilteringMode
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import io.reactivex.internal.functions.Functions
import androidx.navigation.fragment.NavHostFragment
import requests.RxRequester
import settings.showSettings
import strings.StringDecoder
import androidx.transition.TransitionInflater

class StoreMapListFragment : BaseHeaderFragment(), UserLocationObjectListener {

    /**
     * Holds the offset from the previous onSlide call, so the next call can tell whether the sheet
     * is rising or falling. It starts at 0.
     */
    private var lastSlideOffset: Float = zeroValue.toFloat()
    override val backAction: (View) -> Unit
        get() = EmptyViewAction
    override fun getTitle(): String =
        StringDecoder.decode(-109108029483983)

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the collapsed state is handled. The peek height rises to 40 dp with
                // animation, replacing the 30 dp set in initBottomSheet, and the arrow goes back
                // to 0 degrees.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    if (behavior != null) {
                        behavior.setPeekHeight(dpToPx(40), true)
                        requireView().findViewById<ImageView>(R.id.btnClose).rotation =
                            zeroValue.toFloat()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                StringDecoder.decode(-108807381773263)
                slideOffset.toString()
                // A rising offset sets the arrow to 0 degrees and a falling or equal offset sets
                // it to 180. For example, 0.3 then 0.5 gives 0, while 0.5 then 0.2 gives 180.
                if (slideOffset > lastSlideOffset) {
                    requireView().findViewById<ImageView>(R.id.btnClose).rotation =
                        zeroValue.toFloat()
                } else {
                    requireView().findViewById<ImageView>(R.id.btnClose).rotation = 180f
                }
                lastSlideOffset = slideOffset
            }
        }

    override fun getLayoutId() = R.layout.fragment_store_map_list

    // слой с данными о местоположении пользователя, создается для каждого нового вида
    private lateinit var userLocationLayer: UserLocationLayer

    /**
     * Created on first access, normally from startLocationTracking. The same instance is later
     * used to unsubscribe.
     */
    private val locationManager: LocationManager by lazy {
        MapKitFactory.getInstance().createLocationManager()
    }

    // ленивое создание слушателя изменения данных местоположения пользователя
    private val locationListener: LocationUpdateListener by lazy { LocationUpdateListener(this) }

    /**
     * This must run after the view exists, because the map lookups and the userLocationLayer creation
     * call requireView, which throws before onViewCreated.
     */
    /** Reloads the map's list of stores (the sheet and its rows set up again). */
    fun refresh() = initBottomSheet(this)

    /**
     * Needs an existing view, so it runs from onViewCreated. Each call creates a new user location
     * layer on the map window and subscribes the listener again. The subscription asks for zero
     * desired accuracy and zero minimum time, reports only moves of at least 50 metres, may run in
     * the background and applies no filtering.
     */
    fun startLocationTracking() {
        // отключаем поворот карты
        requireView().findViewById<MapView>(R.id.mapView).map.isRotateGesturesEnabled = false

        // включаем обработку масштабирования карты
        requireView().findViewById<MapView>(R.id.mapView).map.isZoomGesturesEnabled = true

        // включаем обработку быстрых нажатий по карте
        requireView().findViewById<MapView>(R.id.mapView).map.isFastTapEnabled = true

        // Replaces any layer from an earlier call. setObjectListener(this) below is what routes
        // onObjectAdded to this fragment.
        userLocationLayer = MapKitFactory.getInstance().createUserLocationLayer(requireView().findViewById<MapView>(R.id.mapView).mapWindow)

        // чтобы отобразить пользователя, делаем видимым слой для геолокации
        userLocationLayer.isVisible = true

        // включаем отображение направления пользователя
        userLocationLayer.isHeadingEnabled = true

        // назначаем слушатель объекта местоположения пользователя
        userLocationLayer.setObjectListener(this)

        // подписываемся на обновления необходимых свойст
        locationManager.subscribeForLocationUpdates(zeroValue.toDouble(), zeroValue.toLong(), 50.0, true, FilteringMode.OFF, locationListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFlowDestination()
        // Enter and return shared elements use the platform move transition, so the nav bar that
        // StoreRollListFragment passes as a shared element animates into place.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementReturnTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    /**
     * The MapView and the global MapKit instance both get stop and start calls, after the
     * fragment's own super call. The view still exists here, because onStop comes before
     * onDestroyView.
     */
    override fun onStop() {
        super.onStop()
        requireView().findViewById<MapView>(R.id.mapView).onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onStart() {
        super.onStart()
        requireView().findViewById<MapView>(R.id.mapView).onStart()
        MapKitFactory.getInstance().onStart()
    }

    /**
     * Stops fixes before the view is torn down. The lazy listener is the same object that
     * startLocationTracking subscribed, so this unsubscribe matches it.
     */
    override fun onDestroyView() {
        locationManager.unsubscribe(locationListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentNavigatorExtras(requireView().findViewById<TypeNavBar>(R.id.bar) to StringDecoder.decode(-109133799287759))
        requireView().findViewById<TypeNavBar>(R.id.bar).type = TypeNavBar.Type.MAP
        // Here the map button opens the card list and the list button opens the roll list.
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnMapBtnListener {
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_global_storeCardListFragment ,
                    Bundle(), null, null)
        }
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnListBtnListener {
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_global_storeRollListFragment,
                    Bundle(), null, null)
        }
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnSettingsBtnListener {
            parentFragmentManager.showSettings()
        }
        // нижняя панель настраивается после разметки
        requireView().findViewById<TypeNavBar>(R.id.bar).post {
            // refresh runs this same setup too, which is why initBottomSheet removes the callback
            // before adding it.
            initBottomSheet(this)
        }
        // Results of the request are handed to a CallbackDispatcher with id 1. Errors go to
        // RxJava's missing-error handler, and completion and subscription do nothing.
        RxRequester(this)
            .request(StringDecoder.decode(-109150979156943))
            .subscribe(CallbackDispatcher(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // необходимо включить передачу данных о местоположении устройства
        startLocationTracking()
    }
    /**
     * Runs when the location layer adds its view. The pin becomes a composite icon that is
     * centred, rotates with the heading, is drawn at half scale and sits at z-index 1.
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
     */
    override fun onObjectAdded(userLocationView: UserLocationView) {
        // берем пин
        val pinPlacemark = userLocationView.pin.useCompositeIcon()

        // задаем иконку
        pinPlacemark.setIcon(StringDecoder.decode(-109567590984655),
            ImageProvider.fromResource(context, R.drawable.ic_map),
            IconStyle()
                .setAnchor(PointF(0.5f, 0.5f))
                .setRotationType(RotationType.ROTATE)
                .setZIndex(1F)
                .setScale(0.5f))

        // задаем цвет круга точности
        userLocationView.accuracyCircle.fillColor = Color.parseColor(StringDecoder.decode(-109584770853839))
    }



    override fun onObjectRemoved(view: UserLocationView) {

    }

    override fun onObjectUpdated(userLocationView: UserLocationView, objectEvent: ObjectEvent) {

    }

    companion object {
        const val zeroValue = 0

        /**
         * Lives in the companion, so it takes the fragment explicitly but can still read its
         * private bottomSheetCallback. The sheet opens half expanded, and isFitToContents false
         * lets the half-expanded state and the 48 dp expandedOffset take effect. The 30 dp peek
         * height holds until a collapse raises it to 40 dp.
         */
        fun initBottomSheet(fragment: StoreMapListFragment) {
            // BOTTOMSHEET
            BottomSheetBehavior.from(fragment.requireView().findViewById<LinearLayout>(R.id.aboutFragmentContainer))?.apply {
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                // Removing before adding keeps a single registration when this runs more than
                // once, as happens with the posted setup and with refresh.
                removeBottomSheetCallback(fragment.bottomSheetCallback)
                addBottomSheetCallback(fragment.bottomSheetCallback)
                peekHeight = fragment.dpToPx(30)
                expandedOffset = fragment.dpToPx(48)
                isFitToContents = false
            }

            // ADAPTER
            val adapter = CardStoreAdapter(fun ( _, _, _ ) {
            })
            // Each call builds a new adapter whose click handler does nothing, fills it, and
            // attaches it to the two-column grid below.
            adapter.populateItems()

            // SETUP
            fragment.requireView().findViewById<RecyclerView>(R.id.rvMapEvents).setLayoutManager(GridLayoutManager( fragment.context!!, 2))
            fragment.requireView().findViewById<RecyclerView>(R.id.rvMapEvents).setAdapter(adapter)
        }
    }

}
