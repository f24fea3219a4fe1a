package com.quadatro.core.data.model

import androidx.annotation.Keep

/** One drawer menu item granted by the server: its id and label (stored as description). */
@Keep
data class MenuEntity(
    val id: String,
    @get:JvmName("getDescription") val label: String
)
