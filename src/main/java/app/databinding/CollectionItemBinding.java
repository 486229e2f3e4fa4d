package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of one collection list item: its thumbnail and caption, fixed at construction.
 */
public abstract class CollectionItemBinding extends ViewDataBinding {
    public static final int ROOT_ID2 = 0;
    public final ShapeableImageView latestCollectionThumb;
    public final AppCompatTextView txtCollection;

    /**
     * Both views arrive already found; this class does no lookup of its own.
     */
    public CollectionItemBinding(Object dataBindingComponent, View root, ShapeableImageView latestCollectionThumb, AppCompatTextView txtCollection) {
        super(0, root, dataBindingComponent);
        this.latestCollectionThumb = latestCollectionThumb;
        this.txtCollection = txtCollection;
    }
}
