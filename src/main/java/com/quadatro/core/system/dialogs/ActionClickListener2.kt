/*
 * Runs one UI action per click, chosen by the integer actionId fixed at construction, on a target
 * held only as Any?. Each branch casts the target to the type that id expects, then dismisses a
 * dialog, navigates, opens a popup menu, moves the map camera, starts an intent or takes a
 * picture. The caller must pair each id with an object of the matching type, because a null or
 * mismatched target makes the cast throw when the view is clicked. Ids outside 0 to 28 fall into
 * the else branch, which treats the target as GeoCardFragment. The popup branches pass item clicks
 * and dismissals to separate handler objects built with the fragment and a numeric id.
 */
package com.quadatro.core.system.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import com.irozon.sneaker.Sneaker
import com.otaliastudios.cameraview.CameraView
import com.quadatro.core.data.CallbackDispatcher
import com.quadatro.core.data.MultiActionHandler
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.feature_account.presentation.view.MyAccountFragment
import com.quadatro.feature_account.presentation.view.StatusHelpDialogFragment
import com.quadatro.feature_filter.presentation.filterPropertyList.view.FilterListFragment
import com.quadatro.feature_filter.presentation.filterPropertyStates.view.FilterPropertyFragment
import com.quadatro.feature_media.presentation.MediaViewerActivity
import com.quadatro.feature_polls.presentation.list.PollCardListFragment
import com.quadatro.feature_problem.presentation.landing.HelpProblemDialogFragment
import com.quadatro.feature_problem.presentation.landing.adapters.ProblemTypeAdapter
import com.quadatro.feature_problem.presentation.personalproblem.landing.HelpDialogFragment
import com.quadatro.feature_problem.presentation.personalproblem.personalsections.ArticleFragment
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeType
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardFragment
import com.quadatro.orgovik.features.content.data.FilterState
import com.quadatro.orgovik.features.content.presentation.view.ContentFilterFragment
import com.quadatro.orgovik.features.content.presentation.view.ContentSortFragment
import com.quadatro.orgovik.features.global.presentation.GeoPickerDialog
import com.quadatro.orgovik.features.locations.domain.FilterMenuClickHandler
import com.quadatro.orgovik.features.locations.presentation.view.LocationsFragment
import com.quadatro.orgovik.features.locations.presentation.view.adapters.AddressListAdapter
import com.quadatro.orgovik.features.locationsMap.presentation.view.GeoMapFragment
import com.quadatro.orgovik.features.locationsMap.presentation.view.MapFragment
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.requests.presentation.list.view.RequestListFragment
import com.quadatro.orgovik.features.tasklist.presentation.view.FilterFragment
import com.quadatro.orgovik.features.territories.presentation.card.view.GeoPointMapFragment
import com.quadatro.orgovik.features.territories.presentation.card.view.LocationCardFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCameraFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCardFragment
import com.quadatro.orgovik.system.widget.ReselectableSpinner
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import actions.ActionHolder
import app.dispatch2.DispatchCallback
import strings.StringDecoder
import filterdialog.Dismissible
import java.io.Serializable

