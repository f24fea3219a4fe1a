/*
 * Supplies a fragment's arguments bundle as a no-argument function, throwing IllegalStateException
 * naming the fragment when no arguments were set.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import strings.StringDecoder

internal class NavArgsBundleProvider
(
    private val fragment: Fragment
) : () -> Bundle
{
    override fun invoke(): Bundle =

        fragment
            .arguments
            ?: throw IllegalStateException(StringDecoder.decode(-1662331412474831L)
                + fragment + StringDecoder.decode(-1662374362147791L))
}
