/*
 * Shows a caller-built view as a dialog fragment with a fixed window size. The factory stores the
 * view and size in the fragment's fields and shows it immediately; the fragment returns that view
 * as its content and applies the size once started.
 */
package com.ralvavan.afdptemplatemodule.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public final class SettingPopupUtils {

    private SettingPopupUtils() {
    }

    public static DialogFragment createDialogFragment(View contentView, int width, int height) {
        ContentDialogFragment dialogFragment = new ContentDialogFragment();
        dialogFragment._contentView = contentView;
        dialogFragment._width = width;
        dialogFragment._height = height;
        // The view's context must be a FragmentActivity, or this cast throws.
        dialogFragment.show(((FragmentActivity) contentView.getContext()).getSupportFragmentManager(), "setting_popup");
        return dialogFragment;
    }

    public static class ContentDialogFragment extends DialogFragment {

        private View _contentView;
        private int _width;
        private int _height;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return _contentView;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Sizing waits for onStart because the dialog's window exists only then; values are
            // pixels or LayoutParams constants.
            getDialog().getWindow().setLayout(_width, _height);
        }
    }
}
