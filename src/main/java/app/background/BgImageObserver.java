/*
 * Reacts to a LiveData value by filling PatternFragment's pattern grid. Only a BgImageData value
 * is handled. The category data of its first entry becomes a BackgroundImageAdapter, which is
 * attached to the binding's rcyPattern as a three-column grid of fixed size. The loading dialog
 * passed in is dismissed once the list is set, and the adapter's clicks are routed back to the
 * fragment through DelegateCallback. Any other value is ignored and leaves the dialog showing.
 */
package app.background;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BackgroundImageAdapter;
import app.databinding.PatternBinding;

import app.util.DelegateCallback;


import com.vector.logomaker.postermaker.pojoClass.BgImageCatData;
import com.vector.logomaker.postermaker.pojoClass.BgImageData;

public final class BgImageObserver implements Observer {

    public final PatternFragment fragment;

    public final Dialog loadingDialog;

    public BgImageObserver(PatternFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.loadingDialog = dialog;
    }

    @Override
    public final void onChanged(Object tmp) {
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        RecyclerView recyclerView3;
        Object obj = this.fragment;
        int index = PatternFragment.DEFAULT_TAB_INDEX;
        // A value of another type, including null, fails this check and does nothing.
        if (tmp instanceof BgImageData) {
            Context it = ((PatternFragment) obj).requireContext();
            BackgroundImageAdapter backgroundImageAdapter = new BackgroundImageAdapter(it,
                    ((BgImageCatData) ((BgImageData) tmp).getData().get(0)).getCategoryData());
            PatternBinding patternBinding = ((PatternFragment) obj).binding;
            // The binding is read again before each step, and the step is skipped when it is null.
            if (patternBinding != null) {
                recyclerView = patternBinding.rcyPattern;
            } else {
                recyclerView = null;
            }
            if (recyclerView != null) {
                recyclerView.setAdapter(backgroundImageAdapter);
            }
            PatternBinding patternBinding2 = ((PatternFragment) obj).binding;
            if (patternBinding2 != null) {
                recyclerView2 = patternBinding2.rcyPattern;
            } else {
                recyclerView2 = null;
            }
            if (recyclerView2 != null) {
                recyclerView2.setLayoutManager(new GridLayoutManager(((PatternFragment) obj).getActivity(), 3));
            }
            PatternBinding patternBinding3 = ((PatternFragment) obj).binding;
            if (patternBinding3 != null && (recyclerView3 = patternBinding3.rcyPattern) != null) {
                recyclerView3.setHasFixedSize(true);
            }
            this.loadingDialog.dismiss();
            backgroundImageAdapter.clickListener = new DelegateCallback((PatternFragment) obj);
        }
    }
}
