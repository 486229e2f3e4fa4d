package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.woxthebox.draglistview.DragListView;

public abstract class DragListBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final DragListView dragList;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;

    /**
     * leftPanel and rightPanel are both RelativeLayouts, so passing them swapped compiles and puts
     * each panel in the other's field.
     */
    public DragListBinding(Object bindingComponent, View root,
                              final DragListView dragList,
                              final RelativeLayout leftPanel,
                              final RelativeLayout rightPanel) {
        super(0, root, bindingComponent);
        this.dragList = dragList;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
