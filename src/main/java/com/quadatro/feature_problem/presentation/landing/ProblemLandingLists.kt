package com.quadatro.feature_problem.presentation.landing

/** The landing's four problem types, one per position the type adapter binds. */
internal fun getProblemTypes(): List<Int> = listOf(0, 1, 2, 3)

/** The landing's three categories, one per position the category adapter binds. */
internal fun getProblemCategories(): List<Int> = listOf(0, 1, 2)
