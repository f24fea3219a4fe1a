// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit;

import java.util.ArrayList;
import java.util.List;

public class GeoObjectCollection {
    private final List<Item> children = new ArrayList<>();

    public List<Item> getChildren() {
        return children;
    }

    public static class Item {
        private final GeoObject obj;

        Item(GeoObject obj) {
            this.obj = obj;
        }

        public GeoObject getObj() {
            return obj;
        }
    }
}
