package com.quadatro.core.system.dialogs

import android.content.SharedPreferences
import com.google.gson.Gson

/** Objects kept in preferences as JSON text. */
object PreferencesJson {

    /** The object stored under [key], or null when nothing is stored there. */
    @JvmStatic
    fun <T> readObject(messageId: Long, prefs: SharedPreferences, key: String, gson: Gson, type: Class<T>): T? =
        prefs.getString(key, null)?.let { gson.fromJson(it, type) }
}
