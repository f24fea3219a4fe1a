/*
 * Builds two adapter delegates for a DiffItem list. One shows an existing request category with a
 * delete control. The other shows a button for adding a new category. Clicks go to callbacks the
 * caller supplies.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.extensions.show
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.NewRequestCategoryItem
import com.quadatro.orgovik.features.requests.domain.RequestCategoryItem
import kotlinx.android.synthetic.main.item_geocategory.tvCategory
import kotlinx.android.synthetic.main.item_geocategory.tvDelete
import kotlinx.android.synthetic.main.item_geocategory_new.btnNewCategory

fun requestCategoryDelegate(
    onDelete: (RequestCategoryItem) -> Unit
): AdapterDelegate<List<DiffItem>> =
    adapterDelegateLayoutContainer<RequestCategoryItem, DiffItem>(R.layout.item_geocategory) {
        bind {
            // Recycled views are re-filled from the current item on every bind.
            tvCategory.text = item.requestCategory.title
            tvCategory.setPadding(0, 0, 0, 0)
            tvDelete.show()
            // The listener is set inside bind, so a recycled view passes its newest item to
            // onDelete rather than a stale one.
            tvDelete.setOnClickListener { onDelete(item) }
        }
    }

fun addRequestCategoryDelegate(
    onClick: () -> Unit,
): AdapterDelegate<List<DiffItem>> =
    adapterDelegateLayoutContainer<NewRequestCategoryItem, DiffItem>(R.layout.item_geocategory_new) {
        bind {
            // The click passes no item, so the caller alone decides how a new category is added.
            btnNewCategory.setOnClickListener { onClick() }
        }
    }
