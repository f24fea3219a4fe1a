package com.quadatro.core.data.db

import com.quadatro.core.data.offline.ChangesEntry

/**
 * A named subclass keeps Set<ChangesEntry> in its signature, readable despite erasure.
 */
class ChangesEntrySetType:nb.a_2<Set<ChangesEntry>>()
