package com.quadatro.core.data.db

import com.quadatro.core.data.model.Request

/**
 * Fixes Request.RequestAddress as the type argument of nb.a_2 in a named subclass.
 */
class RequestAddressTypeToken : nb.a_2<Request.RequestAddress>()
