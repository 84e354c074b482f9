/*
 * Counts a device as a smartphone when its smallest screen width is below 600 dp; exactly 600 dp
 * does not.
 */
package com.ralvavan.stitch.domain.utils.view;

import android.content.Context;

public final class StitchUtils {

    private StitchUtils() {
    }

    public static boolean isSmartphone(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }
}
