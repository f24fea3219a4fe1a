/*
 * Static forwarders to AppUtils that the navigation-argument classes use to build their toString
 * text.
 */
package outline

import app.helpers.AppUtils

/**
 * Shared toString pieces of the generated navigation-argument classes.
 */
object StringOutlines {
    @JvmStatic
    fun appendNullableAndText(builder: StringBuilder, value: String?, textId: Long) {
        AppUtils.appendText(builder, value, textId)
    }

    /**
     * Returns whatever AppUtils.appendCharAndBuild gives for the flag and the closing character.
     */
    @JvmStatic
    fun finishWithBoolean(builder: StringBuilder, value: Boolean, end: Char) = AppUtils.appendCharAndBuild(builder, value, end)
}
