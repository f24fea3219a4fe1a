// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.map;

import com.yandex.runtime.image.ImageProvider;
import java.util.LinkedHashMap;

/** Named icon layers of one placemark. */
public class CompositeIcon {
    private final LinkedHashMap<String, ImageProvider> icons = new LinkedHashMap<>();

    public void setIcon(String name, ImageProvider image, IconStyle style) {
        icons.put(name, image);
    }
}
