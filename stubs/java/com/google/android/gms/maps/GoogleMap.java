// Stand-in for Play services' GoogleMap: draws nothing; keeps the markers and circles added; camera moves change nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();

    GoogleMap() {
    }

    public final void clear() {
        markers.clear();
        circles.clear();
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    /**
     * Does nothing in this stub; the real GoogleMap moves its camera to the given position.
     */
    public final void moveCamera(CameraUpdate update) {
    }
}
