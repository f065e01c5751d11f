/*
 * Geometry and coordinate helpers for map routes given as LatLng points, with latitude used as y
 * and longitude as x. densifyRoute walks each segment of a route. It uses computeSlope,
 * computeIntercept and the offset methods to step along the line by amounts scaled by
 * EnvChecker.getRatio(mode), then adds the route's final point. computeBearing turns a segment's
 * slope into a heading, and getSegmentBearing applies it to consecutive polyline points. The other
 * static methods convert between the coordinate systems in their names and launch external map
 * apps with driving-route intents.
 */
package app.check;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.location.StringPair;

import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 坐标系转换
 */
public class CoordinateConverter {


    /**
     * 计算两点直线连线的斜率
     */
    public static double computeSlope(LatLng pt1,LatLng pt2){
        double slope;
        // Equal longitudes would divide by zero, so a vertical segment is marked with
        // Double.MAX_VALUE, and every caller compares against that value instead of infinity.
        if(pt2.longitude == pt1.longitude){
            slope = Double.MAX_VALUE;
        }else {
            slope = (pt2.latitude - pt1.latitude) / (pt2.longitude - pt1.longitude);
        }
        return slope;
    }

    /**
     * Returns the size of the longitude step: ratio/sqrt(1+slope²) after simplifying, so the step
     * along the line has length ratio; for slope 1 and ratio 1 it is 0.7071. The caller applies
     * the sign.
     */
    public static double computeOffsetX(double slope,int mode){
        double ratio = EnvChecker.getRatio(mode);
        double offset;
        //斜率无限大或者斜率为0，均为垂直或水平状态，长度为ratio
        if(slope == Double.MAX_VALUE || slope == 0){
            offset = ratio;
        }else {
            double k = 1;
            double x = ratio * k / slope / Math.sqrt(1 / (slope * slope) + 1);
            offset = Math.abs(x);
        }
        return offset;
    }

    /**
     * Latitude counterpart of computeOffsetX: ratio·|slope|/sqrt(slope²+1), so for slope 1 both
     * offsets are 0.7071·ratio. For axis-aligned segments both methods return ratio itself.
     */
    public static double computeOffsetY(double slope,int mode){
        double ratio =  EnvChecker.getRatio(mode);
        double offset;
        if(slope == Double.MAX_VALUE || slope == 0){
            offset = ratio;
        }else {
            double y = ratio * slope / Math.sqrt(slope * slope + 1);
            offset = Math.abs(y);
        }
        return offset;
    }

    /**
     * 计算两点直线连线的截距
     * @param pt2     //直线上的其中一个点
     */
    public static double computeIntercept(double slope,LatLng pt2){
        // Intercept b of lat = slope·lon + b. densifyRoute only uses it for segments that are
        // neither vertical nor horizontal.
        return pt2.latitude  - slope*pt2.longitude;
    }

    /**
     * 在每对点对之间插入更多点
     */
    public static ArrayList<LatLng> densifyRoute(List<LatLng> route,int mode,List<LatLng> onPts){
        ArrayList<LatLng> listOneDimen = new ArrayList<LatLng>();
        // Segment i runs from route[i] to route[i+1]; a route with fewer than two points skips the
        // loop and returns an empty list.
        for(int i=0;i<route.size()-1;i++) {
            LatLng pt1 = route.get(i);
            LatLng pt2 = route.get(i+1);
            double slope = computeSlope(pt1,pt2);
            double x,y;
            boolean reverY = false;
            boolean reverX = false;
            // The reverse flags record whether the segment heads south or west. They set the sign
            // of each step and which side of pt2 ends the walk.
            if(pt1.latitude > pt2.latitude) {   reverY = true; }
            if(pt1.longitude > pt2.longitude) { reverX = true; }
            double intercept = computeIntercept(slope,pt1);
            double offsetx = computeOffsetX(slope,mode);
            // Offsets are subtracted below, so they are negated for north- or east-bound segments
            // to move toward pt2. For example, latitude 30 to 31 with an offset of 0.1 gives
            // offsety -0.1, and y steps 30, 30.1, 30.2, and so on.
            if(!reverX){
                offsetx = -1d * offsetx;
            }
            double offsety = computeOffsetY(slope,mode);
            if(!reverY){
                offsety = -1d * offsety;
            }
            x = pt1.longitude;
            y = pt1.latitude;
            List<LatLng> list = new ArrayList<LatLng>();
            // Loops while the position has not passed pt2 on either axis; XOR with the reverse
            // flag flips each comparison for south- or west-bound segments.
            while(!((y>pt2.latitude)^reverY) && !((x>pt2.longitude)^reverX)){
                LatLng pt;
                // Vertical segments keep x fixed and step only latitude.
                if(slope==Double.MAX_VALUE){
                    pt = new LatLng(y,x);
                    y = y - offsety;
                }else if(slope==0){
                    // Horizontal segments advance x before building the point, so pt1 itself is
                    // not emitted here, unlike the other two branches.
                    x = x - offsetx;
                    pt = new LatLng(y,x);
                }else{
                    // Sloped segments step latitude and solve the line for longitude, (y −
                    // intercept)/slope. x itself is not updated, so only the latitude test ends
                    // this walk.
                    pt = new LatLng(y,(y-intercept)/slope);
                    y = y - offsety;
                }
                // Points at (0,0) or outside the outOfChina box are dropped. The position has
                // already advanced in every branch, so skipping a point does not stall the loop.
                if(((pt.latitude == 0 && pt.longitude == 0) || outOfChina(pt.longitude,pt.latitude))){
                    continue;
                }
                if(onPts.size() < 1000000) {
                    StringPair sp = new StringPair();
                    sp.first = pt.latitude + "";
                    sp.second = pt.longitude + "";
                }
                list.add(pt);
            }
            listOneDimen.addAll(list);
            // The route's last point is appended only after the final segment, because each walk
            // stops before reaching pt2.
            if(i == (route.size()-2)){
                listOneDimen.add(pt2);
                if(onPts.size() < 1000000) {
                    StringPair sp = new StringPair();
                    sp.first = pt2.latitude + "";
                    sp.second = pt2.longitude + "";
                }
            }
        }
        return listOneDimen;
    }

