/*
 * Turns the repository save into a (localId, changes) -> Completable function that reads the view
 * model's taskId on each call.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModel
import io.reactivex.Completable

class PollChangesFunction(private val model: LocationsViewModel) : (Long, FlatPollChanges) -> Completable {
override fun invoke(localId: Long, flatPollChanges: FlatPollChanges): Completable {
    return model.dataRepository.saveFlatPollChanges(model.taskId, localId, flatPollChanges)
}
}
