/*
 * Turns a yes/no dialog answer into a Boolean for a caller that waits synchronously. invoke wraps
 * a TreeTaskConsumer over the source in a Single, runs its subscription on the main thread and
 * blocks with blockingGet until a value arrives. invokeLambda shows the question dialog and
 * completes a given emitter with the user's choice.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import androidx.fragment.app.FragmentActivity

import com.facebook.stetho.inspector.elements.android.ActivityTracker
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.orgovik.App

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate

import strings.StringDecoder

class GeoTreeProcessFiles(private val source: Single<*>) :
    Function2<Int, Int, Boolean> {
    // Shows the question dialog on the main thread and blocks until the user answers
    override fun invoke(p1: Int, p2: Int): Boolean {
       return SingleCreate<Boolean>(TreeTaskConsumer(source, 0))
           .subscribeOn(AndroidSchedulers.mainThread())
           .blockingGet()
    }
    companion object{
    /**
     * Resolves false without any dialog when the app is in the background or the top activity is
     * not a FragmentActivity; otherwise the dialog buttons decide, and dismissal also gives false.
     */
    fun invokeLambda(source: Single<*>, emitter: SingleEmitter<Boolean>) = if (App.instance.inForeground) {
        val currentActivity = ActivityTracker.get().tryGetTopActivity()
        (currentActivity as? FragmentActivity)?.let { fragment ->
            val fileManager = fragment.supportFragmentManager
            DesignedQuestionDialog.show(
                fileManager,
                StringDecoder.decode(-1777878917639119L),
                StringDecoder.decode(-1777947637115855L),
                { emitter.onSuccess(true) },
                { emitter.onSuccess(false) },
                onDismissAction = { emitter.onSuccess(false) },
                acceptText = StringDecoder.decode(-1778243989859279L),
                cancelText = StringDecoder.decode(-1778256874761167L),
                countdownSeconds = 10
            )
        } ?: emitter.onSuccess(false)

    } else {
        emitter.onSuccess(false)
    }}
}
