/*
 * Whatever class is asked for, create builds a RequestCardViewModel from the requests interactor
 * and location hierarchy loader passed to this factory.
 */
package com.quadatro.orgovik.features.requests.presentation.card.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quadatro.orgovik.features.requests.domain.RequestsInterator

import app.locations.LocationHierarchyLoader

class RequestCardViewModelFactory(
    private val requestsInteractor: RequestsInterator,
    private val cardSource: LocationHierarchyLoader
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast cannot be checked because modelClass is never compared.
        @Suppress("UNCHECKED_CAST")
        return RequestCardViewModel(requestsInteractor, cardSource) as T
    }
}
