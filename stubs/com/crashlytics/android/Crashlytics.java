package com.crashlytics.android;

import android.util.Log;

/** Stand-in for the Crashlytics SDK, which is not served: logs what it is given. */
public class Crashlytics {

    /**
     * Only writes the throwable to the Android log, unlike Crashlytics, which records it as a
     * non-fatal issue for reporting.
     */
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }

}
