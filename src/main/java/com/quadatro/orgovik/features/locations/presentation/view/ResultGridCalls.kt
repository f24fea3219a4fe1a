package com.quadatro.orgovik.features.locations.presentation.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.orgovik.system.widget.NotifiedTreeView
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

// The flat's result sheet (FlatClickHandler) under the names it uses for the pieces that stand here.

/** The sheet's save action: sends the shown flat's answers, then closes the sheet. */
internal typealias ResultGridFragmentStub = FragmentStubAction

/** Closing the sheet runs the retry action and ends its subscriptions. */
typealias ResultDialogDismissListener = DialogDismissListener

/** Puts the flat's address (city, street, house, flat) on the sheet's title. */
fun ResultGridLocationLoader(
    tree: LocationsTreeObj,
    house: Ref.ObjectRef<Location>,
    flat: FlatUI,
    houseId: Long,
    street: Ref.ObjectRef<Location>,
    dialog: BottomSheetDialog
): suspend CoroutineScope.() -> Unit = { showResultGridAddress(tree, house, flat, houseId, street, dialog) }

/** Hands every stored state of the flat on to the sheet's subject. */
fun FlatUpdatesCollector(
    changes: Flow<FlatUI>,
    subject: BehaviorSubject<FlatUI>
): suspend CoroutineScope.() -> Unit = { collectSurveyData(changes, subject) }

/** The tree's view, made on first use. */
val NotifiedTreeView.view: View? get() = getOrCreateView()

/** A flat's place in a house's grid. */
data class FlatGridPosition(val houseId: Long, val position: Int)

/** The stored task, once. */
fun com.quadatro.core.data.DataRepository.getTask(taskId: Long): io.reactivex.Single<com.quadatro.core.data.model.FullTask> =
    observeTask(taskId).firstOrError()

/** From the locations list to the tree's settings (a screen no graph holds yet). */
object LocationsToTreeParamsDirections {
    fun actionLocationsToTreeParams(
        task: com.quadatro.core.data.model.FullTask?,
        params: com.quadatro.orgovik.features.locations.presentation.viewmodel.FlatFilter
    ): androidx.navigation.NavDirections = object : androidx.navigation.NavDirections {
        override fun getActionId(): Int = com.quadatro.orgovik.R.id.action_locationsFragment_to_treeParamsFragment
        override fun getArguments(): android.os.Bundle = androidx.core.os.bundleOf("task" to task, "params" to params)
    }
}
