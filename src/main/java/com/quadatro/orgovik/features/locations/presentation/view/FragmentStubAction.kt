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
import common.require
import operation.UpdateOperation

private class FragmentStubAction(
    private val onUpdate: (Long, FlatPollChanges) -> UpdateOperation,
    private val initialFlatUI: FlatUI,
    private val surveySubject: io.reactivex.subjects.BehaviorSubject<FlatUI>,
    private val dialog: BottomSheetDialog
) : () -> Unit {
    /**
     * Sends the subject's current FlatUI as changes for initialFlatUI's id. The dialog closes only
     * through DismissAction.
     */
    override fun invoke() {
        val completable = onUpdate(
            initialFlatUI.id,
            surveySubject.s()!!
                .require()
                .toFlatPollChanges()
        )
            .apiCall()
        completable
            .bindToLifecycle(dialog.findViewById<FrameLayout>(R.id.questionContainer)!!)
            .subscribeWithHandlers(ErrorDismissHandler(dialog), DismissAction(dialog))
    }
}
