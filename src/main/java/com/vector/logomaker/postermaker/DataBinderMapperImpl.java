/*
 * Maps this module's layout resources to the binding classes the data binding runtime should build
 * for them. A static table gives each of 79 layout resource ids a fixed index from 1 to 79.
 * getDataBinder(View) looks up that index, checks the root view's tag against the one tag string
 * expected for that layout, and constructs the matching binding on the view. getLayoutId goes the
 * other way, from a root tag string to a layout resource id, through the map held in
 * InnerLayoutIdLookup. The index table, the switch cases and the tag map each list the same
 * layouts separately, so adding, removing or renaming a layout means editing all three to match.
 */
package com.vector.logomaker.postermaker;

import util.ViewStyler;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.BusinessEditBindingImpl;
import app.databinding.CollectionItemBindingImpl;
import app.databinding.RatioItemBindingImpl;
import app.databinding.ProfileOptionsBindingImpl;
import app.databinding.PatternBindingImpl;
import app.databinding.HomeTabsBindingImpl;
import app.databinding.ProfileBindingImpl;
import app.databinding.EraserBindingImpl;
import app.databinding.DynamicBgItemBindingImpl;
import app.databinding.RoundedImageBindingImpl;
import app.databinding.DownloadProgressBindingImpl;
import app.databinding.EraserBindingImpl2;
import app.databinding.SharePostBindingImpl;
import app.databinding.RemoveBgBindingImpl;
import app.databinding.SavedPostsBindingImpl;
import app.databinding.RatioItemBindingImpl2;
import app.databinding.StickerItemBindingImpl;
import app.databinding.WatchVideoDialogBinding;
import app.databinding.DragListBinding2;
import app.databinding.SearchActivityBinding;
import app.databinding.ColorPickerItemBinding;
import app.databinding.ThumbItemBinding;
import app.databinding.RateUsBinding;
import app.databinding.ArtworkBinding;
import app.databinding.CollectionBinding;
import app.databinding.BusinessSearchBindingImpl;
import app.databinding.PostSizeBindingImpl;
import app.databinding.ShimmerImageBindingImpl;
import app.databinding.ImageCardBindingImpl;
import app.databinding.ProUpgradeBindingImpl;
import app.databinding.CategorySearchBindingImpl;
import app.databinding.ShareImageBindingImpl;
import app.databinding.FeedCategoryBindingImpl;
import app.databinding.DeleteDialogBindingImpl;
import app.databinding.UpdateDialogBindingImpl;
import app.databinding.StickerListBindingImpl;
import app.databinding.HeaderBinding;
import app.databinding.PaintEditorBinding;
import app.databinding.LogoBinding;
import app.databinding.GridTextBinding;
import app.databinding.ExitDialogBinding;
import app.databinding.CategoryBinding;
import app.databinding.StickerBinding;
import app.databinding.CustomizeBinding;
import app.databinding.ThumbnailBinding;
import app.databinding.CategoryHeaderBinding;
import app.databinding.PostOptionsBinding;
import app.databinding.GalleryCameraBinding;
import app.databinding.CalendarDayBinding;
import app.databinding.HelpBinding;
import app.databinding.ShimmerImageBinding;
import app.databinding.PosterItemBinding;
import app.databinding.LogoDialogBinding;
import app.databinding.PremiumUnlockBinding;
import app.databinding.PosterSectionBinding;
import app.databinding.HomeBinding;
import app.databinding.BusinessItemBinding;
import app.databinding.ProgressItemBinding;
import app.databinding.PremiumDialogBinding;
import app.databinding.UpdateDialogBinding2;
import app.databinding.ImageItemBinding;
import app.databinding.MyBusinessBinding;
import app.databinding.BusinessTitleBinding;
import app.databinding.TagBinding;
import app.databinding.NoInternetBinding;
import app.databinding.BackgroundColorBinding;
import app.databinding.LoadMoreBinding;
import app.databinding.ToolMainBinding;
import app.databinding.PostItemBinding;
import app.databinding.SeeMoreItemBinding;
import app.databinding.SaveImageItemBinding;
import app.databinding.GradientItemBinding;
import app.databinding.HomePosterItemBinding;
import app.databinding.PremiumPlansBindingImpl;
import app.databinding.ImageSelectionItemBinding;
import app.databinding.SeeMoreItemBinding2;
import app.databinding.PermissionDialogBinding;
import app.databinding.SearchStickersBinding;
import app.databinding.SearchCategoryItemBinding;

