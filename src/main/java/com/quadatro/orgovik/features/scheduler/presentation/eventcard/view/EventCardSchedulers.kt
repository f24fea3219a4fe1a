package com.quadatro.orgovik.features.scheduler.presentation.eventcard.view

import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import io.reactivex.Single

/** The event card passes the calendar and colour reads as an argument. */
internal fun <T> applySchedulersMaybe(single: Single<T>): Single<T> = single.applySchedulersMaybe()
