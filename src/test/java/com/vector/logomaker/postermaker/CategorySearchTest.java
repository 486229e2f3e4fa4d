/*
 * Robolectric tests for the category poster screen and the search screen, run against the test
 * server's fixture data. The category tests check page-by-page loading on scroll and the premium
 * gate on template thumbnails: locked items show an unlock sheet, and free ones download and open
 * the editor. The search tests cover asset-word suggestions, results for a word, a tag or a word
 * spanning two categories, and the empty states. Results are read through resultIds, which
 * flattens the fragment's ConcatAdapter into poster ids. ActivityHome.homePageData is static and
 * shared across tests, so the tests that depend on it reset it before starting.
 */
package com.vector.logomaker.postermaker;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivitySearch;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.pojoClass.AllCategoryPosterDataList;
import com.vector.logomaker.postermaker.pojoClass.HomePageSeeMorePosterListModel;
import com.vector.logomaker.postermaker.pojoClass.Text_info;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapter.HomePagePosterAdapter;
import app.adapter.PosterCategoryAdapter;
import app.background.SearchCategoryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ActivityCategoryPoster and ActivitySearch against the stand-in server. */
public class CategorySearchTest extends AppTest {

    /**
     * Skips rows with no category name, such as a page footer, so the returned list holds only
     * real categories in display order.
     */
    private static List<String> names(PosterCategoryAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (AllCategoryPosterDataList row : adapter.getItems()) {
            if (row.getCategoryName() != null) names.add(row.getCategoryName());
        }
        return names;
    }

