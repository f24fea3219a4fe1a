package com.quadatro.orgovik.features.locations.presentation.view

import app.tree.TreeNode

/** The item a tree node shows, as the task-trees screen reads it. */
internal val TreeNode.value: Any? get() = data
