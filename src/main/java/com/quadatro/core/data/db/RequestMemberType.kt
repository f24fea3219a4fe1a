package com.quadatro.core.data.db

import com.quadatro.core.data.model.Request

/**
 * A named subclass keeps Request.Member in its class signature, readable at runtime.
 */
class RequestMemberType:nb.a_2<Request.Member>()
