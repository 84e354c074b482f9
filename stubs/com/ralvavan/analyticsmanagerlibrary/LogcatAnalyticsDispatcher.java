package com.ralvavan.analyticsmanagerlibrary;

import android.util.Log;

/**
 * Stand-in for the analytics service, which can't be had here: writes each view to Logcat.
 */
public class LogcatAnalyticsDispatcher implements AnalyticsDispatcher {

    public static final String TAG = "Analytics";

    @Override
    public void sendView(String viewName) {
        Log.i(TAG, "sendView " + viewName);
    }
}
