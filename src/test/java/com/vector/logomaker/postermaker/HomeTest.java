/*
 * Robolectric tests that drive ActivityHome against a local PosterServer and check what the user
 * sees and what the screen starts. Each test calls startHome, which checks that the loading dialog
 * appears and then waits for it to close once the feed has loaded. The helpers reach nested row
 * and poster views through itemView and find showing dialogs by a view they contain. serve
 * rewrites the server's data files and restarts it, so a test that needs its own data must call it
 * before startHome. Tests then click views and check adapters, dialogs, toasts, the intents the
 * screen starts and the files it writes to the cache. The server, context and the start, wait and
 * network helpers are inherited from AppTest.
 */
package com.vector.logomaker.postermaker;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.ActivityFeedback;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivityProfile;
import com.vector.logomaker.postermaker.activity.ActivitySavePost;
import com.vector.logomaker.postermaker.activity.ActivitySearch;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.pojoClass.HomePageSeeMorePosterListModel;
import com.vector.logomaker.postermaker.pojoClass.HomePageSubDataModel;
import com.vector.logomaker.postermaker.pojoClass.PosterCo;
import com.vector.logomaker.postermaker.pojoClass.Sticker_info;
import com.vector.logomaker.postermaker.pojoClass.Text_info;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.adapter.HomePosterAdapter;
import app.adapter.PosterAdapter;
import app.adapter.SeeMorePosterAdapter2;
import app.adapter.SliderPagerAdapter;
import app.databinding.HomeTabsBinding;
import stubserver.PosterServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ActivityHome's feed, see-more popup, template click, navigation and dialogs. */
public class HomeTest extends AppTest {

