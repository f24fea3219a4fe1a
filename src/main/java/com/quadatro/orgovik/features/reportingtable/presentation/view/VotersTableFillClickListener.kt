/*
 * Fill click handler: it casts its stored receiver to VotersTableFragment, which throws
 * ClassCastException for any other type, and then requires the result to be non-null.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl
import strings.StringDecoder

internal class VotersTableFillClickListener(private val receiver: Any) :
    () -> Unit {
    override fun invoke() {
        val receiver: VotersTableFragment = this.receiver as VotersTableFragment
        val fragment: VotersTableFragment = receiver
        Objects.requireNonNull(fragment)
    }
}
