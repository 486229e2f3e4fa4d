/*
 * Observes two kinds of LiveData results, chosen by type. Type 0 serves the search screen: a
 * PosterInfo loads the first template's texts, stickers and ratio, gathers the background and
 * sticker image paths into searchHistory, recreates a cache folder and starts a download reported
 * to the activity's DownloadListener. Any other type serves the dynamic background fragment: a
 * non-empty image search response fills its list as a two-span grid and hides the progress bar,
 * while a Throwable only hides the progress bar.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.activity.ActivitySearch;
import com.vector.logomaker.postermaker.pojoClass.PixabayResponse;
import com.vector.logomaker.postermaker.pojoClass.PosterCo;
import com.vector.logomaker.postermaker.pojoClass.PosterInfo;
import com.vector.logomaker.postermaker.pojoClass.Sticker_info;
import com.vector.logomaker.postermaker.pojoClass.Text_info;

import app.adapter.PixabayResultAdapter;
import app.background.DynamicBackgroundFragment;
import app.databinding.EditorScreenBinding;
import ui.support.ImageDownloader;

import java.io.File;
import java.util.ArrayList;

public final  class SearchResultObserver implements Observer<Object> {
    public final int type;
    public final Object target;

    public SearchResultObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Shared by both progress-bar branches; it stays null when the binding is gone, which
        // skips the visibility change.
        View loadingView = null;
        final Object target = this.target;
        switch (this.type) {
            case 0:
                ActivitySearch activitySearch = (ActivitySearch) target;
                if (obj instanceof PosterInfo) {
                    // Every field below comes from the first template, so an empty data list
                    // throws IndexOutOfBoundsException at get(0).
                    activitySearch.templates = new ArrayList<>();
                    PosterInfo posterInfo = (PosterInfo) obj;
                    ArrayList<PosterCo> data = posterInfo.getData();
                    activitySearch.templates = data;
                    ArrayList<Text_info> text_info = ((PosterCo) activitySearch.templates.get(0)).getText_info();
                    activitySearch.texts = text_info;
                    ArrayList<Sticker_info> sticker_info = ((PosterCo) activitySearch.templates.get(0)).getSticker_info();
                    activitySearch.stickers = sticker_info;
                    String ratio = ((PosterCo) activitySearch.templates.get(0)).getRatio();
                    Intrinsics.checkNotNull(ratio);
                    activitySearch.ratio = ratio;
                    // searchHistory is reset and used as the download list: background first, then
                    // each sticker image path that is not empty, in sticker order.
                    activitySearch.searchHistory = new ArrayList<>();
                    ArrayList<String> arrayList = activitySearch.searchHistory;
                    String back_image = ((PosterCo) activitySearch.templates.get(0)).getBack_image();
                    Intrinsics.checkNotNull(back_image);
                    arrayList.add(back_image);
                    int size = activitySearch.stickers.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        if (!Intrinsics.areEqual(activitySearch.stickers.get(i2).getSt_image(), "")) {
                            activitySearch.searchHistory.add(((Sticker_info) activitySearch.stickers.get(i2)).getSt_image());
                        }
                    }
                    // Wipes and recreates the PosterResources cache folder the download writes
                    // into, so only this template's images end up there.
                    String str = activitySearch.getCacheDir().getAbsolutePath() + "/PosterResources";
                    File file = new File(str);
                    if (file.exists()) {
                        activitySearch.deleteRecursive(file);
                        file.mkdirs();
                    } else {
                        file.mkdirs();
                    }
                    ImageDownloader.getInstance(activitySearch.getApplicationContext()).download(new ImageDownloader.ImageLoadCallback(activitySearch, activitySearch.searchHistory, str, new ActivitySearch.DownloadListener(activitySearch)));
                    return;
                }
                return;
            default:
                DynamicBackgroundFragment dynamicBackgroundFragment = (DynamicBackgroundFragment) target;
                if (obj instanceof PixabayResponse) {
                    PixabayResponse pixabayResponse = (PixabayResponse) obj;
                    // An empty hit list leaves the list and progress bar as they were.
                    if (!pixabayResponse.getHits().isEmpty()) {
                        PixabayResultAdapter pixabayResultAdapter = new PixabayResultAdapter(pixabayResponse.getHits(), dynamicBackgroundFragment);
                        EditorScreenBinding editorScreenBinding = dynamicBackgroundFragment.binding;
                        // Each step re-reads the binding, which can be null once the fragment's
                        // view is gone; a null binding skips that step instead of throwing.
                        RecyclerView recyclerView = editorScreenBinding != null ? editorScreenBinding.horizontalRcyOne : null;
                        if (recyclerView != null) {
                            recyclerView.setAdapter(pixabayResultAdapter);
                        }
                        EditorScreenBinding editorScreenBinding2 = dynamicBackgroundFragment.binding;
                        RecyclerView recyclerView2 = editorScreenBinding2 != null ? editorScreenBinding2.horizontalRcyOne : null;
                        if (recyclerView2 != null) {
                            // Two spans lay the results out two across.
                            recyclerView2.setLayoutManager(new GridLayoutManager(dynamicBackgroundFragment.requireContext(), 2));
                        }
                        EditorScreenBinding editorScreenBinding3 = dynamicBackgroundFragment.binding;
                        if (editorScreenBinding3 != null) {
                            loadingView = editorScreenBinding3.progressBar;
                        }
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (obj instanceof Throwable) {
                    EditorScreenBinding editorScreenBinding4 = dynamicBackgroundFragment.binding;
                    if (editorScreenBinding4 != null) {
                        loadingView = editorScreenBinding4.progressBar;
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
