/*
 * Shows the geo picker layout as a dialog with a rounded style and keeps its map running only
 * while the dialog is started. Both onStart and onStop forward to the MapView and to the MapKit
 * singleton.
 */
package com.quadatro.core.system.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quadatro.orgovik.R
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView

class RoundedGeoPickerDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or it is not applied.
        setStyle(STYLE_NORMAL, R.style.RoudedTimePicker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null root means the XML root's layout parameters are not resolved
        // against a parent.
        return inflater.inflate(R.layout.dialog_geo_picker, null)
    }

    override fun onStart() {
        super.onStart()
        // MapKit needs both the view and the factory started, and both are stopped again in
        // onStop.
        requireView().findViewById<MapView>(R.id.mapView).onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<MapView>(R.id.mapView).onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
