// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ViewProvider view;
    private ImageProvider icon;
    private CompositeIcon compositeIcon;

    public PlacemarkMapObject(Point geometry) {
        this.geometry = geometry;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
    }

    public void setView(ViewProvider view) {
        this.view = view;
        this.icon = null;
    }

    public void setIcon(ImageProvider image) {
        this.icon = image;
        this.view = null;
    }

    public CompositeIcon useCompositeIcon() {
        if (compositeIcon == null) compositeIcon = new CompositeIcon();
        return compositeIcon;
    }
}
