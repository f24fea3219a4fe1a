/*
 * An Rx BiFunction that pairs two TreeObjectHolder values unchanged, in argument order, usable as
 * the combiner of two-source operators.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import kotlin.Pair

import com.quadatro.orgovik.features.locations.data.TreeObjectHolder
import io.reactivex.functions.BiFunction

object LocationPairFunction : BiFunction<TreeObjectHolder, TreeObjectHolder, Pair<TreeObjectHolder, TreeObjectHolder>> {
    override fun apply(t1: TreeObjectHolder, t2: TreeObjectHolder): Pair<TreeObjectHolder, TreeObjectHolder> = Pair(t1, t2)

}
