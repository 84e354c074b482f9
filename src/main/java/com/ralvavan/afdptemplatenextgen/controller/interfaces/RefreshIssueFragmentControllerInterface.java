/*
 * Lifecycle contract a fragment drives, whose listener type is ConnectionHelper's connection
 * callbacks under a fragment-specific name.
 */
package com.ralvavan.afdptemplatenextgen.controller.interfaces;

import com.ralvavan.dp.connection.ConnectionHelper;

public interface RefreshIssueFragmentControllerInterface {

    void setRefreshIssueFragmentListener(RefreshIssueFragmentListener listener);

    void onResumeController();

    void onDestroyController();

    interface RefreshIssueFragmentListener extends ConnectionHelper.ConnectionListener {
    }
}
