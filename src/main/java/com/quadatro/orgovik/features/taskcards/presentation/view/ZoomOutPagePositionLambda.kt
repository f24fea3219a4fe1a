/*
 * Stores a float and returns its toString text when invoked.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view

private class ZoomOutPagePositionLambda(private val position: Float) : () -> String {
    override fun invoke(): String {
        return position.toString()
    }
}
