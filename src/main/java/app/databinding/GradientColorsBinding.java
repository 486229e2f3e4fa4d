/*
 * Abstract holder for iconBack and two RecyclerViews that a subclass finds and passes in once.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GradientColorsBinding extends ViewDataBinding {
    public final AppCompatImageView iconBack;
    public final RecyclerView rcyLinearGradientColor;
    public final RecyclerView rcyRadialGradientColor;

    /**
     * Both lists are RecyclerView, so swapped arguments would still compile.
     * rcyLinearGradientColor comes before rcyRadialGradientColor.
     */
    public GradientColorsBinding(Object component, View view, AppCompatImageView iconBack, RecyclerView rcyLinearGradientColor, RecyclerView rcyRadialGradientColor) {
        // 0: no observable fields are watched.
        super(component, view, 0);
        this.iconBack = iconBack;
        this.rcyLinearGradientColor = rcyLinearGradientColor;
        this.rcyRadialGradientColor = rcyRadialGradientColor;
    }
}
