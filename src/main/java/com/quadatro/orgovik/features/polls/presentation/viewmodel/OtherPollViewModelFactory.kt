/*
 * Builds one of two view models from the same factory class: the constructor used sets kind and
 * stores three dependencies as Any, and create casts them back to that constructor's types.
 * modelClass is never read, so the built type depends only on which constructor made the factory.
 */
package com.quadatro.orgovik.features.polls.presentation.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.locations.LocationHierarchyLoader
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.supporters.domain.SupporterListUseCase
import com.quadatro.orgovik.features.supporters.presentation.table.viewmodel.SupTableViewModel
import interactors.OtherPollInteractor

class OtherPollViewModelFactory: ViewModelProvider.Factory {

    // 0 creates the poll view model, 1 the supporters table view model
    private val kind: Int
    /**
     * Typed Any so either constructor can fill them; their real types follow kind.
     */
    private val firstDependency: Any
    private val secondDependency: Any
    private val thirdDependency: Any

    constructor(firstDependency: DataRepository, secondDependency: OtherPollInteractor, thirdDependency: MediaRepository) {
        this.kind = 0
        this.firstDependency = firstDependency
        this.secondDependency = secondDependency
        this.thirdDependency = thirdDependency
    }
    constructor(firstDependency: SupporterListUseCase, secondDependency: SharedPreferences, thirdDependency: LocationHierarchyLoader) {
        this.kind = 1
        this.firstDependency = firstDependency
        this.secondDependency = secondDependency
        this.thirdDependency = thirdDependency
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when(kind) {
            // Any kind other than 0 takes the supporters table branch; kind is only ever 0 or 1,
            // since only the constructors set it.
            0 -> OtherPollViewModel(firstDependency as DataRepository, secondDependency as OtherPollInteractor, thirdDependency as MediaRepository) as T
            else -> SupTableViewModel(firstDependency as SupporterListUseCase, secondDependency as SharedPreferences, thirdDependency as LocationHierarchyLoader) as T
        }
    }
}
