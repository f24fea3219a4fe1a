// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.location;

import java.util.ArrayList;
import java.util.List;

/** Holds its subscribers; with no positioning source it never has a location to send them. */
public class LocationManager {
    private final List<LocationListener> listeners = new ArrayList<>();

    public void subscribeForLocationUpdates(double desiredAccuracy, long minTime, double minDistance,
            boolean allowUseInBackground, FilteringMode filteringMode, LocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unsubscribe(LocationListener listener) {
        listeners.remove(listener);
    }
}
