package com.quadatro.core.data.db

import com.quadatro.core.data.model.Requester

/**
 * A named subclass keeps Requester in its class signature, readable at runtime.
 */
class RequesterType:nb.a_2<Requester>()
