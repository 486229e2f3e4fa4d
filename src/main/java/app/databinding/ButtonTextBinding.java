/*
 * Holds a dialog's btnOk and txtMessage views, and inflates R.layout.dialog_permission with the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public final MaterialButton btnOk;
    public final AppCompatTextView txtMessage;

    public ButtonTextBinding(Object component, View view, MaterialButton btnOk, AppCompatTextView txtMessage) {
        // Zero observable fields, so no change listeners are set up.
        super(component, view, 0);
        this.btnOk = btnOk;
        this.txtMessage = txtMessage;
    }

    public static ButtonTextBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with a null parent and no attaching, so the caller must show or
        // attach the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission, null, false, DataBindingUtil.getDefaultComponent());
    }
}
