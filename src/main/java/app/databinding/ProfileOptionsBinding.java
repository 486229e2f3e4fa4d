/*
 * Exposes three text views of the dialog_pop_up layout as final fields, set positionally by a
 * subclass constructor; inflate() builds the layout unattached with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vector.logomaker.postermaker.R;

public abstract class ProfileOptionsBinding extends ViewDataBinding {
    public static final int ROOT_ID2 = 0;
    public final AppCompatTextView txtDelete;
    public final AppCompatTextView txtEdit;
    public final AppCompatTextView txtSetProfile;

    public ProfileOptionsBinding(Object dataBindingComponent, View root, AppCompatTextView txtDelete, AppCompatTextView txtEdit, AppCompatTextView txtSetProfile) {
        super(dataBindingComponent, root, 0);
        this.txtDelete = txtDelete;
        this.txtEdit = txtEdit;
        this.txtSetProfile = txtSetProfile;
    }

    public static ProfileOptionsBinding inflate(LayoutInflater inflater) {
        // The unattached root is meant to be passed to whatever dialog or window shows it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pop_up, null, false, DataBindingUtil.getDefaultComponent());
    }
}
