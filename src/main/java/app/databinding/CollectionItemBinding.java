/*
 * Exposes the thumbnail image and caption text of the adapter_dynamic_background_latest_collection
 * layout as final fields, set positionally by a subclass constructor. inflate() passes parent and
 * attachToParent through to inflateInternal, so the parent's layout params apply to the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.vector.logomaker.postermaker.R;

public abstract class CollectionItemBinding extends ViewDataBinding {
    public static final int ROOT_ID2 = 0;
    public final ShapeableImageView latestCollectionThumb;
    public final AppCompatTextView txtCollection;

    public CollectionItemBinding(Object dataBindingComponent, View root, ShapeableImageView latestCollectionThumb, AppCompatTextView txtCollection) {
        super(dataBindingComponent, root, 0);
        this.latestCollectionThumb = latestCollectionThumb;
        this.txtCollection = txtCollection;
    }

    public static CollectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Pass false when a RecyclerView will attach the row itself; true adds the root to parent
        // right away.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dynamic_background_latest_collection, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
