package com.quadatro.core.data.db

import com.quadatro.core.data.model.Request
import com.google.gson.reflect.TypeToken

/**
 * Fixes Request.RequestAddress as the type argument of TypeToken in a named subclass.
 */
class RequestAddressTypeToken : TypeToken<Request.RequestAddress>()
