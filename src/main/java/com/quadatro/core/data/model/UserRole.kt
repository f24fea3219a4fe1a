package com.quadatro.core.data.model

import androidx.annotation.Keep

/** Role of the signed-in user as the server sends it. */
@Keep
enum class UserRole {
    PROJECT_MANAGER
}
