package com.quadatro.orgovik.features.reportingtable.presentation.view

import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl
import strings.StringDecoder

internal class VotersTableFragmentSetupTableViewAdapter3(boundReceiver: Any) :
    FunctionReferenceImpl(
        0, boundReceiver, VotersTableFragment::class.java, StringDecoder.decode(-1925166231120847L), StringDecoder.decode(
            -1925226360662991L), 0),
    () -> Unit {
    /**
     * Throws NullPointerException for a null receiver. Otherwise nothing is called on the
     * fragment.
     */
    override fun invoke() {
        val receiver: VotersTableFragment = this.receiver as VotersTableFragment
        val fragment: VotersTableFragment = receiver
        Objects.requireNonNull(fragment)
    }
}
