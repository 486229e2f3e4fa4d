/*
 * Abstract holder for iconBack and rcyMain, with a helper that inflates
 * R.layout.activity_poster_cat through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vector.logomaker.postermaker.R;

public abstract class MainListBinding extends ViewDataBinding {
    public final AppCompatImageView iconBack;
    public final RecyclerView rcyMain;

    public MainListBinding(Object component, View view, AppCompatImageView iconBack, RecyclerView rcyMain) {
        super(component, view, 0);
        this.iconBack = iconBack;
        this.rcyMain = rcyMain;
    }

    public static MainListBinding inflate(LayoutInflater inflater) {
        // Returns a binding whose root is not attached. The caller must set it as content or add
        // it to a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_poster_cat, null, false, DataBindingUtil.getDefaultComponent());
    }
}
