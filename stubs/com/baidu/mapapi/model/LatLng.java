// Stand-in for the Baidu Map SDK's com.baidu.mapapi.model.LatLng (not available here): only the
// members CoordinateConverter uses, written from its calls.
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
