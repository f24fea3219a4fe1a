/*
 * Publishes each incoming FlatUI to the survey subject, replacing its answers with the subject's
 * current ones unless those are missing or empty.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.quadatro.core.data.model.FlatUI

suspend fun updateSurveySubject(
    ui: FlatUI,
    surveySubject: io.reactivex.subjects.BehaviorSubject<FlatUI>
) {
    val currentAnswers = surveySubject.value?.answers
        ?.takeIf { it.isNotEmpty() }
    ui.answers = currentAnswers ?: ui.answers
    surveySubject.onNext(ui)
}
