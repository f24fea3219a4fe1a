/*
 * Sends every click through one integer code: the code fixed at construction decides how target is
 * cast and which screen action runs. The actions range from invoking a plain callback to
 * navigating, dismissing dialogs, moving map cameras and pushing state into view models. The
 * target and code pairing is checked only at click time, where a mismatched cast throws
 * ClassCastException. Codes 0 to 28 each have a branch, and any other value falls to the
 * GeoPointMapFragment branch.
 */
package com.quadatro.core.system.base

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.quadatro.feature_account.presentation.view.GlobalHelpDialog
import com.quadatro.feature_account.presentation.view.PointsFragment
import com.quadatro.feature_polls.presentation.poll.PollDescFragment
import com.quadatro.feature_problem.presentation.landing.adapters.ProblemCategoryAdapter
import com.quadatro.feature_problem.presentation.newproblem.NewProblemFragment
import com.quadatro.feature_problem.presentation.personalproblem.landing.adapters.PersonalProblemPageAdapter
import com.quadatro.feature_problem.presentation.problemlist.view.HelpListDialogFragment
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.auth.LoginActivity
import com.quadatro.orgovik.features.auth.LoginViewModelState
import com.quadatro.orgovik.features.content.data.FilterState
import com.quadatro.orgovik.features.content.presentation.view.ContentFilterFragment
import com.quadatro.orgovik.features.content.presentation.view.ContentListFragment
import com.quadatro.orgovik.features.global.presentation.GeoPickerDialog
import com.quadatro.orgovik.features.global.presentation.syncDialog.view.SyncProgressDialog
import com.quadatro.orgovik.features.locations.data.TreeObjectHolder
import com.quadatro.orgovik.features.locations.presentation.view.GeoTreeFragment
import com.quadatro.orgovik.features.locations.presentation.view.TaskTreesFragment
import com.quadatro.orgovik.features.locationsMap.presentation.view.GeoMapFragment
import com.quadatro.orgovik.features.locationsMap.presentation.view.MapFragment
import com.quadatro.orgovik.features.qr.presentation.view.QRConfirmFragment
import com.quadatro.orgovik.features.scheduler.presentation.calendar.view.CalendarSchedulerFragment
import com.quadatro.orgovik.features.settings.presentation.view.RecordTestResultFragment
import com.quadatro.orgovik.features.supporters.FlowSupportersFragmentUnscopped
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.supporters.presentation.table.view.AddressPickerDialog
import com.quadatro.orgovik.features.supporters.presentation.table.view.ReferentFilterFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupFilterFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupTableFragment
import com.quadatro.orgovik.features.tasklist.presentation.view.CalendarFragment
import com.quadatro.orgovik.features.tasklist.presentation.view.TaskListFragment
import com.quadatro.orgovik.features.tasklist.presentation.view.TimelineFragment
import com.quadatro.orgovik.features.territories.presentation.card.view.GeoPointMapFragment
import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import drawer.DrawerHost
import strings.StringDecoder

