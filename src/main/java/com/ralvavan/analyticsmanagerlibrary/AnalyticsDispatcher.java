/*
 * One destination for view-tracking events, each identified by the view's name.
 */
package com.ralvavan.analyticsmanagerlibrary;

public interface AnalyticsDispatcher {

    void sendView(String viewName);
}
