/*
 * Declares zero as the id that tree objects use for their root.
 */
package com.quadatro.core.data.model.TreeObjects

const val TREE_ROOT_ID : Long = 0
