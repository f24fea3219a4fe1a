// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.map.MapWindow;

/** Shows the user on a map; with no known location it never adds the user object. */
public class UserLocationLayer {
    private final MapWindow mapWindow;
    private boolean visible;
    private boolean headingEnabled;
    private UserLocationObjectListener objectListener;

    public UserLocationLayer(MapWindow mapWindow) {
        this.mapWindow = mapWindow;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isHeadingEnabled() {
        return headingEnabled;
    }

    public void setHeadingEnabled(boolean headingEnabled) {
        this.headingEnabled = headingEnabled;
    }

    public void setObjectListener(UserLocationObjectListener listener) {
        this.objectListener = listener;
    }
}
