/*
 * Reads and writes app settings in one private SharedPreferences file named "Prefs", each value
 * under a fixed string key. Getters supply fallbacks for keys never saved, some taken from
 * resources, the locale or the context. Color reads and int writes go through the shared
 * getColorPref and saveIntPref helpers.
 */
package app.settings2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import com.quadatro.core.system.dialogs.getColorPref
import com.quadatro.core.system.dialogs.saveIntPref
import com.quadatro.orgovik.R
import com.simplemobiletools.commons.extensions.k
import java.util.Calendar
import java.util.Locale

open class AppPreferences(val context: Context) {
    /**
     * Every getter and setter uses this one instance; setters call apply, so a new value is
     * visible to later reads at once while the disk write happens asynchronously.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)


    fun getAppIconColor() = getColorPref(context, R.color.color_primary, prefs, "app_icon_color")
    fun getBackgroundColor() = getColorPref(context, R.color.default_background_color, prefs, "background_color")
    fun getDefaultNavigationBarColor() = prefs.getInt("default_navigation_bar_color", Color.WHITE)


    fun isKeepLastModified() = prefs.getBoolean("keep_last_modified", true)

    fun getPrimaryColor() = getColorPref(context, R.color.color_primary, prefs, "primary_color_2")
    /**
     * The fallback counts only when the key is absent, and then comes from the context's k(); the
     * !! throws if that result is null.
     */
    fun getSdCardPath(): String = prefs.getString("sd_card_path_2", if (prefs.contains("sd_card_path_2")) "" else context.k())!!
    fun getTextColor() = getColorPref(context, R.color.default_text_color, prefs, "text_color")
    /**
     * When unset, this follows the device locale: a locale whose week starts on Monday yields
     * false.
     */
    fun isSundayFirst() = prefs.getBoolean("sunday_first", Calendar.getInstance(Locale.getDefault()).firstDayOfWeek == Calendar.SUNDAY)


    /**
     * Also records under "is_using_modified_app_icon" whether the color differs from the
     * color_primary resource, so choosing that color again sets the flag to false.
     */
    fun setAppIconColor(color: Int) {
        val isModified = color != context.resources.getColor(R.color.color_primary)
        prefs.edit().putBoolean("is_using_modified_app_icon", isModified).apply()
        prefs.saveIntPref("app_icon_color", color)
    }

    fun setBackgroundColor(color: Int) {
        prefs.saveIntPref("background_color", color)
    }

    fun setNavigationBarColor(color: Int) {
        prefs.saveIntPref("navigation_bar_color", color)
    }

    fun setPrimaryColor(color: Int) {
        prefs.saveIntPref("primary_color_2", color)
    }

    fun setSdCardPath(path: String) {
        prefs.edit().putString("sd_card_path_2", path).apply()
    }

    fun setTextColor(color: Int) {
        prefs.saveIntPref("text_color", color)
    }


    fun setTreeUri(uri: String) {
        prefs.edit().putString("tree_uri_2", uri).apply()
    }

    fun setUsingSharedTheme(usingSharedTheme: Boolean) {
        prefs.edit().putBoolean("is_using_shared_theme", usingSharedTheme).apply()
    }

    fun setSharedThemeEverActivated(was: Boolean) {
        prefs.edit().putBoolean("was_shared_theme_ever_activated", was).apply()
    }


}

/**
 * Lets members write prefs.saveIntPref(key, value); the fully qualified call reaches the imported
 * helper, with this prefs as its first argument, rather than this extension.
 */
private fun SharedPreferences.saveIntPref(key: String, value: Int) =
    com.quadatro.core.system.dialogs.saveIntPref(this, key, value)
