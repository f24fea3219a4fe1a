/*
 * Stores each reported media viewer position into a shared IntRef, so the holder reads the latest
 * one.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import kotlin.jvm.internal.Ref

internal class MediaPositionListener(private val mediaViewerItemPosition: Ref.IntRef) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        mediaViewerItemPosition.element = position
    }
}
