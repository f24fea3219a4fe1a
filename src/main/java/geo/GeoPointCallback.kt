package geo

import android.location.Geocoder
import androidx.fragment.app.Fragment
import com.yandex.mapkit.geometry.Point
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Locale

/**
 * Finds a named place for a map screen: [request] emits the place's point once (nothing when the
 * name is not found or no geocoder answers), delivered on the main thread.
 */
class GeoPointCallback(private val fragment: Fragment) {

    /** A found place: its point. */
    class Found(val value: Point)

    fun request(placeName: String): Observable<Found> {
        val context = fragment.requireContext().applicationContext
        return Observable.fromCallable {
            @Suppress("DEPRECATION")
            val found = try {
                if (Geocoder.isPresent()) Geocoder(context, Locale.getDefault()).getFromLocationName(placeName, 1).orEmpty()
                else emptyList()
            } catch (e: IOException) {
                // No network or no geocoding service: the map stays where it is.
                emptyList()
            }
            found.map { Found(Point(it.latitude, it.longitude)) }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .flatMapIterable { it }
    }
}
