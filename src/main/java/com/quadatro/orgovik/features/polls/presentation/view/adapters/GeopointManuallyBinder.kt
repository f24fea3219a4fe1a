/*
 * Binds a poll question in which the user picks a geographic point on a Yandex map. bindNode ties
 * the map's lifecycle to the view's attach and detach, and creates one Ref that holds the current
 * point. It draws the map through setupMap and makes taps on the map open GeoPickerDialog through
 * openGeoPicker. A pick rewrites the node's text as longitude then latitude, fires onResultChanged
 * and calls setupMap again, which updates the same Ref. onTreeNodeBound shows or hides the
 * validator's error message.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.system.dialogs.hideTextViews
import com.quadatro.core.system.dialogs.setTextColorFromResource
import com.quadatro.core.system.extensions.show
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.global.presentation.GeoPickerDialog
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.extensions.hide
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.ui_view.ViewProvider
import io.reactivex.subjects.PublishSubject
import kotlin.jvm.internal.Ref
import app.location.LocationHelper
import strings.StringDecoder
import app.tree.TreeNode

class GeopointManuallyBinder(
    val fragment: BasePollFragment<*>,
    val view: View,
    group: ViewGroup,
    val validator: (ColumnStructure) -> Pair<Boolean, String>,
    subject: PublishSubject<Unit>
): BaseLifecycleNodeBinder( fragment, view, subject) {
    /**
     * Holds the static entry points that the map's click path uses; none of them keeps state,
     * because the Ref passed in carries the current point.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        /** A tap on the question's map opens the picker at the point [ref] holds. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onGeopointClick(binder: GeopointManuallyBinder, ref: Ref.ObjectRef<*>, nodeStruct: NodeStructureHolder, view: View) =
            openGeoPicker(binder, ref as Ref.ObjectRef<Point>, nodeStruct, view)

        /**
         * Opens the picker on the binder's childFragmentManager, starting at whatever point ref
         * holds at the moment of the tap.
         */
        @JvmStatic
        fun openGeoPicker(
            binder: GeopointManuallyBinder,
            ref: Ref.ObjectRef<Point>,
            nodeStruct: NodeStructureHolder,
            view: View
        ) {
            val fragmentManager = binder.fragment.childFragmentManager
            // The callback stores longitude before latitude, each as a Float string. For example,
            // Point(55.75, 37.62) becomes "37.62,55.75".
            GeoPickerDialog.show(fragmentManager, ref.element) { newPoint ->
                nodeStruct.text = newPoint.longitude.toFloat().toString() + "," + newPoint.latitude.toFloat().toString()
                nodeStruct.onResultChanged()
                // Redraws the map from the new text, and sets ref to the parsed point so the next
                // tap opens the picker there.
                binder.setupMap(nodeStruct) { point -> ref.element = point }
            }
        }
    }

    /**
     * Built lazily on first use and then reused for every placemark, because setupMap clears the
     * map objects before each redraw.
     */
    private val placemarkView: ViewGroup by lazy {
        val view = LinearLayout(view.context)
        val inflater = LayoutInflater.from(view.context)
        inflater.inflate(R.layout.map_object, view, true)
        val addressView = view.findViewById<TextView>(R.id.tvAddress)
        hideTextViews(-1485168306482127L, addressView, addressView)
        view
    }

    /**
     * Returns without touching the error view when the node's data is not a NodeStructureHolder.
     * Otherwise a failed check shows tvError with the validator's message.
     */
    override fun onTreeNodeBound(node: TreeNode) {
        val nodeStruct = if(node.data is NodeStructureHolder) node.data as NodeStructureHolder else return
        val (success, message) = validator.invoke(nodeStruct.structure)
        if (success) {
            view.findViewById<TextView>(R.id.tvError)?.hide()
        } else {
            view.findViewById<TextView>(R.id.tvError)?.show()
            view.findViewById<TextView>(R.id.tvError)?.text = message
        }
    }

    override fun bindNode(node: TreeNode) {
        super.bindNode(node)

        // Stops the container's layout transitions from animating ancestor views; a container
        // without a LayoutTransition is skipped by the safe call.
        val container = view.findViewById<ConstraintLayout>(R.id.container)
        val layoutChanges = container.layoutTransition
        layoutChanges?.setAnimateParentHierarchy(false)

        // Unlike onTreeNodeBound, this is a hard cast, so it throws ClassCastException for any
        // other data type.
        val nodeStruct: NodeStructureHolder = node.data as NodeStructureHolder

        // MapKit must get onStart and onStop calls; linking them to attach and detach runs the map
        // only while the row is on screen.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                view.findViewById<MapView>(R.id.mapView).onStart()
                MapKitFactory.getInstance().onStart();
            }
            override fun onViewDetachedFromWindow(v: View) {
                view.findViewById<MapView>(R.id.mapView).onStop()
                MapKitFactory.getInstance().onStop();
            }})

        // This Ref is shared by the setupMap callback and the click listener, so a tap always
        // starts from the most recent point.
        val ref = Ref.ObjectRef<Point>()
        ref.element = Point(66.683878, 93.818005)

        setupMap(nodeStruct) { point ->
            ref.element = point
        }
        view.findViewById<MapView>(R.id.mapView).setOnClickListener { v -> openGeoPicker(this, ref, nodeStruct, v) }

        view.findViewById<TextView>(R.id.tvDescription).visibility = if (nodeStruct.structure.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.tvDescription).text = nodeStruct.structure.description

        with(view.findViewById<MapView>(R.id.mapView)) {
            // Uses `!= true`, so a null readonly flag on the question or a null report counts as
            // editable. The map takes taps only when neither flag is true.
            isEnabled = nodeStruct.structure.readonly != true && fragment.report?.readonlyMode != true
        }
    }

    /**
     * Clears the map objects first so that repeated calls never stack placemarks. It reports the
     * fixed default point before branching, so the caller's point is reset even when parsing fails
     * later.
     */
    fun setupMap(nodeStruct: NodeStructureHolder, onPointPicked: (Point) -> Unit) {
        view.findViewById<MapView>(R.id.mapView).map.isRotateGesturesEnabled = false
        view.findViewById<MapView>(R.id.mapView).map.isZoomGesturesEnabled = true
        view.findViewById<MapView>(R.id.mapView).map.setFastTapEnabled(true)

        view.findViewById<MapView>(R.id.mapView).map.mapObjects.clear()
        view.findViewById<MapView>(R.id.mapView).map.logo.setAlignment(Alignment(HorizontalAlignment.LEFT, VerticalAlignment.TOP))
        var selectedPoint = Point(66.683878, 93.818005)
        onPointPicked(selectedPoint)
        // With no stored answer, it shows the default point at zoom 5 and asks for the device
        // location. A fix moves the map to zoom 9 and reports that point. onUnavailable does
        // nothing, so the default point stays.
        if (nodeStruct.text.isEmpty()) {
            view.findViewById<TextView>(R.id.tvHelper).text = StringDecoder.decode(-1468374984354767L)
            view.setTextColorFromResource(R.color.primary_text, view.findViewById<TextView>(R.id.tvHelper))
            view.findViewById<MapView>(R.id.mapView).map.move(CameraPosition(
                selectedPoint, 5.0f, 0.0f, 0.0f),
                Animation(Animation.Type.SMOOTH, 1f),
                null)
            val locationCallback = object : LocationHelper.LocationCallback {
                override fun onLocationReceived(latLng: LocationHelper.LatLng) {
                    val map = view.findViewById<MapView>(R.id.mapView).map
                    selectedPoint = Point(latLng.latitude.toDouble(), latLng.longitude.toDouble())
                    map.move(
                        CameraPosition(selectedPoint, 9.0f, 0.0f, 0.0f),
                        Animation(Animation.Type.SMOOTH, 1f),
                        null
                    )
                    onPointPicked(selectedPoint)
                }

                override fun onUnavailable() {
                }
            }
            val context = view.context
            LocationHelper.requestLocation(context, view, locationCallback)
        } else {
            view.findViewById<TextView>(R.id.tvHelper).text = StringDecoder.decode(-1468589732719567L)
            view.setTextColorFromResource(R.color.primary_text, view.findViewById<TextView>(R.id.tvHelper))
            // stored as "longitude<delimiter>latitude"
            val locations = nodeStruct.text.split(StringDecoder.decode(-1468688516967375L))
            // If either part is missing or is not a float, the method returns early. The map is
            // then left cleared with no marker, and the caller holds the default point.
            val longitude = locations.getOrNull(0)?.toFloatOrNull() ?: return
            val latitude = locations.getOrNull(1)?.toFloatOrNull() ?: return
            // Point takes latitude first, so the stored order is swapped here.
            selectedPoint = Point(latitude.toDouble(), longitude.toDouble())
            // zIndex 1 draws the marker above other map objects at the default level.
            view.findViewById<MapView>(R.id.mapView).map.mapObjects.addPlacemark(selectedPoint, ViewProvider(placemarkView)).apply { zIndex = 1f }
            // Stored answers are shown at zoom 12, closer than the zoom 9 used for the device
            // location.
            view.findViewById<MapView>(R.id.mapView).map.move(
                CameraPosition(selectedPoint, 12.0f, 0.0f, 0.0f),
                Animation(Animation.Type.SMOOTH, 1f),
                null
            )
            onPointPicked(selectedPoint)
        }
    }
    /**
     * Supplies the row layout, which must contain mapView, tvError, tvHelper, tvDescription and
     * container for the lookups above.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_question_geopoint_map
    }
}
