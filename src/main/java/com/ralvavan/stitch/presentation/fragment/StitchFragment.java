/*
 * Empty base fragment declaring the callbacks through which a pager tells stitch pages which
 * stitch key was selected.
 */
package com.ralvavan.stitch.presentation.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class StitchFragment extends Fragment {

    public interface OnStitchPagerChangeListener {

        void onStitchPagerChanged(@NonNull String stitchKey);

        void onHideVideoControls(@Nullable String stitchKey);
    }
}
