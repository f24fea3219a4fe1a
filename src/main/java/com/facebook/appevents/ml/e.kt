package com.facebook.appevents.ml

import com.google.gson.Gson
import com.quadatro.core.data.db.ChangesTrackingSetLongType
import com.quadatro.core.data.db.RequestAddressTypeToken
import com.quadatro.core.data.model.Request
import com.quadatro.core.data.offline.ChangesTrackingSet

/**
 * The app's Room converter of a request's address and categories, stored as JSON text (not a
 * library class: the name only sits under a library's package). Writing never gives null.
 */
class e {
    private val gson = Gson()

    /** Address to stored text; a missing address is stored as JSON null. */
    fun E0(address: Request.RequestAddress?): String = gson.toJson(address)

    /** Stored text to address; NULL stays null. */
    fun J(value: String?): Request.RequestAddress? =
        value?.let { gson.fromJson<Request.RequestAddress>(it, RequestAddressTypeToken().type) }

    /** Categories to stored text; missing categories are stored as JSON null. */
    fun F0(categories: ChangesTrackingSet<Long>?): String = gson.toJson(categories)

    /** Stored text to categories; NULL stays null. */
    fun K(value: String?): ChangesTrackingSet<Long>? =
        value?.let { gson.fromJson<ChangesTrackingSet<Long>>(it, ChangesTrackingSetLongType().type) }
}
