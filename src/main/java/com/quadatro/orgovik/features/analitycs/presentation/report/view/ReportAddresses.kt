package com.quadatro.orgovik.features.analitycs.presentation.report.view

import app.analytics.AnalyticsViewModel
import com.quadatro.orgovik.features.analitycs.domain.AddressUI
import com.quadatro.orgovik.features.analitycs.domain.AnalyticsInteractor
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * The address suggestions for [query]: the flats and geo points of the user's locations whose
 * address holds every word of it, again whenever the locations change.
 */
fun AnalyticsViewModel.getAddresses(query: String): Flowable<List<AddressUI>> =
    interactor.locationsSubject.toFlowable(BackpressureStrategy.LATEST)
        .map { locations -> AnalyticsInteractor.filterAddresses(query, interactor, locations) }
