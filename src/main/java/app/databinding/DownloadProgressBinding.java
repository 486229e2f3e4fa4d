/*
 * Declares the view binding for the R.layout.dialog_poster_download layout. It exposes no view
 * fields and no observable fields, so callers only get the root view through it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vector.logomaker.postermaker.R;

public abstract class DownloadProgressBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public DownloadProgressBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public static DownloadProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, and the root is added to it only when
        // attachToParent is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_poster_download, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
