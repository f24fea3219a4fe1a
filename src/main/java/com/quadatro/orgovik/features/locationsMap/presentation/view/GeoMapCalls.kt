package com.quadatro.orgovik.features.locationsMap.presentation.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDirections
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TaskType
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locationsMap.data.GeoMarkerState

/** The filter of requests the geo points map was opened with: no caller hands one. */
val GeoMapFragmentArgs.requestFilter: GeoMarkerState? get() = null

/** From the geo points map to the selected point's poll preview (a screen no graph holds yet). */
object GeoMapFragmentDirections {
    fun actionGeoPollsMapFragmentToPollPreviewFragment(
        selectedId: Int,
        fullTask: FullTask,
        requestFilter: GeoMarkerState?
    ): NavDirections = object : NavDirections {
        override fun getActionId(): Int = R.id.action_geoPollsMapFragment_to_pollPreviewFragment
        override fun getArguments(): Bundle = bundleOf(
            "selectedId" to selectedId,
            "fullTask" to fullTask,
            "requestFilter" to requestFilter
        )
    }
}

/**
 * The geo points map's settings: which marker caption is shown (the map state's entries) and
 * whether only the selected point is; changes go to the map's view model at once.
 */
class PollsMapSettingsDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val settings = (parentFragment as? GeoMapFragment)?.viewModel?.mapSettings ?: GeoMarkerState.create()
        val keys = settings.state.keys.toList()
        val labels = (keys + getString(R.string.map_selected_only)).toTypedArray()
        val checked = (keys.map { settings.state[it] == true } + settings.selectedOnly).toBooleanArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.map_settings)
            .setMultiChoiceItems(labels, checked) { _, which, isChecked ->
                if (which < keys.size) settings.state[keys[which]] = isChecked else settings.selectedOnly = isChecked
            }
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        /** The task type the map shows points of, kept in the arguments. */
        fun newInstance(taskType: TaskType?): PollsMapSettingsDialog =
            PollsMapSettingsDialog().apply { arguments = bundleOf("taskType" to taskType) }
    }
}
