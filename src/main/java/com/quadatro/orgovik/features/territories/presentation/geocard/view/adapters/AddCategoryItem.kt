package com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters

/** GeoCardFragment's add-category row is the GeoCardListItem that CategoriesDelegateKt draws. */
typealias AddCategoryItem = GeoCardListItem
