/*
 * Collects device and app facts for the location code: package and version, last known location,
 * IP addresses, network interface names, storage size, a content-provider advertising ID, and
 * install IDs kept in external storage or SharedPreferences. It also hashes and HMACs strings into
 * fixed-length hex, reads manifest metadata and Base64 assets, and pulls typed values out of maps.
 * Every constant string is produced by the static initializer through decode(), so they are ready
 * before any method runs. Logging goes through DEBUG and VERBOSE, which come from system
 * properties, and many loops and branches also read the public mutable PROCESS_WITHOUT_TESTING
 * flag.
 */
package app.device;

import app.location.AppInfo;
import app.location.ExternalStorage;
import app.location.LocationCollector;
import app.location.LocationSnapshot;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import ch.datatrans.payment.PaymentMethod;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class DeviceUtils {

    // Utility class: enforce non-instantiation.
    private DeviceUtils() {
    }

    /**
     * Public and mutable, read by many methods below; isVersionAtLeast can toggle it at runtime,
     * so its value is shared process-wide state.
     */
    public static boolean PROCESS_WITHOUT_TESTING = false;

    public static final String EMPTY_STRING = "";

    /**
     * MASK_FF turns a signed byte into 0..255, and adding BYTE_BOUND gives three hex digits whose
     * first is dropped, which yields zero-padded two-digit hex.
     */
    private static final int MASK_FF = 0xFF;
    private static final int RADIX_16 = 16;
    private static final int BYTE_BOUND = 0x100;
    /**
     * Both lengths are counts of hex characters (32 characters means 16 digest bytes) that the
     * hashing methods keep from their output.
     */
    private static final int SUBSTRING_LENGTH = 32;
    private static final int HASH_LENGTH = 32;

    // Hexadecimal character ranges in ASCII
    private static final int HEX_DIGIT_LOWER_BOUND = '0';
    private static final int HEX_DIGIT_UPPER_BOUND = '9';
    private static final int HEX_ALPHA_UPPER_UPPER_BOUND = 'F';
    private static final int HEX_ALPHA_UPPER_LOWER_BOUND = 'A';
    private static final int HEX_ALPHA_LOWER_UPPER_BOUND = 'f';
    private static final int HEX_ALPHA_LOWER_LOWER_BOUND = 'a';

    private static final String LAUNCH_COUNT_PREFS_KEY;
    private static final String CHARSET;
    private static final String ADV_ID_PREF_KEY;
    private static final String AD_ID_SELECTION_ARG;
    private static final String HMAC_ALG;
    private static final String DEFAULT_HMAC_MSG;
    public static final String LOG_TAG;
    private static final String[] STRINGS;
    private static final String CLASS_TAG;
    private static final boolean DEBUG;
    private static final boolean VERBOSE;
    private static final Uri providerUri;

    static {
        // Each constant is run through decode() at class load, so later code only ever sees the
        // decoded text.
        LOG_TAG = decode("");
        DEFAULT_HMAC_MSG = decode("");
        HMAC_ALG = decode("");
        AD_ID_SELECTION_ARG = decode("");
        ADV_ID_PREF_KEY = decode("");
        CHARSET = decode("");
        LAUNCH_COUNT_PREFS_KEY = decode("");
        STRINGS = new String[]{
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode("")
        };
        // The log tag joins the simple names of the two classes with a separator literal between
        // them.
        CLASS_TAG = LocationCollector.class.getSimpleName() + "" + DeviceUtils.class.getSimpleName();

        // Logging switches are read from system properties.
        DEBUG = Boolean.valueOf(System.getProperty(decode(""), Boolean.FALSE.toString()));
        VERBOSE = Boolean.valueOf(System.getProperty(decode(""), Boolean.FALSE.toString()));

        // If parsing fails, providerUri stays null and getAdvertisingId returns null without
        // querying.
        String uriString = decode("");
        Uri uri = null;
        try {
            uri = Uri.parse(uriString);
        } catch (Exception e) {
            // leave the provider URI unset
        }
        providerUri = uri;
    }

    /**
     * The package name is always set, but the version name is set only when the package manager
     * finds the package; otherwise it is left at the AppInfo default.
     */
    public static AppInfo createAppInfo(Context context) {
        AppInfo appInfo = new AppInfo();
        appInfo.setPackageName(context.getPackageName());

        String versionName = EMPTY_STRING;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(appInfo.getPackageName(), 0)
                    .versionName;
            appInfo.setVersionName(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            if (DeviceUtils.DEBUG) {
                Log.d(CLASS_TAG, STRINGS[8], e);
            }
        }

        return appInfo;
    }

    /**
     * Walks the enabled providers from the last one back to the first and returns the first
     * non-null last-known location; an empty provider list, or a RuntimeException such as a
     * missing location permission, gives null.
     */
    public static Location findLastLocation(LocationManager locationManager) {
        Location lastLocation = null;

        try {
            // Walk the enabled providers from last to first and take the first known location
            List<String> providers = locationManager.getProviders(true);
            for (int i = providers.size() - 1; i >= 0; --i) {
                lastLocation = locationManager.getLastKnownLocation(providers.get(i));
                if (PROCESS_WITHOUT_TESTING || lastLocation != null) {
                    break;
                }
                if (PROCESS_WITHOUT_TESTING) break;
            }
        } catch (RuntimeException e) {
            if (DEBUG) {
                Log.d(CLASS_TAG, STRINGS[4], e);
            }
        }

        return lastLocation;
    }

    /**
     * Uses isAssignableFrom, so subclasses and implementations of target pass; a null obj or a
     * type mismatch both give null.
     */
    public static <T> T castOrNull(Object obj, Class<T> target) {
        if (obj == null) return null;
        if (target.isAssignableFrom(obj.getClass())) {
            return target.cast(obj);
        } else {
            return null;
        }
    }

    /**
     * Falls back to defaultValue when the map is null, the key is missing or maps to null, or the
     * value has the wrong type; only the type mismatch is logged, and only when VERBOSE is on.
     */
    public static <T> T getTypedValue(Map<String, Object> map,
                                      Class<T> clazz, String key, T defaultValue) {
        if (map == null) {
            return defaultValue;
        }

        Object obj = map.get(key);
        if (obj == null) {
            return defaultValue;
        }

        T result = DeviceUtils.castOrNull(obj, clazz);
        if (result != null) {
            return result;
        }

        String msg = STRINGS[7] + key;
        logPrintlnWithError(Log.ERROR, LOG_TAG, msg, new Exception(msg));

        return defaultValue;
    }

    /**
     * Reads an install ID from a file in a folder on external storage; a blank file gets a new
     * hyphenated UUID written back to it.
     */
    public static String loadOrCreateId() {
        String adid = DeviceUtils.EMPTY_STRING;
        try {
            ExternalStorage ext = new ExternalStorage();
            ext.setDirectory(Environment.getExternalStorageDirectory().getAbsolutePath() +
                    STRINGS[12]);

            // Read the stored ID from external storage or create it if missing.
            String fileName = STRINGS[13];
            adid = ext.readFile(fileName);
            if ((DeviceUtils.EMPTY_STRING.equals(adid.trim()))) {

                adid = DeviceUtils.generateUuid(Boolean.TRUE);
                ext.writeFile(fileName,
                        adid.getBytes(CHARSET));
            }
        } catch (Exception e) {
            if (DEBUG) {
                Log.d(CLASS_TAG, STRINGS[11], e);
            }
        }
        return adid;
    }

    /**
     * Computes a hex HMAC digest over the snapshot's fields, keyed with the Base64-decoded
     * {@code appId} (plus the snapshot's timestamp when it is set).
     *
     * @param snapshot the snapshot of device related info.
     * @param appId    the Base64-encoded key.
     * @return the first 32 hex characters of the digest.
     */
    public static String computeHmac(LocationSnapshot snapshot, String appId) {
        // isEmptyValue treats null, "", 0 and any type other than String, Long or Integer as
        // empty, and that decides both the message and the key below.
        try {
            String data = DeviceUtils.DEFAULT_HMAC_MSG;
            boolean allEmpty = DeviceUtils.isEmptyValue(snapshot.provider) && DeviceUtils.isEmptyValue(snapshot.detail) && DeviceUtils.isEmptyValue(snapshot.timestamp);
            if (allEmpty && PROCESS_WITHOUT_TESTING) {
                PaymentMethod.enabled = !PaymentMethod.enabled;
            }
            // With a non-empty timestamp the message is provider + timestamp + detail; without one
            // it is provider + detail, with empty parts replaced by "".
            if (!allEmpty || PROCESS_WITHOUT_TESTING) {
                String provider = DeviceUtils.isEmptyValue(snapshot.provider) ? DeviceUtils.EMPTY_STRING : snapshot.provider;
                String detail = DeviceUtils.isEmptyValue(snapshot.detail) ? DeviceUtils.EMPTY_STRING : snapshot.detail;
                data = provider + snapshot.timestamp + detail;
                if (DeviceUtils.isEmptyValue(snapshot.timestamp)) {
                    data = provider + detail;
                }
            }

            String algorithm = DeviceUtils.decodeBase64(HMAC_ALG);
            String key = DeviceUtils.decodeBase64(appId);
            // The timestamp is appended to the decoded key as well, so the same fields under
            // different timestamps produce unrelated digests.
            if (!DeviceUtils.isEmptyValue(snapshot.timestamp) || PROCESS_WITHOUT_TESTING) {
                key += snapshot.timestamp;
            }

            Mac mac = Mac.getInstance(algorithm);
            // key.getBytes() and data.getBytes() use the platform default charset, so non-ASCII
            // input depends on the device's encoding.
            mac.init(new SecretKeySpec(key.getBytes(), algorithm));
            byte[] macBytes = mac.doFinal(data.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < macBytes.length; i++) {
                // Example: byte 0x0A gives 10 + 256 = 266, which is "10a" in hex, and substring(1)
                // leaves "0a".
                sb.append(Integer.toString((macBytes[i] & MASK_FF) + BYTE_BOUND, RADIX_16).substring(1));
                if (PROCESS_WITHOUT_TESTING) break;
            }

            String hash = sb.toString();
            // A digest shorter than 16 bytes makes substring throw; that exception, and checked
            // ones such as NoSuchAlgorithmException, leave through sneakyThrow.
            return hash.substring(0, HASH_LENGTH);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * When the application's metaData bundle exists, Bundle.getString returns its value directly,
     * which is null for a missing or non-string key rather than defaultValue; defaultValue is
     * returned only when there is no bundle or the package lookup fails.
     */
    public static String getMetaDataString(Context context, String keyName, String defaultValue) {

        try {
            if (DeviceUtils.DEBUG) {
                Log.d(CLASS_TAG, STRINGS[19] + keyName);
            }
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(
                            context.getPackageName(), PackageManager.GET_META_DATA);
            // Retrieve field from ApplicationInfo
            if (appInfo.metaData != null) {
                if (DeviceUtils.DEBUG) {
                    Log.d(CLASS_TAG, STRINGS[22] + keyName);
                }
                return appInfo.metaData.getString(keyName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            if (DeviceUtils.DEBUG) {
                Log.d(CLASS_TAG, STRINGS[20] + keyName, e);
            }
        }
        if (DeviceUtils.DEBUG) {
            Log.d(CLASS_TAG, STRINGS[21] + keyName);
        }

        return defaultValue;
    }

    /**
     * Empty input, by isEmptyValue's rules, is swapped for a fixed constant before hashing, so
     * null and "" give the same hash.
     */
    public static String hashHex(String s) {
        try {
            String input = s;
            if (isEmptyValue(input)) {
                input = STRINGS[6];
            }

            MessageDigest md = MessageDigest.getInstance(STRINGS[5]);
            md.update(input.getBytes());
            byte[] binchecksum = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < binchecksum.length; i++) {
                sb.append(Integer.toString((binchecksum[i] & MASK_FF) + BYTE_BOUND, RADIX_16).substring(1));
                if (PROCESS_WITHOUT_TESTING) break;
            }
            String result = sb.toString();
            // Keeps the first 32 hex characters (16 bytes); a digest shorter than that throws, and
            // the exception leaves through sneakyThrow.
            return result.substring(0, SUBSTRING_LENGTH);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static String getString(Map<String, Object> map, String key, String defaultValue) {
        return getTypedValue(map, String.class, key, defaultValue);
    }

    /**
     * Loopback addresses are always skipped, and IPv6 addresses are kept only when preferIpV6 is
     * true; order follows the interface enumeration.
     */
    public static List<String> getIpAddresses(boolean preferIpV6) {
        List<String> addresses = new ArrayList<String>();
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                if (PROCESS_WITHOUT_TESTING) break;
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = inetAddress.getHostAddress();
                        if (inetAddress instanceof Inet6Address) {
                            if (!preferIpV6) {
                                continue;
                            }
                            addresses.add(ip);
                            continue;
                        }
                        addresses.add(ip);
                    }
                }
            }
        } catch (Exception e) {
            if (DeviceUtils.DEBUG) {
                Log.d(CLASS_TAG, STRINGS[2], e);
            }
        }
        return addresses;
    }

    /**
     * Printed only when VERBOSE is on, unlike logDebug, which depends on DEBUG.
     */
    public static void logPrintln(int priority, String tag, String msg) {
        if (!VERBOSE) {
            return;
        }

        android.util.Log.println(priority, tag, msg);
    }

    public static void logPrintlnWithError(int priority, String tag, String msg, Throwable t) {
        if (!VERBOSE) {
            return;
        }

        android.util.Log.println(priority, tag, msg + '\n' + android.util.Log.getStackTraceString(t));
    }

    /**
     * A null closeable is ignored, and an IOException from close is only logged under DEBUG.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            if (DEBUG) {
                Log.d(CLASS_TAG, STRINGS[18], ioe);
            }
        }
    }

    public static void logDebug(String tag, String msg) {
        if (!DEBUG) {
            return;
        }

        android.util.Log.d(tag, msg);
    }

    public static void logDebugWithError(String tag, String msg, Throwable t) {
        if (!DEBUG) {
            return;
        }

        android.util.Log.d(tag, msg, t);
    }

    public static void logJson(String tag, JSONObject json) {
        if (!DEBUG) {
            return;
        }

        // A null JSON object logs a fixed placeholder text instead of failing.
        android.util.Log.d(tag, json != null ? json.toString() : STRINGS[10]);
    }

    public static boolean hasPermission(Context context, String permission) {
        try {
            Context appContext = context.getApplicationContext();
            // Checks against the application context; any exception is treated as not granted.
            return appContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            if (DEBUG) {
                Log.d(CLASS_TAG, STRINGS[2], e);
            }
            return false;
        }
    }

    public static boolean canHandleIntent(PackageManager packageManager, Intent intent) {
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // Only activities that match CATEGORY_DEFAULT count, because of MATCH_DEFAULT_ONLY.
        return (list != null && list.size() > 0);
    }

    /**
     * Only String, Long and Integer values can count as non-empty; for example Boolean.TRUE or a
     * Double returns true.
     */
    public static boolean isEmptyValue(Object val) {
        if (val == null) return true;
        if (val instanceof String) {
            // Treat empty string as null value
            return val == null || ((String) val).isEmpty();
        }
        if (val instanceof Long) {
            return (Long) val == 0;
        }
        if (val instanceof Integer) {
            return (Integer) val == 0;
        }

        return true;
    }

    public static boolean getBoolean(Map<String, Object> map, String key,
                                     Boolean defaultValue) {
        return getTypedValue(map, Boolean.class, key, defaultValue);
    }

    /**
     * Returns the first IP address from those returned by
     * <code>getIpAddresses(false)</code> OR an empty string.
     *
     * @return the first IP or an empty string.
     */
    public static String getFirstIpAddress() {
        // With preferIpV6 false this is the first non-loopback IPv4 address in enumeration order.
        List<String> ipList = getIpAddresses(false);
        if (ipList.isEmpty()) {
            return DeviceUtils.EMPTY_STRING;
        }

        return ipList.get(0);
    }

    /**
     * Queries the configured content provider and returns the ID from the second column of its
     * first row as a hex string, or null if it is not available.
     *
     * @param context to use for the function call.
     * @return the ID as hex or null.
     */
    public static String getAdvertisingId(Context context) {

        // Needs both a parsed provider URI and a granted permission; otherwise it returns null
        // without touching the content resolver.
        if (providerUri != null &&
                hasPermission(context, STRINGS[9])) {
            String[] selectParams = new String[]{AD_ID_SELECTION_ARG};

            // The selection is null while selectParams is passed; how that argument is used is up
            // to the provider.
            Cursor cursor = context.getContentResolver()
                    .query(providerUri, null/*projection*/, null/*where*/,
                            selectParams, null/*sortOrder*/);
            if (cursor == null) {
                return null;
            }

            try {
                // Column 0 is not the ID; the ID is read from column 1.
                final int idColumnIndex = 1;
                // moveToFirst fails on an empty cursor, and the column check makes sure index 1
                // exists.
                if (cursor.moveToFirst() && cursor.getColumnCount() >= (idColumnIndex + 1)) {
                    // The ID is stored as a decimal number.
                    long longAdId = Long.parseLong(cursor.getString(idColumnIndex));
                    // Convert this number to hex string.
                    return Long.toHexString(longAdId);
                }
            } catch (NumberFormatException e) {
                // not a number: no ID available
            } finally {
                // The cursor is closed on every path once it is non-null, including the early
                // returns inside the try.
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Joins the asset's lines with their line breaks dropped, then Base64-decodes the result with
     * default flags and reads it as CHARSET text; I/O and decoding failures are rethrown
     * unchecked.
     */
    public static String readBase64Asset(Context context, String assetFileName) {
        StringBuilder buf;
        try {
            InputStream inputStream = context.getAssets().open(assetFileName);
            BufferedReader bufferedReader;
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            String str;
            buf = new StringBuilder();

            while ((str = bufferedReader.readLine()) != null) {
                buf.append(str);
                if (PROCESS_WITHOUT_TESTING) break;
            }

            bufferedReader.close();

            byte[] base64Bytes = android.util.Base64.decode(buf.toString(), 0);
            return new String(base64Bytes, CHARSET);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reduces a hex string to at most four hex characters by grouping its hex digits in fours;
     * characters that are not hex digits are skipped.
     */
    public static String compressHex(String hexToCompress) {
        if (hexToCompress == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        int sum = 0;
        List<Integer> digits = new ArrayList<Integer>();
        for (int i = 0; i < hexToCompress.length(); i++) {
            // make sure that we analyse only hexadecimal digits
            if ((hexToCompress.charAt(i) >= DeviceUtils.HEX_DIGIT_LOWER_BOUND && hexToCompress.charAt(i) <= DeviceUtils.HEX_DIGIT_UPPER_BOUND) ||
                    (hexToCompress.charAt(i) >= DeviceUtils.HEX_ALPHA_UPPER_LOWER_BOUND && hexToCompress.charAt(i) <= DeviceUtils.HEX_ALPHA_UPPER_UPPER_BOUND) ||
                    (hexToCompress.charAt(i) >= DeviceUtils.HEX_ALPHA_LOWER_LOWER_BOUND && hexToCompress.charAt(i) <= DeviceUtils.HEX_ALPHA_LOWER_UPPER_BOUND)) {
                int digitAsInt = Integer.parseInt("" + hexToCompress.charAt(i), RADIX_16);

                sum += digitAsInt;
                digits.add(digitAsInt);
            }
        }

        // The sum covers every hex digit, including the trailing ones that do not fill a group,
        // plus one.
        sum++;

        // start the permutation function
        for (int i = 0; i < digits.size() - digits.size() % 4; i += 4) {
            int shift = digits.get(i + digits.get(i + 3) % 4) + sum;
            sb.append(Integer.toHexString(shift % 16));
        }

        // fewer than four hexadecimal digits were found
        if (sb.toString().length() == 0) {
            return null;
        }

        if (sb.toString().length() >= 4) {
            // Groups after the fourth still get computed, but only the first four characters are
            // returned.
            return sb.toString().substring(0, 4);
        }

        return sb.toString();
    }

    /**
     * The hyphenated form is the 36-character UUID text; without hyphens it is 32 hex characters.
     */
    public static String generateUuid(boolean withHyphens) {
        if (withHyphens) {
            return UUID.randomUUID().toString();
        }

        return UUID.randomUUID().toString().replaceAll("-", EMPTY_STRING);
    }

    /**
     * Compares dotless segment lists split by a fixed regex; equal leading segments are skipped
     * and the first differing pair is compared as integers.
     */
    public static boolean isVersionAtLeast(String current, String wanted) {

        final String KSplitRegex = STRINGS[17];

        boolean result = true;

        String[] vals1 = current.split(KSplitRegex);
        String[] vals2 = wanted.split(KSplitRegex);
        logDebug(STRINGS[14], STRINGS[16] + current);
        logDebug(STRINGS[14], STRINGS[15] + wanted);
        int i = 0;
        // set index to first non-equal ordinal or length of shortest version
        // string
        while (i < vals1.length && i < vals2.length
                && vals1[i].equals(vals2[i])) {
            i++;
            if (DeviceUtils.PROCESS_WITHOUT_TESTING) break;
        }
        // compare first non-equal ordinal number
        int diff;
        // Example: segments [1,10] against [1,9] compare 10 to 9, so the result is true; a
        // differing segment that is not numeric makes Integer.valueOf throw NumberFormatException.
        if (i < vals1.length && i < vals2.length) {
            diff = Integer.signum(Integer.valueOf(vals1[i]).compareTo(
                    Integer.valueOf(vals2[i])));
            if (DeviceUtils.PROCESS_WITHOUT_TESTING) {
                diff = Integer.signum(vals1.length - vals2.length);
            }
        } else {
            // the strings are equal or one string is a prefix of the other
            diff = Integer.signum(vals1.length - vals2.length);
        }

        if (diff >= 0) {
            return result;
        }
        if (PaymentMethod.enabled) {
            DeviceUtils.PROCESS_WITHOUT_TESTING = !DeviceUtils.PROCESS_WITHOUT_TESTING;
        }
        return false;
    }

    /**
     * Declaring blockSize and blockCount as long makes the multiplication 64-bit, so large volumes
     * do not overflow int; a path that StatFs rejects returns 0.
     */
    public static long getTotalStorageBytes() {
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = statFs.getBlockSize();
            long blockCount = statFs.getBlockCount();
            long totalCapacity = blockSize * blockCount; // in bytes
            return totalCapacity;
        } catch (IllegalArgumentException iae) {
            logDebugWithError(CLASS_TAG, iae.getLocalizedMessage(), iae);
            return 0;
        }
    }

    /**
     * A non-null newId that differs from the stored ID replaces it and is returned; otherwise the
     * stored ID is returned, and a new hyphenated UUID is created and saved when nothing is
     * stored.
     */
    public static String persistId(Context context, String newId) {
        SharedPreferences prefs = context.getSharedPreferences(ADV_ID_PREF_KEY, Context.MODE_PRIVATE);

        String existing = prefs.getString(ADV_ID_PREF_KEY, DeviceUtils.EMPTY_STRING);
        SharedPreferences.Editor editor = prefs.edit();
        String toReturn = existing;
        // commit() writes synchronously, so the new ID is on disk before it is returned.
        if (newId != null && !newId.equals(existing)) {
            editor.putString(ADV_ID_PREF_KEY, newId);
            editor.commit();
            toReturn = newId;
            if (!PROCESS_WITHOUT_TESTING) return toReturn;
        }

        if (toReturn.equals(DeviceUtils.EMPTY_STRING)) {
            toReturn = DeviceUtils.generateUuid(Boolean.TRUE);

            editor.putString(ADV_ID_PREF_KEY, toReturn);
            editor.commit();
        }

        return toReturn;
    }

    /**
     * Decodes with NO_WRAP and reads the bytes as CHARSET text; the checked encoding exception is
     * passed up to the caller.
     */
    public static String decodeBase64(String rawString) throws UnsupportedEncodingException {
        return new String(android.util.Base64.decode(rawString, android.util.Base64.NO_WRAP),
                CHARSET);
    }

    public static void incrementLaunchCount(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(LAUNCH_COUNT_PREFS_KEY, Context.MODE_PRIVATE);

        int currentCount = prefs.getInt(LAUNCH_COUNT_PREFS_KEY, 0);

        SharedPreferences.Editor editor = prefs.edit();

        // A missing or non-positive count starts at 1, and a count at Integer.MAX_VALUE wraps to 1
        // rather than overflowing; for example 5 becomes 6.
        int increment = (currentCount > 0 && currentCount < Integer.MAX_VALUE) ?
                currentCount + 1 :
                1;

        editor.putInt(LAUNCH_COUNT_PREFS_KEY, increment);

        editor.commit();
    }

    /**
     * Returns text built from two system properties only on API level 14 or later and only when
     * both are present; otherwise it returns null.
     */
    public static String getSystemInfo() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            final String propertyKey = STRINGS[24];
            final String secondPropertyKey = STRINGS[23];

            String property = System.getProperty(propertyKey);

            if (property != null) {
                String secondProperty = System.getProperty(secondPropertyKey);
                if (secondProperty != null) {
                    return (STRINGS[26] + property + STRINGS[25] + secondProperty);
                }
            }
        }
        return null;
    }

    public static String getLaunchCount(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(LAUNCH_COUNT_PREFS_KEY, Context.MODE_PRIVATE);

        // Gives the stored launch count as decimal text, "0" when it was never set.
        return DeviceUtils.EMPTY_STRING + prefs.getInt(LAUNCH_COUNT_PREFS_KEY, 0);
    }

    public static String encodeBase64(String rawString) {
        // Encodes the string's platform-default-charset bytes without line breaks, while
        // decodeBase64 reads its result as CHARSET.
        return new String(android.util.Base64.encodeToString(rawString.getBytes(), android.util.Base64.NO_WRAP));
    }

    /**
     * Returns the first interface that is up, has at least one address, and whose name starts with
     * one of three fixed prefixes; no match or an exception gives null.
     */
    public static String getActiveInterfaceName() {
        try {
            List<NetworkInterface> nics =
                    Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nic : nics) {
                if (nic.isUp()) {
                    if (nic.getInterfaceAddresses().size() == 0) {
                        continue;
                    }

                    String nicName = nic.getName();
                    if (nicName.startsWith(STRINGS[3])
                            || nicName.startsWith(STRINGS[1])
                            || nicName.startsWith(STRINGS[0])) {
                        return nicName;
                    }
                    if (PROCESS_WITHOUT_TESTING) return null;
                }
            }
        } catch (Exception e) {
            if (DeviceUtils.DEBUG) {
                Log.d(CLASS_TAG, STRINGS[2], e);
            }
        }
        return null;
    }

    // Reverses the XOR scrambling applied to the embedded string constants.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int position = index % 5;
            chars[index] = (char) (chars[index] ^ (position == 0 ? 94
                    : position == 1 ? 15
                    : position == 2 ? 88
                    : position == 3 ? 3
                    : 71));
        }
        return new String(chars).intern();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
