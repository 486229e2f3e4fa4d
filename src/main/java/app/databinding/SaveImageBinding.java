/*
 * Abstract holder for a single text view, with a helper that inflates R.layout.dialog_loading
 * through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vector.logomaker.postermaker.R;

public abstract class SaveImageBinding extends ViewDataBinding {
    public final AppCompatTextView txtSaveImage;

    public SaveImageBinding(Object component, View view, AppCompatTextView txtSaveImage) {
        super(component, view, 0);
        this.txtSaveImage = txtSaveImage;
    }

    public static SaveImageBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, null, false, DataBindingUtil.getDefaultComponent());
    }
}
