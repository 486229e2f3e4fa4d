/*
 * Exposes the two CardView views of a color picker layout as final fields. The constructor stores
 * its first card as colorPickerView and its second as layColor, and registers no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ColorPickerBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final CardView colorPickerView;
    public final CardView layColor;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ColorPickerBinding(Object obj,
                              View view, CardView
                                      colorPickerCardView,
                              CardView
                                      layoutColorCardView) {
        // A local field count of 0 matches LOCAL_FIELD_COUNT: this binding watches no observable
        // objects.
        super(obj, view, 0);
        this.colorPickerView = colorPickerCardView;
        this.layColor = layoutColorCardView;
    }

}
