// Stand-in for Play services' Circle: a circle the stand-in GoogleMap keeps.
package com.google.android.gms.maps.model;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }
}
