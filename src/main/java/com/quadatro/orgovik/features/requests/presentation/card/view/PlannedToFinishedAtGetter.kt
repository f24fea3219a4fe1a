/*
 * Reference to Request.plannedToFinishedAt, usable as a getter function on any Request.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.Request

internal val plannedToFinishedAtGetter = Request::plannedToFinishedAt
