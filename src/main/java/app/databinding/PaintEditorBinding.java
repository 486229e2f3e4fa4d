/*
 * Binds the paint editor screen. mapBindings walks the view tree and fills a 26-slot array, with
 * the root at slot 0 and the 25 ids of the table at slots 1 to 25. The private constructor picks
 * twenty of those slots, casts each to its widget type and passes them in PaintEditorBindingBase's
 * parameter order. It then clears the root tag, stores itself on the root and calls invalidateAll.
 * From then on the only state is the dirty flag, set by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings, each under the instance lock.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.drawPaint.PhotoEditorView;

public final class PaintEditorBinding extends PaintEditorBindingBase {
   // View id -> slot in the array returned by ViewDataBinding.mapBindings
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   // Non-zero while bindings are pending
   public long paintDirtyFlags = -1L;

   static {
      // Slot numbers must run consecutively from 1 and stay below the array length passed to
      // mapBindings. Adding an id here means raising that length to 26 plus one and updating the
      // constructor's indexes.
      sViewsWithIds.put(R.id.header, 1);
      sViewsWithIds.put(R.id.iconBack, 2);
      sViewsWithIds.put(R.id.txtTitle, 3);
      sViewsWithIds.put(R.id.imageViewSavePaint, 4);
      sViewsWithIds.put(R.id.relative_layout_wrapper_photo, 5);
      sViewsWithIds.put(R.id.photo_editor_view, 6);
      sViewsWithIds.put(R.id.constraintLP, 7);
      sViewsWithIds.put(R.id.constraint_layout, 8);
      sViewsWithIds.put(R.id.imageViewPaint, 9);
      sViewsWithIds.put(R.id.imageViewPaint_bg, 10);
      sViewsWithIds.put(R.id.imageViewNeon, 11);
      sViewsWithIds.put(R.id.imageViewNeon_bg, 12);
      sViewsWithIds.put(R.id.imageViewEraser, 13);
      sViewsWithIds.put(R.id.imageViewEraser_bg, 14);
      sViewsWithIds.put(R.id.imageViewPaintUndo, 15);
      sViewsWithIds.put(R.id.imageViewPaintRedo, 16);
      sViewsWithIds.put(R.id.viewPaint, 17);
      sViewsWithIds.put(R.id.linearLayoutSeekBar, 18);
      sViewsWithIds.put(R.id.linearLayoutSize, 19);
      sViewsWithIds.put(R.id.seekbarBrushSize, 20);
      sViewsWithIds.put(R.id.textViewSizeValue, 21);
      sViewsWithIds.put(R.id.linearLayoutEraser, 22);
      sViewsWithIds.put(R.id.seekbarEraserSize, 23);
      sViewsWithIds.put(R.id.textViewEraserValue, 24);
      sViewsWithIds.put(R.id.rcyDrawColor, 25);
   }

   public PaintEditorBinding(DataBindingComponent bindingComponent, View root) {
      // 26 is the 25 id slots plus root slot 0.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
   }

   private PaintEditorBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Parameter order differs from slot order. For example, the tenth argument is views[4]
      // (imageViewSavePaint, a MaterialButton), which feeds savePaintButton, and views[17]
      // (viewPaint) comes last as the plain View paintView. Undo and redo are passed as 16 then 15
      // to match the base's redo-then-undo parameters.
      super(bindingComponent, root, (AppCompatImageView)views[2], (AppCompatImageView)views[13], (AppCompatImageView)views[14], (AppCompatImageView)views[11], (AppCompatImageView)views[12], (AppCompatImageView)views[9], (AppCompatImageView)views[10], (AppCompatImageView)views[16], (AppCompatImageView)views[15], (MaterialButton)views[4], (LinearLayout)views[22], (LinearLayout)views[19], (PhotoEditorView)views[6], (RecyclerView)views[25], (RelativeLayout)views[5], (AppCompatSeekBar)views[20], (AppCompatSeekBar)views[23], (AppCompatTextView)views[24], (AppCompatTextView)views[21], (View)views[17]);
      ConstraintLayout constraintLP = (ConstraintLayout)views[7];
      ConstraintLayout constraintLayout = (ConstraintLayout)views[8];
      ConstraintLayout header = (ConstraintLayout)views[1];
      // linearLayoutSeekBar is cast to RelativeLayout, not LinearLayout. Each cast must match the
      // widget actually in the layout, or construction throws ClassCastException.
      RelativeLayout linearLayoutSeekBar = (RelativeLayout)views[18];
      AppCompatTextView txtTitle = (AppCompatTextView)views[3];
      ((ConstraintLayout)views[0]).setTag(null);
      // Lets DataBindingUtil.getBinding find this binding from the root view.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Zero means nothing is pending. hasPendingBindings() returns false until invalidateAll() sets the flag again.
         this.paintDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.paintDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Any non-zero value reads as pending. The field starts at -1L, so a new instance is
         // already pending before invalidateAll() runs.
         this.paintDirtyFlags = 1L;
      }

      this.requestRebind();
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
