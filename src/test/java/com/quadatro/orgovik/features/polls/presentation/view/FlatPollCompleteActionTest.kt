package com.quadatro.orgovik.features.polls.presentation.view

import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Flat delivery: leaving the screen waits for the save; the release Completable ends only
 * when FlatPollCompleteAction runs after the save (as an Rx Action) or is called back (as a function).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until App compiles
class FlatPollCompleteActionTest {

    @Test
    fun releaseCompletesOnlyAfterTheSaveFinishes() {
        val save = CompletableSubject.create()
        val release = Completable.create { emitter -> save.subscribe(FlatPollCompleteAction(emitter)) }.test()

        release.assertNotComplete()
        save.onComplete()
        release.assertComplete()

        val calledBack = Completable.create { emitter -> FlatPollCompleteAction(emitter).invoke() }.test()
        calledBack.assertComplete()
    }
}
