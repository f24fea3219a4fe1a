// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.search;

import android.content.Context;

public final class SearchFactory {
    private static Search instance;

    private SearchFactory() {}

    public static void initialize(Context context) {
        if (instance == null) instance = new Search();
    }

    public static Search getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SearchFactory.initialize was not called");
        }
        return instance;
    }
}