    @Test
    public void categoryScreenListsServerCategoriesAndLoadsEachPageOnScroll() {
        ActivityCategoryPoster activity = start(ActivityCategoryPoster.class,
                new Intent(context, ActivityCategoryPoster.class));
        // The first page arrives asynchronously; the wait ends once two named categories are
        // present.
        waitUntil("page 1", 10000, () -> names(activity.adapter).size() >= 2);
        assertEquals(List.of("Business", "Birthday"), names(activity.adapter).subList(0, 2));
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(3, activity.loadedCount);

        RecyclerView list = activity.findViewById(R.id.rcyMain);
        // Jumping to the last row and then scrolling 2000 pixels past it brings the list end on
        // screen, which triggers the next page request.
        list.scrollToPosition(activity.adapter.getItemCount() - 1);
        list.scrollBy(0, 2000);
        waitUntil("page 2", 10000, () -> names(activity.adapter).size() >= 4);
        assertEquals(List.of("Business", "Birthday", "Food", "Sale"), names(activity.adapter));
        // The check is at least 2 and not exactly 2, because a laid-out list whose end is already
        // visible can request page 3 straight away.
        assertTrue(activity.page >= 2); // a laid-out list that ends on screen may already ask for page 3
        // Binding each position after page 2 arrives makes sure every row, including any footer,
        // can be bound.
        for (int i = 0; i < activity.adapter.getItemCount(); i++) itemView(list, i); // every row binds

        // page 3 of 3: each page's footer gave way to the next page, so no blank row is left between
        list.scrollToPosition(activity.adapter.getItemCount() - 1);
        list.scrollBy(0, 2000);
        waitUntil("page 3", 10000, () -> names(activity.adapter).size() >= 5);
        assertEquals(List.of("Business", "Birthday", "Food", "Sale", "Motivation"), names(activity.adapter));
        // All five leading entries have names, so no footer row from an earlier page remains
        // between the categories.
        for (int i = 0; i < 5; i++) assertNotNull(activity.adapter.getItems().get(i).getCategoryName());

        activity.findViewById(R.id.iconBack).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * In the first row's thumbnails, index 1 is a premium template and index 0 is a free one, and
     * the user has not paid.
     */
    @Test
    public void categoryTemplateGate_freeOpensEditor_premiumShowsUnlockSheet() throws Exception {
        ActivityCategoryPoster activity = start(ActivityCategoryPoster.class,
                new Intent(context, ActivityCategoryPoster.class));
        waitUntil("page 1", 10000, () -> names(activity.adapter).size() >= 2);
        RecyclerView rows = activity.findViewById(R.id.rcyMain);
        View row = itemView(rows, 0);
        RecyclerView thumbs = row.findViewById(R.id.recyclerView);

        // Business: 108 free, 109 premium (stub data); the user is unpaid.
        itemView(thumbs, 1).findViewById(R.id.imgThumb).performClick();
        idle(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Unlock Business Card?", ((TextView) sheet.findViewById(R.id.txtUnlock)).getText().toString());
        // watch a video: the ads stand-in has none
        sheet.findViewById(R.id.btnWatchAd).performClick();
        assertEquals("No ads available", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        assertEquals(null, nextStarted(activity));
        // The sheet was dismissed, so the thumbnail is clicked again to bring up a new one for the
        // premium button.
        itemView(thumbs, 1).findViewById(R.id.imgThumb).performClick();
        idle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPremium).performClick();
        assertEquals(ActivityPremium.class.getName(), nextStarted(activity).getComponent().getClassName());

        itemView(thumbs, 0).findViewById(R.id.imgThumb).performClick();
        // The free template is downloaded before the editor starts, so up to 15 seconds are
        // allowed for the launch.
        Intent editor = waitForStart(activity, 15000);
        assertEquals(CreatePosterActivity.class.getName(), editor.getComponent().getClassName());
        ArrayList<Text_info> texts = editor.getParcelableArrayListExtra("text");
        assertFalse(texts.isEmpty());
        assertEquals("4:3", editor.getStringExtra("ratio"));
        File bg = new File(((com.vector.logomaker.postermaker.pojoClass.PosterCo)
                editor.getParcelableArrayListExtra("template").get(0)).getBack_image());
        // A non-empty background file shows the image was actually downloaded before the editor
        // was opened.
        assertTrue(bg.length() > 0);
    }

    @Test
    public void searchSuggestsAssetWordsAndListsOnlyMatchingTemplates() {
        ActivitySearch activity = start(ActivitySearch.class, new Intent(context, ActivitySearch.class));
        AutoCompleteTextView box = activity.findViewById(R.id.autoText);
        box.requestFocus();
        // Focus is requested first, and typing four letters fills the suggestions, which arrive
        // asynchronously.
        box.setText("pizz");
        waitUntil("suggestions", 5000, () -> box.getAdapter().getCount() > 0);
        ListAdapter suggestions = box.getAdapter();
        assertEquals(1, suggestions.getCount());
        assertEquals("pizza", suggestions.getItem(0));

        // Picking the suggestion runs the see-more-by-word search in SearchCategoryFragment.
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle(100);
        assertEquals(List.of(113), resultIds(activity));
        SearchCategoryFragment fragment = (SearchCategoryFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.flSearchCat);

        // A result opens the editor through the download flow.
        itemView(fragment.binding.recyList, 0).performClick();
        Intent editor = waitForStart(activity, 15000);
        assertEquals(CreatePosterActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("1:1", editor.getStringExtra("ratio"));
    }

    /**
     * openCategory skips the suggestion step; the single result, 109, is premium, so clicking it
     * shows the unlock sheet.
     */
    @Test
    public void premiumResultShowsTheUnlockSheet() {
        ActivitySearch activity = start(ActivitySearch.class, new Intent(context, ActivitySearch.class));
        activity.openCategory("hiring");
        idle(100);
        assertEquals(List.of(109), resultIds(activity));
        SearchCategoryFragment fragment = (SearchCategoryFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.flSearchCat);
        itemView(fragment.binding.recyList, 0).performClick();
        idle(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet title includes the searched word as typed.
        assertEquals("Unlock hiring Card?", ((TextView) sheet.findViewById(R.id.txtUnlock)).getText().toString());
        sheet.findViewById(R.id.btnWatchAd).performClick();
        assertEquals("No ads available", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted(activity));
        // The first sheet closed after the ad attempt, so the result is clicked again before
        // pressing the premium button.
        itemView(fragment.binding.recyList, 0).performClick();
        idle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPremium).performClick();
        assertEquals(ActivityPremium.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /**
     * A word shared by two categories lists both posters, in category order, and each opens
     * through its own category.
     */
    @Test
    public void aWordOfTwoCategoriesListsThePostersOfBoth() {
        ActivitySearch activity = start(ActivitySearch.class, new Intent(context, ActivitySearch.class));
        activity.openCategory("party");   // New Year: 105; Birthday: 111
        idle(100);
        assertEquals(List.of(105, 111), resultIds(activity));
        SearchCategoryFragment fragment = (SearchCategoryFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.flSearchCat);
        // the last one is fetched under its own category, Birthday
        itemView(fragment.binding.recyList, 1).performClick();
        assertEquals(CreatePosterActivity.class.getName(), waitForStart(activity, 15000).getComponent().getClassName());
    }

    /**
     * Waits up to 10 seconds for the results adapter. It then treats each part of the
     * ConcatAdapter as a HomePagePosterAdapter and collects the poster ids part by part, in order.
     */
    private static List<Integer> resultIds(ActivitySearch activity) {
        SearchCategoryFragment fragment = (SearchCategoryFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.flSearchCat);
        waitUntil("results", 10000, () -> fragment.binding.recyList.getAdapter() != null);
        List<Integer> ids = new ArrayList<>();
        for (RecyclerView.Adapter<?> entry : ((ConcatAdapter) fragment.binding.recyList.getAdapter()).getAdapters()) {
            for (HomePageSeeMorePosterListModel p : ((HomePagePosterAdapter) entry).getPosterData()) {
                ids.add(p.getPosterId());
            }
        }
        return ids;
    }

    @Test
    public void popularTagsComeFromTheHomeDataAndOpenTheirTemplates() {
        // Grants the notification permission before the home screen starts.
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // Clearing the static list first means the wait below only passes once this run's home
        // feed has loaded.
        ActivityHome.homePageData = java.util.Collections.emptyList(); // nothing left from other tests
        start(ActivityHome.class, new Intent(context, ActivityHome.class));
        waitUntil("home feed", 10000, () -> !ActivityHome.homePageData.isEmpty());
        ActivitySearch activity = start(ActivitySearch.class, new Intent(context, ActivitySearch.class));
        RecyclerView tags = activity.findViewById(R.id.recySearch);
        assertEquals(View.VISIBLE, tags.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlEmptyView).getVisibility());
        // the home feed's category rows: Business, Birthday, Food, Sale, Motivation
        assertEquals(5, tags.getAdapter().getItemCount());
        View food = itemView(tags, 2);
        assertEquals("Food", ((TextView) food.findViewById(R.id.txtSearchCat)).getText().toString());
        food.performClick();
        idle(100);
        // A tag click lists every template of that category, here 113 and 114.
        assertEquals(List.of(113, 114), resultIds(activity));
    }

    @Test
    public void emptyStates_noHomeDataShowsTheEmptyView_noMatchShowsTheTitleText() {
        // With no home data the tag list is hidden and the empty view is shown instead.
        ActivityHome.homePageData = java.util.Collections.emptyList();
        ActivitySearch activity = start(ActivitySearch.class, new Intent(context, ActivitySearch.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlEmptyView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recySearch).getVisibility());

        activity.openCategory("zebra");
        idle(100);
        SearchCategoryFragment fragment = (SearchCategoryFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.flSearchCat);
        // A word that matches nothing leaves the results list without an adapter and shows the
        // title text instead.
        waitUntil("empty answer", 10000, () -> fragment.binding.txtTitle.getVisibility() == View.VISIBLE);
        assertEquals(null, fragment.binding.recyList.getAdapter());
        // back closes the results first, then the screen
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(100);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.flSearchCat));
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
