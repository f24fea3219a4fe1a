/*
 * Forwards a category picked on the request card to the fragment's view model, which records the
 * selection.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.orgovik.features.requests.domain.RequestCategoryItem

class CategorySelectedAction(private val fragment: RequestCardFragment) : (RequestCategoryItem) -> Unit {
    override fun invoke(item: RequestCategoryItem) {
        fragment.viewModel.selectCategory(item)
    }
}
