/*
 * Holds typed references to the views of one inflated screen: a main image, a title text and three
 * Material cards. The constructor only stores the views it is handed. The static inflate method
 * builds the layout through the AndroidX data-binding runtime, so callers reach each view as a
 * field instead of looking it up by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.vector.logomaker.postermaker.R;

public abstract class CardGroupBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final MaterialCardView cardFirst;
    public final MaterialCardView cardSecond;
    public final MaterialCardView cardThird;
    public final AppCompatImageView imgMain;
    public final AppCompatTextView titleText;

    public CardGroupBinding(Object bindingComponent, View root,
                               final AppCompatImageView imgMain,
                               final MaterialCardView cardFirst,
                               final MaterialCardView cardSecond,
                               final MaterialCardView cardThird,
                               final AppCompatTextView titleText) {
        // The 0 is the count of observable local fields, so the base class sets up no field
        // listeners for this binding.
        super(bindingComponent, root, 0);
        this.imgMain = imgMain;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.titleText = titleText;
    }

    public static CardGroupBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the root gets no layout params from a
        // parent and the caller must add it to a window or view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_purchase, null, false, DataBindingUtil.getDefaultComponent());
    }
}
