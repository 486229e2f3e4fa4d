package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding one text view.
 */
public abstract class SaveImageBinding extends ViewDataBinding {
    public final AppCompatTextView txtSaveImage;

    public SaveImageBinding(Object component, View view, AppCompatTextView txtSaveImage) {
        // 0 means there are no observable fields to watch.
        super(component, view, 0);
        this.txtSaveImage = txtSaveImage;
    }
}
