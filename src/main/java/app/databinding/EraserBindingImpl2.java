/*
 * Builds the eraser screen's binding. mapBindings walks the inflated tree into a 38-slot array,
 * and the private constructor casts each slot to its widget type and passes most of them to
 * EraserSecondaryBinding; it then tags the root and marks everything dirty. Slot numbers come from
 * idIndexMap, filled once in the static block. The rest is a dirty-flag cycle guarded by the
 * instance lock: invalidateAll() sets the flag and requests a rebind, executeBindings() clears it,
 * and hasPendingBindings() reads it. No variables or observable fields are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public final class EraserBindingImpl2 extends EraserSecondaryBinding {

    /**
     * Maps each view id to its array slot, 1 to 37; slot 0 is absent because the constructor reads
     * the root layout from it. If two ids shared the same key, only the later slot would remain,
     * as SparseIntArray.put replaces the value.
     */
    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();

        idIndexMap.put(R.id.header, 1);
        idIndexMap.put(R.id.iconBack, 2);
        idIndexMap.put(R.id.imageViewUndo, 3);
        idIndexMap.put(R.id.imageViewRedo, 4);
        idIndexMap.put(R.id.btnSaveErase, 5);
        idIndexMap.put(R.id.imageViewBackgroundCover, 6);
        idIndexMap.put(R.id.mainRel, 7);
        idIndexMap.put(R.id.relativeLayoutSeekBar, 8);
        idIndexMap.put(R.id.linearLayoutEraser, 9);
        idIndexMap.put(R.id.textViewBrushSize, 10);
        idIndexMap.put(R.id.seekBarSize, 11);
        idIndexMap.put(R.id.textViewBrushOffset, 12);
        idIndexMap.put(R.id.seekBarBrushOffset, 13);
        idIndexMap.put(R.id.linearLayoutAuto, 14);
        idIndexMap.put(R.id.textViewThreshold, 15);
        idIndexMap.put(R.id.seekBarThreshold, 16);
        idIndexMap.put(R.id.textViewOffset, 17);
        idIndexMap.put(R.id.seekBarOffset, 18);
        idIndexMap.put(R.id.lay_lasso_cut, 19);
        idIndexMap.put(R.id.textViewExtractOffset, 20);
        idIndexMap.put(R.id.seekBarExtractOffset, 21);
        idIndexMap.put(R.id.outside_cut_lay, 22);
        idIndexMap.put(R.id.inside_cut_lay, 23);
        idIndexMap.put(R.id.ll_bg_change, 24);
        idIndexMap.put(R.id.bgImageOne, 25);
        idIndexMap.put(R.id.bgImageTwo, 26);
        idIndexMap.put(R.id.bgImageThree, 27);
        idIndexMap.put(R.id.bgImageFour, 28);
        idIndexMap.put(R.id.bgImageFive, 29);
        idIndexMap.put(R.id.bgImageSix, 30);
        idIndexMap.put(R.id.linearLayoutTools, 31);
        idIndexMap.put(R.id.imageViewAuto, 32);
        idIndexMap.put(R.id.imageViewExtract, 33);
        idIndexMap.put(R.id.imageViewEraser, 34);
        idIndexMap.put(R.id.imageViewBackground, 35);
        idIndexMap.put(R.id.imageViewRestore, 36);
        idIndexMap.put(R.id.imageViewZoom, 37);

    }

    // nonzero while bindings are pending
    public long mDirtyFlags = -1;

    public EraserBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // 38 is one more than the highest slot, 37; a smaller size leaves no room for the top
        // slots in the array that mapBindings fills.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, null, idIndexMap));
    }

    /**
     * Views whose ids are not found in the inflated tree stay null in their slot, and casting null
     * succeeds, so the parent can receive null fields.
     */
    private EraserBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // insideCutLay and outsideCutLay are MaterialButtons, not layouts, whatever their names
        // suggest.
        // This slot is a ConstraintLayout despite its name; casts follow the layout's element
        // types, and a mismatch throws ClassCastException while the binding is built.
        // Arguments are positional and many share a type, so swapping two AppCompatImageViews
        // still compiles but gives the parent the wrong view; keep this order matched to its
        // parameters.
        super(bindingComponent, root, (AppCompatImageView) bindings[29],
                (AppCompatImageView) bindings[28],
                (AppCompatImageView) bindings[25],
                (AppCompatImageView) bindings[30],
                (AppCompatImageView) bindings[27],
                (AppCompatImageView) bindings[26],
                (MaterialButton) bindings[5],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[32],
                (AppCompatImageView) bindings[35],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[34],
                (AppCompatImageView) bindings[33],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[36],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[37],
                (MaterialButton) bindings[23],
                (ConstraintLayout) bindings[19],
                (LinearLayout) bindings[14],
                (ConstraintLayout) bindings[9],
                (LinearLayout) bindings[24],
                (RelativeLayout) bindings[7],
                (MaterialButton) bindings[22],
                (RelativeLayout) bindings[8],
                (AppCompatSeekBar) bindings[13],
                (AppCompatSeekBar) bindings[21],
                (AppCompatSeekBar) bindings[18],
                (AppCompatSeekBar) bindings[11],
                (AppCompatSeekBar) bindings[16],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[15]);
        // header and, below it, linearLayoutTools are cast to check their types but kept only in
        // locals, so the parent has no field for either.
        final ConstraintLayout header = (ConstraintLayout) bindings[1];

        final LinearLayout linearLayoutTools = (LinearLayout) bindings[31];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return
        // it later.
        root.setTag(R.id.dataBinding, this);
        // Comes last so that every view field is set before a rebind is requested.
        invalidateAll();
    }

    /**
     * True while mDirtyFlags is nonzero, which covers both the -1 start value and the 1 set by
     * invalidateAll().
     */
    @Override
    public final boolean hasPendingBindings() {
        // Writers take the same lock, so a flag change made on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs when the requested rebind fires; it writes nothing to any view, because there is no
     * variable or expression to apply.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Zero makes hasPendingBindings() return false until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Repeated calls before executeBindings() leave the flag at 1 and request a rebind each time.
     */
    @Override
    public final void invalidateAll(){
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Called after the lock is released, so requestRebind() never runs inside this method's synchronized
        // block.
        requestRebind();
    }

    /**
     * Returns true for every variable id and keeps nothing, as the class has no field to hold a
     * value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every change, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
