package com.quadatro.core.system.dialogs

/** The value stored as JSON under [key], or null when there is none (the repositories' form of loadJsonPref). */
inline fun <reified T> android.content.SharedPreferences.loadJsonPref(key: String): T? =
    com.google.gson.Gson().fromJson(getString(key, null), T::class.java)

/** The colour whose hidden text is under this id, as the chart palettes read it (`(-1L).parseColorValue()`). */
fun Long.parseColorValue(): Int = android.graphics.Color.parseColor(strings.StringDecoder.decode(this))

/** hideTextViews on the view itself (GeoCardFragment). */
fun android.widget.TextView.hideTextViews() = hideTextViews(0L, this, this)

/** DialogHelpers' members as the map point screen calls them, on an object. */
object DialogUtils {
    fun hideTextViews(key: Long, checked: android.widget.TextView, textView: android.widget.TextView) =
        com.quadatro.core.system.dialogs.hideTextViews(key, checked, textView)

    fun inflateLayout(key: Long, inflater: android.view.LayoutInflater, layoutRes: Int, parent: android.view.ViewGroup?, attachToRoot: Boolean): android.view.View =
        com.quadatro.core.system.dialogs.inflateLayout(key, inflater, layoutRes, parent, attachToRoot)
}
