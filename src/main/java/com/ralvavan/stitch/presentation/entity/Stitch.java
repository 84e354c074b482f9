/*
 * Requires the string keys displayName and local and a widgets array of objects. A missing key or
 * wrong type throws JSONException from the constructor, so no partial stitch exists.
 */
package com.ralvavan.stitch.presentation.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A store model: its name, its locale and its widgets, each shown as one row.
 */
public class Stitch {

    private final String _displayName;
    private final String _local;
    private final List<JSONObject> _widgets = new ArrayList<>();

    public Stitch(JSONObject json) throws JSONException {
        _displayName = json.getString("displayName");
        _local = json.getString("local");
        JSONArray widgets = json.getJSONArray("widgets");
        for (int i = 0; i < widgets.length(); i++) {
            _widgets.add(widgets.getJSONObject(i));
        }
    }

    public String getDisplayName() {
        return _displayName;
    }

    public String getLocal() {
        return _local;
    }

    /**
     * Returns the internal list itself, so callers share it with this stitch.
     */
    public List<JSONObject> getWidgets() {
        return _widgets;
    }
}
