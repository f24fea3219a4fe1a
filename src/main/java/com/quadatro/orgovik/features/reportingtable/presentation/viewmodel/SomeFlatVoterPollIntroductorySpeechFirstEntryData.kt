/*
 * Holds a list of shown strings, and can be serialized; equal lists give equal instances.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.viewmodel

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SomeFlatVoterPollIntroductorySpeechFirstEntryData(val shown: List<String>) : Serializable
