package viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.quadatro.core.data.model.FullTask
import com.quadatro.orgovik.features.locationsMap.data.GeoMarkerState
import com.quadatro.orgovik.features.locationsMap.domain.MapInterractor
import com.quadatro.orgovik.features.main.domain.ReportTableDto

/**
 * State of the two map screens (MapFragment, GeoMapFragment): the task and report row the map was
 * opened for, and the marker filter chosen in the map menu.
 */
class MapViewModel(val sharedPreferences: SharedPreferences) : ViewModel() {

    /** Set by ViewModelFactory for MapFragment; GeoMapFragment's factory has no interactor. */
    lateinit var interactor: MapInterractor

    var task: FullTask? = null

    var reportTable: ReportTableDto? = null

    /** Which marker states are shown and whether only the selected marker is. */
    var mapSettings: GeoMarkerState = GeoMarkerState.defaultState()

    // The menus and the marker captions read and replace the same filter under these names.
    var markerState: GeoMarkerState
        get() = mapSettings
        set(value) { mapSettings = value }
    var mapFilter: GeoMarkerState
        get() = mapSettings
        set(value) { mapSettings = value }
    var filterState: GeoMarkerState
        get() = mapSettings
        set(value) { mapSettings = value }
    var state: GeoMarkerState
        get() = mapSettings
        set(value) { mapSettings = value }
    val currentMarkersDataDict: GeoMarkerState get() = mapSettings

    /** The screens the map asks to open next (the route button hands its point's preview). */
    val screens: io.reactivex.subjects.PublishSubject<androidx.navigation.NavDirections> =
        io.reactivex.subjects.PublishSubject.create()

    fun sendScreen(directions: androidx.navigation.NavDirections) = screens.onNext(directions)
}
