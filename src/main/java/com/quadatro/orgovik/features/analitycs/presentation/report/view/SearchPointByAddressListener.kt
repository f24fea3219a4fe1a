/*
 * Geocoding listener that turns the first search result into a point. It writes that toponym's
 * balloon point to the fragment's view model state and redraws the map, while errors are only
 * logged.
 */
package com.quadatro.orgovik.features.analitycs.presentation.report.view

import com.quadatro.orgovik.system.extensions.logWarning
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.ToponymObjectMetadata
import com.yandex.runtime.Error

/**Слушатель поиска точки по адресу*/
class SearchPointByAddressListener(
        private val fragment: ReportFragment
) : Session.SearchListener {

    override fun onSearchError(error: Error) {
        logWarning { strings.StringDecoder.decode(-1597030729706447L) + error }
    }

    override fun onSearchResponse(response: Response) {
        // Any missing link (no result, no object, no toponym metadata) ends the callback with the
        // state left unchanged.
        val point = response.collection.children.firstOrNull()?.obj
                ?.metadataContainer
                ?.getItem(ToponymObjectMetadata::class.java)
                ?.balloonPoint
                ?: return
        fragment.viewModel.state.point = point
        fragment.updateMap()
    }
}
