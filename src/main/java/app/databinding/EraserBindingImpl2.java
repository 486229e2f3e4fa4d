package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R.ViewIdentifiers;

/**
 * Binds the eraser screen's 38 view slots: slot 0 is the root RelativeLayout and slots 1 to 37
 * come from idIndexMap.
 */
public final class EraserBindingImpl2 extends EraserSecondaryBinding {

    /**
     * Maps a view id to its slot in the bindings array. A key put twice keeps only its last slot,
     * so each id and each slot number must appear once.
     */
    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();

        // Numbering starts at 1 because slot 0 is the root layout, which has no entry here.
        idIndexMap.put(ViewIdentifiers.header, 1);
        idIndexMap.put(ViewIdentifiers.iconBack, 2);
        idIndexMap.put(ViewIdentifiers.imageViewUndo, 3);
        idIndexMap.put(ViewIdentifiers.imageViewRedo, 4);
        idIndexMap.put(ViewIdentifiers.btnSaveErase, 5);
        idIndexMap.put(ViewIdentifiers.imageViewBackgroundCover, 6);
        idIndexMap.put(ViewIdentifiers.mainRel, 7);
        idIndexMap.put(ViewIdentifiers.relativeLayoutSeekBar, 8);
        idIndexMap.put(ViewIdentifiers.linearLayoutEraser, 9);
        idIndexMap.put(ViewIdentifiers.textViewBrushSize, 10);
        idIndexMap.put(ViewIdentifiers.seekBarSize, 11);
        idIndexMap.put(ViewIdentifiers.textViewBrushOffset, 12);
        idIndexMap.put(ViewIdentifiers.seekBarBrushOffset, 13);
        idIndexMap.put(ViewIdentifiers.linearLayoutAuto, 14);
        idIndexMap.put(ViewIdentifiers.textViewThreshold, 15);
        idIndexMap.put(ViewIdentifiers.seekBarThreshold, 16);
        idIndexMap.put(ViewIdentifiers.textViewOffset, 17);
        idIndexMap.put(ViewIdentifiers.seekBarOffset, 18);
        idIndexMap.put(ViewIdentifiers.lay_lasso_cut, 19);
        idIndexMap.put(ViewIdentifiers.textViewExtractOffset, 20);
        idIndexMap.put(ViewIdentifiers.seekBarExtractOffset, 21);
        idIndexMap.put(ViewIdentifiers.outside_cut_lay, 22);
        idIndexMap.put(ViewIdentifiers.inside_cut_lay, 23);
        idIndexMap.put(ViewIdentifiers.ll_bg_change, 24);
        idIndexMap.put(ViewIdentifiers.bgImageOne, 25);
        idIndexMap.put(ViewIdentifiers.bgImageTwo, 26);
        idIndexMap.put(ViewIdentifiers.bgImageThree, 27);
        idIndexMap.put(ViewIdentifiers.bgImageFour, 28);
        idIndexMap.put(ViewIdentifiers.bgImageFive, 29);
        idIndexMap.put(ViewIdentifiers.bgImageSix, 30);
        idIndexMap.put(ViewIdentifiers.linearLayoutTools, 31);
        idIndexMap.put(ViewIdentifiers.imageViewAuto, 32);
        idIndexMap.put(ViewIdentifiers.imageViewExtract, 33);
        idIndexMap.put(ViewIdentifiers.imageViewEraser, 34);
        idIndexMap.put(ViewIdentifiers.imageViewBackground, 35);
        idIndexMap.put(ViewIdentifiers.imageViewRestore, 36);
        idIndexMap.put(ViewIdentifiers.imageViewZoom, 37);

    }

    // nonzero while bindings are pending
    public long mDirtyFlags = -1;

    public EraserBindingImpl2(androidx.databinding.e_2 bindingComponent, View root) {
        // 38 must stay one above the largest slot in idIndexMap: slots 1 to 37 plus the root at 0.
        // Adding a view means adding a map entry and raising this count.
        Object[] bindings = ViewDataBinding.h(bindingComponent, root, 38, null, idIndexMap);

        final AppCompatImageView bgImageFive = (AppCompatImageView) bindings[29];

        final AppCompatImageView bgImageFour = (AppCompatImageView) bindings[28];

        final AppCompatImageView bgImageOne = (AppCompatImageView) bindings[25];

        final AppCompatImageView bgImageSix = (AppCompatImageView) bindings[30];

        final AppCompatImageView bgImageThree = (AppCompatImageView) bindings[27];

        final AppCompatImageView bgImageTwo = (AppCompatImageView) bindings[26];

        final MaterialButton btnSaveErase = (MaterialButton) bindings[5];

        final ConstraintLayout header = (ConstraintLayout) bindings[1];

        final AppCompatImageView iconBack = (AppCompatImageView) bindings[2];

        final AppCompatImageView imageViewAuto = (AppCompatImageView) bindings[32];

        final AppCompatImageView imageViewBackground = (AppCompatImageView) bindings[35];

        final AppCompatImageView imageViewBackgroundCover = (AppCompatImageView) bindings[6];

        final AppCompatImageView imageViewEraser = (AppCompatImageView) bindings[34];

        final AppCompatImageView imageViewExtract = (AppCompatImageView) bindings[33];

        final AppCompatImageView imageViewRedo = (AppCompatImageView) bindings[4];

        final AppCompatImageView imageViewRestore = (AppCompatImageView) bindings[36];

        final AppCompatImageView imageViewUndo = (AppCompatImageView) bindings[3];

        final AppCompatImageView imageViewZoom = (AppCompatImageView) bindings[37];

        // insideCutLay and outsideCutLay are MaterialButtons, not layouts, whatever their names
        // suggest.
        final MaterialButton insideCutLay = (MaterialButton) bindings[23];

        final ConstraintLayout lassoCutLay = (ConstraintLayout) bindings[19];

        final LinearLayout linearLayoutAuto = (LinearLayout) bindings[14];

        // This slot is a ConstraintLayout despite its name; casts follow the layout's element
        // types, and a mismatch throws ClassCastException while the binding is built.
        final ConstraintLayout linearLayoutEraser = (ConstraintLayout) bindings[9];

        final LinearLayout linearLayoutTools = (LinearLayout) bindings[31];

        final LinearLayout llBgChange = (LinearLayout) bindings[24];

        final RelativeLayout mainRel = (RelativeLayout) bindings[7];

        final MaterialButton outsideCutLay = (MaterialButton) bindings[22];

        final RelativeLayout relativeLayoutSeekBar = (RelativeLayout) bindings[8];

        final AppCompatSeekBar seekBarBrushOffset = (AppCompatSeekBar) bindings[13];

        final AppCompatSeekBar seekBarExtractOffset = (AppCompatSeekBar) bindings[21];

        final AppCompatSeekBar seekBarOffset = (AppCompatSeekBar) bindings[18];

        final AppCompatSeekBar seekBarSize = (AppCompatSeekBar) bindings[11];

        final AppCompatSeekBar seekBarThreshold = (AppCompatSeekBar) bindings[16];

        final AppCompatTextView textViewBrushOffset = (AppCompatTextView) bindings[12];

        final AppCompatTextView textViewBrushSize = (AppCompatTextView) bindings[10];

        final AppCompatTextView textViewExtractOffset = (AppCompatTextView) bindings[20];

        final AppCompatTextView textViewOffset = (AppCompatTextView) bindings[17];

        final AppCompatTextView textViewThreshold = (AppCompatTextView) bindings[15];


        // Arguments are positional and many share a type, so swapping two AppCompatImageViews
        // still compiles but gives the parent the wrong view; keep this order matched to its
        // parameters.
        super(bindingComponent, root, bgImageFive,
                bgImageFour,
                bgImageOne,
                bgImageSix,
                bgImageThree,
                bgImageTwo,
                btnSaveErase,
                iconBack,
                imageViewAuto,
                imageViewBackground,
                imageViewBackgroundCover,
                imageViewEraser,
                imageViewExtract,
                imageViewRedo,
                imageViewRestore,
                imageViewUndo,
                imageViewZoom,
                insideCutLay,
                lassoCutLay,
                linearLayoutAuto,
                linearLayoutEraser,
                llBgChange,
                mainRel,
                outsideCutLay,
                relativeLayoutSeekBar,
                seekBarBrushOffset,
                seekBarExtractOffset,
                seekBarOffset,
                seekBarSize,
                seekBarThreshold,
                textViewBrushOffset,
                textViewBrushSize,
                textViewExtractOffset,
                textViewOffset,
                textViewThreshold);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding under a keyed tag, so getTag with the same key returns it;
        // View.setTag(int, Object) throws IllegalArgumentException if the key is not a resource
        // id.
        root.setTag(ViewIdentifiers.dataBinding, this);
        // Runs last so every field above is set before the dirty flag is raised.
        f();
    }

    /**
     * True while mDirtyFlags is nonzero, which covers both the -1 start value and the 1 set by
     * f().
     */
    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void a() {
        synchronized (this) {
            // Zero makes d() return false until f() runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void f(){
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Called after the lock is released, so i() never runs inside this method's synchronized
        // block.
        i();
    }

}
