/*
 * Holds a text view used as the cancel control and a MaterialButton for update, both set once by
 * the constructor. The base binding is told there are zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class UpdateDialogBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    public final AppCompatTextView cancelTextView;
    public final MaterialButton updateButton;

    public UpdateDialogBinding(Object bindingComponent, View root, AppCompatTextView cancelTextView, MaterialButton updateButton) {
        super(bindingComponent, root, localFieldCount);
        this.cancelTextView = cancelTextView;
        this.updateButton = updateButton;
    }
}
