package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds a card and its label. No observable fields are tracked.
 */
public abstract class FeedCategoryBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    public final MaterialCardView feedCardView;
    public final AppCompatTextView feedCategoryText;

    /**
     * In FeedCategoryBindingImpl, feedCardView is the root view.
     */
    public FeedCategoryBinding(Object bindingComponent, View root, MaterialCardView feedCardView, AppCompatTextView feedCategoryText) {
        super(localFieldCount, root, bindingComponent);
        this.feedCardView = feedCardView;
        this.feedCategoryText = feedCategoryText;
    }
}
