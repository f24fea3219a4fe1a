/*
 * Builds two list delegates for the geo card's DiffItem list: one renders category rows and the
 * other a button row for adding a category. Each inflates its own layout without attaching it to
 * the parent. Each sets its listeners inside bind, so they are set again whenever a recycled view
 * is rebound.
 */
@file:JvmName("CategoriesDelegateKt")

package com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.core.system.extensions.hide
import com.quadatro.core.system.extensions.show
import com.quadatro.orgovik.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

/**
 * isNewPoint is fixed for the delegate's lifetime, so every row it renders either shows a delete
 * icon or hides it.
 */
fun categoriesDelegate(isNewPoint: Boolean, onDelete: (Long) -> Unit): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<GeoCategoryItem, DiffItem>(
        R.layout.item_geocategory,
        { item, _, _ -> item is GeoCategoryItem },
        block = { val h = this
            h.bind {
                h.itemView.findViewById<TextView>(R.id.tvCategory).text = h.item.category.title
                if (isNewPoint) {
                    h.itemView.findViewById<TextView>(R.id.tvCategory).setPadding(0, 0, 0, 0)
                    h.itemView.findViewById<ImageView>(R.id.tvDelete).show()
                } else {
                    // Rows without the delete icon get 16 dp of right padding; rows with the icon
                    // get none.
                    h.itemView.findViewById<TextView>(R.id.tvCategory).setPadding(0, 0, h.context.dpToPx(16), 0)
                    h.itemView.findViewById<ImageView>(R.id.tvDelete).hide()
                }
                // The listener is attached even while the icon is hidden, and it reads h.item at
                // click time, so it reports the id of the category currently bound to the row.
                h.itemView.findViewById<ImageView>(R.id.tvDelete).setOnClickListener {
                    onDelete.invoke(h.item.category.id)
                }
            }
        },
        layoutInflater = { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) }
    )
}

fun addCategoryDelegate(onClick: () -> Unit): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<GeoCardListItem, DiffItem>(
        R.layout.item_geocategory_new,
        { item, _, _ -> item is GeoCardListItem },
        block = { val h = this
            h.bind {
                h.itemView.findViewById<ConstraintLayout>(R.id.btnNewCategory).setOnClickListener { onClick.invoke() }
            }
        },
        layoutInflater = { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) }
    )
}