    /**
     * Runs before every test, so the permission is already granted when the screen asks for it and
     * ActivityHome stays the activity under test.
     */
    @Before
    public void grantNotifications() {
        // otherwise the home screen's Dexter request starts its permission activity first
        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Starts the home screen as the splash does and waits for its feed. */
    private ActivityHome startHome() {
        // The intent carries no extras, so the screen starts with its default state, just as it
        // does after the splash.
        ActivityHome home = start(ActivityHome.class, new Intent(context, ActivityHome.class));
        // The failure message includes whether the offline dialog is showing, so a failed start
        // tells a network problem apart from a loading dialog that never appeared.
        assertTrue("loading dialog (offline dialog: " + home.internetDialog.isShowing() + ")",
                ShadowDialog.getShownDialogs().contains(home.loadingDialog));
        // The feed counts as loaded when the loading dialog closes; the wait gives up after 10000
        // ms.
        waitUntil("feed", 10000, () -> !home.loadingDialog.isShowing());
        return home;
    }

    /** The thumbnail of the given poster of the given category row. */
    private static View poster(ActivityHome home, int row, int position) {
        // row is the adapter position in posterRecycler, one row per category, and position is the
        // poster's index in that row's nested recyPosterSub list.
        RecyclerView posters = itemView(home.binding.posterRecycler, row, 4000).findViewById(R.id.recyPosterSub);
        return itemView(posters, position, 4000).findViewById(R.id.thumbPoster);
    }

    /**
     * getShownDialogs also keeps dialogs that were already dismissed, so isShowing filters them
     * out. When two showing dialogs both contain viewId, the one shown first wins.
     */
    private static Dialog shownDialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) return dialog;
        }
        // Failing with the view id shows which dialog was expected but never appeared.
        throw new AssertionError("no dialog showing with view " + viewId);
    }

    @Test
    public void feedShowsTheServersSliderPlanAndCategoryRows() {
        ActivityHome home = startHome();
        assertEquals(View.GONE, home.binding.emptyContainer.getVisibility());
        // The same field is null in appMovedDialogSendsToTheNewPackagesStorePage, where the update
        // check is skipped.
        assertNotNull(home.updateManager);   // the in-app update check ran (Play Core)

        SliderPagerAdapter slider = (SliderPagerAdapter) home.binding.viewPager.getAdapter();
        // The slides come in the order the server lists them, and List equality checks that order.
        assertEquals(List.of("Sale Slider", "Festival Slider"), names(slider.getSlides()));
        assertEquals(View.VISIBLE, home.binding.titleText.getVisibility());
        // Three entries come from the default server data; the first one is named New Year.
        assertEquals(3, home.binding.planRecycler.getAdapter().getItemCount());
        assertEquals("New Year", ((TextView) itemView(home.binding.planRecycler, 0, 4000)
                .findViewById(R.id.txtPlanDayName)).getText().toString());

        HomePosterAdapter rows = (HomePosterAdapter) home.binding.posterRecycler.getAdapter();
        // The category rows come in server order, so index 1 in the lines below is Birthday.
        assertEquals(List.of("Business", "Birthday", "Food", "Sale", "Motivation"), names(rows.getSlides()));
        View row = itemView(home.binding.posterRecycler, 1, 4000);
        assertEquals("Birthday", ((TextView) row.findViewById(R.id.txtCategoryName)).getText().toString());
        PosterAdapter posters = (PosterAdapter) ((RecyclerView) row.findViewById(R.id.recyPosterSub)).getAdapter();
        assertEquals(2, posters.getItemCount());
        // The Birthday row holds posters 111 and 112, with 111 first.
        assertEquals(111, (int) posters.getPosters().get(0).getId());
        // the premium badge shows on the premium poster (112) only
        RecyclerView sub = row.findViewById(R.id.recyPosterSub);
        assertEquals(View.GONE, itemView(sub, 0, 4000).findViewById(R.id.imgPremium).getVisibility());
        assertEquals(View.VISIBLE, itemView(sub, 1, 4000).findViewById(R.id.imgPremium).getVisibility());
        // Glide fetches the thumbnails from the server
        waitUntil("thumbnails", 10000, () -> server.requestsReceived().stream().anyMatch(p -> p.startsWith("/images/thumb_")));

        // the banner auto-scrolls after 2 s
        waitUntil("auto-scroll", 6000, () -> home.binding.viewPager.getCurrentItem() == 1);
    }

    /**
     * Maps the list to category names and keeps their order, so the assertions compare order as
     * well as content.
     */
    private static List<String> names(List<HomePageSubDataModel> list) {
        List<String> names = new ArrayList<>();
        for (HomePageSubDataModel m : list) names.add(m.getCategoryName());
        return names;
    }

    /** Restarts the stand-in server on data of its own: these categories and no templates. */
    private void serveCategories(String categories) throws Exception {
        // An empty templates string gives an empty templates array.
        serve(categories, "");
    }

    /** Restarts the stand-in server on data of its own: these categories and templates; returns its folder. */
    private File serve(String categories, String templates) throws Exception {
        // Each call uses a new temp folder, so tests never share data files. The strings are
        // spliced into arrays; for example, categories "" writes {"categories": []}.
        File dir = Files.createTempDirectory("own-server").toFile();
        File data = new File(dir, "data");
        assertTrue(data.mkdirs());
        Files.writeString(new File(data, "categories.json").toPath(), "{\"categories\": [" + categories + "]}");
        Files.writeString(new File(data, "templates.json").toPath(), "{\"templates\": [" + templates + "]}");
        // Port 0 lets the system pick a free port. The URL property is set only after start,
        // because apiUrl is known only once the port is bound.
        server.stop();
        server = PosterServer.start(0, dir);
        System.setProperty("poster.server.url", server.apiUrl());
        // The root folder is returned so callers can add files beside data, such as an images
        // folder.
        return dir;
    }

    @Test
    public void emptyAnswerShowsTheEmptyState() throws Exception {
        // No categories at all, so the feed has no rows to show.
        serveCategories("");
        ActivityHome home = startHome();
        assertEquals(View.VISIBLE, home.binding.emptyContainer.getVisibility());
        // Even with no categories, the screen still requests the plan-for-a-day list.
        assertTrue(server.requestsReceived().contains("/api/plan_for_a_day"));
    }

    @Test
    public void planForADayListsTheDaysInDateOrder() throws Exception {
        // The server lists offset 2 before offset 0, yet Today is expected first, so the list must
        // be ordered by offset and not by server order.
        serveCategories("{\"id\": 13, \"category_name\": \"In two days\", \"plan_day_offset\": 2},"
                + "{\"id\": 11, \"category_name\": \"Today\", \"plan_day_offset\": 0}");
        ActivityHome home = startHome();
        assertEquals("Today", ((TextView) itemView(home.binding.planRecycler, 0, 4000)
                .findViewById(R.id.txtPlanDayName)).getText().toString());
        assertEquals("In two days", ((TextView) itemView(home.binding.planRecycler, 1, 4000)
                .findViewById(R.id.txtPlanDayName)).getText().toString());
    }

    @Test
    public void seeAllOpensThePopupWithTheCategorysTemplates() {
        ActivityHome home = startHome();
        // Row 1 is Birthday, as the feed test shows.
        itemView(home.binding.posterRecycler, 1, 4000).findViewById(R.id.txtSeeAll).performClick();

        assertTrue(home.seeMoreDialog.isShowing());
        assertEquals("Birthday", ((TextView) home.seeMoreDialog.findViewById(R.id.txtCatName)).getText().toString());
        RecyclerView grid = home.seeMoreDialog.findViewById(R.id.rcySeeMore);
        // The popup lays templates out in a grid of two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The grid's adapter is set only after the category's templates arrive from the server.
        waitUntil("see-more templates", 10000, () -> grid.getAdapter() != null);
        List<Integer> ids = new ArrayList<>();
        for (HomePageSeeMorePosterListModel p : ((SeeMorePosterAdapter2) grid.getAdapter()).getPosters()) {
            ids.add(p.getPosterId());
        }
        assertEquals(List.of(111, 112), ids);

        // The back icon dismisses the popup.
        home.seeMoreDialog.findViewById(R.id.iconBack).performClick();
        assertFalse(home.seeMoreDialog.isShowing());
    }

    @Test
    public void freeTemplateDownloadsAndOpensTheEditor() {
        ActivityHome home = startHome();
        poster(home, 0, 0).performClick();   // Business: poster 108, free
        // The download dialog is already showing when the click returns, before any download
        // finishes.
        assertTrue(home.posterDownloadDialog.isShowing());

        // Waits up to 10000 ms for the screen to start its next activity, which should be the
        // editor.
        Intent intent = waitForStart(home, 10000);
        assertEquals(CreatePosterActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(home.posterDownloadDialog.isShowing());
        ArrayList<Text_info> texts = intent.getParcelableArrayListExtra("text");
        assertEquals("Grow Your Business", texts.get(0).getText());
        assertEquals("Call us today", texts.get(1).getText());
        ArrayList<Sticker_info> stickers = intent.getParcelableArrayListExtra("sticker");
        assertEquals(1, stickers.size());
        ArrayList<PosterCo> template = intent.getParcelableArrayListExtra("template");
        // Both downloaded files must sit directly in the cache's PosterResources folder and be
        // non-empty, so the editor gets local paths.
        File resources = new File(context.getCacheDir(), "PosterResources");
        File background = new File(template.get(0).getBack_image());
        File sticker = new File(stickers.get(0).getSt_image());
        assertEquals(resources.getAbsolutePath(), background.getParent());
        assertEquals(resources.getAbsolutePath(), sticker.getParent());
        assertTrue(background.length() > 0);
        assertTrue(sticker.length() > 0);
        // These extras are expected for a free template from category 1 with ratio 4:3.
        assertEquals("Background", intent.getStringExtra("profile"));
        assertEquals(1, intent.getIntExtra("catId", 0));
        assertFalse(intent.getBooleanExtra("loadUserFrame", true));
        assertEquals("4:3", intent.getStringExtra("ratio"));
        assertEquals("MY_TEMP", intent.getStringExtra("Temp_Type"));
        assertEquals(1, intent.getIntExtra("isNewTemplate", 0));
    }

    @Test
    public void backgroundAndStickerOfOneFileNameUnderTwoFoldersKeepTheirOwnImages() throws Exception {
        // Both image URLs end in image.png but sit in different folders, bg and sticker. The files
        // are copied into the folder returned by serve under images, after the server restarts but
        // before the screen requests them.
        File images = new File(serve("{\"id\": 1, \"category_name\": \"Business\", \"row\": true}",
                "{\"poster_id\": 108, \"category_id\": 1, \"ratio\": \"4:3\", \"premium\": 0,"
                        + " \"poster_thumb\": \"{server}/images/bg/image.png\", \"background_image\": \"{server}/images/bg/image.png\", \"text_info\": [],"
                        + " \"sticker_info\": [{\"st_image\": \"{server}/images/sticker/image.png\", \"st_x_pos\": \"390\","
                        + " \"st_y_pos\": \"520\", \"st_width\": \"300\", \"st_height\": \"300\", \"st_rotation\": \"0\", \"st_order\": \"1\"}]}"), "images");
        // Two different sample images from the project's server folder, resolved against the
        // working directory.
        File gold = new File("stubs/server/images/bg_gold.png");
        File heart = new File("stubs/server/images/sticker_heart.png");
        // The && short-circuits: if bg cannot be created, sticker is not attempted, and the
        // assertion fails either way.
        assertTrue(new File(images, "bg").mkdirs() && new File(images, "sticker").mkdirs());
        Files.copy(gold.toPath(), new File(images, "bg/image.png").toPath());
        Files.copy(heart.toPath(), new File(images, "sticker/image.png").toPath());
        ActivityHome home = startHome();
        poster(home, 0, 0).performClick();
        Intent intent = waitForStart(home, 10000);
        ArrayList<PosterCo> template = intent.getParcelableArrayListExtra("template");
        ArrayList<Sticker_info> stickers = intent.getParcelableArrayListExtra("sticker");
        // Byte-for-byte comparison shows that downloading the second image.png did not overwrite
        // the first, because each keeps its own contents.
        assertArrayEquals(Files.readAllBytes(gold.toPath()), Files.readAllBytes(new File(template.get(0).getBack_image()).toPath()));
        assertArrayEquals(Files.readAllBytes(heart.toPath()), Files.readAllBytes(new File(stickers.get(0).getSt_image()).toPath()));
    }

    @Test
    public void premiumTemplateForAnUnpaidUserShowsTheUnlockSheet() {
        ActivityHome home = startHome();
        // Business row, column 1 is poster 109, a premium template.
        poster(home, 0, 1).performClick();   // Business: poster 109, premium
        Dialog sheet = shownDialogWith(R.id.btnWatchAd);
        assertEquals("Unlock Business Card?", ((TextView) sheet.findViewById(R.id.txtUnlock)).getText().toString());
        // No download dialog was ever created, so the click never started a download for the
        // locked poster.
        assertEquals(null, home.posterDownloadDialog);

        sheet.findViewById(R.id.btnWatchAd).performClick();   // the ads stand-in has no ad
        assertEquals("No ads available", ShadowToast.getTextOfLatestToast());
        // The sheet closes after the toast, so the poster must be clicked again to reach the
        // premium button.
        assertFalse(sheet.isShowing());

        poster(home, 0, 1).performClick();
        shownDialogWith(R.id.btnPremium).findViewById(R.id.btnPremium).performClick();
        // The unlock sheet's premium button opens the premium screen.
        assertEquals(ActivityPremium.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void templateClickOfflineShowsNoInternetDialogAndRetryWaitsForTheNetwork() {
        ActivityHome home = startHome();
        setOnline(false);
        poster(home, 0, 0).performClick();
        // Going offline before the click makes it show the offline dialog instead of starting a
        // download.
        assertTrue(home.internetDialog.isShowing());
        assertEquals(null, home.posterDownloadDialog);

        // Retry while still offline leaves the dialog open.
        home.internetDialog.findViewById(R.id.btnTryAgain).performClick();   // still offline
        assertTrue(home.internetDialog.isShowing());
        setOnline(true);
        home.internetDialog.findViewById(R.id.btnTryAgain).performClick();
        assertFalse(home.internetDialog.isShowing());
        // Lets posted work run for 200 ms. After a successful retry the loading dialog must still
        // be hidden.
        idle(200);
        assertFalse(home.loadingDialog.isShowing());
    }

    @Test
    public void bottomBarAndToolbarOpenTheirScreens() {
        ActivityHome home = startHome();
        HomeTabsBinding tabs = home.binding.cardSlider;
        // The colors come from the app's resources, so the checks follow any theme change.
        int select = ContextCompat.getColor(home, R.color.text_bot_select);
        int unselect = ContextCompat.getColor(home, R.color.text_bot_unselect);

        // Each tab both starts its screen and recolors the labels: the selected label uses select
        // and the previous one goes back to unselect.
        tabs.llCategory.performClick();
        assertEquals(ActivityCategoryPoster.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals(select, tabs.txtCategory.getCurrentTextColor());
        assertEquals(unselect, tabs.txtHome.getCurrentTextColor());
        // Home starts nothing; nextStarted is not called here.
        tabs.llHome.performClick();
        assertEquals(select, tabs.txtHome.getCurrentTextColor());
        assertEquals(unselect, tabs.txtCategory.getCurrentTextColor());

        // The Create tab's label colors are not checked.
        tabs.llCreate.performClick();
        assertEquals(ActivityDynamicPoster.class.getName(), nextStarted(home).getComponent().getClassName());
        tabs.llDesign.performClick();
        assertEquals(ActivitySavePost.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals(select, tabs.txtDesign.getCurrentTextColor());
        tabs.llProfile.performClick();
        assertEquals(ActivityProfile.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals(select, tabs.txtProfile.getCurrentTextColor());
        assertEquals(unselect, tabs.txtDesign.getCurrentTextColor());

        home.binding.premiumAnimation.performClick();
        assertEquals(ActivityPremium.class.getName(), nextStarted(home).getComponent().getClassName());
        home.binding.searchIcon.performClick();
        assertEquals(ActivitySearch.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogAndTheRatingRoutesByStars() {
        ActivityHome home = startHome();
        // Back goes through the dispatcher, so the screen's own back callback shows the exit
        // dialog.
        home.getOnBackPressedDispatcher().onBackPressed();
        shownDialogWith(R.id.txtRateUs).findViewById(R.id.txtRateUs).performClick();
        Dialog rate = shownDialogWith(R.id.btnRateUs);
        // Submitting with no star selected only shows a toast and keeps the dialog open.
        rate.findViewById(R.id.btnRateUs).performClick();   // no star yet
        assertEquals("Please give some rate", ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isShowing());
        // After img2 is chosen, submit closes the dialog and opens the feedback screen.
        rate.findViewById(R.id.img2).performClick();
        rate.findViewById(R.id.btnRateUs).performClick();
        assertFalse(rate.isShowing());
        assertEquals(ActivityFeedback.class.getName(), nextStarted(home).getComponent().getClassName());

        home.getOnBackPressedDispatcher().onBackPressed();
        shownDialogWith(R.id.txtRateUs).findViewById(R.id.txtRateUs).performClick();
        rate = shownDialogWith(R.id.btnRateUs);
        // After img4 is chosen, submit opens the store page for this app's own package.
        rate.findViewById(R.id.img4).performClick();
        rate.findViewById(R.id.btnRateUs).performClick();
        Intent store = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + home.getPackageName()), store.getData());

        home.getOnBackPressedDispatcher().onBackPressed();
        // The exit choice finishes the home screen.
        shownDialogWith(R.id.txtExit).findViewById(R.id.txtExit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void appMovedDialogSendsToTheNewPackagesStorePage() {
        // The preference file name must match the app's, and commit writes synchronously so both
        // values are stored before the screen starts.
        context.getSharedPreferences("com.vector.logomaker.postermaker_preference", 0).edit()
                .putBoolean("appLiveStatus", false).putString("newPackage", "com.example.moved").commit();
        ActivityHome home = startHome();
        // When appLiveStatus is false, the update check does not run.
        assertEquals(null, home.updateManager);   // no update check for an app that moved
        // The moved-app dialog's button opens the store page of the package stored in newPackage.
        shownDialogWith(R.id.btnUpdate).findViewById(R.id.btnUpdate).performClick();
        Intent store = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.moved"), store.getData());
    }
}
