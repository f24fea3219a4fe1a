/*
 * Speech click handler: it casts its stored receiver to VotersTableFragment and asks that fragment
 * to show the introductory speech.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl
import strings.StringDecoder

internal class VotersTableSpeechClickListener(
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        val fragment = this.receiver as VotersTableFragment
        fragment.showIntroductorySpeech()
    }
}
