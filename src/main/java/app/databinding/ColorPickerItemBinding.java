/*
 * Connects a color item layout with a LinearLayout root and two CardView views to
 * ColorPickerBinding, and keeps one dirty flag. The public constructor has mapBindings fill three
 * slots from viewIndexMap. The private constructor passes the two cards up, clears the root tag,
 * registers the binding on the view and calls invalidateAll. executeBindings only clears the flag,
 * so no view is changed by a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R;

public final class ColorPickerItemBinding extends ColorPickerBinding {

    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings: -1 at first, 0x1 after invalidateAll,
            // then 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        // layColor takes slot 1 and color_picker_view takes slot 2. Slot 0 is left for the root
        // that mapBindings finds by tag.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.layColor, 1);
        viewIndexMap.put(R.id.color_picker_view, 2);
    }


    public ColorPickerItemBinding(DataBindingComponent binding, View view) {
        // Three slots, one more than the highest mapped index 2.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 3, null, viewIndexMap));
    }

    private ColorPickerItemBinding(DataBindingComponent binding, View view, Object[] localObjects) {
        // The superclass wants the picker card first, so slot 2 (color_picker_view) goes first and
        // slot 1 (layColor) second. Swapping them would exchange the two public fields.
        super(binding, view,
                ((CardView) localObjects[2]),
                ((CardView) localObjects[1]));
        ((LinearLayout) localObjects[0]).setTag(null);
        // Registers the binding on the root for DataBindingUtil lookups. The rebind is then
        // scheduled.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
