/*
 * Bridges a yes/no dialog to a synchronous Boolean result. invoke builds a Single from a
 * TreeTaskConsumer over the view model, subscribes it on the main thread and blocks with
 * blockingGet until a value is emitted. The companion invokeLambda shows the dialog with a
 * ten-second countdown on the top FragmentActivity and completes the emitter from the user's
 * choice.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import androidx.fragment.app.FragmentActivity

import com.facebook.stetho.inspector.elements.android.ActivityTracker
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.orgovik.App

import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate

import strings.StringDecoder

class OrganizationDownloadLambda(private val viewModel: TaskTreesViewModel) :
    Function2<Int, Int, Boolean> {
    // Shows the question dialog on the main thread and blocks until the user answers
    override fun invoke(p1: Int, p2: Int): Boolean {
       return SingleCreate<Boolean>(TreeTaskConsumer(viewModel, 1))
           .subscribeOn(AndroidSchedulers.mainThread())
           .blockingGet()
    }
    companion object{
        fun invokeLambda(viewModel: TaskTreesViewModel, emitter: SingleEmitter<Boolean>) {
            // Without a foreground app or a top FragmentActivity there is nowhere to show the
            // dialog, so the emitter gets false at once instead of never completing.
            if (App.instance.inForeground) {
                val currentActivity = ActivityTracker.get().tryGetTopActivity()
                (currentActivity as? FragmentActivity)?.let { fragment ->
                    val fileManager = fragment.supportFragmentManager
                    DesignedQuestionDialog.show(
                        fileManager,
                        StringDecoder.decode(-1774490188442575L),
                        StringDecoder.decode(-1774558907919311L),
                        { emitter.onSuccess(true) },
                        { emitter.onSuccess(false) },
                        onDismissAction = { emitter.onSuccess(false) },
                        acceptText = StringDecoder.decode(-1774855260662735L),
                        cancelText = StringDecoder.decode(-1774868145564623L),
                        countdownSeconds = 10
                    )
                } ?: emitter.onSuccess(false)

            } else {
                emitter.onSuccess(false)
            }
        }
    }
}
