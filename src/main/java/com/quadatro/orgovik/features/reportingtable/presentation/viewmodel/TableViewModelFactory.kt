/*
 * Builds a TableViewModel from the repository, interactor and preferences passed to the factory's
 * constructor.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.features.reportingtable.domain.SummaryTableInteractor

/**
 * Factory for creating [TableViewModel].
 */
class TableViewModelFactory(
    private val dataRepository: DataRepository,
    private val summaryTableInteractor: SummaryTableInteractor,
    private val sharedPreferences: SharedPreferences
) : ViewModelProvider.Factory {
  /**
   * modelClass is not checked. Each call creates a new TableViewModel with the same three
   * dependencies and returns it through an unchecked cast to T.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return TableViewModel(dataRepository, summaryTableInteractor, sharedPreferences) as T
  }
}
