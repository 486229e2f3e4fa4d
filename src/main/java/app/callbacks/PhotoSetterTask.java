package app.callbacks;

import android.graphics.Bitmap;

import com.vector.logomaker.postermaker.drawPaint.PhotoEditorView;

/**
 * first and second are a photo view and the bitmap that run() shows in it.
 */
public final class PhotoSetterTask implements Runnable {
   public final Object first;
   public final Object second;

   public PhotoSetterTask(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      PhotoEditorView photoEditorView = (PhotoEditorView)this.first;
      Bitmap bitmap = (Bitmap)this.second;
      photoEditorView.imageSource.setImageBitmap(bitmap);
   }
}
