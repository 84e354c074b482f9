/*
 * Stacks a title above a video whose controller callers can enable, hide or make invisible. bind
 * copies the widget's title and, if it has one, its video address; a click starts the detail
 * action with the widget's stitch keys.
 */
package com.ralvavan.stitch.presentation.view.bannerview.generic.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralvavan.stitch.presentation.view.AbsWidgetView;
import com.ralvavan.storekit.activity.detailview.StoreKitDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The widget's title over its video; a widget with stitches opens them in the detail screen.
 */
public class MediaBannerView extends AbsWidgetView implements View.OnClickListener {

    private final TextView _titleView;
    private final VideoView _videoView;
    private final MediaController _mediaController;
    private JSONObject _widget;

    public MediaBannerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        _titleView = new TextView(context);
        _videoView = new VideoView(context);
        _mediaController = new MediaController(context);
        _videoView.setMediaController(_mediaController);
        addView(_titleView);
        addView(_videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    @Override
    public void bind(JSONObject widget) {
        _widget = widget;
        // optString gives an empty string for a missing title, so a recycled row never keeps the
        // previous title.
        _titleView.setText(widget.optString("title"));
        if (widget.has("video")) {
            _videoView.setVideoURI(Uri.parse(widget.optString("video")));
        }
    }

    public void setVideoViewVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the video's space, so the row does not change size.
        _videoView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void enableVideoControls(boolean enabled) {
        _mediaController.setEnabled(enabled);
    }

    public void hideVideoControls() {
        _mediaController.hide();
    }

    @Override
    public void onClick(View v) {
        JSONArray stitches = _widget.optJSONArray("stitches");
        // If there is no stitches array, or its value is not an array, the click does nothing.
        if (stitches == null) {
            return;
        }
        String[] stitchKeys = new String[stitches.length()];
        for (int i = 0; i < stitchKeys.length; i++) {
            // Each element becomes its string form, so [magazines, newspapers] yields those two
            // keys in order.
            stitchKeys[i] = stitches.optString(i);
        }
        // The intent names no class; whichever activity handles the detail action receives the
        // keys.
        getContext().startActivity(new Intent(StoreKitDetailActivity.ACTION_DETAIL)
                .putExtra(StoreKitDetailActivity.EXTRA_STITCH_KEYS, stitchKeys));
    }
}
