/*
 * Routes a click to one of many screen-specific actions, chosen by the integer kind given at
 * construction, acting on the object held in target. Each branch casts target to the one type it
 * expects, so kind and target must be paired to match or the click throws a ClassCastException.
 * The actions fall into a few groups: navigating through a NavController, invoking a dialog's
 * callback and then dismissing it, pushing values into view-model streams or LiveData, and opening
 * or collapsing widgets inside the fragment's view. Nothing is kept between clicks beyond the two
 * constructor values.
 */
package com.quadatro.core.system.base

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.quadatro.core.system.dialogs.LogoutDialog
import com.quadatro.feature_account.presentation.view.EditPersonalDataFragment
import com.quadatro.feature_account.presentation.view.PointsFragment
import com.quadatro.feature_events.presentation.eventlist.EventCardListFragment
import com.quadatro.feature_polls.presentation.poll.PollExpertFragment
import com.quadatro.feature_problem.presentation.landing.adapters.ProblemCategoryAdapter
import com.quadatro.feature_problem.presentation.personalproblem.landing.adapters.PersonalProblemPageAdapter
import com.quadatro.feature_problem.presentation.problemlist.view.HelpListDialogFragment
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.content.presentation.view.ContentFilterFragment
import com.quadatro.orgovik.features.global.presentation.AcceptanceDialog
import com.quadatro.orgovik.features.global.presentation.GeoPickerDialog
import com.quadatro.orgovik.features.locations.data.TreeObjectHolder
import com.quadatro.orgovik.features.locations.presentation.view.TaskTreesFragment
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.media.presentation.PhotoViewerActivity
import com.quadatro.orgovik.features.polls.presentation.view.ExitPollCardFragment
import com.quadatro.orgovik.features.requests.FlowRequestsFragmentUnscopped
import com.quadatro.orgovik.features.requests.presentation.members.view.RequestMembersFragment
import com.quadatro.orgovik.features.scheduler.presentation.calendar.view.CalendarSchedulerFragment
import com.quadatro.orgovik.features.scheduler.presentation.todolist.view.TodoListFragment
import com.quadatro.orgovik.features.settings.presentation.backup.view.BackupFilesFragment
import com.quadatro.orgovik.features.settings.presentation.view.SettingsListFragment
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.tasklist.presentation.view.CalendarFragment
import com.quadatro.orgovik.features.tasklist.presentation.view.FilterFragment
import com.quadatro.orgovik.system.widget.ReselectableSpinner
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import bundles.BundleBuilder
import strings.StringDecoder

