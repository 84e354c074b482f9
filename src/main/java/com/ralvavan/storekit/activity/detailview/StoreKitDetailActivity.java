/*
 * Reads the key array from its intent and gives the pager one subclass-made fragment per key. On
 * each page selection it tells every held fragment that implements the pager-change callbacks
 * which key is now selected. Subclasses also supply the up-navigation target.
 */
package com.ralvavan.storekit.activity.detailview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvavan.stitch.presentation.fragment.StitchFragment;
import com.ralvavan.storekit.R;
import com.ralvavan.storekit.theme.KioskTheme;
import com.ralvavan.storekit.view.detailview.StoreKitPagerView;

/**
 * Pages through the stitches whose keys EXTRA_STITCH_KEYS holds.
 */
public abstract class StoreKitDetailActivity extends FragmentActivity {

    public static final String ACTION_DETAIL = "com.ralvavan.storekit.action.DETAIL";
    public static final String EXTRA_STITCH_KEYS = "com.ralvavan.storekit.extra.STITCH_KEYS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storekit_detail_activity);
        initToolbar();

        // The launching intent must carry this array; without it, join and getCount fail.
        final String[] stitchKeys = getIntent().getStringArrayExtra(EXTRA_STITCH_KEYS);
        StoreKitPagerView pagerView = findViewById(R.id.pager);
        // The comma-joined keys are the pager key, so reopening home,magazines,newspapers in that
        // order returns to its remembered page, while a different order or set is tracked
        // separately.
        pagerView.setPages(TextUtils.join(",", stitchKeys), new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return createStitchFragment(stitchKeys[position]);
            }

            @Override
            public int getCount() {
                return stitchKeys.length;
            }
        });
        pagerView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // All fragments the manager holds get both calls with the selected key, not only
                // the one on the selected page.
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof StitchFragment.OnStitchPagerChangeListener) {
                        ((StitchFragment.OnStitchPagerChangeListener) fragment).onStitchPagerChanged(stitchKeys[position]);
                        ((StitchFragment.OnStitchPagerChangeListener) fragment).onHideVideoControls(stitchKeys[position]);
                    }
                }
            }
        });
    }

    protected void initToolbar() {
        // The layout must contain a toolbar with this id; the up arrow it enables leads to
        // getParentActivityIntent.
        setActionBar(findViewById(R.id.toolbar));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected abstract Fragment createStitchFragment(String stitchKey);

    protected abstract Intent getParentActivityIntentImpl();

    @Override
    public Intent getParentActivityIntent() {
        return getParentActivityIntentImpl();
    }

    protected KioskTheme getKioskTheme() {
        // Builds a new theme on every call.
        return new KioskTheme(this);
    }
}
