/*
 * Keeps one mutable PlaceVisit as view state, initialised from 0L and three nulls, and exposes the
 * interactor it was given.
 */
package app.analytics

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.quadatro.orgovik.features.analitycs.domain.AnalyticsInteractor
import com.quadatro.orgovik.features.analitycs.domain.PlaceVisit

class AnalyticsViewModel(
    val interactor: AnalyticsInteractor,
    preferences: SharedPreferences
) : ViewModel() {

    var state: PlaceVisit = PlaceVisit(0L, null, null, null)
}
