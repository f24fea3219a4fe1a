package com.quadatro.core.data.model


// Visits this category and its subcategories depth-first; a false predicate skips the whole subtree.
fun GeoPointCategoryDto.traverseAll(
    predicate: Function1<in GeoPointCategoryDto, Boolean>? = null,
    action: Function1<in GeoPointCategoryDto, Unit>
) {
    // The predicate runs before the action, so a rejected node is never acted on.
    if (predicate != null && !predicate(this)) return
    action(this)
    // A null data list ends this branch.
    data?.forEach { it.traverseAll(predicate, action) }
}