// Click listener that runs the action selected by [actionId] on [target].
class ActionClickListener2(
    val target: Any?,
    val actionId: Int
) : View.OnClickListener {
    /**
     * The clicked view v serves as the popup anchor in branches 14 and 21 and is passed to the
     * static helpers in 18, 22 and 24. The other branches ignore it.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> (target as LogoutDialog).dismiss()
            1 -> {
                val splash = target as SuccessSplash
                // onOk runs while the splash is still showing; dismiss only follows once the
                // callback has returned.
                splash.onOk.invoke()
                splash.dismiss()
            }

            2 -> (target as Sneaker).hide()
            // Adds a new StatusHelpDialogFragment to the account fragment's child manager, tagged
            // with its class name, on every click. commit() schedules the transaction rather than
            // running it at once.
            3 -> (target as MyAccountFragment).let { fragment ->
                fragment.childFragmentManager.beginTransaction().also { ft ->
                    ft.add(StatusHelpDialogFragment(), StatusHelpDialogFragment::class.java.name)
                    ft.commit()
                }
            }
            4 -> (target as StatusHelpDialogFragment).dismiss()
            5 -> (target as FilterListFragment).let { fragment ->
                val dismiss: Dismissible? = (fragment.parentFragment?.parentFragment as? Dismissible)
                dismiss?.let { it.dismiss() }
            }

            6 -> (target as FilterPropertyFragment).let { fragment ->
                fragment.findNavController().navigateUp()
            }
            7 -> (target as MediaViewerActivity).onBackPressedDispatcher.onBackPressed()
            8 -> (target as PollCardListFragment).let { fragment ->
                fragment.findNavController().navigate(R.id.action_global_questionFragment, Bundle(), null, null)
            }
            9 -> (target as ActionHolder).onAction.invoke()
            10 -> (target as HelpProblemDialogFragment).dismiss()
            // Always reports type 1L, whichever view was clicked.
            11 -> (target as ProblemTypeAdapter).onTypeSelected.invoke(1L)
            12 -> (target as HelpDialogFragment).dismiss()
            13 -> (target as ArticleFragment).dismiss()
            14 -> (target as DashboardFragment).let { fragment ->
                val popup = PopupMenu(fragment.requireContext(), v)
                popup.menuInflater.inflate(R.menu.table_state, popup.menu)
                // Adds three items to group 0 and checks each from the current chartTimeMode. For
                // example, a mode of WEEKS checks only the second item. A null value leaves all
                // three unchecked.
                val m0 = popup.menu.add(
                    0,
                    0,
                    0,
                    StringDecoder.decode(-1592095812283343L)
                )
                m0.isChecked = (fragment.viewModel.chartTimeMode.value?.mode == ChartTimeType.DAYS)
                val m1 = popup.menu.add(0, 0, 0, StringDecoder.decode(-1592130172021711L))
                m1.isChecked = (fragment.viewModel.chartTimeMode.value?.mode == ChartTimeType.WEEKS)
                val m2 = popup.menu.add(0, 0, 0, StringDecoder.decode(-1592177416661967L))
                m2.isChecked = (fragment.viewModel.chartTimeMode.value?.mode == ChartTimeType.MOUNTHS)
                // An exclusive checkable group gives the three period items radio-button
                // behaviour.
                popup.menu.setGroupCheckable(0, true, true)
                popup.setOnMenuItemClickListener(CallbackDispatcher(fragment, 1))
                popup.setOnDismissListener(DispatchCallback(fragment, 1))
                popup.show()
            }
            // Replaces the local filter state with FilterState.empty(), which clears every
            // selection in this fragment.
            15 -> (target as ContentFilterFragment).localFilterState.setValue(FilterState.empty())
            // inclusive = false, so the back stack is popped down to contentListFragment and that
            // destination stays on top.
            16 -> (target as ContentSortFragment)
                .findNavController()
                .popBackStack(R.id.contentListFragment, false)
            17 -> (target as GeoPickerDialog).let { dlg ->
                dlg.selectedPoint?.let { pos ->
                    Point(pos.latitude, pos.longitude).also { position ->
                        dlg.initialPoint = position
                        dlg.onPointPicked?.invoke(position)
                        dlg.dismiss()
                    }
                }
            }
            18 -> LocationsFragment.showFilterPopup(target as LocationsFragment, v)
            19 -> (target as AddressListAdapter).let { adapter ->
                adapter.onFlatClick.invoke(adapter.location.id)
            }
            20 -> (target as GeoMapFragment)
                .requireView()
                .findViewById<MapView>(R.id.mapView).let {
                    // Zooms out one level around the current target and resets azimuth and tilt to
                    // 0, over a 0.3 s smooth animation. For example, zoom 14 becomes 13. No
                    // completion callback is given.
                    it.map.move(
                        CameraPosition(
                            it.map.cameraPosition.target,
                            it.map.cameraPosition.zoom - 1f,
                            0f,
                            0f
                        ), Animation(Animation.Type.SMOOTH, 0.3f), null
                    )
                }

            21 -> (target as MapFragment).let { fragment ->
                val popup = PopupMenu(fragment.requireContext(), v)
                popup.menuInflater.inflate(R.menu.table_state, popup.menu)
                val filterTitle = StringDecoder.decode(-1169440965585871L)
                // Group 0 holds a single non-exclusive checkbox that mirrors
                // filterState.selectedOnly.
                popup.menu.add(0, 0, 0, filterTitle).apply { this.isChecked = fragment.viewModel.filterState.selectedOnly }
                popup.menu.setGroupCheckable(0, true, false)
                // Each state entry supplies a label key (first) and a checked flag (second).
                // Entries whose label localizes to null are dropped before indexing, so the kept
                // items get ids and orders 0 to n-1 with no gaps. For example, with three entries
                // where the middle one has no label, ids 0 and 1 map to the first and third
                // entries.
                fragment.viewModel.filterState.state
                    .toList()
                    .filter { fragment.localizeLabel(it.first) != null }
                    .forEachIndexed { index, it ->
                        popup.menu.add(1, index, index, fragment.localizeLabel(it.first))
                            .apply { this.isChecked = it.second }
                    }
                // Group 1 is exclusive, so only one labelled state can show as checked at a time.
                popup.menu.setGroupCheckable(1, true, true)
                popup.setOnMenuItemClickListener(FilterMenuClickHandler(filterTitle, fragment, 0))
                popup.setOnDismissListener(MultiActionHandler(fragment, 4))
                popup.show()
            }
            22 -> FlowTaskFragmentUnscopped.disableNavigation(target as FlowTaskFragmentUnscopped, v)

            // Accepts any Dialog subclass.
            23 -> (target as Dialog).dismiss()
            24 -> RequestListFragment.showRequestTypesDialog(target as RequestListFragment, v)
            // Clicks the producer spinner in code, which opens its dropdown as if the user had
            // tapped it.
            25 -> (target as FilterFragment)
                .requireView()
                .findViewById<ReselectableSpinner>(R.id.spinnerProducer)
                .performClick()

            26 -> (target as GeoPointMapFragment).let { fragment ->
                val action = StringDecoder.decode(-1299934956940239L)
                // Joins a decoded prefix, the user's "lat,lon", a decoded separator and the
                // selected "lat,lon". A null position is interpolated as "null,null". For example,
                // a user at 55.7, 37.6 contributes "55.7,37.6".
                val uri = Uri.parse(
                    StringDecoder.decode(-1300050921057231L)
                        .plus("${fragment.userPosition?.latitude},${fragment.userPosition?.longitude}")
                        .plus(StringDecoder.decode(-1300201244912591L))
                        .plus("${fragment.selectedPosition?.latitude},${fragment.selectedPosition?.longitude}")
                )
                // startActivity throws ActivityNotFoundException if no installed app handles this
                // action and URI.
                fragment.startActivity(Intent(action, uri))
            }

            27 -> (target as LocationCardFragment)
                .findNavController()
                .navigateUp()

            28 -> (target as GeoCameraFragment).let { fragment ->
                fragment.requireView().findViewById<View>(R.id.fadeView).visibility = View.VISIBLE
                fragment.requireView().findViewById<CameraView>(R.id.camera).addCameraListener(fragment.captureListener)
                fragment.requireView().findViewById<CameraView>(R.id.camera).takePicture()
            }

            else -> (target as GeoCardFragment).let { fragment ->
                val controller = fragment.findNavController()
                // Null when geoPoint has no value, in which case a null geometry is put into the
                // bundle.
                val geometry = fragment.viewModel.geoPoint.value?.point
                // The geometry argument is stored as Parcelable or Serializable, whichever the class supports
                val bundle = Bundle()
                // Parcelable is tested first, so a Geometry class that implements both interfaces
                // is stored as Parcelable. If it implements neither, the exception is thrown and
                // no navigation happens.
                if (Parcelable::class.java.isAssignableFrom(GeoPoint.Geometry::class.java)) {
                    bundle.putParcelable(StringDecoder.decode(-1305411040242639L), geometry as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GeoPoint.Geometry::class.java)) {
                    bundle.putSerializable(StringDecoder.decode(-1305449694948303L), geometry)
                } else {
                    throw UnsupportedOperationException(
                        GeoPoint.Geometry::class.java.name + StringDecoder.decode(-1305488349653967L)
                    )
                }
                // Navigates from the geo card to the map point screen with the bundle built above
                // and no options or extras.
                controller.navigate(R.id.action_geoCardFragment_to_mapPointFragment, bundle, null, null)
            }
        }
    }


}
