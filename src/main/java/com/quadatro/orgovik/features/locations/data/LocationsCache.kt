package com.quadatro.orgovik.features.locations.data

import java.util.concurrent.atomic.AtomicBoolean

/** The cached location lists' shared flag: set once they are to be fetched again (cleared data, new login). */
class LocationsCache {
    companion object {
        @JvmField
        val isFetch = AtomicBoolean(false)
    }
}
