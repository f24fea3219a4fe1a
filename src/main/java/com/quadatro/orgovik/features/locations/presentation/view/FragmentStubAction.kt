/*
 * Saves one flat's survey when invoked: the latest FlatUI in the survey subject becomes a FlatPoll
 * and then FlatPollChanges, which goes with the flat id to onUpdate. The resulting Completable
 * passes through apiCall and is bound to the question container view's lifecycle. On success
 * DismissAction closes the sheet, and on error ErrorDismissHandler makes it hideable.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quadatro.core.data.mapper.toFlatPollChanges
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import com.quadatro.core.system.extensions.apiCall
import com.quadatro.core.system.extensions.subscribeWithHandlers
import com.quadatro.orgovik.R
import io.reactivex.Completable

internal class FragmentStubAction(
    private val onUpdate: (Long, FlatPollChanges) -> Completable,
    private val initialFlatUI: FlatUI,
    private val surveySubject: io.reactivex.subjects.BehaviorSubject<FlatUI>,
    private val dialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        // The id comes from initialFlatUI while the answers come from the subject, whose value!!
        // throws if nothing has been emitted yet.
        val completable = onUpdate(
            initialFlatUI.id,
            surveySubject.value!!
                .require()
                .toFlatPollChanges()
        )
            .apiCall()
        completable
            .bindToLifecycle(dialog.findViewById<FrameLayout>(R.id.questionContainer)!!)
            .subscribeWithHandlers(ErrorDismissHandler(dialog), DismissAction(dialog))
    }
}

/** The flat's poll as the sheet saves it: its poll id, the flat, the task, who contacted it, the answers. */
private fun FlatUI.require(): com.quadatro.core.data.model.surveySubjects.FlatPoll =
    com.quadatro.core.data.model.surveySubjects.FlatPoll(
        id = pollId, flatId = id, taskId = taskId, contactedBy = contactedBy, answers = answers
    )
