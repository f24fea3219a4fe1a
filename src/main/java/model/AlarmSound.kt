/*
 * Holds an alarm sound's fixed id with a mutable, nullable title and URI.
 */
package model

data class AlarmSound(
    @JvmField val id: Int,
    @JvmField var title: String?,
    @JvmField var uri: String?
)