/** Общий обработчик кликов: action выбирает, что сделать с target. */
class ScreenClickListener(val target:Any, val action:Int):View.OnClickListener {
    /**
     * view is the clicked view. Only codes 0, 5, 13, 22 and 27 use it; the rest act on target
     * alone.
     */
    override fun onClick(view : View)  {
        when(action) {
            // Because of erasure, the cast only checks that target is a one-argument function.
            // BaseHeaderFragment passes its backAction here, so the back button calls it with the
            // clicked view.
            0-> (target as((View)-> Unit)).invoke(view)
            1-> (target as GlobalHelpDialog).dismiss()
            // The fragment must be attached to an activity that implements DrawerHost; a null or
            // other activity fails the cast.
            2-> ((target as PointsFragment).activity as DrawerHost).closeDrawer()
            3-> (target as PollDescFragment).findNavController().navigate(R.id.action_pollDescFragment_to_questionFragment,Bundle())
            4-> (target as ProblemCategoryAdapter).onCategorySelected(1L)
            5-> NewProblemFragment.showSuccessSplash(target as NewProblemFragment,view)
            6-> (target as PersonalProblemPageAdapter).onItemClick(1L)
            7-> (target as HelpListDialogFragment).dismiss()
            // Acts only in the PIN_ENTER state; in any other login state the click does nothing.
            8->  (target as LoginActivity).run { if (viewModel.state.value == LoginViewModelState.PIN_ENTER) resetToLoginCard() }
            // The local filter, when there is one, is pushed to model.filterStates first. The
            // value read afterwards, or FilterState.default() when none is held, is saved as JSON
            // under a decoded key, and then the dialog is dismissed.
            9-> (target as ContentFilterFragment).run { localFilterState.value?.let { model.filterStates.onNext(it) }
                model.preferences
                .edit()
                .putString(StringDecoder.decode(-1535569747700687L), Gson().toJson(model.filterStates.value ?: FilterState.default()))
                .apply()
                this.dismiss() }
            10->(target as ContentListFragment).findNavController().navigate(R.id.action_contentListFragment_to_contentFilterFragment)
            // Zooms out one level around the current camera target, e.g. zoom 12 becomes 11. The
            // last two camera values are set to 0, with a 0.3 smooth animation.
            11-> (target as GeoPickerDialog).run{
                requireView().findViewById<MapView>(R.id.mapView).map.move(

                    CameraPosition(
                        requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.target,
                        requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.zoom - 1,
                        0.0f,
                        0.0f),
                    Animation(Animation.Type.SMOOTH, 0.3f),
                    null
                ) }
            12-> (target as SyncProgressDialog)
                .run {
                    // Uses the controller of the activity's host_main container, not one found
                    // from the dialog.
                    requireActivity().findNavController(R.id.host_main).navigate(R.id.flowSettingsFragment) }
            13-> GeoTreeFragment.startDownload(target as GeoTreeFragment,view)
            14-> (target as TaskTreesFragment).run{
                model.treeSubject.onNext(TreeObjectHolder(null)) }
            15-> (target as GeoMapFragment).run {
                // Starts an activity from an Intent whose action and URI pieces come from decoded
                // strings, with the user position and selected point coordinates placed between
                // them. A null position or point puts the text null into the URI.
                startActivity(Intent(StringDecoder.decode(-1166202560244687L),
                    Uri.parse("${StringDecoder.decode(-1166318524361679L)}${userPosition?.latitude},${userPosition?.longitude}${StringDecoder.decode(-1166468848217039L)}${selectedPoint?.latitude},${selectedPoint?.longitude}")))
            }
            16-> (target as MapFragment).run {
                // Centres the map on the user's position at zoom 16 with a 1 smooth animation;
                // when userPosition is null the click does nothing.
                userPosition?.let {
                    requireView().findViewById<MapView>(R.id.mapView).map.move(
                        CameraPosition(it,16f,0f,0f),
                        Animation(Animation.Type.SMOOTH, 1f),
                        null
                    )
                } }
            17-> (target as QRConfirmFragment).findNavController().navigateUp()
            18-> (target as Dialog).dismiss()
            19-> (target as CalendarSchedulerFragment).findNavController().navigate(R.id.action_calendarSchedulerFragment_to_todoListFragment, Bundle())
            // Passing false keeps settingsListFragment on the stack and removes only the entries
            // above it.
            20-> (target as RecordTestResultFragment).findNavController().popBackStack(R.id.settingsListFragment, false)
            // Pops the supporters_host stack back to referentTableFragment and keeps it; a
            // detached fragment with a null activity skips the pop.
            21-> {(target as FlowSupportersFragmentUnscopped).activity?.findNavController(R.id.supporters_host)?.popBackStack(R.id.referentTableFragment, false)
                Unit
            }
            22-> AddressPickerDialog.onMunicipalityClick(target as AddressPickerDialog,view)
            23-> (target as ReferentFilterFragment).run { viewModel.filterSubject.push(TableFilterState.default()) }
            24-> (target as SupFilterFragment).dismiss()
            25-> (target as SupTableFragment).findNavController().navigate(R.id.action_supTableFragment_to_supSortFragment)
            // Moves monthPager one page forward but never past index 250. E.g. from 249 it goes to
            // 250, while at 250 the next index 251 fails the < 251 test and the same page is set
            // again.
            26->(target as CalendarFragment)
                .run{
                requireView().findViewById<ViewPager2>(R.id.monthPager)
                    .setCurrentItem(
                        if (requireView().findViewById<ViewPager2>(R.id.monthPager).currentItem + 1 < 251)
                            requireView().findViewById<ViewPager2>(R.id.monthPager).currentItem + 1
                        else requireView().findViewById<ViewPager2>(R.id.monthPager).currentItem)
            }
            27-> TaskListFragment.addScrollToTopFragment(target as TaskListFragment, view)
            // selectedTask is cleared before navigating up on the activity's taskhost controller.
            // A detached fragment skips the navigation but still clears the task.
            28-> (target as TimelineFragment).run { taskListViewModel.selectedTask = null
                activity?.findNavController(R.id.taskhost)?.navigateUp()
            }

            else -> (target as GeoPointMapFragment).run {
                // Reached for every code outside 0 to 28, negatives included, so target must be a
                // GeoPointMapFragment. It zooms out one level exactly as code 11 does for
                // GeoPickerDialog.
                requireView().findViewById<MapView>(R.id.mapView).map.move(
                    CameraPosition(
                        requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.target,
                        requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.zoom - 1,
                        0.0f,
                        0.0f),
                    Animation(Animation.Type.SMOOTH, 0.3f),
                    null
                ) }
        }
    }

}
