/*
 * Handles clicks with one listener that branches on an integer action code and treats target as
 * the object that code expects: a fragment, dialog, activity, adapter or LiveData. Each branch
 * casts target to its own type, so a wrong code and target pair only fails at click time, with a
 * cast exception. Branches navigate, dismiss dialogs, open popup menus whose click and dismiss
 * handling lives in separate callback objects built from the fragment, or forward the click to a
 * static handler on the target's class. Every code from 0 to 28 has a branch, and any other value
 * goes to TimelineFragment.
 */
package com.quadatro.core.system.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import actions.ActionDialog
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.Organization
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.core.data.model.TreeObjects.TreeDataObj
import com.quadatro.core.data.DispatchingCallback
import com.quadatro.core.system.extensions.SwitchedCallback
import com.quadatro.feature_account.presentation.view.MyCredentialsFragment
import com.quadatro.feature_auth.presentation.registration.view.adapters.SocialNetAdapter
import com.quadatro.feature_filter.presentation.filterPropertyList.view.FilterListFragment
import com.quadatro.feature_filter.presentation.filterPropertyStates.view.FilterPropertyFragment
import com.quadatro.feature_problem.presentation.landing.ProblemLandingFragment
import com.quadatro.feature_problem.presentation.landing.adapters.ProblemTypeAdapter
import com.quadatro.feature_problem.presentation.landing.HelpProblemDialogFragment
import com.quadatro.feature_problem.presentation.personalproblem.landing.HelpDialogFragment
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeType
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardMenuListener as DashboardActionDispatcher
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardFragment
import com.quadatro.orgovik.features.auth.LoginActivity
import com.quadatro.orgovik.features.global.presentation.GeoPickerDialog
import com.quadatro.core.data.MultiActionHandler
import com.quadatro.orgovik.features.locations.presentation.view.TaskTreesFragment
import com.quadatro.orgovik.features.locations.presentation.view.LocationsToVotersDirections
import com.quadatro.orgovik.features.locationsMap.presentation.view.GeoMapFragment
import com.quadatro.orgovik.features.locationsMap.presentation.view.MapFragment
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.main.presentation.view.NavDrawerActivity
import com.quadatro.orgovik.features.menu.MenuActivity
import com.quadatro.orgovik.features.requests.presentation.card.view.RequestCardFragment
import com.quadatro.orgovik.features.requests.presentation.types.view.RequestTypesDialog
import com.quadatro.orgovik.features.scheduler.presentation.calendar.view.SaveStateOnDismissListener as CalendarMenuDismissListener
import com.quadatro.orgovik.features.scheduler.presentation.calendar.view.CalendarMenuItemClickListener
import com.quadatro.orgovik.features.scheduler.presentation.calendar.view.CalendarSchedulerFragment
import com.quadatro.orgovik.features.scheduler.presentation.eventcard.view.EventCardFragment
import com.quadatro.orgovik.features.settings.presentation.view.RecordTestFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.AddressPickerDialog
import com.quadatro.orgovik.features.supporters.presentation.table.view.PhoneCallRecorder
import com.quadatro.orgovik.features.supporters.presentation.table.view.ReferentFilterFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.ReferentTableFragment
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.presentation.view.CalendarFragment
import com.quadatro.orgovik.features.tasklist.presentation.view.FilterFragment
import com.quadatro.orgovik.features.tasklist.presentation.view.TimelineFragment
import com.quadatro.orgovik.system.extensions.gone
import com.quadatro.orgovik.system.extensions.visible
import com.quadatro.orgovik.system.widget.ReselectableSpinner
import com.quadatro.uikit.OutlineButton
import com.test.viewtracker.api.Tracker
import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import filterhost.Dismissible
import java.io.File
import androidx.navigation.Navigation
import strings.StringDecoder

/**
 * Both fields are fixed at construction and no other state is kept, so one instance serves one
 * view and action pair. The target type is nullable, but every branch casts it to a non-null type,
 * so a null target throws when clicked.
 */
