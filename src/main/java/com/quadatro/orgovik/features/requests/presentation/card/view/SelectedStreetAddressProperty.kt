/*
 * Reference to Request.address, used as the change key when the street picker saves a chosen
 * street.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.Request

internal val selectedStreetAddressProperty = Request::address
