/*
 * Runs one of two tasks for the category poster screen, chosen by type at construction: type 0
 * clears Glide's disk cache and then sleeps 100 ms, and any other type asks the view model's
 * repository to load the page stored in the activity's page field.
 */
package app.listeners;

import com.bumptech.glide.Glide;
import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster;

import viewmodel.BusinessViewModel;

import java.util.Objects;

public final class PosterRunnable implements Runnable {
    public final int type;
    public final ActivityCategoryPoster poster;

    public PosterRunnable(ActivityCategoryPoster poster, int i) {
        this.type = i;
        this.poster = poster;
    }

    @Override
    public final void run() {
        int i = this.type;
        ActivityCategoryPoster activityCategoryPoster = this.poster;
        switch (i) {
            case 0:
                try {
                    Glide glide = Glide.get(activityCategoryPoster);
                    Objects.requireNonNull(glide);
                    // The disk cache may only be cleared off the main thread; on the main thread
                    // clearDiskCache throws IllegalArgumentException.
                    glide.clearDiskCache();
                    // Sleeps 100 ms on the running thread after clearing; an interrupt is printed
                    // and the task ends.
                    Thread.sleep(100);
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                BusinessViewModel businessViewModel = activityCategoryPoster.getViewModel();
                // Does nothing when the activity has no view model yet; the page number goes to
                // the repository as a string, together with posterData.
                if (businessViewModel != null) {
                    String valueOf = String.valueOf(activityCategoryPoster.page);
                    businessViewModel.repository.loadPosters(businessViewModel.posterData, valueOf);
                    return;
                }
                return;
        }
    }
}
