package com.quadatro.orgovik.features.locations.presentation.view

/** The task-trees screen's arguments: the task (same bundle as FullTaskArgs). */
typealias TaskTreesFragmentArgs = FullTaskArgs
