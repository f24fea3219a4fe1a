/*
 * Gson TypeToken subclass capturing Request.Member as a reflective Type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.Request
import com.google.gson.reflect.TypeToken

class RequestMemberType:TypeToken<Request.Member>()
