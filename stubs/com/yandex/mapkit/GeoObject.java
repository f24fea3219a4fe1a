// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit;

/** A found object with its metadata items. */
public class GeoObject {
    private final TypeDictionary metadataContainer = new TypeDictionary();

    GeoObject() {}

    public TypeDictionary getMetadataContainer() {
        return metadataContainer;
    }

    public static class TypeDictionary {
        /** The stand-in search finds no object, so there is never an item to return. */
        public <T> T getItem(Class<T> type) {
            return null;
        }
    }
}
