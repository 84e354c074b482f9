/*
 * Drives the kiosk app under Robolectric. Tests start the main screen or open the detail screen
 * with chosen stitch keys, then drain the main looper so posted loads run. They check the screens
 * and count analytics views through log lines under the Logcat dispatcher's tag. Static state such
 * as loaded stitches and pager positions persists across activities within a test.
 */
package com.ralvavan.afdptemplatenextgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.afdptemplatenextgen.activities.NextGenDetailActivity;
import com.ralvavan.afdptemplatenextgen.activities.NextGenKioskMainActivity;
import com.ralvavan.analyticsmanagerlibrary.LogcatAnalyticsDispatcher;
import com.ralvavan.dp.connection.ConnectionHelper;
import com.ralvavan.dp.connection.UserData;
import com.ralvavan.stitch.presentation.view.bannerview.generic.media.MediaBannerView;
import com.ralvavan.storekit.activity.detailview.StoreKitDetailActivity;
import com.ralvavan.storekit.view.detailview.StoreKitPagerView;
import com.ralvavan.utils.service.error.ConnectionError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KioskAppTest {

    /**
     * Runs every queued main-looper task, such as the load each stitch fragment posts from
     * onViewCreated; without it the lists stay empty.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long viewsSent(String viewName) {
        return ShadowLog.getLogsForTag(LogcatAnalyticsDispatcher.TAG).stream().filter(log -> log.msg.contains(viewName)).count();
    }

    private static ActivityController<NextGenKioskMainActivity> start() {
        // setup creates, starts, resumes and shows the activity; the idle then lets the home
        // stitch load.
        ActivityController<NextGenKioskMainActivity> controller = Robolectric.buildActivity(NextGenKioskMainActivity.class).setup();
        idle();
        return controller;
    }

    private static ActivityController<NextGenDetailActivity> openDetail(String... stitchKeys) {
        Intent intent = new Intent(StoreKitDetailActivity.ACTION_DETAIL).putExtra(StoreKitDetailActivity.EXTRA_STITCH_KEYS, stitchKeys);
        ActivityController<NextGenDetailActivity> controller = Robolectric.buildActivity(NextGenDetailActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static RecyclerView rows(FragmentActivity activity, int page) {
        // Takes the fragment at that index in the manager's list and treats its view as the
        // RecyclerView that StitchKioskFragment creates.
        return (RecyclerView) activity.getSupportFragmentManager().getFragments().get(page).getView();
    }

    private static MediaController controls(FragmentActivity activity, int page) {
        // Reads the first row's private controller field by reflection, as MediaBannerView has no
        // getter for it.
        return ReflectionHelpers.getField(rows(activity, page).getChildAt(0), "_mediaController");
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.current_screen_info_toolbar)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The package's launch intent must target the main activity, the home stitch must give two
     * rows, and its view must be sent exactly once.
     */
    @Test
    public void startShowsHomeStitchAndSendsItsViewOnce() {
        NextGenKioskMainActivity activity = start().get();
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(NextGenKioskMainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(2, rows(activity, 0).getChildCount());
        assertEquals(1, viewsSent("storemodel_Home_en"));
    }

    /**
     * The about control opens a dialog of build texts; long presses on the powered-by image switch
     * the versions block to visible and then to gone.
     */
    @Test
    public void aboutRowOpensPopupWhoseImageTogglesVersions() {
        start().get().findViewById(R.id.about).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("App Factory (6.5.4)", text(dialog, R.id.app_factory_version));
        assertEquals("Kiosk Template (6.5.4)", text(dialog, R.id.kiosk_template_version));
        assertEquals("Stitch (1.6.7)", text(dialog, R.id.stitch_version));
        assertEquals("Reader (1.5.2)", text(dialog, R.id.reader_version));
        assertEquals("Commit d458ad285d", text(dialog, R.id.git_sha));
        ImageView poweredBy = dialog.findViewById(R.id.poweredBy);
        assertTrue(poweredBy.isShown() && poweredBy.getDrawable() != null);
        poweredBy.performLongClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.versions).getVisibility());
        poweredBy.performLongClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.versions).getVisibility());
    }

    /**
     * Three account and voucher events while resumed must cause exactly two full list refreshes,
     * and events after pause must cause none.
     */
    @Test
    public void accountAndVoucherChangesRebindRowsUntilPaused() {
        ActivityController<NextGenKioskMainActivity> controller = start();
        // An array because the anonymous observer may only capture effectively final locals yet
        // must change the count.
        int[] rebinds = {0};
        rows(controller.get(), 0).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebinds[0]++;
            }
        });
        ConnectionHelper connectionHelper = ConnectionHelper.getInstance(controller.get());
        connectionHelper.setUserData(new UserData());
        connectionHelper.notifyUseVoucherCompleted("sku");
        connectionHelper.notifyUseVoucherFailed("sku", new ConnectionError("refused"));
        assertEquals(2, rebinds[0]);
        controller.pause();
        // Any listener still registered for this adapter would raise the count here.
        connectionHelper.setUserData(null);
        connectionHelper.notifyUseVoucherCompleted("sku");
        assertEquals(2, rebinds[0]);
    }

    /**
     * Clicking the first home row must send the magazines and newspapers keys to
     * NextGenDetailActivity, which then reports the magazines view once and titles itself
     * Magazines.
     */
    @Test
    public void homeRowOpensItsStitchesInTheDetailScreen() {
        NextGenKioskMainActivity main = start().get();
        rows(main, 0).getChildAt(0).performClick();
        // Robolectric only records the started intent, so the detail activity is built from it by
        // hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Arrays.asList("magazines", "newspapers"), Arrays.asList(intent.getStringArrayExtra(StoreKitDetailActivity.EXTRA_STITCH_KEYS)));
        // The intent names no class, so this resolves it by its detail action.
        assertEquals(NextGenDetailActivity.class.getName(), main.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        NextGenDetailActivity detail = Robolectric.buildActivity(NextGenDetailActivity.class, intent).setup().get();
        idle();
        assertEquals(1, viewsSent("storemodel_Magazines_en"));
        assertEquals("Magazines", title(detail));
    }

    /**
     * An unknown key must leave the list empty, toast the message built in loadStitch's error
     * branch, and send no stitch view of any name.
     */
    @Test
    public void stitchWithoutDataShowsNoRowsAndTellsTheError() {
        assertEquals(0, rows(openDetail("missing").get(), 0).getChildCount());
        assertEquals("Cannot load stitch missing", ShadowToast.getTextOfLatestToast());
        assertEquals(0, viewsSent("storemodel_"));
    }

    /**
     * The detail toolbar text must use primary_opposite, initToolbar's up arrow must be on, and up
     * navigation must lead to the main activity.
     */
    @Test
    public void detailToolbarTakesThePrimaryOppositeColorAndLeadsUpToMainScreen() {
        NextGenDetailActivity activity = openDetail("home", "magazines", "newspapers").get();
        assertEquals(activity.getColor(R.color.primary_opposite), ((TextView) activity.findViewById(R.id.current_screen_info_toolbar)).getCurrentTextColor());
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(NextGenKioskMainActivity.class.getName(), activity.getParentActivityIntent().getComponent().getClassName());
    }

    /**
     * Follows the 600 dp rule in StitchUtils: the default test screen is narrower, so the detail
     * screen locks to portrait, while a screen switched to sw600dp leaves orientation unspecified.
     */
    @Test
    public void onlySmartphonesAreLockedToPortrait() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, openDetail("home").get().getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("sw600dp");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, openDetail("home").get().getRequestedOrientation());
    }

    /**
     * Selecting page one must hide the video and disable the controls on page zero, keep both on
     * page one, and switch the title and sent view to magazines.
     */
    @Test
    public void selectedPageKeepsVideoAndControlsOthersLoseThem() {
        NextGenDetailActivity activity = openDetail("home", "magazines", "newspapers").get();
        ((StoreKitPagerView) activity.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        // Child 1 is the video, since MediaBannerView adds the title first.
        assertEquals(View.INVISIBLE, ((MediaBannerView) rows(activity, 0).getChildAt(0)).getChildAt(1).getVisibility());
        assertFalse(controls(activity, 0).isEnabled());
        assertEquals(View.VISIBLE, ((MediaBannerView) rows(activity, 1).getChildAt(0)).getChildAt(1).getVisibility());
        assertTrue(controls(activity, 1).isEnabled());
        assertEquals("Magazines", title(activity));
        assertEquals(1, viewsSent("storemodel_Magazines_en"));
    }

    /**
     * The first page's controls are shown with a real player and anchor, then a fake drag must
     * hide them at once through the posted event.
     */
    @Test
    public void dragPostsTheEventThatHidesVideoControls() {
        NextGenDetailActivity activity = openDetail("home", "magazines").get();
        MediaController controls = controls(activity, 0);
        controls.setMediaPlayer((VideoView) ((MediaBannerView) rows(activity, 0).getChildAt(0)).getChildAt(1));
        controls.setAnchorView(rows(activity, 0));
        // Timeout 0 keeps the controls up until hidden explicitly.
        controls.show(0);
        assertTrue(controls.isShowing());
        ((StoreKitPagerView) activity.findViewById(R.id.pager)).beginFakeDrag();
        assertFalse(controls.isShowing());
    }

    /**
     * Recreation must keep page 2 under the key home,magazines,newspapers. A newly opened screen
     * with the same keys must start at page zero, which needs that stored position gone in
     * between, as resetPagerPositionMap can do.
     */
    @Test
    public void recreationKeepsPagerPageAndFreshStartResetsIt() {
        ActivityController<NextGenDetailActivity> controller = openDetail("home", "magazines", "newspapers");
        ((StoreKitPagerView) controller.get().findViewById(R.id.pager)).setCurrentItem(2);
        controller.recreate();
        assertEquals(2, ((StoreKitPagerView) controller.get().findViewById(R.id.pager)).getCurrentItem());
        assertEquals(0, ((StoreKitPagerView) openDetail("home", "magazines", "newspapers").get().findViewById(R.id.pager)).getCurrentItem());
    }
}
