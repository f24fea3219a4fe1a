package com.quadatro.orgovik.features.analitycs.presentation.report.view

import app.analytics.AnalyticsViewModel
import com.quadatro.core.data.RepositoryMapper
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * The fields a report can name: every column name of the stored tasks (apartment, member and
 * general columns), each once, in the order RepositoryMapper.columnNames gives.
 */
@Suppress("UNCHECKED_CAST")
internal fun AnalyticsViewModel.getFields(): Maybe<List<String>> {
    val repository = interactor.dataRepository
    return repository.observeTasks().firstElement()
        .flatMap { tasks ->
            Flowable.fromIterable(tasks)
                .concatMapMaybe { task -> repository.getFullTask(task.id).firstElement() }
                .toList()
                .toMaybe()
        }
        .map { fullTasks -> RepositoryMapper.columnNames.apply(fullTasks) as List<String> }
}
