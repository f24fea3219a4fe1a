/*
 * Supplies a fragment's arguments bundle through a no-argument function and throws
 * IllegalStateException when the fragment has none.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quadatro.core.system.dialogs.appendFragmentName
import strings.StringDecoder

class NavArgsProvider(
    private val thisNavArgs: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        // The exception message is built by appendFragmentName from a text prefix and the
        // fragment.
        return thisNavArgs.arguments
            ?: throw IllegalStateException(
                appendFragmentName(
                    StringBuilder().append(StringDecoder.decode(-1927549937970127L)),
                    thisNavArgs, -1927592887643087L
                )
            )
    }

}
