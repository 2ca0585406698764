/*
 * Robolectric tests cover the app's entry screens. The splash screen must hand over to the main
 * menu just before 3 s have passed. Each menu button must start its screen or its page. Back opens
 * an exit dialog. Update checks run against a counting fake update manager, the Sony blink pager
 * must stay in step with its tabs, and MasterView must show either a drawable or a loaded link.
 * The click helper returns whatever intent a click started, or null when none was started.
 */
package com.calmetix.glcelectronics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.calc.ResolvableResultListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.squareup.picasso.PicassoProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private MainActivity openMainMenu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The creation time is captured, and the looper is idled to 2990 ms past it: no activity may
     * have started yet. Ten more milliseconds must start MainActivity and finish the splash.
     */
    @Test
    public void splashOpensMainMenuAfterThreeSeconds() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).create();
        long created = SystemClock.uptimeMillis();
        SplashScreen splash = controller.start().postCreate(null).resume().visible().get();
        ShadowLooper.idleMainLooper(created + 2990 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void everyMenuButtonStartsItsTarget() {
        MainActivity main = openMainMenu();
        assertEquals("5.2.2", main.versionText.getText().toString());
        assertEquals(View.GONE, main.adContainer.getVisibility());
        // Each of the nine screen buttons must start exactly the activity class paired with it.
        Object[][] screens = {
                {R.id.buttonRemote, RemoteCodes.class}, {R.id.buttonResistor, ResistorValueFinder.class},
                {R.id.buttonDivider, VoltageDivider.class}, {R.id.buttonBacklight, VoltageBacklight.class},
                {R.id.buttonFeedback, FeedbackVoltage.class}, {R.id.buttonConnect, ConnectedValue.class},
                {R.id.buttonRegulator, VoltageRegulator.class}, {R.id.buttonAdjust, AdjustableRegulator.class},
                {R.id.buttonSonyBlink, SonyBlinkCode.class}};
        for (Object[] screen : screens) {
            assertEquals(((Class<?>) screen[1]).getName(), click(main, (Integer) screen[0]).getComponent().getClassName());
        }
        Object[][] pages = {
                {R.id.buttonManual, "https://english.electronica-pt.com"}, {R.id.buttonPanel, "https://www.developer.example"},
                {R.id.buttonGLC, "https://www.maker.example"}, {R.id.buttonSubstitute, "https://alltransistors.com"},
                {R.id.buttonManual2, "https://elektrotanya.com"}, {R.id.buttonSmd, "https://s-manuals.com"},
                {R.id.buttonEmmc, "https://www.maker.example/emmc_images/"}};
        // Each page button must fire ACTION_VIEW with exactly the paired address as its data.
        for (Object[] page : pages) {
            Intent intent = click(main, (Integer) page[0]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(page[1], intent.getDataString());
        }
    }

    @Test
    public void backOpensExitDialogAndNeutralDismissesIt() {
        MainActivity main = openMainMenu();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The neutral button only closes the dialog; the menu must keep running.
        dialog.findViewById(R.id.btnNeutral).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    /** The app-update library's own fake, counting the flows that the app starts. */
    static class CountingUpdates extends FakeAppUpdateManager {
        /**
         * Counts update flows the app starts: a flow with request code 101 and IMMEDIATE type adds
         * 1, and anything else adds 100, so an unexpected flow shows up as a jump in the count.
         */
        int flows;

        CountingUpdates(Activity activity) {
            super(activity);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
            flows += requestCode == 101 && type == AppUpdateType.IMMEDIATE ? 1 : 100;
            return super.startUpdateFlowForResult(info, type, activity, requestCode);
        }
    }

    private CountingUpdates checkUpdatesOnCreate(MainActivity main, int updateType) {
        // The fake replaces the manager that setup created, so only the check run below hits it,
        // with version code 2 on offer.
        CountingUpdates updates = new CountingUpdates(main);
        main.appUpdateManager = updates;
        updates.setUpdateAvailable(2, updateType);
        // the check that onCreate registers, run against the fake
        updates.getAppUpdateInfo().addOnSuccessListener(new ResolvableResultListener(main, 1));
        // The success listener runs only once the main looper is idled.
        ShadowLooper.idleMainLooper();
        return updates;
    }

    @Test
    public void availableImmediateUpdateStartsFlowAndResumeGoesOnWithIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CountingUpdates updates = checkUpdatesOnCreate(controller.get(), AppUpdateType.IMMEDIATE);
        // An immediate update starts one flow, and pausing then resuming at that point must not
        // start a second.
        assertEquals(1, updates.flows);
        assertTrue(updates.isImmediateFlowVisible());
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(1, updates.flows);

        // Once the user accepts and the download starts, a resume must restart the immediate flow,
        // raising the count to 2.
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(2, updates.flows);
    }

    @Test
    public void flexibleOnlyUpdateStartsNoFlowAndCancelledResultToasts() {
        MainActivity main = openMainMenu();
        // An update that allows only the flexible type starts no flow at all, and a cancelled
        // result for request 101 shows "Update Cancel".
        assertEquals(0, checkUpdatesOnCreate(main, AppUpdateType.FLEXIBLE).flows);

        main.onActivityResult(101, Activity.RESULT_CANCELED, null);
        assertEquals("Update Cancel", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sonyBlinkTabsFollowPagerAndOpenDiagramsAndDemo() {
        SonyBlinkCode sony = Robolectric.buildActivity(SonyBlinkCode.class,
                click(openMainMenu(), R.id.buttonSonyBlink)).setup().get();
        ShadowLooper.idleMainLooper();
        // Eight tabs are expected. Selecting a tab must move the pager, and moving the pager must
        // select the matching tab.
        assertEquals(8, sony.tabLayout.getTabCount());
        sony.tabLayout.getTabAt(4).select();
        ShadowLooper.idleMainLooper();
        assertEquals(4, sony.viewPager.getCurrentItem());
        sony.viewPager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, sony.tabLayout.getSelectedTabPosition());

        Intent diagram = clickInPage(sony, 1, R.id.imageView1);
        assertEquals(MasterView.class.getName(), diagram.getComponent().getClassName());
        // Diagram images are passed to MasterView as the drawable resource id written as a string.
        assertEquals(String.valueOf(R.drawable.led_two_time_one), diagram.getStringExtra("SOURCE"));

        sony.viewPager.setCurrentItem(7, false);
        ShadowLooper.idleMainLooper();
        Intent demo = clickInPage(sony, 7, R.id.fab_play);
        DemoVideo video = Robolectric.buildActivity(DemoVideo.class, demo).setup().get();
        WebView webView = video.findViewById(R.id.mWebView);
        assertEquals(video.getString(R.string.demo_url), shadowOf(webView).getLastLoadedUrl());
        assertFalse(video.isFinishing());
        // the page history as the WebView keeps it after a link on the demo page
        shadowOf(webView).pushEntryToHistory(video.getString(R.string.demo_url));
        shadowOf(webView).pushEntryToHistory("https://www.maker.example/demo/part2.html");
        video.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(video.isFinishing());
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }

    private Intent clickInPage(SonyBlinkCode sony, int position, int id) {
        // Pager pages are found by the fragment tag "f" followed by their position, and must
        // already have a view.
        Fragment page = sony.getSupportFragmentManager().findFragmentByTag("f" + position);
        page.requireView().findViewById(id).performClick();
        return shadowOf(sony).getNextStartedActivity();
    }

    @Test
    public void masterViewShowsDrawableOrLoadsLink() throws InterruptedException {
        // A SOURCE that is a resource id in string form is drawn straight from that drawable.
        MasterView drawn = Robolectric.buildActivity(MasterView.class, new Intent()
                .putExtra("SOURCE", String.valueOf(R.drawable.six_one))).setup().get();
        assertEquals(R.drawable.six_one, shadowOf(drawn.photoView.getDrawable()).getCreatedFromResId());

        // Picasso's provider is set up so it has a context before MasterView loads a link.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MasterView linked = Robolectric.buildActivity(MasterView.class, new Intent()
                .putExtra("SOURCE", "http://127.0.0.1:9/chart.png")).setup().get();
        // While the link is loading, bg_image is shown.
        assertEquals(R.drawable.bg_image, shadowOf(linked.photoView.getDrawable()).getCreatedFromResId());
        // The loop waits up to 100 rounds of 50 ms sleep plus 100 ms of looper time, so the
        // background load can fail and post its result; the image is expected to end on
        // exit_button.
        for (int i = 0; i < 100 && shadowOf(linked.photoView.getDrawable()).getCreatedFromResId() != R.drawable.exit_button; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(R.drawable.exit_button, shadowOf(linked.photoView.getDrawable()).getCreatedFromResId());
    }
}
