/*
 * Loads the stitch named by its key argument after a post, then shows each widget as a
 * fixed-height row. Unless clear is set, a copy cached in a static map is shown first. The asset
 * file is then read, cached and shown; on failure the list is emptied and the error toasted. Every
 * outcome goes through the overridable displayStitch.
 */
package com.ralvavan.stitch.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.stitch.presentation.entity.Stitch;
import com.ralvavan.stitch.presentation.view.AbsWidgetView;
import com.ralvavan.stitch.presentation.view.bannerview.generic.media.MediaBannerView;
import com.ralvavan.storekit.event.BusProvider;
import com.ralvavan.utils.service.error.ConnectionError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Shows the stitch of a key from the shipped data (assets/stitches/&lt;key&gt;.json), one row per
 * widget.
 */
public class StitchKioskFragment extends StitchFragment {

    private static final String ARG_STITCH_KEY = "stitch_key";
    private static final String ARG_STITCH_NAME = "stitch_name";
    private static final String ARG_CLEAR = "clear";
    private static final int ROW_HEIGHT_DP = 160;
    /**
     * Shared by all instances in the process and keyed by stitch key; each successful load
     * replaces the entry and nothing removes one.
     */
    private static final Map<String, Stitch> LOADED_STITCHES = new HashMap<>();

    protected String _stitchKey;
    protected String _stitchName;
    protected Stitch _stitch;
    protected LinearLayoutManager _layoutManager;
    /**
     * Created with the fragment, so one adapter serves every view this fragment inflates.
     */
    protected final RecyclerView.Adapter<RecyclerView.ViewHolder> _widgetAdapter = new WidgetAdapter();
    private boolean _clear;

    /**
     * Arguments with a clear flag but no name; clear true skips showing the cached copy.
     */
    public static Bundle createBundleInstance(String stitchKey, boolean clear) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STITCH_KEY, stitchKey);
        bundle.putBoolean(ARG_CLEAR, clear);
        return bundle;
    }

    public static Bundle createBundleInstance(String stitchKey, String stitchName) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STITCH_KEY, stitchKey);
        bundle.putString(ARG_STITCH_NAME, stitchName);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, so create the fragment with one of the bundles above; an absent
        // name becomes empty and an absent clear becomes false.
        _stitchKey = getArguments().getString(ARG_STITCH_KEY);
        _stitchName = getArguments().getString(ARG_STITCH_NAME, "");
        _clear = getArguments().getBoolean(ARG_CLEAR);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        _layoutManager = new LinearLayoutManager(inflater.getContext());
        recyclerView.setLayoutManager(_layoutManager);
        recyclerView.setAdapter(_widgetAdapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads once the view is attached, after the first resume.
        view.post(() -> loadStitch(view.getContext()));
    }

    private void loadStitch(Context context) {
        // Example: key magazines is already cached and clear is false. The cached copy is shown
        // marked as cached, then the file is read and shown again, so displayStitch runs twice.
        Stitch loadedStitch = LOADED_STITCHES.get(_stitchKey);
        if (!_clear && loadedStitch != null) {
            displayStitch(loadedStitch, true, null);
        }
        // A key without a file under stitches/ in the assets throws IOException and ends in the
        // error branch.
        try (InputStream in = context.getAssets().open("stitches/" + _stitchKey + ".json")) {
            // The start-of-input delimiter makes next return the whole stream as one token.
            Stitch stitch = new Stitch(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
            LOADED_STITCHES.put(_stitchKey, stitch);
            displayStitch(stitch, false, null);
        } catch (IOException | JSONException e) {
            // Passing null empties the list even if a cached copy was just shown.
            displayStitch(null, false, new ConnectionError("Cannot load stitch " + _stitchKey));
        }
    }

    protected void displayStitch(@Nullable Stitch stitch, boolean isCached, @Nullable ConnectionError connectionError) {
        _stitch = stitch;
        _widgetAdapter.notifyDataSetChanged();
        if (connectionError != null) {
            Toast.makeText(getContext(), connectionError.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between resume and pause, so bus events reach this fragment only while
        // it is resumed.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Rows mirror the current _stitch: one MediaBannerView per widget, all of one view type.
     */
    private class WidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MediaBannerView view = new MediaBannerView(parent.getContext());
            // Converts 160 dp to pixels and truncates: density 2.0 gives 320 px, 1.5 gives 240 px.
            int height = (int) (ROW_HEIGHT_DP * parent.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((AbsWidgetView) holder.itemView).bind(_stitch.getWidgets().get(position));
        }

        @Override
        public int getItemCount() {
            // Zero before the first load and after a failed one.
            return _stitch == null ? 0 : _stitch.getWidgets().size();
        }
    }
}
