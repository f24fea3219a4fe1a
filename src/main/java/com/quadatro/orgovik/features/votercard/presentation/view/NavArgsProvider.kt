/*
 * Supplies the fragment's arguments Bundle on demand. When the fragment has no arguments, it
 * throws an IllegalStateException whose message includes the fragment.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import strings.StringDecoder

class NavArgsProvider(val thisNavArgs: Fragment) : () -> Bundle {

    override fun invoke(): Bundle =
        thisNavArgs.arguments ?: throw IllegalStateException(
            StringDecoder.decode(-1879772721769423L) + thisNavArgs + StringDecoder.decode(-1879815671442383L)
        )

}
