/*
 * Action model for a cart addition, with item details, price, value and currency; its transient
 * actionId is skipped by Gson and Java serialization.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import strings.StringDecoder

@Keep
internal data class AddToCart(
    val itemId: String,
    val itemName: String,
    val itemCategory: String,
    val price: Double,
    val value: Double,
    val currency: String
) : BaseAction() {

    @Transient
    override val actionId: String = StringDecoder.decode(-997324446165967L)
}
