/*
 * Wraps a GeoCategory as a list item: the item's list id comes from the category id, while
 * equality and hash delegate to the whole category, so two items match only when their categories
 * are equal.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters

import com.quadatro.core.data.model.GeoCategory
import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

class GeoCategoryItem(val category: GeoCategory) : DiffItem {

    /**
     * Identity for diffing uses only the id, so a category whose other fields change keeps its id
     * but fails equals.
     */
    override val listId: String
        get() = category.id.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GeoCategoryItem

        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode(-1309203496365007L) + category + ")"
    }
}
