/*
 * Observes a lifecycle result and acts according to mode. In mode 0 it appends a page of poster
 * categories to ActivityCategoryPoster's adapter, swapping the loading footer and using the total
 * page count to decide whether another page may follow. In any other mode it takes the first
 * template of a PosterInfo result on ActivityHome, gathers its background and sticker image paths,
 * clears a cache folder and starts downloading them. Values of any other type are ignored.
 */
package app.listeners;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityHome.PosterDownloadCallback;
import com.vector.logomaker.postermaker.pojoClass.AllCategoryPosterDataList;
import com.vector.logomaker.postermaker.pojoClass.AllCategoryPosterInfo;
import com.vector.logomaker.postermaker.pojoClass.PosterCo;
import com.vector.logomaker.postermaker.pojoClass.PosterInfo;
import com.vector.logomaker.postermaker.pojoClass.Sticker_info;
import com.vector.logomaker.postermaker.pojoClass.Text_info;

import kotlin.jvm.internal.Intrinsics;
import utils.ToastUtils;
import app.adapter.PosterCategoryAdapter;
import kotlin.collections.CollectionsKt;
import ui.support.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PosterResultObserver implements Observer {
    /**
     * 0 for the category screen and anything else for the home screen; the activity must be of the
     * matching type or the cast fails.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public PosterResultObserver(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0:
                ActivityCategoryPoster this$0 = (ActivityCategoryPoster) activity;
                if (obj instanceof AllCategoryPosterInfo) {
                    AllCategoryPosterInfo allCategoryPosterInfo = (AllCategoryPosterInfo) obj;
                    List<AllCategoryPosterDataList> allPostersLists = allCategoryPosterInfo.getAllCategoryPosterDataLists();
                    PosterCategoryAdapter posterCategoryAdapter = this$0.adapter;
                    Intrinsics.checkNotNull(posterCategoryAdapter);
                    // The previous page's footer goes and the scroll listener may ask for the next
                    // page again.
                    if (posterCategoryAdapter.getHasLoadingFooter()) {
                        posterCategoryAdapter.setHasLoadingFooter(false);
                        // The footer is the last item. Example: with 11 items including the
                        // footer, item 10 is removed, the size becomes 10, and
                        // notifyItemRemoved(10) names the old index.
                        posterCategoryAdapter.getItems().remove(posterCategoryAdapter.getItems().size() - 1);
                        posterCategoryAdapter.notifyItemRemoved(posterCategoryAdapter.getItems().size());
                    }
                    this$0.setProcessing(false);
                    // The new categories are added as a separate read-only copy, after the footer
                    // is gone, so they land at the end.
                    posterCategoryAdapter.addCategories(CollectionsKt.toList((Iterable) allPostersLists));
                    Dialog dialog = this$0.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // A missing totalPages makes checkNotNull throw. The new rows are then already
                    // shown and the loading dialog already dismissed, but no footer is added.
                    Integer totalPages = allCategoryPosterInfo.getTotalPages();
                    Intrinsics.checkNotNull(totalPages);
                    this$0.loadedCount = totalPages;
                    // With page 3 and loadedCount 3, an empty placeholder row is appended as the
                    // new footer and announced at size minus one. With page 4, no footer is added
                    // and isPaused is set instead.
                    if (this$0.page <= this$0.loadedCount) {
                        PosterCategoryAdapter posterCategoryAdapter2 = this$0.adapter;
                        Intrinsics.checkNotNull(posterCategoryAdapter2);
                        posterCategoryAdapter2.setHasLoadingFooter(true);
                        posterCategoryAdapter2.getItems().add(new AllCategoryPosterDataList());
                        posterCategoryAdapter2.notifyItemInserted(posterCategoryAdapter2.getItems().size() - 1);
                        return;
                    }
                    this$0.isPaused = true;
                    return;
                }
                return;
            default:
                ActivityHome mBinding = (ActivityHome) activity;
                if (obj instanceof PosterInfo) {
                    mBinding.templateList = new ArrayList<>();
                    PosterInfo posterInfo = (PosterInfo) obj;
                    ArrayList<PosterCo> posterCos = posterInfo.getData();
                    mBinding.templateList = posterCos;
                    // An empty data list gives a toast and closes the download dialog instead of
                    // downloading.
                    if (!posterCos.isEmpty()) {
                        // Only the first template is used; its text info, sticker info and ratio
                        // are stored on the activity.
                        ArrayList<Text_info> text_info = mBinding.templateList.get(0).getText_info();
                        mBinding.textList = text_info;
                        ArrayList<Sticker_info> sticker_info = mBinding.templateList.get(0).getSticker_info();
                        mBinding.stickerList = sticker_info;
                        String ratio = mBinding.templateList.get(0).getRatio();
                        mBinding.ratio = ratio;
                        ArrayList<String> arrayList = new ArrayList<>();
                        mBinding.imagePaths = arrayList;
                        // The background image always comes first in imagePaths, followed by each
                        // sticker image that is not empty. Example: stickers a, empty and b give
                        // three paths: the background, a and b.
                        arrayList.add(mBinding.templateList.get(0).getBack_image());
                        int size = mBinding.stickerList.size();
                        for (int i = 0; i < size; i++) {
                            if (!Intrinsics.areEqual(mBinding.stickerList.get(i).getSt_image(), "")) {
                                mBinding.imagePaths.add(mBinding.stickerList.get(i).getSt_image());
                            }
                        }
                        // The PosterResources cache folder is deleted and recreated, so the
                        // download starts into an empty folder.
                        String absolutePath = mBinding.getCacheDir().getAbsolutePath() + "/PosterResources";
                        File file = new File(absolutePath);
                        if (file.exists()) {
                            mBinding.deleteRecursive(file);
                            file.mkdirs();
                        } else {
                            file.mkdirs();
                        }
                        ImageDownloader downloader = ImageDownloader.getInstance(mBinding);
                        // The downloader gets the path list, the folder, and a
                        // PosterDownloadCallback built on the home activity.
                        downloader.download(new ImageDownloader.ImageLoadCallback(mBinding, mBinding.imagePaths, absolutePath, new PosterDownloadCallback(mBinding)));
                        return;
                    }
                    ToastUtils.showToast(mBinding, "Something wrong...");
                    try {
                        Dialog dialog2 = mBinding.posterDownloadDialog;
                        boolean showing = false;
                        // The dialog is dismissed only when it exists and is showing; any
                        // exception there is printed and swallowed.
                        if (dialog2 != null && (!dialog2.isShowing() ? false : true)) {
                            showing = true;
                        }
                        if (showing) {
                            AppCompatDialog downloadDialog = mBinding.posterDownloadDialog;
                            if (downloadDialog != null) {
                                downloadDialog.dismiss();
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
