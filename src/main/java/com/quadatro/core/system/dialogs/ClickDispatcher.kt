/*
 * Runs one of many screen actions from a single View.OnClickListener, picked by the integer kind
 * given at construction. Each branch casts target to the type it expects, so a kind paired with
 * the wrong target throws ClassCastException on click. Branches dismiss dialogs, navigate with the
 * Navigation component, call static handlers on the target's class, write LiveData or preferences,
 * or build a PopupMenu. Popup item and dismiss events go to other listener classes built from the
 * same target and their own kind number. Any kind outside 0 to 28 falls to the else branch, which
 * treats target as a SupTableFragment.
 */
package com.quadatro.core.system.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.quadatro.core.data.MultiActionHandler
import com.quadatro.feature_account.presentation.view.GlobalHelpDialog
import com.quadatro.feature_events.presentation.eventcard.EventCardFragment
import com.quadatro.feature_events.presentation.eventlist.EventRollListFragment
import com.quadatro.feature_events.presentation.newevent.NewEventFragment
import com.quadatro.feature_filter.presentation.filterPropertyList.view.FilterListFragment
import com.quadatro.feature_problem.presentation.landing.ProblemLandingFragment
import com.quadatro.feature_problem.presentation.landing.adapters.ProblemCategoryAdapter
import com.quadatro.feature_problem.presentation.landing.adapters.ProblemTypeAdapter
import com.quadatro.feature_problem.presentation.personalproblem.landing.adapters.PersonalProblemPageAdapter
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardFragment
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardMenuListener
import com.quadatro.orgovik.features.analitycs.presentation.report.view.ReportFragment
import com.quadatro.orgovik.features.auth.LoginActivity
import com.quadatro.orgovik.features.content.data.ContentSortState
import com.quadatro.orgovik.features.content.presentation.view.ContentFilterFragment
import com.quadatro.orgovik.features.content.presentation.view.ContentListFragment
import com.quadatro.orgovik.features.global.presentation.GeoPickerDialog
import com.quadatro.orgovik.features.locations.domain.MenuClickDispatcher
import com.quadatro.orgovik.features.locations.presentation.view.LocationsFragment
import com.quadatro.orgovik.features.locations.presentation.view.LocationsMenuListener
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModelUIMode
import com.quadatro.orgovik.features.locationsMap.presentation.view.GeoMapFragment
import com.quadatro.orgovik.features.locationsMap.presentation.view.MapFragment
import com.quadatro.orgovik.features.menu.MenuActivity
import com.quadatro.orgovik.features.scheduler.presentation.calendar.view.CalendarSchedulerFragment
import com.quadatro.orgovik.features.settings.presentation.view.RecordTestFragment
import com.quadatro.orgovik.features.supporters.FlowSupportersFragmentUnscopped
import com.quadatro.orgovik.features.supporters.SupportersActivity
import com.quadatro.orgovik.features.supporters.data.ColumnState
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.supporters.presentation.table.view.AddressPickerDialog
import com.quadatro.orgovik.features.supporters.presentation.table.view.ReferentFilterFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupSortFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupTableFragment
import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import app.analytics.functions.MultiListener
import pd.Dismissible
import strings.StringDecoder
import androidx.navigation.fragment.NavHostFragment
import app.dispatch2.PopupDismissListener
import actions.ActionHolder

