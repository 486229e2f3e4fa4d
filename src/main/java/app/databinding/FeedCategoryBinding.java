/*
 * Binds a card view and a text view for a feed category item and observes no fields. inflate()
 * passes parent and attachToParent straight through. The parent's layout params therefore apply to
 * the root, and the caller decides whether to attach it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.vector.logomaker.postermaker.R;

public abstract class FeedCategoryBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    public final MaterialCardView feedCardView;
    public final AppCompatTextView feedCategoryText;

    public FeedCategoryBinding(Object bindingComponent, View root, MaterialCardView feedCardView, AppCompatTextView feedCategoryText) {
        super(bindingComponent, root, localFieldCount);
        this.feedCardView = feedCardView;
        this.feedCategoryText = feedCategoryText;
    }

    public static FeedCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_feed_cat, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
