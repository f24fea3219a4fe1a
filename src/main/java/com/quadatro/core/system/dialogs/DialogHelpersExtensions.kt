package com.quadatro.core.system.dialogs

/** appendAppId on the builder, as most of its callers write it (`builder.appendAppId()`). */
fun StringBuilder.appendAppId() = appendAppId(this)

/** The value stored as JSON under [key], or null when there is none (the repositories' form of loadJsonPref). */
inline fun <reified T> android.content.SharedPreferences.loadJsonPref(key: String): T? =
    com.google.gson.Gson().fromJson(getString(key, null), T::class.java)
