package com.quadatro.orgovik.features.organizations.data

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the organization tree is loaded; the sync clears it before it replaces the tree's file. */
object OrganizationTreeRepository {
    val isLoaded = AtomicBoolean(false)
}
