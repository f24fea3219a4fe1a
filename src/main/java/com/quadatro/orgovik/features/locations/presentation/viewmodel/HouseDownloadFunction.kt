/*
 * Acts both as a map step and as a Single source. As a map step it asks the media repository to
 * fetch the missing files for a list of survey subjects, using a HouseDownloadLambda built from
 * the view model. As a source it delegates subscription to HouseDownloadLambda.subscribe.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import com.quadatro.core.data.model.BaseSurveySubject
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Function

class HouseDownloadFunction constructor(private val viewModel: TaskTreesViewModel) : Function<List<*>, Any>, SingleOnSubscribe<Any> {

    override fun apply(list: List<*>): Any {
        return viewModel.mediaRepository.downloadMissingFiles(list as List<BaseSurveySubject>, HouseDownloadLambda(viewModel))
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // The emitter is cast to one of Boolean, so the delegate's emissions are typed Boolean.
        HouseDownloadLambda.subscribe(viewModel, emitter as SingleEmitter<Boolean>)
    }

}
