/*
 * An action recording one purchased item with its price and currency.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import strings.StringDecoder

@Keep
data class Purchase(
    val itemId: String,
    val itemName: String,
    val itemCategory: String,
    val value: Double,
    val currency: String
): BaseAction() {
    /**
     * The field is transient, so serializers that honor that modifier leave it out.
     */
    @Transient
    override val actionId: String = StringDecoder.decode(-1007254410554319L)
}
