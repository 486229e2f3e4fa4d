/*
 * Observes LiveData values and renders them into a list; the kind code picks both the owner type
 * and the payload it expects. Kind 0 treats the owner as ActivityBgCollection. There, a Pixabay
 * response with hits fills the collection list in a two-column grid and hides the loading view,
 * while a Throwable only hides the loading view. Any other kind treats the owner as MainFragment
 * and turns a BgImageData payload into a category list with its own click listener. Values of any
 * other type are ignored, and the loading view stays as it was.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.activity.ActivityBgCollection;
import com.vector.logomaker.postermaker.pojoClass.BgImageCatData;
import com.vector.logomaker.postermaker.pojoClass.BgImageData;
import com.vector.logomaker.postermaker.pojoClass.Pixabay;
import com.vector.logomaker.postermaker.pojoClass.PixabayResponse;

import java.util.List;

import app.adapter.BgImageCategoryAdapter;
import app.adapter.PixabayResultAdapter;
import app.background.MainFragment;
import app.callbacks.ListenerAdapter;
import app.databinding.CollectionListBinding;
import app.databinding.LoadingBinding;

public final class ResponseObserver implements Observer<Object> {
    public final int kind;
    public final Object owner;

    public ResponseObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ActivityBgCollection activityBgCollection = (ActivityBgCollection) this.owner;
                if (obj instanceof PixabayResponse) {
                    PixabayResponse pixabayResponse = (PixabayResponse) obj;
                    // An empty hit list changes nothing, so the loading view stays visible.
                    if (!pixabayResponse.getHits().isEmpty()) {
                        List<Pixabay> hits = pixabayResponse.getHits();
                        PixabayResultAdapter pixabayResultAdapter = new PixabayResultAdapter(hits, activityBgCollection);
                        CollectionListBinding collectionListBinding = activityBgCollection.binding;
                        RecyclerView recyclerView = collectionListBinding != null ? collectionListBinding.recyCollectionList : null;
                        if (recyclerView != null) {
                            recyclerView.setAdapter(pixabayResultAdapter);
                        }
                        CollectionListBinding collectionListBinding2 = activityBgCollection.binding;
                        RecyclerView recyclerView2 = collectionListBinding2 != null ? collectionListBinding2.recyCollectionList : null;
                        if (recyclerView2 != null) {
                            // A RecyclerView shows no rows without a layout manager. Here it gets
                            // a two-column grid, set after the adapter is attached.
                            recyclerView2.setLayoutManager(new GridLayoutManager(activityBgCollection, 2));
                        }
                        CollectionListBinding collectionListBinding3 = activityBgCollection.binding;
                        View constraintLayout = collectionListBinding3 != null ? collectionListBinding3.progressLoading : null;
                        if (constraintLayout != null) {
                            constraintLayout.setVisibility(View.GONE);
                        }
                    }
                } else if (obj instanceof Throwable) {
                    CollectionListBinding collectionListBinding4 = activityBgCollection.binding;
                    View constraintLayout2 = collectionListBinding4 != null ? collectionListBinding4.progressLoading : null;
                    if (constraintLayout2 != null) {
                        constraintLayout2.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            default:
                MainFragment mainFragment = (MainFragment) this.owner;
                if (obj instanceof BgImageData) {
                    // The categories are stored on the fragment first and then read back through
                    // getCategories, so the adapter gets whatever list the fragment holds.
                    mainFragment.setCategories(((BgImageData) obj).getData());
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the data arrives.
                    Context requireContext = mainFragment.requireContext();
                    List<BgImageCatData> list = mainFragment.getCategories();
                    BgImageCategoryAdapter bgImageCategoryAdapter = new BgImageCategoryAdapter(requireContext, list);
                    LoadingBinding loadingBinding = mainFragment.binding;
                    RecyclerView recyclerView3 = loadingBinding != null ? loadingBinding.overlayArtwork : null;
                    if (recyclerView3 != null) {
                        recyclerView3.setAdapter(bgImageCategoryAdapter);
                    }
                    LoadingBinding loadingBinding2 = mainFragment.binding;
                    View constraintLayout3 = loadingBinding2 != null ? loadingBinding2.progressLoading : null;
                    if (constraintLayout3 != null) {
                        constraintLayout3.setVisibility(View.GONE);
                    }
                    // The click listener is attached last, after the adapter is already on the
                    // RecyclerView. ListenerAdapter receives code 14 and the fragment.
                    bgImageCategoryAdapter.setClickListener(new ListenerAdapter(14, mainFragment));
                    return;
                }
                return;
        }
    }
}
