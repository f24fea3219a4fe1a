/*
 * Serves clicks for many unrelated screens: each mode casts target to the type it expects, so a
 * mismatched mode and target fail with ClassCastException at click time. Modes cover month paging,
 * adding a FilterFragment, map zoom, navigation to a map, camera switching, an indoor picker
 * dialog, opening the drawer, a plain callback and a player controller's menu. No state is kept
 * between clicks; every branch reads the current views or view models when clicked.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.territories.presentation.card.view.GeoPointMapFragment
import com.quadatro.orgovik.features.territories.presentation.card.view.LocationCardFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCameraFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCardFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCardPickerAltListener
import com.quadatro.orgovik.features.territories.presentation.geocard.view.IndoorPickerListener
import com.quadatro.orgovik.features.territories.presentation.geocard.view.MapPointFragment
import com.quadatro.orgovik.features.user.presentation.view.UserCardFragment
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import com.quadatro.uikit.drawer.DrawerLayoutContainer
import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import app.progress.YouTubePlayerController
import strings.StringDecoder

/**
 * Shared click listener: [mode] selects which action is performed on [target].
 */
class ViewClickListener(
    val target: Any,
    val mode: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        // Any mode outside 0 to 9, negatives included, takes the last branch and expects a
        // YouTubePlayerController.
        when (mode) {
            0 -> {
                val fragment = target as CalendarFragment
                val monthPager = fragment.`_$_findCachedViewById`(R.id.monthPager) as ViewPager2
                val position = monthPager.currentItem
                // Steps back one month but never below the first page: position 3 goes to 2,
                // position 0 stays 0.
                monthPager.currentItem = if (position-1>=0) position-1 else position
            }
            1 -> {
                val fragment = target as TimelineFragment
                // When the fragment is detached, activity is null and nothing is added.
                fragment.activity?.supportFragmentManager?.let {
                    val filterFragment = FilterFragment(TimelineFragmentCallback(fragment))
                    it.beginTransaction().apply {
                        // Container id 0 adds the FilterFragment without placing it in a view
                        // container; its class name serves as the tag.
                        add(
                            0,
                            filterFragment,
                            FilterFragment::class.java.name
                        )
                    }.commit()
                }
            }
            2 -> {
                val fragment = target as GeoPointMapFragment
                // The new camera keeps the current target but resets azimuth and tilt to zero;
                // zoom 14 becomes 15, animated smoothly over 0.3 seconds.
                val mapView = fragment.`_$_findCachedViewById`(R.id.mapView) as MapView
                // Zoom in by one step
                mapView.map.move(
                    CameraPosition(
                        mapView.map.cameraPosition.target,
                        mapView.map.cameraPosition.zoom + 1.0f,
                        0.0f,
                        0.0f,
                    ),
                    Animation(Animation.Type.SMOOTH, 0.3f),
                    null,
                )
            }
            3 -> {
                val fragment = target as LocationCardFragment
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_locationCardFragment_to_geoPointMapFragment,
                    Bundle().apply {
                        // When the view model has no location info, id 0 is passed.
                        putLong(
                            StringDecoder.decode(-1297065918786511L),
                            fragment.viewModel.locationInfo?.id ?: 0L
                        )
                    },
                    null,
                    null
                )
            }
            4 -> {
                val fragment = target as GeoCameraFragment
                val camera = fragment.requireView().findViewById<CameraView>(R.id.camera)
                // Each click swaps the camera between back and front.
                camera.facing = if (camera.facing == Facing.BACK) Facing.FRONT else Facing.BACK
            }
            5 -> {
                val fragment = target as GeoCardFragment
                // Inflated with a null parent, since the AlertDialog supplies its own container.
                val pickerView = fragment.layoutInflater.inflate(R.layout.dialog_stringpicker, null)
                pickerView.findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode(-1319172115459023L)
                pickerView.findViewById<FastNumberPickerView>(R.id.numberPicker).run {
                    // Picker positions equal Indoor ordinals: labels follow values() order, with
                    // range 0 to size minus 1.
                    displayedValues = GeoPoint.Indoor.values().map { it.text }.toTypedArray()
                    minValue = 0
                    maxValue = GeoPoint.Indoor.values().size - 1
                    // Preselects the geo point's current indoor value; with no point or no indoor
                    // value, position 0 is shown.
                    value = fragment.viewModel.geoPointSubject.value?.indoor?.ordinal?:0
                    setOnScrollListener(GeoCardPickerAltListener(this))
                }
                // Only a positive button is set, so closing the dialog any other way does not call
                // IndoorPickerListener.
                AlertDialog.Builder(fragment.requireContext())
                    .setView(pickerView)
                    .setPositiveButton(StringDecoder.decode(-1319739051142095L), IndoorPickerListener(pickerView, fragment))
                    .create()
                    .show()
            }
            6 -> {
                val fragment = target as MapPointFragment
                // Same camera move as mode 2 but one level out, for example zoom 14 to 13, again
                // resetting azimuth and tilt.
                val mapView = fragment.`_$_findCachedViewById`(R.id.mapView) as MapView
                // Zoom out by one step
                mapView.map.move(
                    CameraPosition(
                        mapView.map.cameraPosition.target,
                        mapView.map.cameraPosition.zoom - 1.0f,
                        0.0f,
                        0.0f,
                    ),
                    Animation(Animation.Type.SMOOTH, 0.3f),
                    null,
                )
            }
            7 -> {
                // Unlike the other modes, this branch passes the clicked view on.
                UserCardFragment.onViewClicked(target as UserCardFragment, v)
            }
            8 -> {
                // The as? cast makes the click do nothing when the fragment is detached or its
                // activity is not a MainActivity.
                val fragment = target as BaseFlowFragmentUnscopped
                (fragment.activity as? MainActivity)?.let {
                    (it.findCachedViewById(R.id.drawerContainer) as DrawerLayoutContainer).openDrawer(false)
                }
            }
            9 -> {
                (target as () -> Unit).invoke()
            }
            else -> {
                val controller = target as YouTubePlayerController
                controller.menuPresenter.show(controller.menuButton)
            }
        }
    }
}
