// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.Point;

public class ToponymObjectMetadata {
    private final Address address;
    private final Point balloonPoint;

    ToponymObjectMetadata(Address address, Point balloonPoint) {
        this.address = address;
        this.balloonPoint = balloonPoint;
    }

    public Address getAddress() {
        return address;
    }

    public Point getBalloonPoint() {
        return balloonPoint;
    }
}
