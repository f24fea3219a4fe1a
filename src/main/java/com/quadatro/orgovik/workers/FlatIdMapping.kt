package com.quadatro.orgovik.workers

import java.util.concurrent.ConcurrentHashMap

/** The new server id of each flat that was created offline, by its old local id (the flat upload records it). */
internal object FlatIdMapping {
    val newIdsByOldId = ConcurrentHashMap<Long, Long>()
}
