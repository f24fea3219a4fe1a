package com.quadatro.orgovik.features.supporters.presentation.table.viewmodel

/** The supporters tables' view model under the name the referent filter's column step casts to. */
typealias SupTableViewModel2 = SupTableViewModel
