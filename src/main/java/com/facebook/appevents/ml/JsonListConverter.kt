package com.facebook.appevents.ml

import com.google.gson.Gson
import com.quadatro.core.data.db.ChangesEntrySetType
import com.quadatro.core.data.db.StringListType
import com.quadatro.core.data.offline.ChangesEntry

/**
 * The app's Room converter of string lists and change masks, stored as JSON text (not a library
 * class: the name only sits under a library's package). Writing never gives null: a null list is
 * stored as an empty one.
 */
class JsonListConverter {
    private val gson = Gson()

    /** Stored text to list; NULL stays null. */
    fun parseList(value: String?): List<String>? =
        value?.let { gson.fromJson<List<String>>(it, StringListType().type) }

    fun stringToList(value: String?): List<String>? = parseList(value)

    /** List to stored text. */
    fun listToString(list: List<String>?): String = gson.toJson(list ?: emptyList<String>())

    /** A change mask to stored text. */
    fun maskToString(mask: Set<ChangesEntry>?): String = gson.toJson(mask ?: emptySet<ChangesEntry>())

    /** Stored text to a change mask; NULL gives an empty mask. */
    fun stringToMask(value: String?): MutableSet<ChangesEntry> =
        value?.let { gson.fromJson<Set<ChangesEntry>>(it, ChangesEntrySetType().type)?.toMutableSet() }
            ?: mutableSetOf()
}
