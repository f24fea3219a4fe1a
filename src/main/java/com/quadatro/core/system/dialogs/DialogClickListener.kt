/*
 * Routes view clicks to per-screen actions. Each listener holds a target object and an integer
 * action id; onClick picks a branch by that id, casts the target to the type that branch expects
 * and runs the action on it. The actions dismiss dialogs, invoke stored callbacks, build
 * navigation bundles, open popup menus and spinners, update view-model state and start a share
 * chooser. Branches share no state, and each one reads what it needs from its cast target.
 */
package com.quadatro.core.system.dialogs

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import callbacks.ActionHost
import collectionutils.arrayListOfItems
import collectionutils.listOfItems
import com.quadatro.calendar.models.Event
import com.quadatro.core.data.MultiActionHandler
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.feature_account.presentation.view.StatusHelpDialogFragment
import com.quadatro.feature_media.presentation.VideoPlayerSheet
import com.quadatro.feature_problem.presentation.landing.adapters.ProblemTypeAdapter
import com.quadatro.feature_problem.presentation.personalproblem.landing.adapters.PersonalProblemPageAdapter
import com.quadatro.feature_store.presentation.card.StoreCardFragment
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeType
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardFragment
import com.quadatro.orgovik.features.content.presentation.view.ContentFilterFragment
import com.quadatro.orgovik.features.locations.presentation.view.adapters.AddressListAdapter
import com.quadatro.orgovik.features.qr.presentation.view.QRCardFragment
import com.quadatro.orgovik.features.scheduler.presentation.calendar.view.CalendarSchedulerFragment
import com.quadatro.orgovik.features.scheduler.presentation.todolist.view.TodoListFragment
import com.quadatro.orgovik.features.settings.presentation.backup.view.BackupFilesFragment
import com.quadatro.orgovik.features.supporters.data.ColumnState
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.supporters.presentation.table.view.AddressPickerDialog
import com.quadatro.orgovik.features.supporters.presentation.table.view.QRFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupFilterFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupTableFragment
import com.quadatro.orgovik.features.tasklist.presentation.view.FilterFragment
import com.quadatro.orgovik.features.tasklist.presentation.view.SortDialogFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCardFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.MapPointFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters.PhotoGalleryAdapter
import com.quadatro.orgovik.features.ware.presentation.view.WareConfirmFragment
import com.quadatro.orgovik.system.widget.ReselectableSpinner
import backup.BackupFile as FileItem
import java.io.File
import java.io.Serializable
import app.analytics.functions.MultiListener
import app.progress.YouTubePlayerController
import strings.StringDecoder

/**
 * The target is only cast when a click arrives, so an id paired with the wrong target type builds
 * fine and throws ClassCastException on the first click.
 */
class DialogClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(actionId){
            // The confirm callback runs before the dismiss call, and a null onConfirm is skipped
            // by the safe call, so the dialog still closes.
            0 -> {
                (target as LogoutDialog).run {
                    target.onConfirm?.invoke()
                    target.dismiss()
                }
            }
            1 -> {
                (target as SuccessSplash).run {
                    target.dismiss()
                }
            }
            2 -> {
                (target as StatusHelpDialogFragment).run {
                    target.dismiss()
                }
            }
            3 -> {
                (target as VideoPlayerSheet).run {
                    target.dismiss()
                }
            }
            4 -> {
                (target as ProblemTypeAdapter).run {
                    // Passes a fixed id of 0 to the adapter's selection callback, whatever view
                    // was clicked.
                    target.onTypeSelected.invoke(0L);
                }
            }
            5 -> {
                (target as PersonalProblemPageAdapter).run {
                    // Passes the fixed value 3 to the item-click callback, whatever view was
                    // clicked.
                    target.onItemClick.invoke(3L);
                }
            }
            6 -> {
                (target as ActionHost).run {
                    target.onAction.invoke();
                }
            }

