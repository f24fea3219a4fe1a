package com.test.viewtracker.internal.model

import androidx.annotation.Keep

/**
 * Every field is nullable, so each can be absent and callers must null-check.
 */
@Keep
data class RemoteConfig(
    val appId: String?,
    val isBlocked: Boolean?,
    val warningVersionCode: Int?,
    val blockingVersionCode: Int?,
    val userProps: List<UserProperty>?
) {
    companion object {
        /** Used until a config is fetched, and when fetching fails: nothing blocked, no version limits. */
        @JvmField
        val DEFAULT = RemoteConfig(null, false, null, null, null)
    }
}
