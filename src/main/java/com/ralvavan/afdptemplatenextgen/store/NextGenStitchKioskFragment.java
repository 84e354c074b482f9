package com.ralvavan.afdptemplatenextgen.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.afdptemplatemodule.ModuleKiosk;
import com.ralvavan.afdptemplatenextgen.NextGen;
import com.ralvavan.afdptemplatenextgen.activities.NextGenDetailActivity;
import com.ralvavan.afdptemplatenextgen.controller.interfaces.RefreshIssueFragmentControllerInterface;
import com.ralvavan.dp.connection.UserData;
import com.ralvavan.stitch.presentation.entity.Stitch;
import com.ralvavan.stitch.presentation.fragment.StitchFragment;
import com.ralvavan.stitch.presentation.fragment.StitchKioskFragment;
import com.ralvavan.stitch.presentation.view.AbsWidgetView;
import com.ralvavan.stitch.presentation.view.bannerview.generic.media.MediaBannerView;
import com.ralvavan.storekit.event.HideVideoControlsEvent;
import com.ralvavan.utils.service.error.ConnectionError;
import com.squareup.otto.Subscribe;

/**
 * NextGenStitchKioskFragment that refreshes its widgets on account and voucher changes
 * and tracks the displayed stitch as a screen view.
 *
 */
public class NextGenStitchKioskFragment extends StitchKioskFragment implements StitchFragment.OnStitchPagerChangeListener, RefreshIssueFragmentControllerInterface.RefreshIssueFragmentListener {

