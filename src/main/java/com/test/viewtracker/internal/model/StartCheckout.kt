/*
 * An action recording a checkout start with a quantity, a value and that value's currency.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import strings.StringDecoder

@Keep
data class StartCheckout(
    val quantity: Long,
    val value: Double,
    val currency: String
): BaseAction() {
    @Transient
    override val actionId: String = StringDecoder.decode(-1009079771655119L)
}
