/*
 * Holds a mutable map from title index to SortType, and can be serialized.
 */
package com.quadatro.orgovik.system.adapters

import com.quadatro.orgovik.features.tasklist.data.SortType
import java.io.Serializable

open class SortState(var state: MutableMap<Int, SortType>) : Serializable
