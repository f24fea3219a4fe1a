// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.search;

public class SearchOptions {
    private int searchTypes = SearchType.GEO.value | SearchType.BIZ.value;

    public SearchOptions setSearchTypes(int searchTypes) {
        this.searchTypes = searchTypes;
        return this;
    }

    public int getSearchTypes() {
        return searchTypes;
    }
}
