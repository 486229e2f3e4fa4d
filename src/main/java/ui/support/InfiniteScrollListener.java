/*
 * Watches scrolling, and once the last item is within the visible range it marks the owning
 * ActivityCategoryPoster as processing and increments its page. It then posts a PosterRunnable
 * with argument 1 to the main looper after 100 ms. This happens only while the activity is neither
 * processing nor paused.
 */
package ui.support;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CategoryPosterLayoutManager;
import app.listeners.PosterRunnable;
import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster;

public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;

    public InfiniteScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // Works only when the concrete subclass is CategoryPosterLayoutManager; any other subclass
        // makes this cast throw ClassCastException.
        CategoryPosterLayoutManager managerWrapper = (CategoryPosterLayoutManager) this;
        ActivityCategoryPoster activity = managerWrapper.getActivity();

        if (!activity.isProcessing() && !activity.isPaused) {
            // True once the last item is on screen. For example, first visible 6 plus 4 visible
            // children reaches 10 items. findFirstVisibleItemPosition gives -1
            // (RecyclerView.NO_POSITION) when nothing is laid out, and the second check excludes
            // that case.
            if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) {
                // Set before posting, so later scroll events skip this block for as long as
                // isProcessing() stays true.
                activity.setProcessing(true);
                activity.page = activity.page + 1;
                new Handler(Looper.getMainLooper()).postDelayed(
                        new PosterRunnable(activity, 1),
                        100L
                );
            }
        }
    }
}
