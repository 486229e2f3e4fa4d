/*
 * Declares a second binding type with the same 35 view fields, field names and constructor
 * parameter order as EraserBinding, tied to R.layout.fragment_editor through its static inflate
 * method. The constructor only stores each view, so every field is set once and never reassigned,
 * and a subclass must supply the views in parameter order. No observable fields are registered.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public abstract class EraserSecondaryBinding extends ViewDataBinding {
    /**
     * Kept in step with the 0 passed to the base constructor; both must change together if an
     * observable field is added.
     */
    public static final int LOCAL_FIELD_COUNT;
    /**
     * Background image fields are sorted by name, so bgImageFive and bgImageFour come before
     * bgImageOne.
     */
    public final AppCompatImageView bgImageFive;
    public final AppCompatImageView bgImageFour;
    public final AppCompatImageView bgImageOne;
    public final AppCompatImageView bgImageSix;
    public final AppCompatImageView bgImageThree;
    public final AppCompatImageView bgImageTwo;
    public final MaterialButton btnSaveErase;
    public final AppCompatImageView iconBack;
    public final AppCompatImageView imageViewAuto;
    public final AppCompatImageView imageViewBackground;
    public final AppCompatImageView imageViewBackgroundCover;
    public final AppCompatImageView imageViewEraser;
    public final AppCompatImageView imageViewExtract;
    public final AppCompatImageView imageViewRedo;
    public final AppCompatImageView imageViewRestore;
    public final AppCompatImageView imageViewUndo;
    public final AppCompatImageView imageViewZoom;
    /**
     * insideCutLay and outsideCutLay are MaterialButtons and lassoCutLay is a ConstraintLayout, so
     * only View methods apply to all three.
     */
    public final MaterialButton insideCutLay;
    public final ConstraintLayout lassoCutLay;
    public final LinearLayout linearLayoutAuto;
    public final ConstraintLayout linearLayoutEraser;
    /**
     * Filled from the constructor parameter ll_bg_change, so the field and parameter names differ.
     */
    public final LinearLayout bgChangeLayout;
    public final RelativeLayout mainRel;
    public final MaterialButton outsideCutLay;
    public final RelativeLayout relativeLayoutSeekBar;
    public final AppCompatSeekBar seekBarBrushOffset;
    public final AppCompatSeekBar seekBarExtractOffset;
    public final AppCompatSeekBar seekBarOffset;
    public final AppCompatSeekBar seekBarSize;
    public final AppCompatSeekBar seekBarThreshold;
    /**
     * The five text views share suffixes with the seek bars except textViewBrushSize, whose seek
     * bar field is seekBarSize.
     */
    public final AppCompatTextView textViewBrushOffset;
    public final AppCompatTextView textViewBrushSize;
    public final AppCompatTextView textViewExtractOffset;
    public final AppCompatTextView textViewOffset;
    public final AppCompatTextView textViewThreshold;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Ten AppCompatImageView parameters follow btnSaveErase in a row, so swapping two of them
     * compiles and silently wires the wrong view. The order must match the views that the subclass
     * passes.
     */
    public EraserSecondaryBinding(Object _bindingComponent, View _root, AppCompatImageView bgImageFive, AppCompatImageView bgImageFour, AppCompatImageView bgImageOne, AppCompatImageView bgImageSix, AppCompatImageView bgImageThree, AppCompatImageView bgImageTwo, MaterialButton btnSaveErase, AppCompatImageView iconBack, AppCompatImageView imageViewAuto, AppCompatImageView imageViewBackground, AppCompatImageView imageViewBackgroundCover, AppCompatImageView imageViewEraser, AppCompatImageView imageViewExtract, AppCompatImageView imageViewRedo, AppCompatImageView imageViewRestore, AppCompatImageView imageViewUndo, AppCompatImageView imageViewZoom, MaterialButton insideCutLay, ConstraintLayout lassoCutLay, LinearLayout linearLayoutAuto, ConstraintLayout linearLayoutEraser, LinearLayout ll_bg_change, RelativeLayout mainRel, MaterialButton outsideCutLay, RelativeLayout relativeLayoutSeekBar, AppCompatSeekBar seekBarBrushOffset, AppCompatSeekBar seekBarExtractOffset, AppCompatSeekBar seekBarOffset, AppCompatSeekBar seekBarSize, AppCompatSeekBar seekBarThreshold, AppCompatTextView textViewBrushOffset, AppCompatTextView textViewBrushSize, AppCompatTextView textViewExtractOffset, AppCompatTextView textViewOffset, AppCompatTextView textViewThreshold) {
        // The third argument is the local field count handed to ViewDataBinding.
        super(_bindingComponent, _root, 0);
        // Assignment is the only work done here: views are neither tagged nor checked, so a null
        // argument leaves that field null.
        this.bgImageFive = bgImageFive;
        this.bgImageFour = bgImageFour;
        this.bgImageOne = bgImageOne;
        this.bgImageSix = bgImageSix;
        this.bgImageThree = bgImageThree;
        this.bgImageTwo = bgImageTwo;
        this.btnSaveErase = btnSaveErase;
        this.iconBack = iconBack;
        this.imageViewAuto = imageViewAuto;
        this.imageViewBackground = imageViewBackground;
        this.imageViewBackgroundCover = imageViewBackgroundCover;
        this.imageViewEraser = imageViewEraser;
        this.imageViewExtract = imageViewExtract;
        this.imageViewRedo = imageViewRedo;
        this.imageViewRestore = imageViewRestore;
        this.imageViewUndo = imageViewUndo;
        this.imageViewZoom = imageViewZoom;
        this.insideCutLay = insideCutLay;
        this.lassoCutLay = lassoCutLay;
        this.linearLayoutAuto = linearLayoutAuto;
        this.linearLayoutEraser = linearLayoutEraser;
        this.bgChangeLayout = ll_bg_change;
        this.mainRel = mainRel;
        this.outsideCutLay = outsideCutLay;
        this.relativeLayoutSeekBar = relativeLayoutSeekBar;
        this.seekBarBrushOffset = seekBarBrushOffset;
        this.seekBarExtractOffset = seekBarExtractOffset;
        this.seekBarOffset = seekBarOffset;
        this.seekBarSize = seekBarSize;
        this.seekBarThreshold = seekBarThreshold;
        this.textViewBrushOffset = textViewBrushOffset;
        this.textViewBrushSize = textViewBrushSize;
        this.textViewExtractOffset = textViewExtractOffset;
        this.textViewOffset = textViewOffset;
        this.textViewThreshold = textViewThreshold;
    }

    /**
     * inflateInternal receives the fragment_editor layout id and the default binding component.
     * When attachToParent is false, the parent only supplies layout parameters and the caller adds
     * the root view itself.
     */
    public static EraserSecondaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_editor, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
