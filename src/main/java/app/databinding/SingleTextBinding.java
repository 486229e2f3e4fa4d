package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a single message text view.
 */
public abstract class SingleTextBinding extends ViewDataBinding {
    public final AppCompatTextView txtMsg;

    public SingleTextBinding(Object component, View view, AppCompatTextView txtMsg) {
        // 0 means no observable fields are tracked.
        super(component, view, 0);
        this.txtMsg = txtMsg;
    }
}
