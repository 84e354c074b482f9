/*
 * Keeps the running Application in a static field and builds its controller factory once in
 * onCreate through an overridable hook, so a subclass can supply a different factory.
 */
package com.ralvavan.afdptemplatemodule;

import android.app.Application;

import com.ralvavan.afdptemplatemodule.controller.KioskControllerFactory;

public class ModuleKiosk extends Application {

    private static ModuleKiosk _instance;
    private KioskControllerFactory _kioskControllerFactory;

    public static ModuleKiosk getInstance() {
        return _instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null.
        _instance = this;
        _kioskControllerFactory = createKioskControllerFactory();
    }

    protected KioskControllerFactory createKioskControllerFactory() {
        return new KioskControllerFactory();
    }

    public KioskControllerFactory getKioskControllerFactory() {
        return _kioskControllerFactory;
    }
}
