/*
 * Holds a drag-reorderable list view and the left and right panels beside it in one inflated
 * layout, as typed fields that the constructor fills from its arguments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R;
import com.woxthebox.draglistview.DragListView;

public abstract class DragListBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final DragListView dragList;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;

    public DragListBinding(Object bindingComponent, View root,
                              final DragListView dragList,
                              final RelativeLayout leftPanel,
                              final RelativeLayout rightPanel) {
        // Zero observable local fields, so no change listeners are registered.
        super(bindingComponent, root, 0);
        this.dragList = dragList;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    public static DragListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only lends layout params and the caller adds the
        // root later; with true the root is added to parent during inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_layer_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
