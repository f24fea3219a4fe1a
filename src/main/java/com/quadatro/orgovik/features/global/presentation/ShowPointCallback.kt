/*
 * The default pick callback for GeoPickerDialog.show(); it ignores the point.
 */
package com.quadatro.orgovik.features.global.presentation

import com.yandex.mapkit.geometry.Point

object ShowPointCallback : (Point) -> Unit {
    override fun invoke(point: Point) {}
}
