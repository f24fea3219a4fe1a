// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.search;

import com.yandex.runtime.Error;

/** One submitted search; its listener hears once, unless the session is cancelled first. */
public class Session {
    public interface SearchListener {
        void onSearchResponse(Response response);

        void onSearchError(Error error);
    }

    private SearchListener listener;

    Session(SearchListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        listener = null;
    }

    void respond(Response response) {
        SearchListener target = listener;
        listener = null;
        if (target != null) target.onSearchResponse(response);
    }
}
