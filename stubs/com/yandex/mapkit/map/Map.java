// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.logo.Logo;
import java.util.ArrayList;
import java.util.List;

/** Camera and objects of one map; a move takes effect at once and is reported to the camera listeners. */
public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 0f, 0f, 0f);
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final Logo logo = new Logo();
    private boolean rotateGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean fastTapEnabled;

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(CameraPosition position) {
        move(position, null, null);
    }

    /**
     * Animation is ignored: listeners get one call with finished true, where MapKit animates and
     * first reports positions with finished false.
     */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true);
        }
        if (callback != null) callback.onMoveFinished(true);
    }

    /**
     * Held strongly here; MapKit keeps camera listeners as weak references, so callers must hold
     * their own.
     */
    public void addCameraListener(CameraListener listener) {
        if (!cameraListeners.contains(listener)) cameraListeners.add(listener);
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public Logo getLogo() {
        return logo;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isFastTapEnabled() {
        return fastTapEnabled;
    }

    public void setFastTapEnabled(boolean enabled) {
        fastTapEnabled = enabled;
    }
}
