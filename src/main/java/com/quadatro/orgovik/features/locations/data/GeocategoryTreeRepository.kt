package com.quadatro.orgovik.features.locations.data

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the geocategory tree is loaded; the sync clears it before it replaces the tree's file. */
object GeocategoryTreeRepository {
    val isLoaded = AtomicBoolean(false)
}
