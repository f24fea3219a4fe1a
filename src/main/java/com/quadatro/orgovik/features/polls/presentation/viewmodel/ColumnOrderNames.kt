package com.quadatro.orgovik.features.polls.presentation.viewmodel

/** The columns in their numbers' order (the name the data layer's column setup uses). */
typealias ColumnOrderComparator<T> = PollColumnOrderComparator<T>

/** The voter poll's columns in their numbers' order. */
typealias VoterColumnComparator = PollColumnComparator<Any>
