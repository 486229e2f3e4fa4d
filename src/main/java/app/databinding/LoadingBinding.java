/*
 * Defines the binding type for the fragment_main layout, holding a back icon, a RecyclerView and a
 * circular progress indicator as final fields. ArtworkBinding is one concrete form, and inflate
 * builds one from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vector.logomaker.postermaker.R;

public abstract class LoadingBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final AppCompatImageView iconBack;
    public final RecyclerView overlayArtwork;
    public final CircularProgressIndicator progressLoading;

    static {
        LOCAL_FIELD_COUNT = 0;
    }


    public LoadingBinding(Object obj, View view,
                          AppCompatImageView backIcon,
                          RecyclerView recyclerView,
                          CircularProgressIndicator progress) {
        // A local field count of 0 matches LOCAL_FIELD_COUNT: nothing observable is bound.
        super(obj, view, 0);
        this.iconBack = backIcon;
        // The RecyclerView argument is stored as overlayArtwork.
        this.overlayArtwork = recyclerView;
        this.progressLoading = progress;
    }

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates fragment_main with the default binding component. The parent supplies layout
        // params and is attached only when attachToParent is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
