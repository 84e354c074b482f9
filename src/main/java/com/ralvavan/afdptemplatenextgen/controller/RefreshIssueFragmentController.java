/*
 * Set the listener first, because resume adds whatever the field holds at that moment and
 * ConnectionHelper calls every registered entry.
 */
package com.ralvavan.afdptemplatenextgen.controller;

import com.ralvavan.afdptemplatemodule.ModuleKiosk;
import com.ralvavan.afdptemplatenextgen.controller.interfaces.RefreshIssueFragmentControllerInterface;
import com.ralvavan.dp.connection.ConnectionHelper;

/**
 * Keeps the fragment's listener registered on ConnectionHelper from onResumeController until
 * onDestroyController.
 */
public class RefreshIssueFragmentController implements RefreshIssueFragmentControllerInterface {

    private RefreshIssueFragmentListener _listener;

    @Override
    public void setRefreshIssueFragmentListener(RefreshIssueFragmentListener listener) {
        _listener = listener;
    }

    @Override
    public void onResumeController() {
        // The listener list allows duplicates, so resuming twice without a destroy in between
        // makes the listener receive every event twice.
        ConnectionHelper.getInstance(ModuleKiosk.getInstance()).addConnectionListener(_listener);
    }

    @Override
    public void onDestroyController() {
        // Removes one matching entry.
        ConnectionHelper.getInstance(ModuleKiosk.getInstance()).removeConnectionListener(_listener);
    }
}
