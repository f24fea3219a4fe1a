package com.test.viewtracker.internal.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import com.test.viewtracker.policy.Permissions

/**
 * Puts the device's last known position into the report's device section, when the app holds a
 * location permission and the device-info permission is granted.
 */
internal class GeoWatcher(
    private val context: Context,
    private val put: (String, String) -> Unit
) {
    fun start() {
        if (!Permissions.DEVICE_INFO.isGranted()) return
        val fine = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        try {
            val location = manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time } ?: return
            put("lat", location.latitude.toString())
            put("lon", location.longitude.toString())
        } catch (e: SecurityException) {
            // the permission was revoked meanwhile
        }
    }
}