    /**
     * Returns the heading from the polyline point at currPosIndex to the next one, or -1 when
     * there is no next point; with 5 points, index 4 gives -1.
     */
    public static double getSegmentBearing(int currPosIndex,Polyline ol){
        double bearing;
        int nextIndex = currPosIndex+1;
        if(nextIndex >= ol.getPoints().size()){
            bearing = -1;
        }else {
            bearing = computeBearing(ol.getPoints().get(currPosIndex), ol.getPoints().get(nextIndex));
        }
        return bearing;
    }

    /**
     * 计算两点之间路线的方向。北为0°
     */
    public static double computeBearing(LatLng pt1,LatLng pt2){
        // Headings use north 0, south 180, east -90 and west 90. For a sloped segment the heading
        // is atan(slope) in degrees minus 90, so slope 1 heading north-east gives 45 − 90 = -45.
        double slope = computeSlope(pt1,pt2);
        double bearing;
        if(slope == Double.MAX_VALUE)
        {
            if(pt2.latitude > pt1.latitude)
            { bearing = 0;}
            else { bearing = 180; }

        }else if(slope == 0){
            if(pt2.longitude > pt1.longitude)
            {bearing = -90;}
            else { bearing = 90;}
        }
        else {
            float compensate = 0;
            // The latitude change times the slope is negative exactly when longitude decreases.
            // Such a segment heads west, so 180 is added to land on the west-facing side.
            if((pt2.latitude - pt1.latitude)*slope<0){
                compensate = 180;
            }
            // 把角度由弧度换算为标准的360°制
            bearing = compensate + Math.atan(slope)/Math.PI*180 - 90;
        }
        return bearing;
    }

    /**
     * Reverses the last stage of wgs84ToBd09: it removes the fixed offsets, then subtracts the
     * small radius and angle corrections in polar form. Both input and output are longitude first.
     */
    public static double[] bd09ToGcj02(double bd_lon, double bd_lat){
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double gg_lon = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[]{gg_lon, gg_lat};
    }

