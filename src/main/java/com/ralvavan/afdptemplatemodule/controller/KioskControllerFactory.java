/*
 * Creates one AnalyticsController from the running application on first request and reuses it, so
 * the first call must come after the application's onCreate.
 */
package com.ralvavan.afdptemplatemodule.controller;

import com.ralvavan.afdptemplatemodule.ModuleKiosk;

public class KioskControllerFactory {

    private AnalyticsController _analyticsController;

    public AnalyticsController getAnalyticsController() {
        if (_analyticsController == null) {
            _analyticsController = new AnalyticsController(ModuleKiosk.getInstance());
        }
        return _analyticsController;
    }
}