/**
 * Shared click listener: [kind] selects which screen action is run on [target].
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The clicked view anchors the popups and is passed on to the static handlers; nothing is kept
     * between clicks, and every value is read from target at click time.
     */
    override fun onClick(view: View) {
        when (kind) {
            // The accept callback runs before dismiss, so the action runs while the dialog is
            // still shown; a null callback only dismisses.
            0 -> (target as DesignedQuestionDialog).let { d ->
                d.onAcceptAction?.invoke()
                d.dismiss()
            }

            1 -> (target as GlobalHelpDialog).dismiss()
            2 -> (target as EventCardFragment).dismissWithTransition()
            // An empty Bundle is passed as the destination's arguments.
            3 -> (target as EventRollListFragment).findNavController().navigate(R.id.action_global_newEventFragment, Bundle())

            4 -> NewEventFragment.showSuccessSplash(target as NewEventFragment, view)
            // Walks two levels up the fragment tree; the safe cast means the click does nothing
            // when the grandparent is missing or not Dismissible.
            5 -> (target as FilterListFragment).let { f ->
                (f.parentFragment?.parentFragment as? Dismissible)?.dismiss()
            }

            // Only invokes the holder's stored action; no dialog or screen is closed here.
            6 -> (target as ActionHolder).apply { onAction.invoke() }
            7 -> (target as ProblemLandingFragment).findNavController().navigate(R.id.action_problemListFragment_to_newProblemFragment)
            // The selection callbacks in this and the next two branches get fixed ids (0L, 2L,
            // 0L), whichever view was clicked.
            8 -> (target as ProblemCategoryAdapter).apply { onCategorySelected(0L) }
            9 -> (target as ProblemTypeAdapter).onTypeSelected(2L)
            10 -> (target as PersonalProblemPageAdapter).onItemSelected(0L)

            11 -> MainActivity.handleClick(target as MainActivity, view)
            // Builds a popup from the inflated table_state menu plus one extra item with group 0,
            // id 0, order 0.
            12 -> (target as DashboardFragment).apply {
                val popup = PopupMenu(requireContext(), view).apply {
                    menuInflater.inflate(R.menu.table_state, menu)
                    menu.add(0, 0, 0, StringDecoder.decode(-1593693540117455L)).apply {
                        // Turns off check marks for every item in group 0, which includes the item
                        // just added.
                        menu.setGroupCheckable(0, false, true)
                    }
                }
                // Item clicks go to DashboardMenuListener with kind 1; dismissal goes to the
                // shared PopupDismissListener.
                popup.setOnMenuItemClickListener(DashboardMenuListener(this, 1))
                popup.setOnDismissListener(PopupDismissListener)
                popup.show()
            }

            13 -> ReportFragment.handleClick(target as ReportFragment, view)
            14 -> LoginActivity.onLoginButtonClick(target as LoginActivity, view)
            15 -> (target as ContentFilterFragment).dismiss()
            16 -> (target as ContentListFragment).apply {
                findNavController().navigate(R.id.action_contentListFragment_to_contentSortFragment)
            }

            // The unchecked cast is needed because target arrives as Any; the pair is set to the
            // default sort state first and the empty sort state second. Setting value directly
            // works because onClick runs on the main thread.
            17 -> (target as MutableLiveData<*>).apply {
                @Suppress("UNCHECKED_CAST")
                (this as MutableLiveData<Pair<Any?, Any?>>).value = Pair(
                    ContentSortState.createDefault(),
                    ContentSortState.createEmpty(),
                )
            }

            // Zooms in one level around the current camera target, e.g. zoom 12 becomes 13, while
            // tilt and azimuth are reset to 0; the move is a 0.3 second smooth animation with no
            // completion callback.
            18 -> (target as GeoPickerDialog).apply {
                (`_$_findCachedViewById`(R.id.mapView) as MapView).map.let { map ->
                    map.move(
                        CameraPosition(map.cameraPosition.target, map.cameraPosition.zoom + 1f, 0f, 0f),
                        Animation(Animation.Type.SMOOTH, 0.3f), null
                    )
                }
            }

            // Builds a popup with a disabled header in group 0 and two checkable mode items in
            // group 1 that mirror viewModel.uiMode.
            19 -> (target as LocationsFragment).let { f ->
                val popup = PopupMenu(f.requireContext(), view).apply {
                    menuInflater.inflate(R.menu.table_state, menu)
                    menu.add(0, 0, 0, StringDecoder.decode(-1797214860405711L)).apply {
                        isCheckable = false
                        // The header cannot be picked; it only labels the options below it.
                        isEnabled = false
                        // The accent colour spans the whole appended title.
                        title = SpannableStringBuilder().append(
                            StringDecoder.decode(-1797326529555407L),
                            ForegroundColorSpan(f.requireContext().getColor(R.color.accent)),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    menu.add(1, 1, 1, StringDecoder.decode(-1797438198705103L)).apply {
                        isCheckable = true
                        // Checked only when uiMode equals SHOW_FLAT_STATUS; a null uiMode leaves
                        // both mode items unchecked.
                        isChecked = f.viewModel.uiMode.value == LocationsViewModelUIMode.SHOW_FLAT_STATUS
                    }
                    menu.add(1, 2, 2, StringDecoder.decode(-1797502623214543L)).apply {
                        isCheckable = true
                        isChecked = f.viewModel.uiMode.value == LocationsViewModelUIMode.SHOW_NON_UPLOADED_CHANGES
                    }
                    // Exclusive checking makes group 1 act like radio buttons, so at most one mode
                    // item shows as checked.
                    menu.setGroupCheckable(1, true, true)
                }
                // Item clicks go to MultiListener with kind 5; dismissal goes to
                // LocationsMenuListener.INSTANCE.
                popup.setOnMenuItemClickListener(MultiListener(f, 5))
                popup.setOnDismissListener(LocationsMenuListener.INSTANCE)
                popup.show()
            }

            20 -> (target as GeoMapFragment).findNavController().navigateUp()
            // Starts an external activity whose URI is two decoded pieces joined with start and
            // end coordinates, e.g. start 55.75,37.61 appends "55.75,37.61". A null point makes
            // StringBuilder append the text "null" for each of its coordinates.
            21 -> (target as MapFragment).apply {
                startActivity(
                    Intent(
                        StringDecoder.decode(-1170604901723087L),
                        Uri.parse(
                            StringBuilder()
                                .append(StringDecoder.decode(-1170720865840079L))
                                .append(startPoint?.latitude).append(',')
                                .append(startPoint?.longitude)
                                .append(StringDecoder.decode(-1170871189695439L))
                                .append(endPoint?.latitude).append(',')
                                .append(endPoint?.longitude)
                                .toString()
                        )
                    )
                )
            }

            // Uses MenuActivity itself as the Context for the explicit Intent.
            22 -> (target as MenuActivity).apply { startActivity(Intent(this, SupportersActivity::class.java)) }
            23 -> (target as CalendarSchedulerFragment).apply {
                // Navigates up on the activity's taskhost nav host rather than this fragment's own
                // controller; when the fragment is detached, activity is null and nothing happens.
                activity?.let { androidx.navigation.Navigation.findNavController(it, R.id.taskhost).navigateUp() }
            }

            24 -> (target as RecordTestFragment).apply {
                findNavController().navigate(R.id.action_recordTestFragment_to_recordTestResultFragment, Bundle())
            }

            25 -> (target as FlowSupportersFragmentUnscopped).apply {
                // Pops back to referentTableFragment on the supporters_host controller and keeps
                // that destination, because inclusive is false.
                activity?.let { androidx.navigation.Navigation.findNavController(it, R.id.supporters_host).popBackStack(R.id.referentTableFragment, false) }
            }

            26 -> AddressPickerDialog.onStreetClick(target as AddressPickerDialog, view)
            // Copies the current filter into the saved filter, writes the saved filter to
            // preferences as JSON, then closes the dialog; a null current filter leaves the saved
            // value unchanged.
            27 -> (target as ReferentFilterFragment).let { f ->
                f.viewModel.tableFilterState.value?.let { f.viewModel.savedFilterState.value = it.copy() }
                // Persist the saved filter as JSON
                val viewModel = f.viewModel
                val editor = viewModel.preferences.edit()
                val key = StringDecoder.decode(-1206072741653455L)
                // Falls back to the default filter state, so a JSON value is written under the key
                // even when nothing has been saved.
                val state = viewModel.savedFilterState.value ?: TableFilterState.createDefault()
                editor.putString(key, Gson().toJson(state))
                // apply writes to disk in the background, so the dialog can be dismissed at once.
                editor.apply()
                f.dismiss()
            }

            // Returns to supTableFragment without removing it, since inclusive is false.
            28 -> (target as SupSortFragment).findNavController().popBackStack(R.id.supTableFragment, false)
            else -> (target as SupTableFragment).apply {
                // Builds a popup with one show-all item and one checkable item per column name,
                // each reflecting the table's visible-column map.
                val popup = PopupMenu(requireContext(), view).apply {
                    menuInflater.inflate(R.menu.table_state, menu)
                    menu.add(0, 0, 0, StringDecoder.decode(-1246582873189327L)).apply {
                        isCheckable = true
                        // Checked only when every column is visible
                        isChecked = getTableViewModel().columnState.value?.visibleColumns?.values?.all { it } == true
                    }
                    // add(title) gives each column item group 0, id 0 and order 0.
                    ColumnState.columnNames.forEach { col ->
                        (menu.add(col) as MenuItem).apply {
                            isCheckable = true
                            // A column missing from the map, or a null column state, leaves its
                            // item unchecked.
                            isChecked = getTableViewModel().columnState.value?.visibleColumns?.get(col) == true
                        }
                    }
                }
                // MenuClickDispatcher gets the popup as well as the fragment, with kind 3;
                // dismissal is handled by MultiActionHandler with kind 7.
                popup.setOnMenuItemClickListener(MenuClickDispatcher(this, popup, 3))
                popup.setOnDismissListener(MultiActionHandler(this, 7))
                popup.show()
            }
        }
    }
}
