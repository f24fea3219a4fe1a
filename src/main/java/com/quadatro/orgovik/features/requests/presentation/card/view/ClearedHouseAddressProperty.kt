package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.Request

// Ссылка на свойство адреса заявки.
internal val ClearedHouseAddressProperty = Request::address
