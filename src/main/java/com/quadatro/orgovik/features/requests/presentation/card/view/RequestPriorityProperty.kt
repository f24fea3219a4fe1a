package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.Request

// The request's priority property: the priority picker sets the draft through it.
val RequestPriorityProperty = Request::priority
