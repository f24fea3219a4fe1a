/*
 * Handles reverse-search results for GeoPickerDialog: it takes the first result's toponym address,
 * cuts it to a short form and fades it into the address line. Errors are only logged.
 */
package com.quadatro.orgovik.features.global.presentation

import android.widget.TextView
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.logWarning
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.ToponymObjectMetadata
import strings.StringDecoder

class ReverseSearchListener(private val dialog: GeoPickerDialog) : Session.SearchListener {
    override fun onSearchResponse(response: Response) {
        // An empty result collection leaves the address line unchanged.
        val obj =
            response.collection.children
                .firstOrNull()
        if (obj != null) {
            val address =
                obj.obj
                    ?.metadataContainer
                    ?.getItem(ToponymObjectMetadata::class.java)
                    ?.address
            // Keeps the text before the first occurrence of the decoded separator. If the
            // separator is absent, substringBefore returns the whole address.
            val shortText =
                address?.formattedAddress?.substringBefore(
                    StringDecoder.decode(-1963777987111887L),
                )
            if (shortText != null) {
                // The dialog's view can be gone by the time the response arrives; the safe calls
                // then skip the update.
                dialog.view?.findViewById<TextView>(R.id.textView3)?.let { tv ->
                    dialog.animateTextChange(tv, shortText)
                }
            }
        }
    }

    override fun onSearchError(error: com.yandex.runtime.Error) {
        logWarning(
            this,
        ) { StringDecoder.decode(-1964228958677967L) + error }
    }
}
