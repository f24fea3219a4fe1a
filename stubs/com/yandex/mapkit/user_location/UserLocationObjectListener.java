// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.layers.ObjectEvent;

public interface UserLocationObjectListener {
    void onObjectAdded(UserLocationView view);

    void onObjectRemoved(UserLocationView view);

    void onObjectUpdated(UserLocationView view, ObjectEvent event);
}
