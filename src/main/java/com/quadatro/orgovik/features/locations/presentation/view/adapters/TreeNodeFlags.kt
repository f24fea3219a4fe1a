package com.quadatro.orgovik.features.locations.presentation.view.adapters

import app.tree.TreeNode

// The tree rows read and set a node's flags under these names.

internal val TreeNode.isExpanded: Boolean get() = expanded

internal var TreeNode.isChecked: Boolean
    get() = checked
    set(value) { checked = value }
