package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for bindings with a back icon and a single list.
 */
public abstract class MainListBinding extends ViewDataBinding {
    public final AppCompatImageView iconBack;
    public final RecyclerView rcyMain;

    public MainListBinding(Object component, View view, AppCompatImageView iconBack, RecyclerView rcyMain) {
        // 0 means no observable fields are tracked.
        super(component, view, 0);
        this.iconBack = iconBack;
        this.rcyMain = rcyMain;
    }
}
