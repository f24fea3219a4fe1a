package dashboard

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsViewModel
import com.quadatro.orgovik.features.analitycs.domain.AnalyticsInteractor

/**
 * View models of the analytics flow over one interactor: kind 0 the dashboard's, any other kind
 * the field report's.
 */
class DashboardViewModelFactory(
    private val interactor: AnalyticsInteractor,
    private val preferences: SharedPreferences,
    private val kind: Int,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> DashboardViewModel(interactor, preferences)
        else -> AnalyticsViewModel(interactor, preferences)
    } as T
}
