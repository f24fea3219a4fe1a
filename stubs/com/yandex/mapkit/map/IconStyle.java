// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {
    private PointF anchor;
    private RotationType rotationType;
    private float zIndex;
    private float scale = 1f;

    public IconStyle setAnchor(PointF anchor) {
        this.anchor = anchor;
        return this;
    }

    public IconStyle setRotationType(RotationType rotationType) {
        this.rotationType = rotationType;
        return this;
    }

    public IconStyle setZIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public IconStyle setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public PointF getAnchor() {
        return anchor;
    }

    public RotationType getRotationType() {
        return rotationType;
    }
}
