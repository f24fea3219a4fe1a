package com.quadatro.orgovik.features.locations.data

/** The selected tree item (piece) and its tree node, as the task-trees screen names it. */
typealias TreeSelection = TreeObjectHolder
