/*
 * Reference to Request.address, used as the change key when the street picker clears the street.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.Request

internal val clearedStreetAddressProperty = Request::address
