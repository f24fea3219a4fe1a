// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.logo;

public class Logo {
    private Alignment alignment = new Alignment(HorizontalAlignment.RIGHT, VerticalAlignment.BOTTOM);

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public Alignment getAlignment() {
        return alignment;
    }
}