    /**
     * Two stages: first it adds the transformLat/transformLon shift, the same shift that
     * gcj02ToWgs84 subtracts. Then it applies the polar correction and offsets that bd09ToGcj02
     * removes. Returns {longitude, latitude}.
     */
    public static double[] wgs84ToBd09(double lon, double lat) {
        double dlat = transformLat(lon - 105.0,lat - 35.0);
        double dlon = transformLon(lon - 105.0,lat - 35.0);
        double radlat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radlat);
        magic = 1 - 0.006693421622965943 * magic * magic;
        double sqrtmagic = Math.sqrt(magic);
        dlat = (dlat * 180.0) / ((6378245.0 * (1 - 0.006693421622965943)) / (magic * sqrtmagic) * Math.PI);
        dlon = (dlon * 180.0) / (6378245.0 / sqrtmagic * Math.cos(radlat) * Math.PI);
        double mglat = lat + dlat;
        double mglon = lon + dlon;
        double z = Math.sqrt(mglon * mglon + mglat * mglat) + 0.00002 * Math.sin(mglat * 52.35987755982988);
        double theta = Math.atan2(mglat, mglon) + 0.000003 * Math.cos(mglon * 52.35987755982988);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lng, bd_lat};
    }

    /**
     * Chains bd09ToGcj02 into gcj02ToWgs84, passing the longitude-first array straight through.
     */
    public static double[] bd09ToWgs84(double bd_lon,double bd_lat){
        double[] temp = bd09ToGcj02(bd_lon,bd_lat);
        return gcj02ToWgs84(temp[0], temp[1]); //out G[0]=lon,G[1]=lat
    }

    //out G[0]=lon,G[1]=lat
    public static double[] gcj02ToWgs84(double lon,double lat) {
        double dlat = transformLat(lon - 105.0,lat - 35.0);
        double dlon = transformLon(lon - 105.0,lat - 35.0);
        double radlat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radlat);
        magic = 1 - 0.006693421622965943 * magic * magic;
        double sqrtmagic = Math.sqrt(magic);
        dlat = (dlat * 180.0) / ((6378245.0 * (1 - 0.006693421622965943)) / (magic * sqrtmagic) * Math.PI);
        dlon = (dlon * 180.0) / (6378245.0 / sqrtmagic * Math.cos(radlat) * Math.PI);
        double mglat = lat + dlat;
        double mglon = lon + dlon;
        // The shift is computed at the input point and subtracted: lon*2 − mglon equals lon −
        // dlon, and the same holds for latitude.
        return new double[]{lon * 2 - mglon, lat * 2 - mglat};
    }

    /**
     * True when the point lies outside a fixed longitude/latitude box; densifyRoute uses it to
     * drop points.
     */
    private static boolean outOfChina(double lon,double lat){
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /**
     * Shift made of a polynomial and sine terms; callers pass coordinates already offset by 105 in
     * longitude and 35 in latitude.
     */
    private static double transformLat(double x,double y){
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y *y +0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0*Math.sin(6.0*x*Math.PI)+20.0*Math.sin(2.0*x*Math.PI))*2.0/3.0;
        ret += (20.0*Math.sin(y*Math.PI) + 40.0*Math.sin(y/3.0*Math.PI))*2.0/3.0;
        ret += (160.0*Math.sin(y/12.0*Math.PI)+320*Math.sin(y*Math.PI/30.0))*2.0/3.0;
        return ret;
    }

    private static double transformLon(double x,double y){
        double ret = 300.0 + x + 2.0 *y + 0.1 * x *x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0*Math.sin(6.0*x*Math.PI)+20.0*Math.sin(2.0*x*Math.PI))*2.0/3.0;
        ret += (20.0*Math.sin(x*Math.PI) + 40.0*Math.sin(x/3.0*Math.PI))*2.0/3.0;
        ret += (150.0*Math.sin(x/12.0*Math.PI)+300*Math.sin(x*Math.PI/30.0))*2.0/3.0;
        return ret;
    }

    /**
     * Converts both endpoints with bd09ToGcj02 and builds a driving-direction URI for the package
     * set on the intent. The URI writes lat,lng, the reverse of the converter's array order.
     * startActivity throws ActivityNotFoundException if no activity in that package handles the
     * URI, and it is not caught here.
     */
    public static void openBaiduNavigation(Context context, double sLat, double sLng, String sLocationName, double dLat, double dLng, String dLocationName) {
        double[] gcjEnd = CoordinateConverter.bd09ToGcj02(dLng, dLat);
        double gcjLatEnd = gcjEnd[1];
        double gcjLngEnd = gcjEnd[0];

        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&");

        // A start latitude of exactly 0 leaves the origin parameter out.
        if (sLat != 0) {
            double[] gcjStart = CoordinateConverter.bd09ToGcj02(sLng, sLat);
            double gcjLatStart = gcjStart[1];
            double gcjLngStart = gcjStart[0];
            uri.append("origin=latlng:"+ gcjLatStart +"," + gcjLngStart +"|name:" + Uri.encode(sLocationName));
        }
        uri.append("&destination=latlng:" + gcjLatEnd +"," + gcjLngEnd +"|name:" + Uri.encode(dLocationName));

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(uri.toString()));
        context.startActivity(intent);
    }


    /**
     * Builds a URI of the same shape as openBaiduNavigation, but the coordinates go in as given,
     * with no conversion, in lat,lng order.
     */
    public static void openQqNavigation(Context context, double sLat, double sLng, String sLocationName, double dLat, double dLng, String dLocationName) {

        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=YOUR_REFERER_KEY");

        // Here too, a start latitude of 0 sends only the destination.
        if (sLat != 0) {
            uri.append("&from=" + Uri.encode(sLocationName) + "&fromcoord=" + sLat + "," + sLng);
        }
        uri.append("&to=" + Uri.encode(dLocationName) + "&tocoord=" + dLat + "," + dLng);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(uri.toString()));
        context.startActivity(intent);
    }

}
