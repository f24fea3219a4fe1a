/*
 * Holds app-wide name lists and two small helpers, one for threading and one for per-path conflict
 * choices.
 */
package app.settings2

import android.graphics.Color
import android.os.Looper
import java.util.LinkedHashMap

object AppUtils {
    val colorNames = arrayListOf(".Red", ".Pink", ".Purple", ".Deep_purple", ".Indigo", ".Blue", ".Light_blue", ".Cyan", ".Teal",
        ".Green", ".Light_green", ".Lime", ".Yellow", ".Amber", ".Orange", ".Deep_orange", ".Brown", ".Blue_grey", ".Grey_black")

    private val removeDiacriticsRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    val appNames = arrayListOf("draw", "gallery", "filemanager", "contacts", "notes", "calendar")
    private val translucentBlack = Color.parseColor("#33000000")


    /**
     * Only a call on the main thread moves to a new Thread; elsewhere the function runs inline and
     * has finished when this returns.
     */
    fun runInBackground(function: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread(Runnable {
                function()
            }).start()
        } else {
            function()
        }
    }

    /**
     * A map holding only the "" key applies its choice to every path, so {"": 2} gives 2 for any
     * path; otherwise a path missing from the map gets 1.
     */
    fun getResolution(resolutions: LinkedHashMap<String, Int>, path: String): Int {
        return if (resolutions.size == 1 && resolutions.containsKey("")) {
            resolutions[""]!!
        } else {
            // 1 means the conflict is skipped
            if (resolutions.containsKey(path)) resolutions[path]!! else 1
        }
    }
}
