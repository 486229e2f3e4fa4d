/*
 * Robolectric tests that drive the business profile screens from end to end. They cover choosing a
 * category, filling and submitting the form, the row menu's set-active, edit and delete actions,
 * and how the editor uses the active profile. Saved profiles are checked by reading the JSON list
 * under "businessList" and the single JSON object under "selectBusinessList" back from the
 * preferences with Gson. Each test writes its own seed data with commit() before starting a
 * screen, so the screen reads that data when it loads. Screens are restarted with start() whenever
 * a test needs them to reload what another screen saved.
 */
package com.vector.logomaker.postermaker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vector.logomaker.postermaker.activity.ActivityAddBusiness;
import com.vector.logomaker.postermaker.activity.ActivityBusinessProfile;
import com.vector.logomaker.postermaker.activity.ActivityMyBusiness;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.pojoClass.BusinessProfile;
import com.vector.logomaker.postermaker.pojoClass.PosterCo;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import poster.sticker.StickerTextView;
import ui.support.PosterPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ActivityMyBusiness, ActivityBusinessProfile, ActivityAddBusiness. */
public class BusinessTest extends AppTest {

    /**
     * Returns the preferences object held by PosterPrefs; the assertions treat it as the store the
     * screens write to.
     */
    private SharedPreferences prefs() {
        return new PosterPrefs(context).prefs;
    }

    private List<BusinessProfile> savedProfiles() {
        // A missing key gives the empty string, and Gson parses empty input to null rather than
        // failing.
        List<BusinessProfile> list = new Gson().fromJson(prefs().getString("businessList", ""),
                new TypeToken<ArrayList<BusinessProfile>>() {}.getType());
        // Null becomes an empty list, so size checks still work when nothing has been saved yet.
        return list == null ? new ArrayList<>() : list;
    }

    /** A picture the gallery hands back. */
    private static final Uri LOGO = Uri.parse("android.resource://com.vector.logomaker.postermaker/drawable/os1");

    /**
     * Sets all five text fields; only the name varies, so a test can blank the name alone by
     * passing "".
     */
    private static void fill(ActivityAddBusiness form, String name) {
        form.getBinding().edtBusinessName.setText(name);
        form.getBinding().edtMobile.setText("+1 555 0100");
        form.getBinding().edtEmail.setText("shop@example.com");
        form.getBinding().edtWebLink.setText("www.example.com");
        form.getBinding().edtAddress.setText("1 Main Street");
    }

