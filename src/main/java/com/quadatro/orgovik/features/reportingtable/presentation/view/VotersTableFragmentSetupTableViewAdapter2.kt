package com.quadatro.orgovik.features.reportingtable.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl
import strings.StringDecoder

internal class VotersTableFragmentSetupTableViewAdapter2(
    boundReceiver: Any
) : FunctionReferenceImpl(
        0,
        boundReceiver,
        VotersTableFragment::class.java,
        StringDecoder.decode(-1928099693784015L),
        StringDecoder.decode(-1928172708228047L),
        0
    ),
    () -> Unit {
    /**
     * The cast throws if the bound receiver is not a VotersTableFragment.
     */
    override fun invoke() {
        val fragment = this.receiver as VotersTableFragment
        fragment.showIntroductorySpeech()
    }
}
