package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no view fields, so callers reach this layout only through getRoot().
 */
public abstract class DownloadProgressBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public DownloadProgressBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
