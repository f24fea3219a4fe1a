/*
 * Maps a list of survey subjects to the media repository's download of their missing files,
 * passing along an OrganizationDownloadLambda built from the view model.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import com.quadatro.core.data.model.BaseSurveySubject
import io.reactivex.functions.Function

class OrganizationDownloadFunction constructor(private val viewModel: TaskTreesViewModel) : Function<List<*>, Any> {

    override fun apply(ids: List<*>): Any {
        return viewModel.mediaRepository.downloadMissingFiles(ids as List<BaseSurveySubject>, OrganizationDownloadLambda(viewModel))
    }

}
