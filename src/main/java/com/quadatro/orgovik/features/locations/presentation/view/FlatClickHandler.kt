/*
 * Handles a click on a flat in the locations tree. If the task has status columns, it opens a
 * bottom sheet that shows the flat's result poll as a tree. A Flow from watchFlat is collected
 * into a BehaviorSubject. ResultGridUpdater consumes that subject on its subscription.
 * ResultGridLocationLoader runs on the IO dispatcher for the dialog's location data. Saves go
 * through PollChangesFunction. On dismiss, the disposables and a PollRetryAction go to
 * ResultDialogDismissListener. viewModel.pending records whether the sheet was opened.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.system.extensions.applySchedulers
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.orgovik.system.extensions.subscribeBy
import com.quadatro.core.system.extensions.viewCoroutineScope
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.presentation.view.adapters.PollQuestionAdapter
import com.quadatro.orgovik.system.widget.NotifiedTreeView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.tree.TreeNode

class FlatClickHandler(
    private val fragment: LocationsFragment,
    private val house:Ref.ObjectRef<Location>
) : (FlatUI) -> Unit {
    override fun invoke(flat: FlatUI) {
        // Without a locations tree the click is ignored and pending keeps its old value.
        fragment.locationsTree?.let { tree ->
            val viewModel = fragment.viewModel
            // Both task and the house ref must already be set, or these !! throw.
            val task = fragment.task!!
            val context = fragment.requireContext()
            val houseId = house.element!!.id
            val flatChanges = fragment.viewModel.dataRepository.watchFlat(fragment.viewModel.taskId, flat.localId)
            val saveChanges = PollChangesFunction(fragment.viewModel)
            val onDismiss = PollRetryAction(fragment)
            // One flow is handed to both FlatResultPollFragment and ResultGridUpdater, so both see
            // the same read-only value.
            val readonlyState = MutableStateFlow(false)
            // A null apartmentColumns counts as empty, which leads to pending = false and no
            // dialog.
            val statusColumns = (task.apartmentColumns ?: emptyList()).filter { it.tag == ColumnStructure.Tags.STATUS }
            val nameColumns = (task.apartmentColumns ?: emptyList()).filter { it.name == strings.StringDecoder.decode(-1838115833965519L) }
            // The result grid is only shown when the task has a status column
            viewModel.pending = if (statusColumns.isEmpty()) {
                false
            } else {
                // Both mappers are created only on first access, not when the click is handled.
                val pollNodeMapper = lazy(PollNodeMapperInitializer)
                val treeLevelMapper = lazy(TreeLevelMapperInitializer)
                // Both refs are passed to ResultGridLocationLoader.
                val parentLocationRef = Ref.ObjectRef<Location>()
                val flatLocationRef = Ref.ObjectRef<Location>()
                val dialog = BottomSheetDialog(context)
                dialog.setContentView(R.layout.flat_result_dialog)
                // A BehaviorSubject replays its latest flat, so an emission collected before the
                // subscription below is still delivered.
                val flatSubject = io.reactivex.subjects.BehaviorSubject.create<FlatUI>()
                val root = TreeNode.empty()
                // A non-hideable, fully expanded, non-cancelable sheet cannot be closed by a
                // swipe, a back press or an outside tap.
                dialog.behavior.isHideable = false
                dialog.behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
                dialog.behavior.skipCollapsed = true
                dialog.setCancelable(false)
                val questionContainer: FrameLayout = dialog.findViewById(R.id.questionContainer)!!
                val fragmentStub = ResultGridFragmentStub(saveChanges, flat, flatSubject, dialog)
                val questionAdapter: PollQuestionAdapter =
                    FlatResultPollFragment(questionContainer, readonlyState, fragmentStub).questionAdapter
                val resultTreeView = NotifiedTreeView(root, context, questionAdapter)
                // The tree view goes into the same questionContainer that FlatResultPollFragment
                // was given.
                dialog.findViewById<FrameLayout>(R.id.questionContainer)!!.addView(resultTreeView.view)
                resultTreeView.view?.let { view ->
                    val top = context.dpToPx(40)
                    view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                }
                val titleView: TextView = dialog.findViewById(R.id.tvTitle)!!
                val titleScope = titleView.viewCoroutineScope()
                titleScope.launch(Dispatchers.IO, block = ResultGridLocationLoader(tree, parentLocationRef, flat, houseId, flatLocationRef, dialog))
                titleScope.launch(block = FlatUpdatesCollector(flatChanges, flatSubject))
                // This holder starts as an empty list and is passed by reference, so
                // ResultGridUpdater can keep its value between emissions.
                val shownItems = Ref.ObjectRef<List<ColumnStructure>?>()
                shownItems.element = emptyList()
                val disposables = io.reactivex.disposables.CompositeDisposable()
                disposables.add(
                    flatSubject.applySchedulers().subscribeBy(
                        onNext = ResultGridUpdater(root, task, statusColumns, readonlyState, nameColumns, shownItems,
                            resultTreeView, flatSubject, pollNodeMapper, treeLevelMapper)
                    )
                )
                // The disposables must reach the dismiss listener, because nothing else here holds
                // the subscription.
                dialog.setOnDismissListener(ResultDialogDismissListener(onDismiss, disposables))
                dialog.show()
                true
            }
        }
    }
}
