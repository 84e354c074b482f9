/*
 * Customises a store-kit detail screen for the next-gen template. A fresh launch clears the static
 * pager position map, and phones are locked to portrait. A toolbar label gets the theme's opposite
 * colour and can be retitled through ActionBarUdpateInterface. Stitch content is built as
 * NextGenStitchKioskFragment, up navigation leads to NextGenKioskMainActivity, and each resume
 * reports _viewName to analytics when it is set. The label is found in initToolbar, so
 * updateCurrentTitle works only after that has run.
 */
package com.ralvavan.afdptemplatenextgen.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralvavan.afdptemplatemodule.ModuleKiosk;
import com.ralvavan.afdptemplatenextgen.R;
import com.ralvavan.afdptemplatenextgen.store.NextGenStitchKioskFragment;
import com.ralvavan.stitch.domain.utils.view.StitchUtils;
import com.ralvavan.storekit.activity.detailview.StoreKitDetailActivity;
import com.ralvavan.storekit.view.detailview.StoreKitPagerView;

public class NextGenDetailActivity extends StoreKitDetailActivity implements ActionBarUdpateInterface {

    protected String _viewName;
    /**
     * Starts as an empty string, so getStitchName returns "" rather than null before any call to
     * setStitchName.
     */
    private String _stitchName = "";
    private TextView _currentScreenInfoToolBar;

    public void onCreate(Bundle savedInstanceState) {
        // Only a fresh launch clears stored pager positions; when the activity is recreated with
        // saved state, the positions are kept. The reset runs before super.onCreate.
        if (savedInstanceState == null) {
            StoreKitPagerView.resetPagerPositionMap();
        }
        super.onCreate(savedInstanceState);

        if (StitchUtils.isSmartphone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        _currentScreenInfoToolBar = findViewById(R.id.current_screen_info_toolbar);
        // The colour is the theme's primary opposite colour, keeping the title readable on the
        // primary-coloured toolbar.
        _currentScreenInfoToolBar.setTextColor(getKioskTheme().getPrimaryOppositeColor());
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }



    @Override
    protected Fragment createStitchFragment(String stitchKey) {
        // Each stitch key gets a new next-gen fragment in place of the base class's default.
        return NextGenStitchKioskFragment.newInstance(stitchKey, false);
    }

    @Override
    protected Intent getParentActivityIntentImpl() {
        return new Intent(this, NextGenKioskMainActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing in this class assigns _viewName, so analytics is sent only if other code sets
        // it. A null or empty name skips the call.
        if(!TextUtils.isEmpty(_viewName)){
            ModuleKiosk.getInstance().getKioskControllerFactory().getAnalyticsController().sendView(_viewName);
        }
    }

    @Override
    public void updateCurrentTitle(String title) {
        _currentScreenInfoToolBar.setText(title);
    }

    public void setStitchName(String stitchName) {
        _stitchName = stitchName;
    }

    public String getStitchName() {
        return _stitchName;
    }

}
