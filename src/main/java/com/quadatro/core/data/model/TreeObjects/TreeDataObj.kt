package com.quadatro.core.data.model.TreeObjects

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Common type of the tree nodes a tree screen shows and hands on (territories, organisations,
 * geo-categories); serializable so a node can travel as a navigation argument.
 */
@Keep
abstract class TreeDataObj : Serializable
