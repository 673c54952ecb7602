package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics SDK (not Flurry's code): the called members only. It sends
 * nothing anywhere and writes what it is given to Android's log under the tag "FlurryAgent".
 */
public class FlurryAgent {
    public static final String TAG = "FlurryAgent";
    private static boolean logEnabled;

    public static void onStartSession(Context context) {
        log("onStartSession " + context.getClass().getSimpleName());
    }

    public static void onEndSession(Context context) {
        log("onEndSession " + context.getClass().getSimpleName());
    }

    public static void logEvent(String eventId) {
        log("logEvent " + eventId);
    }

    private static void log(String message) {
        if (logEnabled) Log.i(TAG, message);
    }

    public static class Builder {
        private boolean logEnabled;

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public void build(Context context, String apiKey) {
            FlurryAgent.logEnabled = logEnabled;
            log("build " + apiKey);
        }
    }
}
