/*
 * Computes great-circle distances between latitude/longitude points on a sphere with EARTH_RADIUS
 * in kilometres, using the haversine formula. getDistance returns metres and underlies
 * getLatLngDistance and getDistanceRadius. getDistanceStr repeats the formula in kilometres to
 * build a display string. getLatLngString joins a pair with "&".
 */
package com.lordavio.switzerland.utils;

import com.google.android.gms.maps.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LatLngUtils {
    /**
     * In kilometres; with this value, one degree of arc along a meridian is about 111.32 km.
     */
    private static double EARTH_RADIUS = 6378.137;

    private static double round(double value) {
        return Math.floor(value + 0.5);
    }

    private static double Rad(double d) {
        return d * Math.PI / 180.0;
    }

    //通过经纬度获取距离(单位：米)
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = getRadian(lat1);
        double radLat2 = getRadian(lat2);
        double a = radLat1 - radLat2;
        double b = getRadian(lng1) - getRadian(lng2);
        // s is the central angle in radians; multiplying by the radius in km and by 1000 gives
        // metres.
        double s = Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2))) * 2;

        s = s * EARTH_RADIUS * 1000;//地球距离
        return s;
    }

    public static double getLatLngDistance(LatLng latln1, LatLng latln2) {
        // Reading fields of a null LatLng throws NullPointerException.
        return getDistance(latln1.latitude, latln1.longitude, latln2.latitude, latln2.longitude);
    }

    //通过经纬度计算距离
    public static String getDistanceStr(double lat1, double lng1, double lat2, double lng2) {
        // Only the first point is checked: at exactly (0, 0) it counts as unknown and yields an
        // empty string.
        if (lat1 == 0 && lng1 == 0) {
            return "";
        }
        double radLat1 = getRadian(lat1);
        double radLat2 = getRadian(lat2);
        double a = radLat1 - radLat2;
        double b = getRadian(lng1) - getRadian(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // s is in km: 1.2345 gives "1.23Km" after HALF_UP rounding, while 0.4567 gives "456m"
        // because the cast truncates.
        if (s >= 1) {
            BigDecimal b1 = new BigDecimal(s);
            return b1.setScale(2, RoundingMode.HALF_UP).toString() + "Km";
        } else {
            int mapStr = (int) (s * 1000);
            return mapStr + "m";
        }
    }

    public static double getDistanceRadius(double lat1, double lng1, double lat2, double lng2) {
        //半径：
        //0.5Km 	1.75公里
        //1Km       2.5公里
        //2Km       4.0公里
        //4Km       7.0公里
        //8Km   	13.0公里
        double distance = getDistance(lat1, lng1, lat2, lng2);
        //转换为Km
        distance = distance / 1000;
        // Radius in km is half the distance times 3, plus 1: a 2000 m distance gives 2 / 2 * 3 + 1
        // = 4.0, which matches the table above.
        distance = distance / 2;
        return distance * 3 + 1;
    }

    private static double getRadian(double degrees) {
        return Math.PI * degrees / 180;
    }

    public static String getLatLngString(double lat, double log) {
        return lat + "&" + log;
    }


    public static String getLatLngString(LatLng latLng) {
        // Null gives an empty string, while the double overload always yields "lat&lng".
        if (latLng == null) {
            return "";
        }
        return latLng.latitude + "&" + latLng.longitude;
    }
}
