/*
 * Keeps two MaterialButton references, cancelButton and deleteButton, each set once by the
 * constructor, on a binding whose base is told it observes zero fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DeleteDialogBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    public final MaterialButton cancelButton;
    public final MaterialButton deleteButton;

    public DeleteDialogBinding(Object bindingComponent, View root, MaterialButton cancelButton, MaterialButton deleteButton) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
    }
}