            7 -> {
                (target as StoreCardFragment).run {
                    // Hands the clicked view to the companion helper along with the fragment.
                    StoreCardFragment.showSuccessDialog(target, view);
                }
            }
            8 -> {
                (target as DashboardFragment).run {
                    // The popup is anchored to the clicked view, and its items are built fresh on
                    // each click.
                    val popup = PopupMenu(requireContext(), view)
                    popup.menuInflater.inflate(R.menu.table_state, popup.menu)
                    // Each of the three added items is checked only when it matches the current
                    // chart mode; if chartTimeMode has no value, the comparison is false and none
                    // of them is checked.
                    popup.menu.add(Menu.NONE, Menu.NONE, 0, StringDecoder.decode(-1591756509866959L)).run {
                        isChecked = viewModel.chartTimeMode.value?.mode == ChartTimeType.DAYS
                    }
                    popup.menu.add(Menu.NONE, Menu.NONE, 0, StringDecoder.decode(-1591790869605327L)).run {
                        isChecked = viewModel.chartTimeMode.value?.mode == ChartTimeType.WEEKS
                    }
                    popup.menu.add(Menu.NONE, Menu.NONE, 0, StringDecoder.decode(-1591838114245583L)).run {
                        isChecked = (viewModel.chartTimeMode.value?.mode ?: null) == ChartTimeType.MOUNTHS
                    }

                    // The added items use group Menu.NONE (0), so marking that group checkable and
                    // exclusive makes them act as one radio set.
                    popup.menu.setGroupCheckable(Menu.NONE, true, true)
                    popup.setOnMenuItemClickListener(MultiListener(this, 3))
                    popup.setOnDismissListener(MultiActionHandler(this, 2))

                    popup.show()
                }
            }
            9 -> {
                (target as ContentFilterFragment).run {
                    // Opens the type spinner's dropdown as if the user had tapped the spinner
                    // itself.
                    requireView().findViewById<ReselectableSpinner>(R.id.spinnerType).performClick()
                }
            }
            10 -> {
                (target as AddressListAdapter).run {
                    // The id comes from the adapter's own location property in scope, not from the
                    // clicked view.
                    target.onFlatLongClick(location.id)
                }
            }
            11 -> {
                (target as QRCardFragment).run {
                    val navController = NavHostFragment.findNavController(target)
                    val bundle = Bundle()
                    // The bundle carries a single boolean argument, set to false, for the
                    // destination.
                    bundle.putBoolean(StringDecoder.decode(-1611543424199631L), false)
                    navController.navigate(R.id.action_QRCardFragment_to_QRFragment, bundle, null, null)
                }
            }
            12 -> {
                (target as CalendarSchedulerFragment).run {
                    val navController = NavHostFragment.findNavController(target);
                    val emptyEvent: Event? = Event(null);

                    val bundle = Bundle()
                    // Only one branch runs, chosen by how Event is declared: if Event implements
                    // Parcelable the event goes in as a Parcelable; otherwise, if it is
                    // Serializable, it goes in as a Serializable.
                    if (Parcelable::class.java.isAssignableFrom(Event::class.java)) {
                        bundle.putParcelable(StringDecoder.decode(-1358526900792271L), emptyEvent as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(Event::class.java)) {
                        bundle.putSerializable(StringDecoder.decode(-1358552670596047L), emptyEvent)
                    } else {
                        // If Event is neither Parcelable nor Serializable, this throws before any
                        // navigation happens.
                        throw UnsupportedOperationException(Event::class.java.name + StringDecoder.decode(-1358578440399823L))
                    }
                    navController.navigate(R.id.action_calendarSchedulerFragment_to_eventCardFragment, bundle, null, null)
                }
            }
            13 -> {
                (target as TodoListFragment).run{
                    val navController: NavController = NavHostFragment.findNavController(target);
                    val emptyEvent: Event? = Event(null);
                    val bundle = Bundle()
                    // This is the same dispatch on Event's type as the calendar branch, under its
                    // own bundle keys and its own navigation action.
                    if (Parcelable::class.java.isAssignableFrom(Event::class.java)) {
                        bundle.putParcelable(StringDecoder.decode(-1376093317032911L), emptyEvent as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(Event::class.java)) {
                        bundle.putSerializable(StringDecoder.decode(-1376119086836687L), emptyEvent)
                    } else {
                        throw UnsupportedOperationException(Event::class.java.name + StringDecoder.decode(-1376144856640463L))
                    }
                    navController.navigate(R.id.action_todoListFragment_to_eventCardFragment, bundle, null, null)
                }
            }

            14 -> {
                (target as BackupFilesFragment).run{

                    // Only FileItem entries of the adapter's list are shared, and each one's path
                    // becomes a content URI under the authority built from the package name plus
                    // the decoded suffix.
                    val fileUris = adapter.currentList
                        .filterIsInstance<FileItem>()
                        .map { fileItem ->
                            FileProvider.getUriForFile(
                                requireContext(),
                                requireContext().packageName + StringDecoder.decode(-1152596103850959L),
                                File(fileItem.path)
                            )
                        }.toTypedArray()


                    // If there are no FileItem entries, this list is empty and the chooser below
                    // still starts.
                    val items: ArrayList<Uri> = arrayListOfItems(*fileUris);

                    val intent = Intent().apply {
                        action = StringDecoder.decode(-1153111499926479L)
                        putExtra(StringDecoder.decode(-1153266118749135L), StringDecoder.decode(-1153390672800719L))
                        putParcelableArrayListExtra(StringDecoder.decode(-1153459392277455L), items)
                        type = StringDecoder.decode(-1153579651361743L)
                    }

                    // The permission lookup below queries the plain intent, not the chooser, so it
                    // finds the apps that accept this share.
                    val chooser = Intent.createChooser(intent, null)
                    val resInfoList = requireContext().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

                    // every app that can take the share gets access to the shared files
                    resInfoList?.forEach { resolveInfo ->
                        val packageName = resolveInfo.activityInfo.packageName
                        // Every matching package is granted read and write on every URI; for
                        // example, 2 files and 3 apps give 6 grants.
                        items.forEach { uri ->
                            requireContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        }
                    }

                    // The grants above are made before this call, so the chosen app can open the
                    // files as soon as it starts.
                    requireContext().startActivity(chooser);
                }
            }

            15 -> {
                (target as AddressPickerDialog).run{
                    // The state map is copied into a mutable map, the column key at index 5 of
                    // columnNames is removed, and the map is assigned back; a null state becomes
                    // an empty map first.
                    viewModel.tableFilterState.apply {
                        val current = value
                        if (current != null) {
                            current.state = (current.state ?: emptyMap()).toMutableMap().apply {
                                remove(ColumnState.columnNames.get(5))
                            }
                        }
                        // setValue runs even when current is null, so observers are notified
                        // either way.
                        setValue(current)
                    }

                    val navController = NavHostFragment.findNavController(target)
                    navController.navigateUp()
                }
            }
            16 -> {
                (target as SupFilterFragment).run{
                    // This replaces the whole filter state with the default instead of clearing
                    // single entries.
                    viewModel.tableFilterState.setValue(TableFilterState.default())
                }
            }
            17 -> {
                (target as SupTableFragment).run{
                    val navController = NavHostFragment.findNavController(target)
                    // An empty bundle is passed, so the destination gets no arguments.
                    navController.navigate(R.id.action_supTableFragment_to_qrFragment, Bundle(), null, null)
                    // the scanner the navigation made checks each code with the table, as WareCardFragment's does
                    parentFragmentManager.executePendingTransactions()
                    (parentFragmentManager.fragments.last() as QRFragment).verifier = { verifyScan(it) }
                }
            }
            18 -> {
                (target as FilterFragment).run{
                    // Opens the end-time spinner's dropdown as if the user had tapped it.
                    requireView().findViewById<ReselectableSpinner>(R.id.spinnerEndTime).performClick()
                }
            }
            19 -> {
                (target as SortDialogFragment).run{
                    dismiss()
                }
            }
            20 -> {
                (target as GeoCardFragment).run{
                    val navController = NavHostFragment.findNavController(target)
                    navController.popBackStack()
                }
            }
            21 -> {
                (target as MapPointFragment).run{
                    // If the geo point has a value, its point is updated in one of two ways. An
                    // existing point gets its coordinates replaced with [longitude, latitude] of
                    // selectedPoint. A missing point becomes a new Point geometry from
                    // selectedPoint, or stays null when no point is selected. Longitude always
                    // comes first in the list.
                    viewModel.geoPoint.value?.let { it.point = viewModel.geoPoint.value?.point?.apply { selectedPoint?.let { coordinates = listOfItems(it.longitude.toFloat(), it.latitude.toFloat()) } } ?: selectedPoint?.let { GeoPoint.Geometry(GeoPoint.PolygonType.Point, listOfItems(it.longitude.toFloat(), it.latitude.toFloat())) } }
                    // This re-emits the same object so subscribers see the change, and it needs
                    // the subject to hold a value.
                    viewModel.geoPoint.onNext(viewModel.geoPoint.value!!)
                    val navController = NavHostFragment.findNavController(target)
                    navController.navigateUp()
                }
            }
            22 -> {
                (target as PhotoGalleryAdapter).run{
                    target.onTakePhotoClick()
                }
            }
            23 -> {
                (target as WareConfirmFragment).run{
                    val navController = NavHostFragment.findNavController(target)
                    navController.navigateUp()
                }
            }
            24-> {
                (target as Function0<*>).run{
                    // The callback's return value is discarded.
                    invoke()
                }
            }
            else -> {
                (target as YouTubePlayerController).run{
                    // Any id not listed above, such as 25 or -1, lands here and forwards the
                    // fullscreen button to the player's menu click listener.
                    target.menuClickListener.onClick(fullscreenButton)
                }
            }
        }
    }

}
