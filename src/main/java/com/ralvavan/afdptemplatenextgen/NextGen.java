/*
 * Plugs a NextGenKioskControllerFactory into the base application's factory hook and narrows
 * getInstance and getKioskControllerFactory to the subclass types by casting, which succeeds only
 * while this class is the running application.
 */
package com.ralvavan.afdptemplatenextgen;

import com.ralvavan.afdptemplatemodule.ModuleKiosk;
import com.ralvavan.afdptemplatemodule.controller.KioskControllerFactory;
import com.ralvavan.afdptemplatenextgen.controller.NextGenKioskControllerFactory;

public class NextGen extends ModuleKiosk {

    public static NextGen getInstance() {
        return (NextGen) ModuleKiosk.getInstance();
    }

    @Override
    protected KioskControllerFactory createKioskControllerFactory() {
        return new NextGenKioskControllerFactory();
    }

    @Override
    public NextGenKioskControllerFactory getKioskControllerFactory() {
        return (NextGenKioskControllerFactory) super.getKioskControllerFactory();
    }
}
