/*
 * Thin static wrappers over android.util.Log under one tag; the duplicate names share three
 * levels: log, debug and logMessage write debug entries, warn and logWarning write warnings, and
 * the error methods write errors.
 */
package ch.datatrans.payment;

import android.util.Log;

/**
 * The SDK's log.
 */
final class DebugLog {
    /**
     * Taken from this class's package, so every message from the package shares one tag.
     */
    private static final String TAG = DebugLog.class.getPackage().getName();

    private DebugLog() {
    }

    static void log(String message) { Log.d(TAG, message); }

    static void debug(String message) { Log.d(TAG, message); }

    static void logMessage(String message) { Log.d(TAG, message); }

    static void info(String message) { Log.i(TAG, message); }

    static void warn(String message) { Log.w(TAG, message); }

    static void logWarning(String message) { Log.w(TAG, message); }

    static void error(String message) { Log.e(TAG, message); }

    static void error(String message, Throwable error) { Log.e(TAG, message, error); }

    static void logError(String message, Throwable error) { Log.e(TAG, message, error); }

    static void logException(String message, Throwable error) { Log.e(TAG, message, error); }
}
