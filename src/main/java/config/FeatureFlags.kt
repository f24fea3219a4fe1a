package config

/** Switches the sync reads: the server sync runs, and file downloads are confirmed by the user. */
object FeatureFlags {
    @JvmStatic
    val syncEnabled: Boolean = true

    @JvmStatic
    val confirmDownloads: Boolean = true
}
