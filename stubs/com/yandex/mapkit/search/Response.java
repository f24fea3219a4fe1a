// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.search;

import com.yandex.mapkit.GeoObjectCollection;

public class Response {
    private final GeoObjectCollection collection;

    Response(GeoObjectCollection collection) {
        this.collection = collection;
    }

    public GeoObjectCollection getCollection() {
        return collection;
    }
}
