package analytics

/**
 * Whether the app's tracking and the background uploads it drives (upload and task-updater work)
 * run. On unless something turns it off.
 */
object Analytics {
    @JvmStatic
    var enabled: Boolean = true

    @JvmStatic
    val isEnabled: Boolean
        get() = enabled
}
