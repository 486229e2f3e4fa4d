/*
 * Turns poster data from a LiveData source into work for the category screen. A PosterInfo loads
 * the first template's texts, stickers, ratio and image paths into the activity, resets a cache
 * folder and starts downloading those images, with completion reported to the activity's
 * DownloadCallback. Values of any other type are ignored.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster;
import com.vector.logomaker.postermaker.pojoClass.PosterCo;
import com.vector.logomaker.postermaker.pojoClass.PosterInfo;
import com.vector.logomaker.postermaker.pojoClass.Sticker_info;
import com.vector.logomaker.postermaker.pojoClass.Text_info;

import ui.support.ImageDownloader;

import java.io.File;
import java.util.ArrayList;

public final class CategoryPosterObserver implements Observer<Object> {
    public final ActivityCategoryPoster activity;

    public CategoryPosterObserver(ActivityCategoryPoster activityCategoryPoster) {
        this.activity = activityCategoryPoster;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityCategoryPoster activityCategoryPoster = this.activity;
        if (obj instanceof PosterInfo) {
            // The list is replaced at once by the response data, and every field below comes from
            // the first template, so an empty list throws IndexOutOfBoundsException at get(0).
            activityCategoryPoster.templates = new ArrayList<>();
            PosterInfo posterInfo = (PosterInfo) obj;
            ArrayList<PosterCo> data = posterInfo.getData();
            activityCategoryPoster.templates = data;
            ArrayList<Text_info> text_info = activityCategoryPoster.templates.get(0).getText_info();
            activityCategoryPoster.texts = text_info;
            ArrayList<Sticker_info> sticker_info = activityCategoryPoster.templates.get(0).getSticker_info();
            activityCategoryPoster.stickers = sticker_info;
            String ratio = activityCategoryPoster.templates.get(0).getRatio();
            Intrinsics.checkNotNull(ratio);
            activityCategoryPoster.ratio = ratio;
            // pathList holds the background image first, then each sticker image whose path is not
            // empty; stickers with paths a, empty and b plus the background give three entries.
            activityCategoryPoster.pathList = new ArrayList<>();
            ArrayList<String> arrayList = activityCategoryPoster.pathList;
            String back_image = activityCategoryPoster.templates.get(0).getBack_image();
            Intrinsics.checkNotNull(back_image);
            arrayList.add(back_image);
            int size = activityCategoryPoster.stickers.size();
            for (int i2 = 0; i2 < size; i2++) {
                if (!Intrinsics.areEqual(activityCategoryPoster.stickers.get(i2).getSt_image(), "")) {
                    activityCategoryPoster.pathList.add(activityCategoryPoster.stickers.get(i2).getSt_image());
                }
            }
            String str = activityCategoryPoster.getCacheDir().getAbsolutePath() + "/PosterResources";
            File file = new File(str);
            // The PosterResources cache folder is wiped and recreated so files from an earlier
            // template don't mix with this download.
            if (file.exists()) {
                activityCategoryPoster.deleteRecursive(file);
                file.mkdirs();
            } else {
                file.mkdirs();
            }
            ImageDownloader.getInstance(activityCategoryPoster.getApplicationContext()).download(new ImageDownloader.ImageLoadCallback(activityCategoryPoster, activityCategoryPoster.pathList, str, new ActivityCategoryPoster.DownloadCallback(activityCategoryPoster)));
        }
    }
}
