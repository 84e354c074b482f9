/*
 * Builds one dispatcher per class name in the resource array by reflection when constructed, then
 * sends each view name to every dispatcher in array order.
 */
package com.ralvavan.afdptemplatemodule.controller;

import android.content.Context;

import com.ralvavan.analyticsmanagerlibrary.AnalyticsDispatcher;
import com.ralvavan.analyticsmanagerlibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each view to the dispatchers listed in R.array.analytics_dispatcher_classes.
 */
public class AnalyticsController {

    private final List<AnalyticsDispatcher> _dispatchers = new ArrayList<>();

    public AnalyticsController(Context context) {
        for (String className : context.getResources().getStringArray(R.array.analytics_dispatcher_classes)) {
            try {
                // Each listed class needs an accessible no-argument constructor, and any
                // reflective failure aborts construction. A class that is not an
                // AnalyticsDispatcher instead fails the cast with an unwrapped ClassCastException.
                _dispatchers.add((AnalyticsDispatcher) Class.forName(className).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create analytics dispatcher " + className, e);
            }
        }
    }

    public void sendView(String viewName) {
        for (AnalyticsDispatcher dispatcher : _dispatchers) {
            dispatcher.sendView(viewName);
        }
    }
}
