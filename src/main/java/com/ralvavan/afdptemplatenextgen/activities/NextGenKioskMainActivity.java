/*
 * Inflates the main layout and, on a fresh start, places a stitch fragment for the home key in the
 * stitch container.
 */
package com.ralvavan.afdptemplatenextgen.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ralvavan.afdptemplatenextgen.R;
import com.ralvavan.afdptemplatenextgen.store.NextGenStitchKioskFragment;

public class NextGenKioskMainActivity extends FragmentActivity {

    private static final String HOME_STITCH_KEY = "home";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kiosk_main);

        // Skipped on restore because the fragment manager re-adds the saved fragment; adding again
        // would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.stitch_container, NextGenStitchKioskFragment.newInstance(HOME_STITCH_KEY))
                    .commit();
        }
    }
}