/**
 * Every value from 0 to 28 has its own branch; any other kind, negative or larger, falls to the
 * else branch, which treats target as a PhotoGalleryAdapter.
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {

    /**
     * The clicked view is read only by kinds 13, 15 and 16; every other branch acts on target
     * alone.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The host activity must be a BaseActivity, and a detached fragment has a null
                // activity, so the cast on the next line throws in that state.
                val fragment = target as BaseFragment
                (fragment.activity as BaseActivity).handleFragmentClick()
            }
            1 -> {
                val dialog = target as LogoutDialog
                // The callback runs before dismiss, while the dialog still exists; when onLogout
                // is null only the dismiss happens.
                dialog.onLogout?.invoke()
                dialog.dismiss()
            }
            2 -> {
                val fragment = target as EditPersonalDataFragment
                val controller = NavHostFragment.findNavController(fragment)
                controller.navigateUp()
            }
            3 -> {
                val fragment = target as PointsFragment
                // Navigation goes through the parent fragment's controller; a PointsFragment with
                // no parent makes the click do nothing.
                fragment.parentFragment?.let {
                    val controller = NavHostFragment.findNavController(it)
                    controller.navigate(R.id.action_myAccountFragment_to_dialogPointHelp, Bundle(), null, null)
                }
            }
            4 -> {
                val fragment = target as EventCardListFragment
                val controller = NavHostFragment.findNavController(fragment)
                controller.navigate(R.id.action_global_newEventFragment, Bundle(), null, null)
            }
            5 -> (target as PollExpertFragment).dismiss()
            // The adapter's selection callback always receives the fixed id 2L, whichever view was
            // clicked.
            6 -> (target as ProblemCategoryAdapter).onCategorySelected.invoke(2L)
            7 -> (target as PersonalProblemPageAdapter).onItemClick.invoke(2L)
            8 -> (target as HelpListDialogFragment).dismiss()
            9 -> {
                val fragment = target as ContentFilterFragment
                // requireView throws if the fragment's view is not created; performClick on the
                // spinner opens its selection list.
                fragment.requireView().findViewById<ReselectableSpinner>(R.id.spinnerAuthor).performClick()
            }
            10 -> {
                val dialog = target as AcceptanceDialog
                // As with logout, the accept callback fires before the dialog is dismissed, and a
                // null callback leaves only the dismiss.
                dialog.onAccept?.invoke()
                dialog.dismiss()
            }
            11 -> (target as GeoPickerDialog).dismiss()
            12 -> {
                val fragment = target as TaskTreesFragment
                // Emits a TreeObjectHolder wrapping null into the view model's treeSelection
                // stream, so subscribers receive an empty holder rather than no event.
                fragment.viewModel.treeSelection.onNext(TreeObjectHolder(null))
            }
            13 -> {
                val fragment = target as FlowTaskFragmentUnscopped
                // Only the clicked view's id is forwarded; subscribers to navigationClicks decide
                // what that id means.
                fragment.navigationClicks.onNext(view.id)
            }
            14 -> {
                val activity: ComponentActivity = target as PhotoViewerActivity
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            // All work for this kind is delegated to ExitPollCardFragment.handleClick, which also
            // receives the clicked view.
            15 -> ExitPollCardFragment.handleClick(target as ExitPollCardFragment, view)
            16 -> {
                val fragment = target as FlowRequestsFragmentUnscopped
                fragment.navigationClicks.onNext(view.id)
            }
            17 -> {
                val fragment = target as RequestMembersFragment
                val controller = NavHostFragment.findNavController(fragment)
                // The report object is built with zero ids, a null field and two strings decoded
                // at runtime by StringDecoder.
                val dto = ReportTableDto(
                    0L,
                    null,
                    0L,
                    StringDecoder.decode(-1709507333254095L),
                    StringDecoder.decode(-1709511628221391L),
                    0L
                )
                // Opens voterFragment with a four-entry bundle whose keys are decoded at runtime:
                // a null value, the report object, true, and the id of requestCardFragment.
                controller.navigate(
                    R.id.voterFragment,
                    BundleBuilder.bundleOf(
                        StringDecoder.decode(-1709442908744655L) to null,
                        StringDecoder.decode(-1709468678548431L) to dto,
                        StringDecoder.decode(-1709515923188687L) to true,
                        StringDecoder.decode(-1709588937632719L) to R.id.requestCardFragment
                    ),
                    null,
                    null
                )
            }
            18 -> {
                val fragment = target as CalendarSchedulerFragment
                // Forces the sliding panel to its collapsed state; requireView throws if the view
                // is gone.
                fragment.requireView().findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)
                    .setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
            }
            19 -> {
                val fragment = target as TodoListFragment
                val controller = NavHostFragment.findNavController(fragment)
                controller.navigateUp()
            }
            20 -> {
                val fragment = target as BackupFilesFragment
                val controller = NavHostFragment.findNavController(fragment)
                controller.navigateUp()
            }
            21 -> {
                val fragment = target as SettingsListFragment
                val controller = NavHostFragment.findNavController(fragment)
                controller.navigate(R.id.action_settingsListFragment_to_recordTestFragment, Bundle(), null, null)
            }
            28 -> {
                val f = target as com.quadatro.orgovik.features.territories.presentation.card.view.LocationCardFragment
                // Inflated with a null parent because the AlertDialog built below becomes its
                // container.
                val dialogPickerView = f.layoutInflater.inflate(com.quadatro.orgovik.R.layout.dialog_stringpicker, null)
                dialogPickerView.findViewById<android.widget.TextView>(com.quadatro.orgovik.R.id.tvTitle).text = StringDecoder.decode(-1294063736646607L)
                val fnp = dialogPickerView.findViewById<com.quadatro.orgovik.system.widget.FastNumberPickerView>(com.quadatro.orgovik.R.id.numberPicker)
                // One label per Availability constant, in enum order, so each picker position maps
                // to an ordinal.
                fnp.displayedValues = com.quadatro.core.data.model.LocationInfo.Availability.values().map {
                    it.text
                }.toTypedArray()
                fnp.minValue = 0
                // The range 0..4 gives five positions, which matches the labels only while
                // Availability has five constants.
                fnp.maxValue = 4
                // Starts at the current availability's ordinal, or 0 when locationInfo or its
                // availability is null; with ordinal 3 the picker opens on the fourth label.
                fnp.value = if (f.viewModel.locationInfo?.availability != null)
                    f.viewModel.locationInfo?.availability?.ordinal ?: 0 else 0
                // Scroll events go to a CardPickerListener built with the picker and 0.
                fnp.setOnScrollListener(
                    com.quadatro.orgovik.features.territories.presentation.card.view.CardPickerListener(
                        fnp,
                        0
                    )
                )

                AlertDialog.Builder(f.requireContext()).apply {
                    setView(dialogPickerView)
                    // The single positive button hands the inflated view, the fragment and 0 to
                    // PickerDialogClickListener, which applies the choice.
                    setPositiveButton(StringDecoder.decode(-1294626377362383L), com.quadatro.orgovik.features.territories.presentation.card.view.PickerDialogClickListener(dialogPickerView, f, 0))
                }.show()
            }



            22 -> {
                val fragment = target as com.quadatro.orgovik.features.supporters.FlowSupportersFragmentUnscopped
                fragment.activity?.let {
                    // Pops back to supTableFragment with inclusive false, so the table stays on
                    // top; with no activity nothing happens.
                    androidx.navigation.Navigation.findNavController(it, com.quadatro.orgovik.R.id.supporters_host).popBackStack(
                        com.quadatro.orgovik.R.id.supTableFragment,
                        false
                    )
                }
            }
            
            23 -> {
                val fragment = target as com.quadatro.orgovik.features.supporters.presentation.table.view.SupFilterFragment
                // A copy is stored so activeFilterState and tableFilterState do not share one
                // object; a null table state leaves the active state unchanged.
                fragment.viewModel.tableFilterState.value?.let {
                    fragment.viewModel.activeFilterState.setValue(it.copy())
                }
                with(fragment.viewModel) {
                    // Saves the active filter as Gson JSON under a decoded key, or the default
                    // state when none is set; apply() writes asynchronously.
                    preferences.edit().apply {
                        putString(
                            StringDecoder.decode(-1205900942961615),
                            Gson().toJson(activeFilterState.value ?: TableFilterState.createDefault())
                        )
                        apply()
                    }
                }
                // Dismissed only after the filter has been saved.
                fragment.dismiss()
            }
            24 -> {
                // Here target is a MutableLiveData, not a fragment; it receives a pair of the
                // default sort state and the all-none sort state.
                val fragment = target as androidx.lifecycle.MutableLiveData<Any>
                fragment.setValue(
                    Pair(
                        com.quadatro.orgovik.features.supporters.data.TableSortState.Companion.createDefault(),
                        com.quadatro.orgovik.features.supporters.data.TableSortState.Companion.createAllNone()
                    )
                )
            }
            25 -> {
                val fragment =
                    target as com.quadatro.orgovik.features.supporters.presentation.table.view.SupTableFragment
                // Opens the filter screen with no arguments and no options.
                NavHostFragment.findNavController(fragment)
                    .navigate(com.quadatro.orgovik.R.id.action_supTableFragment_to_supFilterFragment, null, null, null)
            }
            26 -> {
                val fragment = target as CalendarFragment
                // Collapses the sliding panel; requireView throws if the fragment's view does not
                // exist.
                fragment.requireView().findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)
                    .setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
            }
            27 -> {
                val fragment = target as FilterFragment
                // Opens the start-time spinner's selection list.
                fragment.requireView().findViewById<ReselectableSpinner>(R.id.spinnerStartTime).performClick()
            }

            else -> (target as com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters.PhotoGalleryAdapter).onAddClick.invoke()
        }
    }
}
