/*
 * Treats two Content items as the same item when their id values are equal.
 */
package com.quadatro.orgovik.features.content.presentation.view.adapters

import com.quadatro.core.data.model.Content

object ContentIdComparator : (Content, Content) -> Boolean {
    override fun invoke(p1: Content, p2: Content) = p1.id == p2.id
}
