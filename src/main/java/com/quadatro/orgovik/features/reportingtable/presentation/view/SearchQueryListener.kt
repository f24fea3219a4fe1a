/*
 * Stores a new search query on the fragment, then writes the fragment's filteredRows into the
 * shared row reference, or an empty list when filteredRows is null.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import kotlin.jvm.internal.Ref
import app.reporting.ReportTable

internal class SearchQueryListener(
    private val fragment: VotersTableFragment,
    private val rows: Ref.ObjectRef<List<ReportTable>>
) : (String) -> Unit {
    override fun invoke(query: String) {
        fragment.apply {
            searchQuery = query
            rows.element = filteredRows ?: emptyList()
        }
    }
}
