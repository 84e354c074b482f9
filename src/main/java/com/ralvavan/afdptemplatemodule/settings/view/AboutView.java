/*
 * Makes itself clickable after inflation, and a click builds an about panel showing version labels
 * filled from the module's BuildConfig constants, then opens it as a full-size dialog fragment
 * through SettingPopupUtils. Long-pressing the powered-by image in that panel fades the versions
 * section in or out. The panel's versions layout is kept in a field so the long-click listener can
 * reach it. The field is replaced each time the popup is built, so the listener always acts on the
 * most recently shown panel.
 */
package com.ralvavan.afdptemplatemodule.settings.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavan.afdptemplatemodule.R;
import com.ralvavan.afdptemplatemodule.settings.SettingPopupUtils;
import com.ralvavan.dp.connection.ConnectionHelper;

public class AboutView extends FrameLayout implements View.OnClickListener {

    /**
     * Null until showAboutPopup first runs. The long-click listener reads it without a check,
     * which is safe only because that listener is attached inside showAboutPopup after this field
     * is set.
     */
    private LinearLayout _versionsLayout;

	public AboutView(Context context) {
        super(context);
    }

    public AboutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AboutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AboutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
	protected void onFinishInflate() {
		super.onFinishInflate();

        // In a layout preview the click wiring is skipped and the view stays inert.
        if (isInEditMode()) {
            return;
        }

		// The whole view is the trigger: a tap anywhere on it opens the about popup.
		setOnClickListener(this);
	}

    @Override
    public void onClick(View v) {
        showAboutPopup();
    }

    public void showAboutPopup() {
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		View aboutContentView = layoutInflater.inflate(R.layout.about_content_view, null);

        _versionsLayout = aboutContentView.findViewById(R.id.versions);

		ImageView poweredImageView = aboutContentView.findViewById(R.id.poweredBy);
		TextView appFactoryVersionTextView = aboutContentView.findViewById(R.id.app_factory_version);
		TextView kioskTemplateVersionTextView = aboutContentView.findViewById(R.id.kiosk_template_version);
        TextView readerVersionText = aboutContentView.findViewById(R.id.reader_version);
        TextView stitchVersionTextView = aboutContentView.findViewById(R.id.stitch_version);
        TextView gitShaTextView = aboutContentView.findViewById(R.id.git_sha);

        // The listener is attached only after _versionsLayout was assigned above, so the first
        // long press already has a layout to toggle.
        poweredImageView.setOnLongClickListener(_versionsLongClickListener);

        // Hiding the powered-by image also removes the only long-press target, so the versions
        // section cannot be toggled while this flag is set.
        if (ConnectionHelper.getInstance(getContext()).noBrandingPoweredBy())
        {
            poweredImageView.setVisibility(View.GONE);
        }

		// append keeps the label text from the layout and adds the version in parentheses, e.g. "
		// (6.5.4)". The app factory and kiosk template labels both show VERSION_NAME.
		appFactoryVersionTextView.append(" (" + com.ralvavan.afdptemplatemodule.BuildConfig.VERSION_NAME + ")");
		kioskTemplateVersionTextView.append(" (" + com.ralvavan.afdptemplatemodule.BuildConfig.VERSION_NAME + ")");
		stitchVersionTextView.append(" (" + com.ralvavan.afdptemplatemodule.BuildConfig.STITCH_VERSION + ")");
        readerVersionText.append(" (" + com.ralvavan.afdptemplatemodule.BuildConfig.READER_VERSION + ")");
        // The commit hash is inserted into the about_commit string resource as a format argument,
        // replacing the label's text rather than appending to it.
        gitShaTextView.setText(getContext().getString(R.string.about_commit, com.ralvavan.afdptemplatemodule.BuildConfig.GIT_SHA));
		
        SettingPopupUtils.createDialogFragment(aboutContentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private OnLongClickListener _versionsLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // GONE is treated as the hidden state and anything else as shown. The fade animation
            // starts before the visibility change, and returning false reports the long press as
            // not consumed.
            if (_versionsLayout.getVisibility() == View.GONE) {
                _versionsLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.af_fade_in));
                _versionsLayout.setVisibility(View.VISIBLE);
            } else {
                _versionsLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.af_fade_out));
                _versionsLayout.setVisibility(View.GONE);
            }
            return false;
        }
    };
}
