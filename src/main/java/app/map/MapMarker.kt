package app.map

import com.yandex.mapkit.geometry.Point

/**
 * Every field is var, so hashCode changes whenever any field does.
 */
data class MapMarker(
    var location: Point,
    var label: String,
    var minZoom: Int,
    var maxZoom: Int,
    var priority: Int,
    var scale: Double,
    var opacity: Double,
    var width: Int,
    var height: Int,
    var padding: Int,
    var margin: Int,
    var visible: Boolean

) {
    /** The flag AddPlacemarkRunnable sets once the marker is placed: the 12th value, visible. */
    var isChanged: Boolean
        get() = visible
        set(value) {
            visible = value
        }
}
