/*
 * Gson TypeToken subclass capturing UserRole as a reflective Type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.UserRole
import com.google.gson.reflect.TypeToken

class UserRoleType : TypeToken<UserRole>()
