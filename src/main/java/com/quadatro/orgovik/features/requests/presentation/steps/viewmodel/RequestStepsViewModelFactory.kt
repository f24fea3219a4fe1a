/*
 * Creates one of two view models, chosen by which constructor was used. A RequestsInterator gives
 * a RequestStepViewModel, and a CalendarRepository gives a CalendarSchedulerViewModel. The
 * dependency is stored untyped next to a kind flag, and create casts it back.
 */
package com.quadatro.orgovik.features.requests.presentation.steps.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.calendar.CalendarRepository
import com.quadatro.orgovik.features.requests.domain.RequestsInterator
import com.quadatro.orgovik.features.scheduler.presentation.calendar.viewmodel.CalendarSchedulerViewModel

class RequestStepsViewModelFactory : ViewModelProvider.Factory {
    // 0 creates RequestStepViewModel, any other value CalendarSchedulerViewModel
    private val kind: Int

    /**
     * Holds either the interator or the repository. Its runtime type matches kind, which the cast
     * in create relies on.
     */
    private val dependency: Any

    constructor(interator: RequestsInterator) : super() {
        this.kind = 0
        this.dependency = interator
    }

    constructor(repository: CalendarRepository) : super() {
        this.kind = 1
        this.dependency = repository
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked. The result depends only on kind, so it is cast to whatever T
        // the caller asks for.
        return when (kind) {
            0 -> RequestStepViewModel(dependency as RequestsInterator) as T

            else -> CalendarSchedulerViewModel(dependency as CalendarRepository) as T
        }
    }
}
