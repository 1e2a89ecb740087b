/*
 * A singleton that listens to network-provider location updates and keeps the latest coordinates
 * in static fields. initLocation removes any earlier listener, checks the fine-location
 * permission, and registers a new listener. It also seeds the values from the last known location.
 * Both paths go through locationCheck, which saves nonzero coordinates through DataManager and
 * then calls the callback. removeLocation unregisters the listener and clears the callback. All
 * state is static, so the instance itself holds none.
 */
package com.lordavio.switzerland.callback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.lordavio.switzerland.utils.DataManager;

import java.lang.ref.WeakReference;

/**
 * LocationUtils 定位工具类
 */
public class LocationUtils {

    /**
     * Stays 0.0 until a fix arrives. locationCheck needs both values nonzero, so a point on the
     * equator or the prime meridian is never saved.
     */
    public static double latitude = 0.0;//纬度
    public static double longitude = 0.0;//经度

    private static WeakReference<Context> contextWeak;//避免内存泄露
    private static LocationManager locationManager;
    private static LocationListener locationListener;
    private static LocationCallback callback;//回调
    /**
     * The type last passed to initLocation. removeLocation resets it to 0.
     */
    public static int type = 0;

    //静态内部类实现单例
    private static class SingletonHolder {
        private static LocationUtils INSTANCE = new LocationUtils();
    }

    //获取单例
    public static LocationUtils getInstance() {
        return LocationUtils.SingletonHolder.INSTANCE;
    }

    //获取当前位置
    @SuppressLint("MissingPermission")
    public void initLocation(Context context, int type, LocationCallback c) {
        callback = c;
        //如果不同或仍在定位，清理原来的定位监听
        if (LocationUtils.type != type || locationListener != null) {
            if (locationManager != null && locationListener != null) {
                locationManager.removeUpdates(locationListener);
                locationManager = null;
                locationListener = null;
            }
            LocationUtils.type = type;
        }
        Log.d("", latitude + ">>" + longitude + ">>" + LocationUtils.type);

        contextWeak = new WeakReference<>(context);
        // get() cannot return null here, because the caller's context is still strongly held.
        locationManager = (LocationManager) contextWeak.get().getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(contextWeak.get(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Without permission nothing is registered or read, so this call never invokes the
            // callback.
            return;
        }
        //定位监听
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    //经纬度保存到全局
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    locationCheck(latitude, longitude);
                    Log.d("", latitude + ">>" + longitude + ">>" + LocationUtils.type);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            //注册网络定位监听
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            //尝试利用上一次记录的位置
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                //经纬度保存到全局
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                locationCheck(latitude, longitude);
                Log.d("", latitude + ">>" + longitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //清理定位
    public void removeLocation() {
        // type resets only when a listener was actually removed.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
            locationListener = null;
            type = 0;
        }
        // Cleared even when nothing was registered, so a later locationCheck skips the callback.
        callback = null;
    }

    /**
     * For example, (47.37, 0.0) is skipped because the longitude is zero, while (47.37, 8.54) is
     * saved and then passed to the callback.
     */
    private static void locationCheck(double latitude, double longitude) {
        try {
            if (latitude != 0.0 && longitude != 0.0) {
                //保存纬度和经度
                DataManager.Companion.getInstance().saveLocation(latitude, longitude);
                if (callback != null) {
                    //回调
                    callback.success(latitude, longitude);
                }
            }
        } catch (Exception e) {
            // Failures in saving or in the callback are dropped, so the listener keeps receiving
            // updates.
            e.printStackTrace();
        }
    }

}
