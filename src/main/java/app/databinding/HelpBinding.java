/*
 * Binds an eleven-slot layout: the root sits in slot 0, and ten views are mapped by id into slots
 * 1 to 10. The constructor passes five of them to the base class: the button, the edit text, the
 * dialog LinearLayout, the image view and the RecyclerView. It then tags the view with this
 * binding and marks it dirty. Under the instance lock, invalidateAll() sets the flag to 1,
 * executeBindings() clears it to 0, and hasPendingBindings() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public final class HelpBinding extends HelpFeedbackBaseBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    public HelpBinding(DataBindingComponent bindingComponent, View view) {
        // Asks for 11 slots, one more than the ten entries in viewIdToIndex, so the root fits in
        // slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdToIndex));
    }

    // Receives the views found by a single mapping pass over the layout.
    private HelpBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order is not argument order: slot 8 (SendEmail) is the button, 7 the edit text, 9
        // the dialog layout, 2 the image and 6 the list, so changing viewIdToIndex means changing
        // these indices too.
        super(bindingComponent, view, (MaterialButton)bindings[8], (AppCompatEditText)bindings[7], (LinearLayout)bindings[9], (AppCompatImageView)bindings[2], (RecyclerView)bindings[6]);
        AppCompatImageView rateImage = (AppCompatImageView)bindings[5];
        ProgressBar progressBar = (ProgressBar)bindings[10];
        RelativeLayout helpLayout = (RelativeLayout)bindings[1];
        ScrollView helpScroll = (ScrollView)bindings[4];
        AppCompatTextView titleText = (AppCompatTextView)bindings[3];
        ((RelativeLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // If the layout has no view with one of these ids, that slot stays null, and the
        // constructor passes null on.
        viewIdToIndex.put(R.id.rlHelp, 1);
        viewIdToIndex.put(R.id.imgFeedBack, 2);
        viewIdToIndex.put(R.id.txtTitle, 3);
        viewIdToIndex.put(R.id.scrollHelp, 4);
        viewIdToIndex.put(R.id.imgRate, 5);
        viewIdToIndex.put(R.id.recyFeedCat, 6);
        viewIdToIndex.put(R.id.TextDescription, 7);
        viewIdToIndex.put(R.id.SendEmail, 8);
        viewIdToIndex.put(R.id.dialog_ll, 9);
        viewIdToIndex.put(R.id.progressBar, 10);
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
