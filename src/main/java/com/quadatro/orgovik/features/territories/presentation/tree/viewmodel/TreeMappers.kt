package com.quadatro.orgovik.features.territories.presentation.tree.viewmodel

import com.quadatro.core.data.EntityMapper

/** The territory search's name for the mapper that joins the per-word result lists into one. */
val EntityMapper.Companion.SEARCH_RESULTS_MAPPER: EntityMapper get() = listFlattener
