/*
 * Pairs a User with optional UserChanges; reading user before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

@Keep
class UserExt {
    var changes: UserChanges? = null
    lateinit var user: User
}