/**
 * Every public method here is an override called through the DataBinderMapper contract. No
 * instance state is kept between calls. The only shared data are the two static tables, which are
 * filled once during class initialization and which this class only reads afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The key is an R.layout resource id and the value is the binding index that the switch in
     * getDataBinder dispatches on. SparseIntArray.get returns 0 for a missing key, so 0 means "not
     * a layout of this mapper", and no layout is ever given index 0.
     */
    public static final SparseIntArray layoutIds;

    static {
        // 79 is only an initial capacity, and further entries would still fit. Indices follow the
        // alphabetical order of the layout names. Inserting a layout in the middle would shift
        // every later index, and each shifted case label in getDataBinder would then have to be
        // renumbered in the same way. Appending a new layout at index 80 avoids that.
        SparseIntArray sparseIntArray = new SparseIntArray(79);
        // The field is assigned before the puts, but all of this runs inside the static
        // initializer. Under Java class initialization rules, no other thread can use the class
        // until the initializer has finished, so no caller sees a half-filled table.
        layoutIds = sparseIntArray;
        // Index 1 belongs to the first group: (1 - 1) / 50 = 0, so getDataBinder resolves it in
        // its first switch.
        sparseIntArray.put(R.layout.activity_add_business, 1);
        sparseIntArray.put(R.layout.activity_auto_bg_share_image, 2);
        sparseIntArray.put(R.layout.activity_auto_removal, 3);
        sparseIntArray.put(R.layout.activity_bg_collection, 4);
        sparseIntArray.put(R.layout.activity_business_profile, 5);
        sparseIntArray.put(R.layout.activity_capture_image_info, 6);
        sparseIntArray.put(R.layout.activity_draw, 7);
        sparseIntArray.put(R.layout.activity_dynamic_poster, 8);
        sparseIntArray.put(R.layout.activity_feedback, 9);
        sparseIntArray.put(R.layout.activity_home, 10);
        sparseIntArray.put(R.layout.activity_my_business, 11);
        sparseIntArray.put(R.layout.activity_poster_cat, 12);
        sparseIntArray.put(R.layout.activity_premium, 13);
        sparseIntArray.put(R.layout.activity_profile, 14);
        sparseIntArray.put(R.layout.activity_refine_edges, 15);
        sparseIntArray.put(R.layout.activity_save_post, 16);
        sparseIntArray.put(R.layout.activity_search, 17);
        sparseIntArray.put(R.layout.activity_select_size, 18);
        sparseIntArray.put(R.layout.activity_share_image, 19);
        sparseIntArray.put(R.layout.activity_splash, 20);
        // Indices 21 to 44 cover the adapter_ layouts. They still fall in group 0, for example (44
        // - 1) / 50 = 0.
        sparseIntArray.put(R.layout.adapter_background_image, 21);
        sparseIntArray.put(R.layout.adapter_bg_image, 22);
        sparseIntArray.put(R.layout.adapter_business_item, 23);
        sparseIntArray.put(R.layout.adapter_business_list, 24);
        sparseIntArray.put(R.layout.adapter_creation_design, 25);
        sparseIntArray.put(R.layout.adapter_draw_color, 26);
        sparseIntArray.put(R.layout.adapter_dynamic, 27);
        sparseIntArray.put(R.layout.adapter_dynamic_background_latest_collection, 28);
        sparseIntArray.put(R.layout.adapter_dynamic_backgrounds, 29);
        sparseIntArray.put(R.layout.adapter_dynamic_color, 30);
        sparseIntArray.put(R.layout.adapter_dynamic_pattern, 31);
        sparseIntArray.put(R.layout.adapter_feed_cat, 32);
        sparseIntArray.put(R.layout.adapter_fonts, 33);
        sparseIntArray.put(R.layout.adapter_main, 34);
        sparseIntArray.put(R.layout.adapter_overlay, 35);
        sparseIntArray.put(R.layout.adapter_popular_tag_result, 36);
        sparseIntArray.put(R.layout.adapter_popular_tags, 37);
        sparseIntArray.put(R.layout.adapter_search_cat_list, 38);
        sparseIntArray.put(R.layout.adapter_see_more_poster, 39);
        sparseIntArray.put(R.layout.adapter_select_size, 40);
        sparseIntArray.put(R.layout.adapter_slider, 41);
        sparseIntArray.put(R.layout.adapter_stickers, 42);
        sparseIntArray.put(R.layout.adapter_sub, 43);
        sparseIntArray.put(R.layout.adapter_text_bg, 44);
        sparseIntArray.put(R.layout.dialog_bottom_delete_post, 45);
        sparseIntArray.put(R.layout.dialog_bottom_exit, 46);
        sparseIntArray.put(R.layout.dialog_bottom_more_post_save, 47);
        sparseIntArray.put(R.layout.dialog_change_remove_logo, 48);
        sparseIntArray.put(R.layout.dialog_first_try_ai_removal, 49);
        // Index 50 is the last index of group 0: (50 - 1) / 50 = 0. Moving it to 51 would change
        // its group and so which switch must hold its case.
        sparseIntArray.put(R.layout.dialog_internet_connection, 50);
        // Index 51 starts group 1: (51 - 1) / 50 = 1, so this layout and every later one are
        // resolved in the second switch of getDataBinder.
        sparseIntArray.put(R.layout.dialog_loading, 51);
        sparseIntArray.put(R.layout.dialog_permission, 52);
        sparseIntArray.put(R.layout.dialog_pop_up, 53);
        sparseIntArray.put(R.layout.dialog_poster_download, 54);
        sparseIntArray.put(R.layout.dialog_purchase, 55);
        sparseIntArray.put(R.layout.dialog_rate_us, 56);
        sparseIntArray.put(R.layout.dialog_remove_watermark, 57);
        sparseIntArray.put(R.layout.dialog_required_update, 58);
        sparseIntArray.put(R.layout.dialog_see_more_popup, 59);
        sparseIntArray.put(R.layout.dialog_select_image, 60);
        sparseIntArray.put(R.layout.dialog_unlock_template, 61);
        sparseIntArray.put(R.layout.dialog_update, 62);
        sparseIntArray.put(R.layout.fragment_bg_color, 63);
        sparseIntArray.put(R.layout.fragment_bg_gradiaent, 64);
        sparseIntArray.put(R.layout.fragment_dynamic_background, 65);
        sparseIntArray.put(R.layout.fragment_dynamic_pattern, 66);
        sparseIntArray.put(R.layout.fragment_editor, 67);
        sparseIntArray.put(R.layout.fragment_layer_list, 68);
        sparseIntArray.put(R.layout.fragment_main, 69);
        sparseIntArray.put(R.layout.fragment_search_cat_list, 70);
        sparseIntArray.put(R.layout.fragment_sticker, 71);
        sparseIntArray.put(R.layout.fragment_sticker_category, 72);
        sparseIntArray.put(R.layout.item_home_plan_day, 73);
        sparseIntArray.put(R.layout.item_home_poster, 74);
        sparseIntArray.put(R.layout.item_infinite_scroll_list_horizontal, 75);
        sparseIntArray.put(R.layout.item_loading, 76);
        sparseIntArray.put(R.layout.item_main_poster, 77);
        sparseIntArray.put(R.layout.item_search_category, 78);
        // Index 79 gives (79 - 1) / 50 = 1. New indices up to 100 would still land in group 1.
        // Index 101 and above give group 2 or more, and getDataBinder returns null for those
        // groups.
        sparseIntArray.put(R.layout.layout_home_bottom, 79);
    }

    /**
     * Declares one dependency, the androidx base adapters mapper. The data binding runtime also
     * consults the mappers returned here, so layouts and ids this class answers with null or 0 can
     * still be resolved elsewhere.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, with a capacity that matches its single element. A
        // caller may keep or change the returned list without affecting later calls.
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * Builds the binding for one inflated root view. The layout id is first converted to an index
     * through layoutIds. An unknown id gives null, and a known id with a missing tag throws
     * RuntimeException. If the tag does not match exactly, it throws IllegalArgumentException.
     * Otherwise the index picks the one constructor used for that layout, and the component and
     * view are passed to it unchanged. An index with no case returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an id missing from the table, SparseIntArray yields 0. That sends the call into the
        // early return below instead of the switch.
        int bindingIndex = layoutIds.get(layoutId);
        // This return happens before the view is touched. An untagged root view of a layout this
        // mapper does not know therefore yields null instead of an exception, and only known
        // layouts are held to the tag rules.
        if (bindingIndex <= 0) {
            return null;
        }
        // The tag is read as a plain Object. Each case below compares it with equals, so only a
        // String equal to the expected text passes.
        Object tag = view.getTag();
        // For a known layout, a missing tag is reported as an error rather than returned as null.
        // The caller therefore cannot confuse it with a layout this mapper does not handle.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layouts are handled in groups of 50
        int category = (bindingIndex - 1) / 50;
        // Worked values: index 20 gives 19 / 50 = 0, so this switch. Index 50 gives 49 / 50 = 0,
        // also this switch. Index 51 gives 50 / 50 = 1, so the second switch.
        if (category == 0) {
            switch (bindingIndex) {
                // Every case follows the same three steps. It compares the tag with the exact text
                // "layout/" + layout name + "_0". On a mismatch it throws
                // IllegalArgumentException, with a message built by passing a fixed string and the
                // tag to ViewStyler.concat. On a match it returns a new binding built from
                // component and view.
                case 1:
                    // The string literal is on the left of equals. A tag of some other type simply
                    // fails the comparison and leads to the exception, with no ClassCastException
                    // along the way.
                    if (!"layout/activity_add_business_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_add_business is invalid. Received: ", tag));
                    }
                    // The binding class for each layout is fixed only by its case here, and the
                    // class names do not follow the layout names. Read the case to learn which
                    // class a layout gets, rather than inferring it from a name.
                    return new BusinessEditBindingImpl(component, view);
                case 2:
                    if (!"layout/activity_auto_bg_share_image_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_auto_bg_share_image is invalid. Received: ", tag));
                    }
                    return new SharePostBindingImpl(component, view);
                case 3:
                    if (!"layout/activity_auto_removal_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_auto_removal is invalid. Received: ", tag));
                    }
                    return new RemoveBgBindingImpl(component, view);
                case 4:
                    if (!"layout/activity_bg_collection_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_bg_collection is invalid. Received: ", tag));
                    }
                    return new CollectionBinding(component, view);
                case 5:
                    if (!"layout/activity_business_profile_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_business_profile is invalid. Received: ", tag));
                    }
                    return new BusinessSearchBindingImpl(component, view);
                case 6:
                    if (!"layout/activity_capture_image_info_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_capture_image_info is invalid. Received: ", tag));
                    }
                    return new HeaderBinding(component, view);
                case 7:
                    if (!"layout/activity_draw_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_draw is invalid. Received: ", tag));
                    }
                    return new PaintEditorBinding(component, view);
                case 8:
                    if (!"layout/activity_dynamic_poster_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_dynamic_poster is invalid. Received: ", tag));
                    }
                    return new CustomizeBinding(component, view);
                case 9:
                    if (!"layout/activity_feedback_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_feedback is invalid. Received: ", tag));
                    }
                    return new HelpBinding(component, view);
                // Index 10 is one of the activity layouts, indices 1 to 20. Like every case, it
                // accepts only the tag ending in _0, so a tag with any other suffix throws here.
                case 10:
                    if (!"layout/activity_home_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_home is invalid. Received: ", tag));
                    }
                    return new HomeBinding(component, view);
                case 11:
                    if (!"layout/activity_my_business_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_my_business is invalid. Received: ", tag));
                    }
                    return new MyBusinessBinding(component, view);
                case 12:
                    if (!"layout/activity_poster_cat_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_poster_cat is invalid. Received: ", tag));
                    }
                    return new ToolMainBinding(component, view);
                case 13:
                    if (!"layout/activity_premium_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_premium is invalid. Received: ", tag));
                    }
                    return new PremiumPlansBindingImpl(component, view);
                case 14:
                    if (!"layout/activity_profile_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_profile is invalid. Received: ", tag));
                    }
                    return new ProfileBindingImpl(component, view);
                case 15:
                    if (!"layout/activity_refine_edges_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_refine_edges is invalid. Received: ", tag));
                    }
                    return new EraserBindingImpl(component, view);
                case 16:
                    if (!"layout/activity_save_post_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_save_post is invalid. Received: ", tag));
                    }
                    return new SavedPostsBindingImpl(component, view);
                case 17:
                    if (!"layout/activity_search_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_search is invalid. Received: ", tag));
                    }
                    return new SearchActivityBinding(component, view);
                case 18:
                    if (!"layout/activity_select_size_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_select_size is invalid. Received: ", tag));
                    }
                    return new PostSizeBindingImpl(component, view);
                case 19:
                    if (!"layout/activity_share_image_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_share_image is invalid. Received: ", tag));
                    }
                    return new ShareImageBindingImpl(component, view);
                case 20:
                    if (!"layout/activity_splash_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for activity_splash is invalid. Received: ", tag));
                    }
                    return new LogoBinding(component, view);
                // Indices 21 to 44 are the adapter_ layouts. The rules are the same as for the
                // activity cases above: exact tag, or an IllegalArgumentException.
                case 21:
                    if (!"layout/adapter_background_image_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_background_image is invalid. Received: ", tag));
                    }
                    return new ThumbnailBinding(component, view);
                case 22:
                    if (!"layout/adapter_bg_image_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_bg_image is invalid. Received: ", tag));
                    }
                    return new ShimmerImageBinding(component, view);
                case 23:
                    if (!"layout/adapter_business_item_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_business_item is invalid. Received: ", tag));
                    }
                    return new BusinessItemBinding(component, view);
                case 24:
                    if (!"layout/adapter_business_list_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_business_list is invalid. Received: ", tag));
                    }
                    return new BusinessTitleBinding(component, view);
                case 25:
                    if (!"layout/adapter_creation_design_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_creation_design is invalid. Received: ", tag));
                    }
                    return new PostItemBinding(component, view);
                case 26:
                    if (!"layout/adapter_draw_color_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_draw_color is invalid. Received: ", tag));
                    }
                    return new ImageSelectionItemBinding(component, view);
                case 27:
                    if (!"layout/adapter_dynamic_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_dynamic is invalid. Received: ", tag));
                    }
                    return new RatioItemBindingImpl2(component, view);
                case 28:
                    if (!"layout/adapter_dynamic_background_latest_collection_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_dynamic_background_latest_collection is invalid. Received: ", tag));
                    }
                    return new CollectionItemBindingImpl(component, view);
                case 29:
                    if (!"layout/adapter_dynamic_backgrounds_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_dynamic_backgrounds is invalid. Received: ", tag));
                    }
                    return new DynamicBgItemBindingImpl(component, view);
                case 30:
                    if (!"layout/adapter_dynamic_color_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_dynamic_color is invalid. Received: ", tag));
                    }
                    return new ColorPickerItemBinding(component, view);
                case 31:
                    if (!"layout/adapter_dynamic_pattern_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_dynamic_pattern is invalid. Received: ", tag));
                    }
                    return new ShimmerImageBindingImpl(component, view);
                case 32:
                    if (!"layout/adapter_feed_cat_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_feed_cat is invalid. Received: ", tag));
                    }
                    return new FeedCategoryBindingImpl(component, view);
                case 33:
                    if (!"layout/adapter_fonts_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_fonts is invalid. Received: ", tag));
                    }
                    return new GridTextBinding(component, view);
                case 34:
                    if (!"layout/adapter_main_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_main is invalid. Received: ", tag));
                    }
                    return new CategoryHeaderBinding(component, view);
                case 35:
                    if (!"layout/adapter_overlay_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_overlay is invalid. Received: ", tag));
                    }
                    return new PosterItemBinding(component, view);
                case 36:
                    if (!"layout/adapter_popular_tag_result_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_popular_tag_result is invalid. Received: ", tag));
                    }
                    return new ProgressItemBinding(component, view);
                case 37:
                    if (!"layout/adapter_popular_tags_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_popular_tags is invalid. Received: ", tag));
                    }
                    return new TagBinding(component, view);
                case 38:
                    if (!"layout/adapter_search_cat_list_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_search_cat_list is invalid. Received: ", tag));
                    }
                    return new SeeMoreItemBinding(component, view);
                case 39:
                    if (!"layout/adapter_see_more_poster_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_see_more_poster is invalid. Received: ", tag));
                    }
                    return new SeeMoreItemBinding2(component, view);
                case 40:
                    if (!"layout/adapter_select_size_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_select_size is invalid. Received: ", tag));
                    }
                    return new RatioItemBindingImpl(component, view);
                case 41:
                    if (!"layout/adapter_slider_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_slider is invalid. Received: ", tag));
                    }
                    return new RoundedImageBindingImpl(component, view);
                case 42:
                    if (!"layout/adapter_stickers_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_stickers is invalid. Received: ", tag));
                    }
                    return new StickerItemBindingImpl(component, view);
                case 43:
                    if (!"layout/adapter_sub_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_sub is invalid. Received: ", tag));
                    }
                    return new ThumbItemBinding(component, view);
                case 44:
                    if (!"layout/adapter_text_bg_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for adapter_text_bg is invalid. Received: ", tag));
                    }
                    return new ImageCardBindingImpl(component, view);
                // Indices 45 to 50 are the first dialog layouts. The remaining dialog layouts, 51
                // to 62, are in the second switch because of the group split at 50.
                case 45:
                    if (!"layout/dialog_bottom_delete_post_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_bottom_delete_post is invalid. Received: ", tag));
                    }
                    return new DeleteDialogBindingImpl(component, view);
                case 46:
                    if (!"layout/dialog_bottom_exit_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_bottom_exit is invalid. Received: ", tag));
                    }
                    return new ExitDialogBinding(component, view);
                case 47:
                    if (!"layout/dialog_bottom_more_post_save_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_bottom_more_post_save is invalid. Received: ", tag));
                    }
                    return new PostOptionsBinding(component, view);
                case 48:
                    if (!"layout/dialog_change_remove_logo_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_change_remove_logo is invalid. Received: ", tag));
                    }
                    return new LogoDialogBinding(component, view);
                case 49:
                    if (!"layout/dialog_first_try_ai_removal_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_first_try_ai_removal is invalid. Received: ", tag));
                    }
                    return new PremiumDialogBinding(component, view);
                // Case 50 is the last index that (index - 1) / 50 maps to group 0. Any layout
                // given index 51 needs its case in the second switch, not here.
                case 50:
                    if (!"layout/dialog_internet_connection_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_internet_connection is invalid. Received: ", tag));
                    }
                    return new NoInternetBinding(component, view);
                // layoutIds currently gives only 1 to 79, and group 0 holds 1 to 50, each of which
                // has a case above. This branch is therefore reached only if an index in that
                // range is added without a matching case. It then returns null instead of building
                // anything.
                default:
                    return null;
            }
        } else if (category != 1) {
            return null;
        } else {
            // This second switch covers indices 51 to 100. Today only 51 to 79 are assigned, each
            // with the same tag check and construction steps as in the first switch.
            switch (bindingIndex) {
                // Index 51 opens group 1: (51 - 1) / 50 = 1. Its tag must equal the exact string
                // tested, or IllegalArgumentException is thrown before any binding is built.
                case 51:
                    if (!"layout/dialog_loading_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_loading is invalid. Received: ", tag));
                    }
                    return new SaveImageItemBinding(component, view);
                case 52:
                    if (!"layout/dialog_permission_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_permission is invalid. Received: ", tag));
                    }
                    return new PermissionDialogBinding(component, view);
                case 53:
                    if (!"layout/dialog_pop_up_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_pop_up is invalid. Received: ", tag));
                    }
                    return new ProfileOptionsBindingImpl(component, view);
                case 54:
                    if (!"layout/dialog_poster_download_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_poster_download is invalid. Received: ", tag));
                    }
                    return new DownloadProgressBindingImpl(component, view);
                case 55:
                    if (!"layout/dialog_purchase_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_purchase is invalid. Received: ", tag));
                    }
                    return new WatchVideoDialogBinding(component, view);
                case 56:
                    if (!"layout/dialog_rate_us_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_rate_us is invalid. Received: ", tag));
                    }
                    return new RateUsBinding(component, view);
                case 57:
                    if (!"layout/dialog_remove_watermark_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_remove_watermark is invalid. Received: ", tag));
                    }
                    return new ProUpgradeBindingImpl(component, view);
                case 58:
                    if (!"layout/dialog_required_update_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_required_update is invalid. Received: ", tag));
                    }
                    return new UpdateDialogBindingImpl(component, view);
                case 59:
                    if (!"layout/dialog_see_more_popup_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_see_more_popup is invalid. Received: ", tag));
                    }
                    return new CategoryBinding(component, view);
                case 60:
                    if (!"layout/dialog_select_image_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_select_image is invalid. Received: ", tag));
                    }
                    return new GalleryCameraBinding(component, view);
                case 61:
                    if (!"layout/dialog_unlock_template_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_unlock_template is invalid. Received: ", tag));
                    }
                    return new PremiumUnlockBinding(component, view);
                case 62:
                    if (!"layout/dialog_update_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for dialog_update is invalid. Received: ", tag));
                    }
                    return new UpdateDialogBinding2(component, view);
                // Indices 63 to 72 are the fragment_ layouts. Each binding constructor still
                // receives the same component and root view that were passed to getDataBinder.
                case 63:
                    if (!"layout/fragment_bg_color_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for fragment_bg_color is invalid. Received: ", tag));
                    }
                    return new BackgroundColorBinding(component, view);
                case 64:
                    if (!"layout/fragment_bg_gradiaent_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for fragment_bg_gradiaent is invalid. Received: ", tag));
                    }
                    return new GradientItemBinding(component, view);
                case 65:
                    if (!"layout/fragment_dynamic_background_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for fragment_dynamic_background is invalid. Received: ", tag));
                    }
                    return new SearchStickersBinding(component, view);
                case 66:
                    if (!"layout/fragment_dynamic_pattern_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for fragment_dynamic_pattern is invalid. Received: ", tag));
                    }
                    return new PatternBindingImpl(component, view);
                case 67:
                    if (!"layout/fragment_editor_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for fragment_editor is invalid. Received: ", tag));
                    }
                    return new EraserBindingImpl2(component, view);
                case 68:
                    if (!"layout/fragment_layer_list_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for fragment_layer_list is invalid. Received: ", tag));
                    }
                    return new DragListBinding2(component, view);
                case 69:
                    if (!"layout/fragment_main_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for fragment_main is invalid. Received: ", tag));
                    }
                    return new ArtworkBinding(component, view);
                case 70:
                    if (!"layout/fragment_search_cat_list_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for fragment_search_cat_list is invalid. Received: ", tag));
                    }
                    return new CategorySearchBindingImpl(component, view);
                case 71:
                    if (!"layout/fragment_sticker_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for fragment_sticker is invalid. Received: ", tag));
                    }
                    return new StickerListBindingImpl(component, view);
                case 72:
                    if (!"layout/fragment_sticker_category_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for fragment_sticker_category is invalid. Received: ", tag));
                    }
                    return new StickerBinding(component, view);
                // Indices 73 to 78 are the item_ layouts. Nothing in them differs from the earlier
                // cases.
                case 73:
                    if (!"layout/item_home_plan_day_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for item_home_plan_day is invalid. Received: ", tag));
                    }
                    return new CalendarDayBinding(component, view);
                case 74:
                    if (!"layout/item_home_poster_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for item_home_poster is invalid. Received: ", tag));
                    }
                    return new PosterSectionBinding(component, view);
                case 75:
                    if (!"layout/item_infinite_scroll_list_horizontal_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for item_infinite_scroll_list_horizontal is invalid. Received: ", tag));
                    }
                    return new ImageItemBinding(component, view);
                case 76:
                    if (!"layout/item_loading_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for item_loading is invalid. Received: ", tag));
                    }
                    return new LoadMoreBinding(component, view);
                case 77:
                    if (!"layout/item_main_poster_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for item_main_poster is invalid. Received: ", tag));
                    }
                    return new HomePosterItemBinding(component, view);
                case 78:
                    if (!"layout/item_search_category_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for item_search_category is invalid. Received: ", tag));
                    }
                    return new SearchCategoryItemBinding(component, view);
                // Index 79 is the highest index assigned. Adding index 80 means adding its case in
                // this switch. An index above 100 would need a third switch, because group 2
                // currently returns null.
                case 79:
                    if (!"layout/layout_home_bottom_0".equals(tag)) {
                        throw new IllegalArgumentException(ViewStyler.concat("The tag for layout_home_bottom is invalid. Received: ", tag));
                    }
                    return new HomeTabsBindingImpl(component, view);
                // Reached only for an index in 51 to 100 that has no case, which is today 80 to
                // 100. In that case the call returns null.
                default:
                    return null;
            }
        }
    }

    /**
     * The overload for layouts whose content is delivered as several root views. It builds nothing
     * for any input. It throws only when the layout is one of this mapper's and the first view has
     * no tag, and otherwise returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions are checked in order. An empty array stops at the length test, so
        // views[0] is never read and the result is null. An unknown layout id gives 0 from the
        // table and also skips the tag check.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every call that does not throw ends here. For example, a known layout id with a tagged
        // first view still yields null.
        return null;
    }

    /**
     * The layout id for a root tag "layout/<name>_0", or 0 when the tag names no layout of this
     * module.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 without touching InnerLayoutIdLookup. A null tag therefore never
        // triggers the map's construction.
        if (tag == null) {
            return 0;
        }
        // Accessing sKeys causes the nested class to be initialized, and its map filled, on the
        // first call that reaches this line. Later calls reuse the same map.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // The map returns null for a tag it does not hold, and that is converted to 0 before
        // auto-unboxing. Without this conversion, an unknown tag would cause a
        // NullPointerException. A known tag gives an R.layout resource id, not the 1 to 79 index
        // used inside getDataBinder.
        return layoutId == null ? 0 : layoutId;
    }

    /** The name of a BR id; the layouts bind no variables, so only BR._all has one. */
    @Override
    public String convertBrIdToString(int localId) {
        // For example, BR._all gives "_all", and any other id gives null.
        return localId == BR._all ? "_all" : null;
    }

    /**
     * A holder class, so the tag map is built only when first used. Each key is exactly the tag
     * string that getDataBinder requires for that layout. Passing the value from getLayoutId on to
     * getDataBinder therefore reaches the matching case.
     */
    private static class InnerLayoutIdLookup {
        /**
         * 79 is an initial capacity. HashMap rounds it up to a table of 128 slots, which resizes
         * only past 128 × 0.75 = 96 entries, so all 79 entries fit without a resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(79);

        static {
            // Keys and values must stay in step with the switch in getDataBinder. A layout added
            // there without an entry here gets 0 from getLayoutId, even though getDataBinder
            // accepts its tag.
            sKeys.put("layout/activity_add_business_0", R.layout.activity_add_business);
            sKeys.put("layout/activity_auto_bg_share_image_0", R.layout.activity_auto_bg_share_image);
            sKeys.put("layout/activity_auto_removal_0", R.layout.activity_auto_removal);
            sKeys.put("layout/activity_bg_collection_0", R.layout.activity_bg_collection);
            sKeys.put("layout/activity_business_profile_0", R.layout.activity_business_profile);
            sKeys.put("layout/activity_capture_image_info_0", R.layout.activity_capture_image_info);
            sKeys.put("layout/activity_draw_0", R.layout.activity_draw);
            sKeys.put("layout/activity_dynamic_poster_0", R.layout.activity_dynamic_poster);
            sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
            sKeys.put("layout/activity_home_0", R.layout.activity_home);
            sKeys.put("layout/activity_my_business_0", R.layout.activity_my_business);
            sKeys.put("layout/activity_poster_cat_0", R.layout.activity_poster_cat);
            sKeys.put("layout/activity_premium_0", R.layout.activity_premium);
            sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
            sKeys.put("layout/activity_refine_edges_0", R.layout.activity_refine_edges);
            sKeys.put("layout/activity_save_post_0", R.layout.activity_save_post);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_select_size_0", R.layout.activity_select_size);
            sKeys.put("layout/activity_share_image_0", R.layout.activity_share_image);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            // Entries for the adapter_ layouts. The key text matches the string each adapter case
            // in getDataBinder compares against, character for character.
            sKeys.put("layout/adapter_background_image_0", R.layout.adapter_background_image);
            sKeys.put("layout/adapter_bg_image_0", R.layout.adapter_bg_image);
            sKeys.put("layout/adapter_business_item_0", R.layout.adapter_business_item);
            sKeys.put("layout/adapter_business_list_0", R.layout.adapter_business_list);
            sKeys.put("layout/adapter_creation_design_0", R.layout.adapter_creation_design);
            sKeys.put("layout/adapter_draw_color_0", R.layout.adapter_draw_color);
            sKeys.put("layout/adapter_dynamic_0", R.layout.adapter_dynamic);
            sKeys.put("layout/adapter_dynamic_background_latest_collection_0", R.layout.adapter_dynamic_background_latest_collection);
            sKeys.put("layout/adapter_dynamic_backgrounds_0", R.layout.adapter_dynamic_backgrounds);
            sKeys.put("layout/adapter_dynamic_color_0", R.layout.adapter_dynamic_color);
            sKeys.put("layout/adapter_dynamic_pattern_0", R.layout.adapter_dynamic_pattern);
            sKeys.put("layout/adapter_feed_cat_0", R.layout.adapter_feed_cat);
            sKeys.put("layout/adapter_fonts_0", R.layout.adapter_fonts);
            sKeys.put("layout/adapter_main_0", R.layout.adapter_main);
            sKeys.put("layout/adapter_overlay_0", R.layout.adapter_overlay);
            sKeys.put("layout/adapter_popular_tag_result_0", R.layout.adapter_popular_tag_result);
            sKeys.put("layout/adapter_popular_tags_0", R.layout.adapter_popular_tags);
            sKeys.put("layout/adapter_search_cat_list_0", R.layout.adapter_search_cat_list);
            sKeys.put("layout/adapter_see_more_poster_0", R.layout.adapter_see_more_poster);
            sKeys.put("layout/adapter_select_size_0", R.layout.adapter_select_size);
            sKeys.put("layout/adapter_slider_0", R.layout.adapter_slider);
            sKeys.put("layout/adapter_stickers_0", R.layout.adapter_stickers);
            sKeys.put("layout/adapter_sub_0", R.layout.adapter_sub);
            sKeys.put("layout/adapter_text_bg_0", R.layout.adapter_text_bg);
            // Dialog entries continue without a break here, even though getDataBinder splits them
            // at index 50. This map has no notion of the 50-per-group split.
            sKeys.put("layout/dialog_bottom_delete_post_0", R.layout.dialog_bottom_delete_post);
            sKeys.put("layout/dialog_bottom_exit_0", R.layout.dialog_bottom_exit);
            sKeys.put("layout/dialog_bottom_more_post_save_0", R.layout.dialog_bottom_more_post_save);
            sKeys.put("layout/dialog_change_remove_logo_0", R.layout.dialog_change_remove_logo);
            sKeys.put("layout/dialog_first_try_ai_removal_0", R.layout.dialog_first_try_ai_removal);
            sKeys.put("layout/dialog_internet_connection_0", R.layout.dialog_internet_connection);
            sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
            sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
            sKeys.put("layout/dialog_pop_up_0", R.layout.dialog_pop_up);
            sKeys.put("layout/dialog_poster_download_0", R.layout.dialog_poster_download);
            sKeys.put("layout/dialog_purchase_0", R.layout.dialog_purchase);
            sKeys.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
            sKeys.put("layout/dialog_remove_watermark_0", R.layout.dialog_remove_watermark);
            sKeys.put("layout/dialog_required_update_0", R.layout.dialog_required_update);
            sKeys.put("layout/dialog_see_more_popup_0", R.layout.dialog_see_more_popup);
            sKeys.put("layout/dialog_select_image_0", R.layout.dialog_select_image);
            sKeys.put("layout/dialog_unlock_template_0", R.layout.dialog_unlock_template);
            sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
            // The fragment_ entries. Each key ends in _0, the only suffix any lookup in this class
            // accepts.
            sKeys.put("layout/fragment_bg_color_0", R.layout.fragment_bg_color);
            sKeys.put("layout/fragment_bg_gradiaent_0", R.layout.fragment_bg_gradiaent);
            sKeys.put("layout/fragment_dynamic_background_0", R.layout.fragment_dynamic_background);
            sKeys.put("layout/fragment_dynamic_pattern_0", R.layout.fragment_dynamic_pattern);
            sKeys.put("layout/fragment_editor_0", R.layout.fragment_editor);
            sKeys.put("layout/fragment_layer_list_0", R.layout.fragment_layer_list);
            sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
            sKeys.put("layout/fragment_search_cat_list_0", R.layout.fragment_search_cat_list);
            sKeys.put("layout/fragment_sticker_0", R.layout.fragment_sticker);
            sKeys.put("layout/fragment_sticker_category_0", R.layout.fragment_sticker_category);
            // The item_ entries. Any tag missing from this map, including another suffix for one
            // of these layouts, makes getLayoutId return 0.
            sKeys.put("layout/item_home_plan_day_0", R.layout.item_home_plan_day);
            sKeys.put("layout/item_home_poster_0", R.layout.item_home_poster);
            sKeys.put("layout/item_infinite_scroll_list_horizontal_0", R.layout.item_infinite_scroll_list_horizontal);
            sKeys.put("layout/item_loading_0", R.layout.item_loading);
            sKeys.put("layout/item_main_poster_0", R.layout.item_main_poster);
            sKeys.put("layout/item_search_category_0", R.layout.item_search_category);
            // Last of the 79 entries, matching the 79 ids in layoutIds. Both tables must change
            // together whenever a layout is added or removed.
            sKeys.put("layout/layout_home_bottom_0", R.layout.layout_home_bottom);
        }
    }
}
