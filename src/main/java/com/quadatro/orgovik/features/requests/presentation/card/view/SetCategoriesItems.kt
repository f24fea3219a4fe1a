/*
 * Suspending helper that passes a list of diff items to the categories adapter's setItems.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter

suspend fun setCategoriesItems(categoriesAdapter: SectionedDiffAdapter, list: List<DiffItem>) {
    categoriesAdapter.setItems(list)
}
