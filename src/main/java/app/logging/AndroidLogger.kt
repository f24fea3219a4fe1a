/*
 * Sends warnings, and no other level, to the Android log under the given tag.
 */
package app.logging

import android.util.Log
import com.vk.api.sdk.utils.log.Logger

internal open class AndroidLogger(
    override var logLevel: Lazy<Logger.LogLevel>,
    override val tag: String
) : Logger {
    override fun log(level: Logger.LogLevel, s: String?, e: Throwable?) {
        // Levels ordered before the lazily read threshold return early.
        if (this.logLevel.value > level) {
            return
        }

        when (level) {
            Logger.LogLevel.WARNING -> Log.w(this.tag, s, e)

            else -> {}
        }
    }
}
