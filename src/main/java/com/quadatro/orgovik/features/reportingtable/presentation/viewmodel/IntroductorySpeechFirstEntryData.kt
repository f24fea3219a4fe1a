/*
 * Holds a list of strings that are marked as shown, and can be serialized.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.viewmodel

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IntroductorySpeechFirstEntryData(val shown: List<String>) : Serializable
