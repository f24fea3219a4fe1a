package app.territories.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.quadatro.core.data.model.LocationInfo
import com.quadatro.orgovik.features.territories.domain.TreeInterractor

class TreeViewModel2(
        @JvmField val interactor: TreeInterractor,
        preferences: SharedPreferences
) : ViewModel() {
    /**
     * Starts as null until assigned, so readers must handle the unset case.
     */
    @JvmField
    var location: LocationInfo? = null
}