class ClickActionDispatcher(
    val target: Any?,
    val actionCode: Int,
) : View.OnClickListener {

    /**
     * The clicked view is used only as a popup anchor or passed on to the static handlers. The
     * other branches ignore it.
     */
    override fun onClick(v: View) {
        when (actionCode) {

            // Target must be the MutableLiveData holding SortState; it receives a fresh SortState.default().
            28 -> { // Publish the default sort state
                @Suppress("UNCHECKED_CAST")
                val sortStateData = target as androidx.lifecycle.MutableLiveData<SortState>
                // setValue delivers the value synchronously. That is allowed here because click
                // callbacks run on the main thread, which LiveData requires for setValue.
                sortStateData.setValue(SortState.default())
            }

            27 -> { // FilterFragment: open the task status spinner
                val fragment = target as FilterFragment
                val spinner =
                    fragment.requireView().findViewById<ReselectableSpinner>(R.id.spinnerTaskStatus)
                // Simulates a tap on the spinner, which opens its dropdown just as if the user had
                // touched it.
                spinner.performClick()
            }

            26 -> { // CalendarFragment: back navigation in the task host
                val fragment = target as CalendarFragment
                fragment.activity?.let {
                    // Finds the controller through the activity and the R.id.taskhost view rather
                    // than through the fragment itself. If the fragment is detached, activity is
                    // null and the click does nothing.
                    Navigation.findNavController(it, R.id.taskhost).navigateUp()
                }
            }

            25 -> { // ReferentTableFragment: navigate to referentFilterFragment
                val fragment = target as ReferentTableFragment
                fragment.findNavController()
                    .navigate(R.id.action_referentTableFragment_to_referentFilterFragment)
            }

            24 -> { // ReferentFilterFragment: dismiss
                val fragment = target as ReferentFilterFragment
                fragment.dismiss()
            }

            // Delegates to a static handler on AddressPickerDialog, passing the clicked view along
            // with the dialog.
            23 -> com.quadatro.orgovik.features.supporters.presentation.table.view.AddressPickerDialog.onStreetClick(
                target as com.quadatro.orgovik.features.supporters.presentation.table.view.AddressPickerDialog,
                v
            )

            22 -> { // RecordTestFragment
                val parentFragment = target as RecordTestFragment
                // PhoneCallRecorder.destination is shared static state, and it is set before the
                // activity starts. The path is getRecordsPath(), then the platform separator, then
                // a fixed decoded name.
                PhoneCallRecorder.destination =
                    RecordTestFragment.getRecordsPath() + File.separator + StringDecoder.decode(-1151573901634511L)
                Tracker.logEvent(StringDecoder.decode(-1151612556340175L), StringDecoder.decode(-1151659800980431L))
                // The intent's action and data URI both come from decoded strings. The fragment
                // starts the activity itself, so the result is not delivered to it.
                parentFragment.startActivity(
                    Intent(
                        StringDecoder.decode(-1151737110391759L),
                        Uri.parse(StringDecoder.decode(-1151853074508751L))
                    )
                )
                // After launching, the screen swaps controls: the Next button becomes visible and
                // the call button is hidden.
                parentFragment.requireView().apply {
                    findViewById<OutlineButton>(R.id.btnNext).visible()
                    findViewById<ConstraintLayout>(R.id.btnCall).gone()
                }
            }

            // Delegates to a static handler on EventCardFragment with the clicked view.
            21 -> com.quadatro.orgovik.features.scheduler.presentation.eventcard.view.EventCardFragment.handleClick(
                target as EventCardFragment,
                v
            )

            20 -> { // CalendarSchedulerFragment: calendar visibility menu
                val fragment = target as CalendarSchedulerFragment
                // Uses the platform PopupMenu, anchored to the clicked view. Codes 15 and 11 use
                // the AppCompat one instead.
                val menu = android.widget.PopupMenu(fragment.requireContext(), v)
                // The table_state items are inflated first, so the calendar items added below
                // appear after them.
                menu.menuInflater.inflate(R.menu.table_state, menu.menu)
                fragment.viewModel.calendarItems.forEachIndexed { _, calendarItem ->
                    val menuItem = menu.menu.add(calendarItem.name)
                    // Each calendar becomes a checkable item titled with its name. The index from
                    // forEachIndexed is not used.
                    menuItem.isCheckable = true
                    // Calendars without a stored state are shown as visible
                    menuItem.isChecked =
                        fragment.viewModel.repository.stateSubject.value?.visibleCalendars?.get(calendarItem.id) ?: true
                    val intent = Intent()
                    // The calendar item travels in the menu item's intent extra, because the menu
                    // item itself holds only the name. CalendarMenuItemClickListener gets the
                    // fragment, and the dismiss listener gets it too.
                    intent.putExtra(StringDecoder.decode(-1358247727918031L), calendarItem)
                    menuItem.intent = intent
                }
                menu.setOnMenuItemClickListener(CalendarMenuItemClickListener(fragment))
                menu.setOnDismissListener(CalendarMenuDismissListener(fragment))
                menu.show()
            }

            19 -> { // RequestTypesDialog: dismiss
                val fragment = target as RequestTypesDialog
                fragment.dismiss()
            }

            // Delegates to a static handler on RequestCardFragment with the clicked view.
            18 -> com.quadatro.orgovik.features.requests.presentation.card.view.RequestCardFragment.handleClick(
                target as RequestCardFragment,
                v
            )

            17 -> { // MenuActivity: open NavDrawerActivity
                val activity = target as MenuActivity
                // Starts NavDrawerActivity on top of MenuActivity without finishing it.
                activity.startActivity(Intent(activity, NavDrawerActivity::class.java))
            }

            16 -> { // MapFragment: back navigation
                val mapFragment = target as MapFragment
                mapFragment.findNavController().navigateUp()
            }

            15 -> { // GeoMapFragment: map filter menu
                val fragment = target as GeoMapFragment
                val popup = PopupMenu(fragment.requireContext(), v)
                popup.menuInflater.inflate(R.menu.table_state, popup.menu)
                // The title is held in a local because it is both the label of the first item and
                // an argument to SwitchedCallback below. In group 1, the first item also has id 0.
                val selectedOnlyTitle = StringDecoder.decode(-1165249077504975L)
                popup.menu.add(0, 0, 0, selectedOnlyTitle).isChecked = fragment.viewModel.mapFilter.selectedOnly
                // Group 0 is checkable but not exclusive, so the single selected-only item behaves
                // as an independent checkbox.
                popup.menu.setGroupCheckable(0, true, false)
                // The state toggles are added only for picketing tasks. Other task types see just
                // the selected-only item.
                if (fragment.navArgs.fullTask.type == TaskType.PICKETING_TASK) {
                    // Each pair becomes one item whose title is the first value and whose checked
                    // state is the second. Its index in the list serves as both item id and order.
                    fragment.viewModel.mapFilter.state.toList().forEachIndexed { index, pair ->
                        popup.menu.add(1, index, index, pair.first).isChecked = pair.second
                    }
                    // Group 1 is exclusive, so checking one state item unchecks the others in that
                    // group.
                    popup.menu.setGroupCheckable(1, true, true)
                }
                // Both listeners get the fragment plus a fixed code, 4 for item clicks and 2 for
                // dismiss.
                popup.setOnMenuItemClickListener(SwitchedCallback(selectedOnlyTitle, fragment, 4))
                popup.setOnDismissListener(DispatchingCallback(fragment, 2))
                popup.show()
            }

            14 -> { // TaskTreesFragment: open the report table for the selected tree nodes
                val fragment = target as TaskTreesFragment
                // If nothing is selected, root tree objects with id 1 stand in for the location
                // and the organization.
                val location: TreeDataObj = fragment.viewModel.selectedLocation.value?.node
                    ?: LocationsTreeObj(Location.Type.ROOT, 1L, null, StringDecoder.decode(-1845743695883215L))
                val organization = fragment.viewModel.selectedOrganization.value?.node
                    ?: OrganizationsTreeObj(Organization.Type.ROOT, 1L, null, StringDecoder.decode(-1845808120392655L))
                val controller = fragment.findNavController()
                // The report DTO has two null fields, a zero id, two decoded strings, and the
                // task's id and the task itself from the fragment's navigation args.
                val dto = ReportTableDto(
                    null,
                    null,
                    0L,
                    StringDecoder.decode(-1845876839869391L),
                    StringDecoder.decode(-1845881134836687L),
                    fragment.args.task.id,
                    task = fragment.args.task
                )
                // The nodes are declared as TreeDataObj, so a selected node that is not the
                // matching subtype throws ClassCastException here. The root fallbacks always pass.
                controller.navigate(
                    LocationsToVotersDirections(
                        dto,
                        location as LocationsTreeObj,
                        organization as OrganizationsTreeObj
                    )
                )
            }

            13 -> { // GeoPickerDialog: move the camera to the current point
                val dialog = target as GeoPickerDialog
                val point = dialog.currentPoint
                // Without a current point the click does nothing.
                if (point != null) {
                    // Moves to the point at zoom 16, with azimuth and tilt 0, using a smooth
                    // animation of duration 1.0f and no completion callback.
                    dialog.requireView().findViewById<MapView>(R.id.mapView).map.move(
                        CameraPosition(point, 16.0f, 0.0f, 0.0f),
                        Animation(Animation.Type.SMOOTH, 1.0f),
                        null
                    )
                }
            }

            12 -> { // LoginActivity
                val activity = target as LoginActivity
                val intent = Intent(StringDecoder.decode(-1341995571669967L)).apply {
                    // Uri.fromParts takes a scheme and a scheme-specific part, both decoded
                    // strings, and no fragment.
                    data = Uri.fromParts(
                        StringDecoder.decode(-1342193140165583L),
                        StringDecoder.decode(-1342227499903951L),
                        null
                    )
                    // Replaces the flags rather than adding to them, so the intent ends up with
                    // only FLAG_ACTIVITY_NEW_TASK.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                activity.startActivity(intent)
            }

            11 -> { // DashboardFragment: chart time mode menu
                val fragment = target as DashboardFragment
                val popup = PopupMenu(fragment.requireContext(), v)
                popup.menuInflater.inflate(R.menu.table_state, popup.menu)
                // Each of the three items is checked only when chartTimeMode's mode equals its
                // ChartTimeType. If the LiveData is empty, the comparison is false and none is
                // checked.
                popup.menu.add(0, 0, 0, StringDecoder.decode(-1592353510321103L)).isChecked =
                    fragment.viewModel.chartTimeMode.value?.mode == ChartTimeType.DAYS
                popup.menu.add(0, 0, 0, StringDecoder.decode(-1592387870059471L)).isChecked =
                    fragment.viewModel.chartTimeMode.value?.mode == ChartTimeType.WEEKS
                popup.menu.add(0, 0, 0, StringDecoder.decode(-1592435114699727L)).isChecked =
                    fragment.viewModel.chartTimeMode.value?.mode == ChartTimeType.MOUNTHS
                // Exclusive checkable group 0, so at most one time mode shows as checked.
                popup.menu.setGroupCheckable(0, true, true)
                // Item clicks go to the dashboard listener with code 0, and dismiss goes to
                // MultiActionHandler with code 2, each holding the fragment.
                popup.setOnMenuItemClickListener(DashboardActionDispatcher(fragment, 0))
                popup.setOnDismissListener(MultiActionHandler(fragment, 2))
                popup.show()
            }

            10 -> { // HelpDialogFragment: dismiss
                val problemDialog = target as HelpDialogFragment
                problemDialog.dismiss()
            }

            9 -> { // ProblemTypeAdapter: report type 2
                // Because target is a val, this cast smart-casts it for the next line. A target of
                // any other type throws before the callback runs.
                target as ProblemTypeAdapter
                // Passes the fixed type value 2L to the adapter's selection callback.
                target.onTypeSelected.invoke(2L)
            }

            8 -> { // HelpProblemDialogFragment: dismiss
                val problemDialog = target as HelpProblemDialogFragment
                problemDialog.dismiss()
            }

            7 -> { // ProblemLandingFragment: navigate to the category list
                val fragment = target as ProblemLandingFragment
                // Navigates with the fragment's own NavController, so the action must exist in the
                // graph that hosts ProblemLandingFragment.
                fragment.findNavController()
                    .navigate(R.id.action_problemListFragment_to_categoryListFragment)
            }

            6 -> { // ActionDialog: run the action callback
                val dialog = target as ActionDialog
                // Runs the dialog's action callback without dismissing the dialog.
                dialog.onAction.invoke()
            }

            5 -> { // FilterPropertyFragment: back navigation
                val fragment = target as FilterPropertyFragment
                fragment.findNavController().navigateUp()
            }

            4 -> { // FilterListFragment: dismiss the enclosing dialog
                val fragment = target as FilterListFragment
                // Looks two fragment levels up. If either parent is missing, or the grandparent is
                // not Dismissible, the safe cast yields null and the click does nothing.
                val dialog = fragment.parentFragment?.parentFragment as? Dismissible
                dialog?.dismiss()
            }

            3 -> { // SocialNetAdapter: item click
                val adapter = target as SocialNetAdapter
                // Always reports item 0, whichever row is clicked.
                adapter.onItemClick(0L)
            }

            2 -> { // MyCredentialsFragment: navigate to edit personal data through the parent fragment
                val myAccountFragment = target as MyCredentialsFragment
                // Uses the parent fragment's NavController, with an empty Bundle and no options or
                // extras. Without a parent, nothing happens.
                myAccountFragment.parentFragment?.let { parentFragment: Fragment ->
                    NavHostFragment.findNavController(parentFragment).navigate(
                        R.id.action_myAccountFragment_to_editPersonalDataFragment,
                        Bundle(),
                        null,
                        null
                    )
                }
            }

            1 -> { // SuccessSplash: run the callback and dismiss
                val questionDialog = target as SuccessSplash
                // The callback runs while the dialog is still showing, and dismiss follows it.
                questionDialog.onCancel.invoke()
                questionDialog.dismiss()
            }

            0 -> { // DesignedQuestionDialog: run the optional callback and dismiss
                val questionDialog = target as DesignedQuestionDialog
                // A null callback is skipped, but the dialog is dismissed either way.
                questionDialog.onTimeoutAction?.invoke()
                questionDialog.dismiss()
            }

            else -> com.quadatro.orgovik.features.tasklist.presentation.view.TimelineFragment.showCallbackFragment(
                target as TimelineFragment,
                v
            )
        }
    }
}
