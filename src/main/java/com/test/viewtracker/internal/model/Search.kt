/*
 * An action recording one search term; its action id field is transient.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import strings.StringDecoder

@Keep
data class Search(val searchTerm: String): BaseAction() {
    @Transient
    override val actionId: String = StringDecoder.decode(-1008177828522959L)
}
