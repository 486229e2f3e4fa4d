/*
 * Holds two buttons, a rounded image and two text views as final fields, and inflates
 * R.layout.dialog_unlock_template with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vector.logomaker.postermaker.R;

public abstract class UnlockBaseBinding extends ViewDataBinding {
    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final RoundedImageView roundedImage;

    public final AppCompatTextView unlockText;

    public final AppCompatTextView templateText;

    public static final int bindingTag = 0;

    public UnlockBaseBinding(Object bindingComponent, View root, MaterialButton firstButton, MaterialButton secondButton, RoundedImageView roundedImage, AppCompatTextView unlockText, AppCompatTextView templateText) {
        // Passes 0 as the local field count, so no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.roundedImage = roundedImage;
        this.unlockText = unlockText;
        this.templateText = templateText;
    }

    public static UnlockBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated root is added to parent; the concrete class
        // returned is chosen by the data binding mapper for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_unlock_template, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
