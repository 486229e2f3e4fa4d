/*
 * Concrete binding for the eraser screen. The public constructor calls mapBindings for 38 slots:
 * the RelativeLayout root at slot 0 plus the 37 ids listed in IDS_TO_INDEX. The private
 * constructor casts 35 of those slots into the base class fields, while slots 1 and 31 have no
 * field and are only type-checked. The root's plain tag is cleared before the keyed
 * R.id.dataBinding tag is set to this binding. invalidateAll sets the dirty flag and requests a
 * rebind, and executeBindings clears it.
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

public final class EraserBindingImpl extends EraserBinding  {

    /**
     * Slot numbers run from 1 to 37 in the order the ids are listed. To add a view, give it the
     * next free slot, raise the 38 passed to mapBindings, and place its cast in the super call at
     * its parameter position.
     */
    public static final SparseIntArray IDS_TO_INDEX = new SparseIntArray();

    static {
        IDS_TO_INDEX.put(R.id.header, 1);
        IDS_TO_INDEX.put(R.id.iconBack, 2);
        IDS_TO_INDEX.put(R.id.imageViewUndo, 3);
        IDS_TO_INDEX.put(R.id.imageViewRedo, 4);
        IDS_TO_INDEX.put(R.id.btnSaveErase, 5);
        IDS_TO_INDEX.put(R.id.imageViewBackgroundCover, 6);
        IDS_TO_INDEX.put(R.id.mainRel, 7);
        IDS_TO_INDEX.put(R.id.relativeLayoutSeekBar, 8);
        IDS_TO_INDEX.put(R.id.linearLayoutEraser, 9);
        IDS_TO_INDEX.put(R.id.textViewBrushSize, 10);
        IDS_TO_INDEX.put(R.id.seekBarSize, 11);
        IDS_TO_INDEX.put(R.id.textViewBrushOffset, 12);
        IDS_TO_INDEX.put(R.id.seekBarBrushOffset, 13);
        IDS_TO_INDEX.put(R.id.linearLayoutAuto, 14);
        IDS_TO_INDEX.put(R.id.textViewThreshold, 15);
        IDS_TO_INDEX.put(R.id.seekBarThreshold, 16);
        IDS_TO_INDEX.put(R.id.textViewOffset, 17);
        IDS_TO_INDEX.put(R.id.seekBarOffset, 18);
        IDS_TO_INDEX.put(R.id.lay_lasso_cut, 19);
        IDS_TO_INDEX.put(R.id.textViewExtractOffset, 20);
        IDS_TO_INDEX.put(R.id.seekBarExtractOffset, 21);
        IDS_TO_INDEX.put(R.id.outside_cut_lay, 22);
        IDS_TO_INDEX.put(R.id.inside_cut_lay, 23);
        IDS_TO_INDEX.put(R.id.ll_bg_change, 24);
        IDS_TO_INDEX.put(R.id.bgImageOne, 25);
        IDS_TO_INDEX.put(R.id.bgImageTwo, 26);
        IDS_TO_INDEX.put(R.id.bgImageThree, 27);
        IDS_TO_INDEX.put(R.id.bgImageFour, 28);
        IDS_TO_INDEX.put(R.id.bgImageFive, 29);
        IDS_TO_INDEX.put(R.id.bgImageSix, 30);
        IDS_TO_INDEX.put(R.id.linearLayoutTools, 31);
        IDS_TO_INDEX.put(R.id.imageViewAuto, 32);
        IDS_TO_INDEX.put(R.id.imageViewExtract, 33);
        IDS_TO_INDEX.put(R.id.imageViewEraser, 34);
        IDS_TO_INDEX.put(R.id.imageViewBackground, 35);
        IDS_TO_INDEX.put(R.id.imageViewRestore, 36);
        IDS_TO_INDEX.put(R.id.imageViewZoom, 37);
    }
    public long mDirtyFlags = -1L;
    public EraserBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // 38 is the highest slot, 37, plus one; the array must have room for every slot named in
        // IDS_TO_INDEX.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 38, null, IDS_TO_INDEX));
    }
    private EraserBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] views) {
        // Casts are listed in the base constructor's parameter order, not slot order. For example,
        // bgImageFive takes views[29], bgImageOne takes views[25], and bgChangeLayout takes
        // views[24], the ll_bg_change slot.
        super(_bindingComponent, _root, (AppCompatImageView) views[29], (AppCompatImageView) views[28],
                (AppCompatImageView) views[25], (AppCompatImageView) views[30], (AppCompatImageView) views[27],
                (AppCompatImageView) views[26], (MaterialButton) views[5], (AppCompatImageView) views[2],
                (AppCompatImageView) views[32], (AppCompatImageView) views[35], (AppCompatImageView) views[6],
                (AppCompatImageView) views[34], (AppCompatImageView) views[33], (AppCompatImageView) views[4],
                (AppCompatImageView) views[36], (AppCompatImageView) views[3], (AppCompatImageView) views[37],
                (MaterialButton) views[23], (ConstraintLayout) views[19], (LinearLayout) views[14],
                (ConstraintLayout) views[9], (LinearLayout) views[24], (RelativeLayout) views[7],
                (MaterialButton) views[22], (RelativeLayout) views[8], (AppCompatSeekBar) views[13],
                (AppCompatSeekBar) views[21], (AppCompatSeekBar) views[18], (AppCompatSeekBar) views[11],
                (AppCompatSeekBar) views[16], (AppCompatTextView) views[12], (AppCompatTextView) views[10],
                (AppCompatTextView) views[20], (AppCompatTextView) views[17], (AppCompatTextView) views[15]);
        // Views that have no field are still checked for their type.
        ConstraintLayout header = (ConstraintLayout) views[1];
        LinearLayout linearLayoutTools = (LinearLayout) views[31];
        // Slot 0 is the root, so the layout's outermost view must be a RelativeLayout; any other
        // type throws ClassCastException.
        RelativeLayout _temp0 = (RelativeLayout) views[0];
        _temp0.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        // Synchronized on this, the same lock that hasPendingBindings and executeBindings take.
        // requestRebind is called only after the lock is released.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
