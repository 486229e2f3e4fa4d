/*
 * Abstract holder for a RoundedImageView, an icon view and a ShimmerFrameLayout, each set once by
 * a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class PostCardBinding extends ViewDataBinding {
    public final AppCompatImageView imgMorePost;
    public final RoundedImageView imgPost;
    public final ShimmerFrameLayout shimmerCreation;

    /**
     * The view comes first and the component last. imgPost is passed after shimmerCreation even
     * though its field is declared before it.
     */
    public PostCardBinding(View view, AppCompatImageView imgMorePost, ShimmerFrameLayout shimmerCreation, RoundedImageView imgPost, Object component) {
        super(component, view, 0);
        this.imgMorePost = imgMorePost;
        this.imgPost = imgPost;
        this.shimmerCreation = shimmerCreation;
    }
}