    private RefreshIssueFragmentControllerInterface _refreshController;
    private String _SMAnalyticsName;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param stitchKey The key of the stitch to display
     * @return StitchKioskFragment
     */
    public static NextGenStitchKioskFragment newInstance(@NonNull String stitchKey) {
        return newInstance(stitchKey, true);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param stitchKey The key of the stitch to display
     * @param clear Clear flag passed on to the fragment arguments
     * @return StitchKioskFragment
     */
    public static NextGenStitchKioskFragment newInstance(@NonNull String stitchKey, boolean clear) {
        NextGenStitchKioskFragment fragment = new NextGenStitchKioskFragment();
        fragment.setArguments(createBundleInstance(stitchKey, clear));
        return fragment;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment to display other stitch by name.
     *
     * @param stitchKey The key of the stitch to display
     * @param stitchName The name of the stitch to display
     * @return StitchKioskFragment
     */
    public static StitchKioskFragment newInstance(@NonNull String stitchKey, String stitchName) {
        NextGenStitchKioskFragment fragment = new NextGenStitchKioskFragment();
        fragment.setArguments(createBundleInstance(stitchKey, stitchName));

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _refreshController = NextGen.getInstance().getKioskControllerFactory().getRefreshIssueFragmentController();
        _refreshController.setRefreshIssueFragmentListener(this);
    }

    @Override
    public void onStitchPagerChanged(@NonNull String stitchKey) {
        // Guarded because pager callbacks can arrive before the list is laid out; without a layout
        // manager there are no widget views to update.
        if(_layoutManager != null) {
            int firstVisiblePosition = _layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = _layoutManager.findLastVisibleItemPosition();
            // Only banners of the stitch now shown in the pager keep their video visible; banners
            // of other pages are hidden.
            boolean isSameStitch = stitchKey.equals(_stitchKey);

            // findFirst/LastVisibleItemPosition return -1 (RecyclerView.NO_POSITION) when nothing
            // is visible, so the loop is skipped for an empty list.
            if(firstVisiblePosition > RecyclerView.NO_POSITION && lastVisiblePosition > RecyclerView.NO_POSITION) {
                for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                    // Every row view is cast to AbsWidgetView, so a row of any other view type
                    // here would throw ClassCastException.
                    AbsWidgetView view = (AbsWidgetView) _layoutManager.findViewByPosition(i);
                    if(view != null && view instanceof MediaBannerView) {
                        ((MediaBannerView) view).setVideoViewVisible(isSameStitch);
                    }
                }
            }
        }

    }

    @Override
    public void onHideVideoControls(@Nullable String stitchkey) {
        // Unlike onStitchPagerChanged, this does not check _layoutManager for null, so it must
        // only be called once the list exists.
        int firstVisiblePosition = _layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = _layoutManager.findLastVisibleItemPosition();
        // A null key counts as a different stitch, so every visible banner has its controls
        // disabled and hidden.
        boolean isSameStitch = (stitchkey != null) && stitchkey.equals(_stitchKey);

        if(firstVisiblePosition > RecyclerView.NO_POSITION && lastVisiblePosition > RecyclerView.NO_POSITION) {
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                View view = _layoutManager.findViewByPosition(i);
                if (view instanceof MediaBannerView) {
                    ((MediaBannerView) view).enableVideoControls(isSameStitch);
                    if(!isSameStitch) {
                        ((MediaBannerView) view).hideVideoControls();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        _refreshController.onResumeController();
        // Re-sends the screen view on every resume; nothing is sent until displayStitch has set
        // _SMAnalyticsName.
        onTrackScreenEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResumeController in onResume, so the refresh controller is only active
        // while the fragment is resumed.
        _refreshController.onDestroyController();
    }

    @Override
    public void onAccountStateChanged(@Nullable UserData userData) {
        // Account changes can alter what each widget shows, so all widgets are rebound from the
        // current data.
        refreshStitch();
    }

    @Override
    public void onUseVoucherFailed(@NonNull String PartnerSKU, @NonNull ConnectionError connectionError) {

    }

    private void refreshStitch() {
        _widgetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUseVoucherCompleted(@NonNull String PartnerSKU) {
        refreshStitch();
    }

    @Override
    protected void displayStitch(@Nullable Stitch stitch, boolean isCached, @Nullable ConnectionError connectionError) {
        super.displayStitch(stitch, isCached, connectionError);

        // Example: display name "Home" with local "en" gives "storemodel_Home_en"; null when no
        // stitch has loaded.
        final String analyticsName = _stitch != null ? "storemodel_" + _stitch.getDisplayName() + "_" + _stitch.getLocal() : null;
        // Only tracks when the name changed and this page is the one shown, so reloading the same
        // stitch, e.g. cached then fresh, sends no second view; a hidden page sends it once shown.
        if(_stitch != null && !TextUtils.isEmpty(_stitch.getDisplayName()) && !analyticsName.equals(_SMAnalyticsName)) {
            _SMAnalyticsName = analyticsName;

            if (isMenuVisible()) {
                onTrackScreenEvent();
            }
        }

        // Runs after every display, even when the stitch is null or tracking was skipped.
        updateCurrentTitle();
    }

    private void updateCurrentTitle() {
        // The title is only pushed by the shown page when hosted by NextGenDetailActivity; other
        // hosts get no title update.
        if (isMenuVisible() && getContext() instanceof NextGenDetailActivity) {
            NextGenDetailActivity currentActivity = (NextGenDetailActivity) getContext();
            currentActivity.updateCurrentTitle(_stitch != null ? _stitch.getDisplayName() : null);
            currentActivity.setStitchName(_stitchName);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisibility) {
        super.setMenuVisibility(menuVisibility);

        // Pager pages switch visibility through this call, so becoming the shown page sends its
        // screen view and shows its title.
        if (menuVisibility) {
            onTrackScreenEvent();
            updateCurrentTitle();
        }
    }

    private void onTrackScreenEvent() {
        // Skipped for a null or empty name, so no view is sent before the first stitch is
        // displayed.
        if (!TextUtils.isEmpty(_SMAnalyticsName)) {
            ModuleKiosk.getInstance().getKioskControllerFactory().getAnalyticsController().sendView(_SMAnalyticsName);
        }
    }

    /**
     * Otto event handler; it is only called while this fragment is registered on the bus.
     */
    @Subscribe
    public void onReceiveHideVideoControlsEvent(HideVideoControlsEvent hideVideoControlsEvent) {
        hideVideoControls();
    }

    private void hideVideoControls() {
        // Assumes _layoutManager is set, as in onHideVideoControls.
        int firstVisiblePosition = _layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = _layoutManager.findLastVisibleItemPosition();

        if (firstVisiblePosition > RecyclerView.NO_POSITION && lastVisiblePosition > RecyclerView.NO_POSITION) {
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                View view = _layoutManager.findViewByPosition(i);
                if (view instanceof MediaBannerView) {
                    ((MediaBannerView) view).hideVideoControls();
                }
            }
        }
    }
}
