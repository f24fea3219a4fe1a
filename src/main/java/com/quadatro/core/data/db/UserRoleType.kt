package com.quadatro.core.data.db

import com.quadatro.core.data.model.UserRole

/**
 * A named subclass keeps UserRole in its class signature, readable at runtime.
 */
class UserRoleType : nb.a_2<UserRole>()
