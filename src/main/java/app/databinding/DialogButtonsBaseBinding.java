/*
 * Holds two buttons and an image view as final fields, set once by the constructor from views that
 * a subclass has already located.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBaseBinding extends ViewDataBinding {
    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final AppCompatImageView imageView;

    public static final int bindingTag = 0;

    public DialogButtonsBaseBinding(Object bindingComponent, View root, MaterialButton firstButton, MaterialButton secondButton, AppCompatImageView imageView) {
        // Passes 0 as the local field count, so no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
    }
}
