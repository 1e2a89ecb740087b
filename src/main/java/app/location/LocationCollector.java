/*
 * Keeps one process-wide collector: start records the app info, the platform, the caller's values
 * and the last known location, and clear drops all but the app info. Every method that touches
 * this state is synchronized on the instance, so start, clear and getName never interleave.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.device.DeviceUtils;
import app.location.net.policy.Connection;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the data of one reported event: the event's values, the reporting app, the platform and
 * the device's last known location, until it is cleared.
 */
public final class LocationCollector {

    /** Makes the connections that the collector's requests go through. */
    public interface NetworkConfig {
        Connection createConnection();
    }

    /**
     * Public and mutable so the way requests connect can be replaced; by default each call builds
     * a new Connection.
     */
    public static NetworkConfig networkConfig = Connection::new;

    private static final LocationCollector instance = new LocationCollector();
    private final Map<String, Object> values = new HashMap<>();
    private AppInfo appInfo;
    private Platform platform;
    private Location location;

    private LocationCollector() {
    }

    public static LocationCollector getInstance() {
        return instance;
    }

    public synchronized void start(Context context, Platform platform, String appVersion, Map<String, Object> values) {
        this.appInfo = DeviceUtils.createAppInfo(context);
        this.appInfo.setVersionName(appVersion);
        this.platform = platform;
        // Values are merged, not replaced: keys from an earlier start that was not cleared stay,
        // and a repeated key takes the new value.
        this.values.putAll(values);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no location service the previous location is kept, which is null after clear.
        if (locationManager != null) {
            this.location = DeviceUtils.findLastLocation(locationManager);
        }
    }

    /** Drops the collected event; the reporting app stays known. */
    public synchronized void clear() {
        values.clear();
        platform = null;
        location = null;
    }

    /** The package name of the reporting app, or null before the first event. */
    public synchronized String getName() {
        return appInfo != null ? appInfo.getPackageName() : null;
    }
}
