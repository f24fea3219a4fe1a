package com.quadatro.core.data.db

import com.quadatro.core.data.offline.ChangesTrackingSet

/**
 * A named subclass keeps ChangesTrackingSet<Long> in its signature, readable despite erasure.
 */
class ChangesTrackingSetLongType:nb.a_2<ChangesTrackingSet<Long>>()
