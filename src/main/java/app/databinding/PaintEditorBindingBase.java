/*
 * Holds the twenty paint editor views that callers reach directly. These are the tool icons and
 * their background images, the undo and redo icons, the save button, the eraser and size panels,
 * the editor view, the colour recycler, the photo wrapper, two seek bars with their value texts,
 * and a plain paint view. Every field is final and assigned once from the constructor, and the
 * super call registers zero observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.drawPaint.PhotoEditorView;

public abstract class PaintEditorBindingBase extends ViewDataBinding {
   public static final int NONE;
   public final AppCompatImageView iconBack;
   public final AppCompatImageView imageViewEraser;
   public final AppCompatImageView imageViewEraserBg;
   public final AppCompatImageView imageViewNeon;
   public final AppCompatImageView imageViewNeonBg;
   public final AppCompatImageView imageViewPaint;
   public final AppCompatImageView imageViewPaintBg;
   public final AppCompatImageView imageViewPaintRedo;
   public final AppCompatImageView imageViewPaintUndo;
   public final MaterialButton savePaintButton;
   /**
    * eraserLayout and sizeLayout come from linearLayoutEraser (slot 22) and linearLayoutSize (slot
    * 19).
    */
   public final LinearLayout eraserLayout;
   public final LinearLayout sizeLayout;
   public final PhotoEditorView photoEditorView;
   /**
    * Filled from rcyDrawColor, slot 25.
    */
   public final RecyclerView colorRecycler;
   public final RelativeLayout photoWrapper;
   public final AppCompatSeekBar brushSeekBar;
   public final AppCompatSeekBar eraserSeekBar;
   public final AppCompatTextView eraserValueText;
   public final AppCompatTextView sizeValueText;
   public final View paintView;

   static {
      NONE = 0;
   }

   /**
    * Arguments are positional, and many share the type AppCompatImageView, so the compiler cannot
    * catch a swap. PaintEditorBinding must pass each slot in exactly this order, for instance
    * imageViewPaintRedo before imageViewPaintUndo.
    */
   public PaintEditorBindingBase(Object bindingComponent, View root, AppCompatImageView iconBack, AppCompatImageView imageViewEraser, AppCompatImageView imageViewEraserBg, AppCompatImageView imageViewNeon, AppCompatImageView imageViewNeonBg, AppCompatImageView imageViewPaint, AppCompatImageView imageViewPaintBg, AppCompatImageView imageViewPaintRedo, AppCompatImageView imageViewPaintUndo, MaterialButton savePaintButton, LinearLayout eraserLayout, LinearLayout sizeLayout, PhotoEditorView photoEditorView, RecyclerView colorRecycler, RelativeLayout photoWrapper, AppCompatSeekBar brushSeekBar, AppCompatSeekBar eraserSeekBar, AppCompatTextView eraserValueText, AppCompatTextView sizeValueText, View paintView) {
      // A local field count of zero means no observables are registered, which matches the
      // subclass's onFieldChange returning false.
      super(bindingComponent, root, 0);
      this.iconBack = iconBack;
      this.imageViewEraser = imageViewEraser;
      this.imageViewEraserBg = imageViewEraserBg;
      this.imageViewNeon = imageViewNeon;
      this.imageViewNeonBg = imageViewNeonBg;
      this.imageViewPaint = imageViewPaint;
      this.imageViewPaintBg = imageViewPaintBg;
      this.imageViewPaintRedo = imageViewPaintRedo;
      this.imageViewPaintUndo = imageViewPaintUndo;
      this.savePaintButton = savePaintButton;
      this.eraserLayout = eraserLayout;
      this.sizeLayout = sizeLayout;
      this.photoEditorView = photoEditorView;
      this.colorRecycler = colorRecycler;
      this.photoWrapper = photoWrapper;
      this.brushSeekBar = brushSeekBar;
      this.eraserSeekBar = eraserSeekBar;
      this.eraserValueText = eraserValueText;
      this.sizeValueText = sizeValueText;
      this.paintView = paintView;
   }
}
