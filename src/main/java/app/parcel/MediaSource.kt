package app.parcel

import android.net.Uri

/** A media item to fetch: its uri, its type, and who hears the result (MediaRequest holds one). */
interface MediaSource {
    fun getUri(): Uri

    fun getType(): String?

    fun getCallback(): MediaCallback?
}
