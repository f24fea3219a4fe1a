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

    /** This repository builds the production flavour only (the daily progress reset runs there). */
    @JvmStatic
    val productionFlavor: Boolean = true

    /** The flow toolbars' menu and sync buttons show unless turned off. */
    @JvmStatic
    var menuButtonVisible = true

    @JvmStatic
    var syncButtonVisible = true
}
