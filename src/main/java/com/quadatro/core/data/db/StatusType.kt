package com.quadatro.core.data.db

import com.quadatro.core.data.model.Status

/**
 * A named subclass keeps Status in its class signature, readable at runtime.
 */
class StatusType:nb.a_2<Status>()
