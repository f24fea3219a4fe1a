/*
 * Function object whose invoke returns true on every call.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view

private object ZoomOutPageAlwaysTrueLambda : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
