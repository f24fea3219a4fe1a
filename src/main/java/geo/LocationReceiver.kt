package geo

import android.location.Location

/** Gets the device's last known location. */
interface LocationReceiver {
    fun onLocationReceived(location: Location)
}
