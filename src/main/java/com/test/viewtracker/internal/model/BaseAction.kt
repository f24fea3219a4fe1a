/*
 * Sealed serializable root of the action models; each model here overrides the transient actionId
 * with its own decoded constant.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import strings.StringDecoder
import java.io.Serializable

@Keep
sealed class BaseAction : Serializable {

    @Transient
    open val actionId: String = StringDecoder.decode(-998174849690575L)
}
