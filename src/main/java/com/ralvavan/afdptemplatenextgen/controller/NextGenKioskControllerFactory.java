/*
 * Adds a getter that builds a new RefreshIssueFragmentController on each call, unlike the cached
 * analytics controller.
 */
package com.ralvavan.afdptemplatenextgen.controller;

import com.ralvavan.afdptemplatemodule.controller.KioskControllerFactory;

public class NextGenKioskControllerFactory extends KioskControllerFactory {

    public RefreshIssueFragmentController getRefreshIssueFragmentController() {
        return new RefreshIssueFragmentController();
    }
}
