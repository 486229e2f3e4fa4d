/*
 * Exposes a back icon and two RecyclerViews as final fields, set positionally by a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PatternBinding extends ViewDataBinding {
    public static final int ROOT_ID2 = 0;
    public final AppCompatImageView iconBack;
    public final RecyclerView listPatternTags;
    public final RecyclerView rcyPattern;

    /**
     * The 0 registers no observable local fields for this binding.
     */
    public PatternBinding(Object dataBindingComponent, View root, AppCompatImageView iconBack, RecyclerView listPatternTags, RecyclerView rcyPattern) {
        super(dataBindingComponent, root, 0);
        this.iconBack = iconBack;
        this.listPatternTags = listPatternTags;
        this.rcyPattern = rcyPattern;
    }
}
