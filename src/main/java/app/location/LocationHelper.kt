/*
 * Requests one location fix and delivers it through a LocationCallback. requestLocation first
 * checks two permissions. If both are denied, it posts a DispatchRunnable to the view and reports
 * onUnavailable. Otherwise it asks the LocationManager which of two providers is enabled, then
 * requests a single update at fine accuracy or coarse accuracy, or reports unavailable. Each of
 * those three outcomes logs a tracking event.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.dispatch.DispatchRunnable
import strings.StringDecoder
import com.test.viewtracker.api.Tracker

object LocationHelper {

    interface LocationCallback {
        fun onLocationReceived(latLng: LatLng)
        fun onUnavailable()
    }

    /**
     * Coordinates are narrowed from Double to Float, keeping about seven significant digits. The
     * -1 initial values are always overwritten in init.
     */
    class LatLng(latitude: Double, longitude: Double) {
        @JvmField
        var latitude: Float = -1f
        @JvmField
        var longitude: Float = -1f

        init {
            this.longitude = longitude.toFloat()
            this.latitude = latitude.toFloat()
        }

        // the Java listeners read the coordinates through getters
        fun getLatitude(): Float = latitude

        fun getLongitude(): Float = longitude
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun requestLocation(context: Context, view: View, callback: LocationCallback) {
        // Only onLocationChanged forwards anything, wrapping the fix in a LatLng. Provider enable,
        // disable and status changes are ignored, so a provider turning off after the request
        // never reaches the callback.
        val locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                callback.onLocationReceived(LatLng(location.latitude, location.longitude))
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onProviderDisabled(provider: String) {
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }
        }

        // Both permissions denied: hand off to the view and report no location
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(-2025071465393103L)) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, StringDecoder.decode(-2025243264084943L)) != PackageManager.PERMISSION_GRANTED)
        {
            view.post(DispatchRunnable(view, context, 5))
            callback.onUnavailable()
            return
        }

        // The cast throws if the service returned under the decoded name is not a LocationManager.
        val locationManager = context.getSystemService(StringDecoder.decode(-2025423652711375L)) as LocationManager

        val isGpsEnabled = locationManager.isProviderEnabled(StringDecoder.decode(-2025762955127759L))
        val isNetworkEnabled = locationManager.isProviderEnabled(StringDecoder.decode(-2025780134996943L))


        // When both providers are enabled, this first branch wins and only the fine-accuracy
        // request is made.
        if (isGpsEnabled) {
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_FINE
            // A null looper makes the update arrive on the calling thread's Looper, so this must
            // run on a thread that has one, such as the main thread.
            locationManager.requestSingleUpdate(criteria, locationListener, null)

            Tracker.logEvent(StringDecoder.decode(-2025814494735311L), StringDecoder.decode(-2025883214212047L))
        } else if (isNetworkEnabled && !isGpsEnabled) {
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_COARSE
            locationManager.requestSingleUpdate(criteria, locationListener, null)

            Tracker.logEvent(StringDecoder.decode(-2025977703492559L), StringDecoder.decode(-2026046422969295L))
        } else {
            // Neither provider is enabled, so the callback is told at once and no update is
            // requested.
            callback.onUnavailable()

            Tracker.logEvent(StringDecoder.decode(-2026149502184399L), StringDecoder.decode(-2026218221661135L))
        }
    }
}
