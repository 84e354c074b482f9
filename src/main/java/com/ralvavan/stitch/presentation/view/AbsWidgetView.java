package com.ralvavan.stitch.presentation.view;

import android.content.Context;
import android.widget.LinearLayout;

import org.json.JSONObject;

/**
 * A row of a stitch, bound to one widget.
 */
public abstract class AbsWidgetView extends LinearLayout {

    public AbsWidgetView(Context context) {
        super(context);
    }

    /**
     * Called on every rebind, so an implementation must overwrite all state from the previous
     * widget.
     */
    public abstract void bind(JSONObject widget);
}
