package com.quadatro.core.system.dialogs

/** The value stored as JSON under [key], or null when there is none (the repositories' form of loadJsonPref). */
inline fun <reified T> android.content.SharedPreferences.loadJsonPref(key: String): T? =
    com.google.gson.Gson().fromJson(getString(key, null), T::class.java)

/** The colour whose hidden text is under this id, as the chart palettes read it (`(-1L).parseColorValue()`). */
fun Long.parseColorValue(): Int = android.graphics.Color.parseColor(strings.StringDecoder.decode(this))
