/*
 * Feeds each FlatUI from the flow into the shared survey subject, running the upstream on the IO
 * dispatcher while collection stays in the caller's context.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import kotlinx.coroutines.flow.flowOn
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.system.extensions.collectAndTrace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

suspend fun collectSurveyData(
    data: Flow<FlatUI>,
    surveySubject: io.reactivex.subjects.BehaviorSubject<FlatUI>
) {
    data.flowOn(Dispatchers.IO)
        .collectAndTrace { updateSurveySubject(it, surveySubject) }
}
