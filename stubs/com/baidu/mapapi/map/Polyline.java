// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Polyline (not available here): only the
// member CoordinateConverter uses, written from its calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final List<LatLng> points = new ArrayList<>();

    /**
     * Empty here; the SDK returns the polyline's points.
     */
    public List<LatLng> getPoints() {
        return points;
    }
}
