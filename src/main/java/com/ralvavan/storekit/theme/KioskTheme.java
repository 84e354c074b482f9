/*
 * Resolves the primary_opposite color once against the given context's theme and hands back that
 * color value afterwards.
 */
package com.ralvavan.storekit.theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ralvavan.storekit.R;

public class KioskTheme {

    private final int _primaryOppositeColor;

    public KioskTheme(Context context) {
        _primaryOppositeColor = ContextCompat.getColor(context, R.color.primary_opposite);
    }

    public int getPrimaryOppositeColor() {
        return _primaryOppositeColor;
    }
}