    /** Opens the row's popup on My business and returns the popup's view. */
    private static View rowMenu(ActivityMyBusiness screen, int position) {
        // Clicks the row's overflow icon, which shows a PopupWindow owned by the application
        // rather than by the activity.
        itemView(screen.getBinding().listRecycler, position).findViewById(R.id.imgMore).performClick();
        // The application shadow holds the most recently shown popup, so after each click it is
        // the menu for this row.
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * Covers the whole add path: list, category picker, form, then the list again, with the saved
     * preference checked between the last two steps.
     */
    @Test
    public void profileChosenFilledAndSavedAppearsInTheListAndThePreference() throws Exception {
        ActivityMyBusiness myBusiness = start(ActivityMyBusiness.class, new Intent(context, ActivityMyBusiness.class));
        // With no saved profiles the screen shows its title text; after the save it is expected to
        // be GONE.
        assertEquals(View.VISIBLE, myBusiness.getBinding().titleText.getVisibility());
        myBusiness.getBinding().addButton.performClick();
        Intent categoriesIntent = nextStarted(myBusiness);
        assertEquals(ActivityBusinessProfile.class.getName(), categoriesIntent.getComponent().getClassName());

        // categories from the server, then the filter box
        ActivityBusinessProfile categories = start(ActivityBusinessProfile.class, categoriesIntent);
        // Categories load asynchronously, so the adapter is polled for up to 10 seconds before any
        // counts are read.
        waitUntil("business categories", 10000, () -> categories.categoryAdapter != null);
        assertFalse(categories.loadingDialog.isShowing());
        int all = categories.categoryAdapter.getItemCount();
        assertTrue(all > 1);
        // "BAK" narrows the full list to the single row "Bakery", so the filter matches regardless
        // of letter case.
        categories.binding.businessEdit.setText("BAK");
        assertEquals(1, categories.categoryAdapter.getItemCount());
        View row = itemView(categories.binding.businessList, 0);
        assertEquals("Bakery", ((TextView) row.findViewById(R.id.txtBusiness)).getText().toString());
        // its icon, an SVG from the server
        waitUntil("category icon", 10000, () -> ((ImageView) row.findViewById(R.id.imgBusiness)).getDrawable() != null);
        row.performClick();
        // The continue button is only checked after a row is clicked, which is when the selection
        // makes it visible.
        assertEquals(View.VISIBLE, categories.binding.continueButton.getVisibility());
        categories.binding.continueButton.performClick();
        Intent formIntent = nextStarted(categories);
        assertEquals(ActivityAddBusiness.class.getName(), formIntent.getComponent().getClassName());
        assertEquals("Bakery", formIntent.getStringExtra("categoryName"));
        // The picked category's name and icon path travel to the form as intent extras.
        assertTrue(formIntent.getStringExtra("categoryIcon").endsWith("/images/icon_category.svg"));

        // the form: logo from the gallery, the fields, submit
        ActivityAddBusiness form = start(ActivityAddBusiness.class, formIntent);
        assertEquals("Bakery", form.getBinding().tvCategoryName.getText().toString());
        ShadowActivity shadow = shadowOf(form);
        form.getBinding().ivLogo.performClick();
        // The logo click starts a GET_CONTENT picker for a result; receiveResult then hands LOGO
        // back as if the user had picked it.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(LOGO));
        fill(form, "Sweet Crumbs");
        form.getBinding().btnSubmit.performClick();
        // A valid submit finishes the form, and the checks below confirm that it also wrote the
        // profile list.
        assertTrue(form.isFinishing());

        List<BusinessProfile> saved = savedProfiles();
        assertEquals(1, saved.size());
        assertEquals("Sweet Crumbs", saved.get(0).bName);
        assertEquals("Bakery", saved.get(0).bCategory);
        assertEquals(LOGO.toString(), saved.get(0).bLogoPath);
        // A newly added profile is not marked active.
        assertFalse(saved.get(0).isSelect);

        // back on My business the list shows it
        myBusiness = start(ActivityMyBusiness.class, new Intent(context, ActivityMyBusiness.class));
        assertEquals(View.GONE, myBusiness.getBinding().titleText.getVisibility());
        View listed = itemView(myBusiness.getBinding().listRecycler, 0);
        assertEquals("Sweet Crumbs", ((TextView) listed.findViewById(R.id.txtBusinessName)).getText().toString());
    }

    /**
     * Validation stops at the first failure. The logo is checked before the name, and no failing
     * submit writes "businessList".
     */
    @Test
    public void missingRequiredFieldShowsTheMessageAndSavesNothing() throws Exception {
        Intent intent = new Intent(context, ActivityAddBusiness.class).putExtra("categoryName", "Bakery");
        ActivityAddBusiness form = start(ActivityAddBusiness.class, intent);
        fill(form, "Sweet Crumbs");
        form.getBinding().btnSubmit.performClick();   // no logo yet
        assertEquals("Please Select Business Logo", ShadowToast.getTextOfLatestToast());

        // setLogoUri sets the logo without going through the picker, so the next failure reached
        // is the empty name.
        form.setLogoUri(LOGO);
        fill(form, "");
        form.getBinding().btnSubmit.performClick();
        assertEquals("Please Enter Business Name", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertFalse(prefs().contains("businessList"));
    }

    @Test
    public void setActiveEditAndDeleteFromTheRowMenu() {
        // Two inactive profiles with ids 1 and 2; row positions 0 and 1 match list indexes 0 and
        // 1.
        List<BusinessProfile> seed = List.of(
                new BusinessProfile(1L, "Bakery", "file:///logo1.png", "First", "+1 1", "a@x.com", "www.a.com", "A st", false),
                new BusinessProfile(2L, "Fitness", "file:///logo2.png", "Second", "+1 2", "b@x.com", "www.b.com", "B st", false));
        // commit() writes synchronously, so the screen started next sees both profiles.
        prefs().edit().putString("businessList", new Gson().toJson(seed)).commit();
        ActivityMyBusiness screen = start(ActivityMyBusiness.class, new Intent(context, ActivityMyBusiness.class));
        assertEquals(2, screen.getAdapter().getItemCount());

        // set as active: the check icon and selectBusinessList
        rowMenu(screen, 1).findViewById(R.id.txtSetProfile).performClick();
        assertEquals("Second", new Gson().fromJson(prefs().getString("selectBusinessList", ""), BusinessProfile.class).bName);
        assertTrue(savedProfiles().get(1).isSelect);
        // Lets the adapter rebind before the check icon on row 1 is inspected.
        idle(100);
        assertEquals(View.VISIBLE, itemView(screen.getBinding().listRecycler, 1).findViewById(R.id.imgCheck).getVisibility());

        // edit: the form opens on that profile; saving replaces it and keeps it active
        rowMenu(screen, 1).findViewById(R.id.txtEdit).performClick();
        Intent editIntent = nextStarted(screen);
        // The edit action starts the form with isEdit set, and the form prefills name and category
        // from that profile.
        assertTrue(editIntent.getBooleanExtra("isEdit", false));
        ActivityAddBusiness form = start(ActivityAddBusiness.class, editIntent);
        assertEquals("Second", form.getBinding().edtBusinessName.getText().toString());
        assertEquals("Fitness", form.getBinding().tvCategoryName.getText().toString());
        form.getBinding().edtBusinessName.setText("Second Gym");
        form.getBinding().btnSubmit.performClick();
        assertTrue(form.isFinishing());
        List<BusinessProfile> saved = savedProfiles();
        // The list still holds two entries and entry 1 keeps id 2, so an edit replaces the profile
        // in place instead of appending one.
        assertEquals(2, saved.size());
        assertEquals(2L, saved.get(1).id);
        assertEquals("Second Gym", saved.get(1).bName);
        // Editing the active profile leaves it marked active.
        assertTrue(saved.get(1).isSelect);

        // delete the first one
        screen = start(ActivityMyBusiness.class, new Intent(context, ActivityMyBusiness.class));
        rowMenu(screen, 0).findViewById(R.id.txtDelete).performClick();
        assertEquals(1, savedProfiles().size());
        assertEquals("Second Gym", savedProfiles().get(0).bName);
        // The lambda needs an effectively final reference, and screen was reassigned above.
        ActivityMyBusiness shown = screen;
        // The removal reaches the adapter after the stored list changes, so the row count is
        // polled for up to 2 seconds.
        waitUntil("the row to go", 2000, () -> shown.getAdapter().getItemCount() == 1);
    }

    /**
     * After a delete, positions shift, and each menu must act on the profile now shown at that
     * position, not on the one it held before.
     */
    @Test
    public void afterADeleteEachRowMenuActsOnItsOwnRow() {
        List<BusinessProfile> seed = new ArrayList<>();
        for (String name : List.of("First", "Second", "Third")) {
            // Ids come out as 1, 2 and 3 from seed.size() + 1, and only "Third" starts active.
            seed.add(new BusinessProfile(seed.size() + 1L, "Bakery", "file:///logo.png", name, "+1", "a@x.com", "www.a.com", "A st", name.equals("Third")));
        }
        prefs().edit().putString("businessList", new Gson().toJson(seed)).commit();
        ActivityMyBusiness screen = start(ActivityMyBusiness.class, new Intent(context, ActivityMyBusiness.class));
        // Deleting row 0 leaves "Second" at position 0 and "Third" at position 1.
        rowMenu(screen, 0).findViewById(R.id.txtDelete).performClick();
        waitUntil("the row to go", 2000, () -> screen.getAdapter().getItemCount() == 2);

        rowMenu(screen, 0).findViewById(R.id.txtSetProfile).performClick();
        assertEquals("Second", new Gson().fromJson(prefs().getString("selectBusinessList", ""), BusinessProfile.class).bName);
        // Index 1 is now "Third", which was seeded active; activating "Second" clears its flag.
        assertFalse(savedProfiles().get(1).isSelect);
        rowMenu(screen, 1).findViewById(R.id.txtEdit).performClick();
        // The edit extra for position 1 must carry the profile shown there, "Third".
        assertTrue(nextStarted(screen).getStringExtra("edit").contains("Third"));
    }

    /**
     * The template's last three texts are a phone number, an email address and a web address. With
     * an active profile set, the editor replaces them with the profile's values and keeps the
     * headline.
     */
    @Test
    public void activeProfileFillsTheTemplatesContactTextsInTheEditor() throws Exception {
        BusinessProfile active = new BusinessProfile(7L, "Bakery", "file:///logo.png", "Sweet Crumbs",
                "+1 555 0100", "shop@example.com", "www.sweetcrumbs.example", "1 Main Street", true);
        // Only the active profile is seeded; the editor is expected to read it from
        // "selectBusinessList".
        prefs().edit().putString("selectBusinessList", new Gson().toJson(active)).commit();

        // a downloaded template as the feed hands it to the editor
        File background = new File(context.getCacheDir(), "bg.png");
        // A 300x300 PNG is written to the cache so the template's background path points at a real
        // image file.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(background)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Format slots are, in order: y position, height, draw order and the text itself.
        String text = "{\"font_family\":\"default\",\"txt_color\":\"#000000\",\"txt_x_pos\":\"10\",\"txt_y_pos\":\"%s\","
                + "\"txt_width\":\"90\",\"txt_height\":\"%s\",\"txt_rotation\":\"0\",\"txt_order\":\"%s\",\"text\":\"%s\"}";
        PosterCo template = new Gson().fromJson("{\"ratio\":\"1:1\",\"post_id\":5,\"background_image\":\""
                + background.getAbsolutePath() + "\",\"text_info\":["
                + String.format(text, "10", "20", "1", "Fresh Bread") + ","
                + String.format(text, "30", "40", "2", "Call +123 456 789") + ","
                + String.format(text, "50", "60", "3", "info@company.com") + ","
                + String.format(text, "70", "80", "4", "www.company.com") + "]}", PosterCo.class);
        // Builds the extras the editor reads: the template, its text list, an empty sticker list,
        // ratio and type flags.
        Intent intent = new Intent(context, CreatePosterActivity.class)
                .putParcelableArrayListExtra("template", new ArrayList<>(List.of(template)))
                .putParcelableArrayListExtra("text", template.getText_info())
                .putParcelableArrayListExtra("sticker", new ArrayList<>())
                .putExtra("profile", "Background").putExtra("catId", 1).putExtra("loadUserFrame", false)
                .putExtra("ratio", "1:1").putExtra("Temp_Type", "MY_TEMP").putExtra("isNewTemplate", 0);
        start(CreatePosterActivity.class, intent);

        List<String> texts = new ArrayList<>();
        // elementContainer is static and filled asynchronously. The texts are gathered again on
        // each poll and the list is cleared first, so repeated polls do not add duplicates.
        waitUntil("template texts", 10000, () -> {
            texts.clear();
            for (int i = 0; i < CreatePosterActivity.elementContainer.getChildCount(); i++) {
                View child = CreatePosterActivity.elementContainer.getChildAt(i);
                if (child instanceof StickerTextView) texts.add(((StickerTextView) child).getText());
            }
            return texts.size() == 4;
        });
        // The gathered texts are the failure message, so a miss shows what the editor actually
        // placed.
        assertTrue(texts.toString(), texts.containsAll(List.of("Fresh Bread", "+1 555 0100", "shop@example.com", "www.sweetcrumbs.example")));
    }
}
