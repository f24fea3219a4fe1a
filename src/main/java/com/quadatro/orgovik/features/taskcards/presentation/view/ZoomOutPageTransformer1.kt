/*
 * Function object that takes a float and ignores it.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view

private object ZoomOutPageTransformer1 : (Float) -> Unit {
    override fun invoke(p1: Float) {}
}
