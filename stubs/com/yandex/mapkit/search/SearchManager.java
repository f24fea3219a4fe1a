// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;

/** Answers every search, on the main thread after the call returns, with a response that holds no object. */
public class SearchManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    SearchManager() {}

    public Session submit(Point point, Integer zoom, SearchOptions options, Session.SearchListener listener) {
        return answer(listener);
    }

    public Session submit(String text, Geometry geometry, SearchOptions options, Session.SearchListener listener) {
        return answer(listener);
    }

    private Session answer(Session.SearchListener listener) {
        final Session session = new Session(listener);
        handler.post(() -> session.respond(new Response(new GeoObjectCollection())));
        return session;
    }
}
