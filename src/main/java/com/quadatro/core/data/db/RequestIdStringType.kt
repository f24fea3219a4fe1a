package com.quadatro.core.data.db

import com.quadatro.core.data.model.Request

/**
 * A named subclass keeps Request.IDString in its class signature, readable at runtime.
 */
class RequestIdStringType:nb.a_2<Request.IDString>()
