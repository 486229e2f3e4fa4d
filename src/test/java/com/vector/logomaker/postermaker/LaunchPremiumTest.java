/*
 * Drives the app's launch and its premium screen under Robolectric, with only network state and a
 * billing purchase changed between tests. launch() checks that the package's launcher intent names
 * ActivitySplash and starts it, and waitForNext polls until the splash has started its next
 * screen. Each test then checks which screen comes next and what PosterPrefs recorded. Frames are
 * paused before each test, and after each test the purchase list is cleared and frames are
 * resumed, so no test inherits a purchase from another.
 */
package com.vector.logomaker.postermaker;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivitySplash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import ui.support.PosterPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch (splash, ad config, billing state, routing) and the premium screen. */
public class LaunchPremiumTest extends AppTest {

    /** Frames only as the clock runs: ActivityPremium's endless carousel never lets idle() end otherwise. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void unpaid() {
        // The purchase list is static billing state that would otherwise carry over into the next
        // test, which would then see a paid user.
        BillingClient.setTestPurchases(null);
        ShadowChoreographer.setPaused(false);
    }

    private ActivitySplash launch() {
        // The intent is resolved from the package manager instead of being built by hand, so the
        // manifest's launcher entry is what gets tested.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(ActivitySplash.class.getName(), launcher.getComponent().getClassName());
        return start(ActivitySplash.class, launcher);
    }

    private static Intent waitForNext(ActivitySplash splash) {
        // A one-element array lets the lambda store the intent it found, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // The lambda both stores the candidate and tests it, so the value that ended the wait is
        // the one returned; the wait is capped at 8000 ms.
        waitUntil("the splash to move on", 8000, () -> (next[0] = nextStarted(splash)) != null);
        return next[0];
    }

    /** A purchase the billing stand-in reports only because the test sets it. */
    private static void setPurchase() throws Exception {
        // The product id matches the yearly plan that the premium screen preselects, and the
        // purchase is not yet acknowledged, so the code under test has an acknowledgement step
        // left to do.
        BillingClient.setTestPurchases(Collections.singletonList(new Purchase(
                "{\"productId\":\"yearly_pro\",\"purchaseToken\":\"token-1\",\"purchaseState\":0,\"acknowledged\":false}", "sig")));
    }

    @Test
    public void launcherGoesToPremiumForUnpaidUserAndBackGoesHome() {
        ActivitySplash splash = launch();
        assertNotNull(splash.findViewById(R.id.imgLogo));
        Intent premiumIntent = waitForNext(splash);
        assertEquals(ActivityPremium.class.getName(), premiumIntent.getComponent().getClassName());
        // The isLaunch extra marks the premium screen as opened from launch; its back button then
        // goes to ActivityHome (checked below).
        assertTrue(premiumIntent.getBooleanExtra("isLaunch", false));
        assertTrue(splash.isFinishing());
        // the Firestore stand-in's config document ("no" publisher) reached PosterPrefs
        PosterPrefs prefs = new PosterPrefs(context);
        // Reading through a new PosterPrefs instance shows that the values were stored, not just
        // held in memory; the expected values must match the config document served in the test
        // environment.
        assertEquals("123456", prefs.prefs.getString("admobOpenId", null));
        assertEquals(3, prefs.prefs.getInt("userClickCounter", 0));
        assertFalse(prefs.isPremium());

        // nextStarted only returns the recorded intent, so the premium screen has to be started
        // explicitly before it can be clicked.
        ActivityPremium premium = start(ActivityPremium.class, premiumIntent);
        premium.findViewById(R.id.imgPremiumBack).performClick();
        Intent home = nextStarted(premium);
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());
        assertTrue(premium.isFinishing());
        ActivityHome activityHome = start(ActivityHome.class, home);
        // Starting home and checking that it is not finishing shows that an unpaid user can stay
        // on the home screen.
        assertFalse(activityHome.isFinishing());
    }

    @Test
    public void paidUserLaunchGoesHome() throws Exception {
        // The purchase has to exist before launch, because the splash reads billing state while
        // deciding where to route.
        setPurchase();
        ActivitySplash splash = launch();
        Intent next = waitForNext(splash);
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        assertTrue(new PosterPrefs(context).isPremium());
    }

    @Test
    public void offlineStartShowsNoInternetDialogWhoseRetryRechecks() {
        setOnline(false);
        ActivitySplash splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // close while offline: the dialog goes and comes back
        dialog.findViewById(R.id.imgClose).performClick();
        assertFalse(dialog.isShowing());
        // The dialog comes back within 700 ms of being closed while offline.
        idle(700);
        assertTrue(dialog.isShowing());
        // try again while offline: nothing moves
        dialog.findViewById(R.id.btnTryAgain).performClick();
        // Half a second of idling gives any pending launch work time to run, so the null below
        // means nothing was started.
        idle(500);
        assertTrue(dialog.isShowing());
        assertNull(nextStarted(splash));
        // try again once online: the launch goes on
        setOnline(true);
        // This confirms the splash's own connectivity check sees the change before Try again is
        // tapped.
        assertTrue(splash.isNetworkAvailable());
        dialog.findViewById(R.id.btnTryAgain).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ActivityPremium.class.getName(), waitForNext(splash).getComponent().getClassName());
    }

    @Test
    public void planSelectionAndPurchaseGrantNothingUnlessTheTestSetsAPurchase() throws Exception {
        ActivityPremium premium = start(ActivityPremium.class,
                new Intent(context, ActivityPremium.class).putExtra("isLaunch", true));
        // With no click yet, the yearly plan is selected by default.
        assertEquals("yearly_pro", premium.getSelectedProductId());
        premium.findViewById(R.id.llWeekly).performClick();
        assertEquals("weekly_posterpro", premium.getSelectedProductId());
        premium.findViewById(R.id.llMonthly).performClick();
        assertEquals("monthly_pro", premium.getSelectedProductId());
        assertTrue(((RadioButton) premium.findViewById(R.id.rbMonth)).isChecked());
        // Selecting a row also updates the radio buttons, so only one of them is checked.
        assertFalse(((RadioButton) premium.findViewById(R.id.rbYear)).isChecked());
        premium.findViewById(R.id.llYearly).performClick();
        assertEquals("yearly_pro", premium.getSelectedProductId());

        premium.findViewById(R.id.btnContinue).performClick();
        idle(500);
        // With no purchase set, Continue starts nothing, does not finish the screen and leaves
        // premium off.
        assertNull(nextStarted(premium));
        assertFalse(premium.isFinishing());
        assertFalse(new PosterPrefs(context).isPremium());

        setPurchase();
        premium.findViewById(R.id.btnContinue).performClick();
        // The screen finishing is the signal that the purchase flow has completed; the home intent
        // and the premium flag are checked only after that.
        waitUntil("the purchase to be acknowledged", 3000, premium::isFinishing);
        Intent home = nextStarted(premium);
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());
        assertTrue(new PosterPrefs(context).isPremium());
    }

    @Test
    public void restoreAcknowledgesAnOwnedPurchaseOnResume() throws Exception {
        setPurchase();
        // No isLaunch extra is passed. Simply resuming with an owned purchase is enough to
        // acknowledge it and route home.
        ActivityPremium premium = start(ActivityPremium.class, new Intent(context, ActivityPremium.class));
        waitUntil("the restored purchase to be acknowledged", 3000, premium::isFinishing);
        assertEquals(ActivityHome.class.getName(), nextStarted(premium).getComponent().getClassName());
        assertTrue(new PosterPrefs(context).isPremium());
    }
}
