/*
 * Receives the bitmap downloaded for a LoadingScreen choice and closes the loading dialog. It
 * saves the bitmap as a PNG in the app files directory and passes the file path, together with the
 * chosen index, to the screen's ImageListener.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.android.volley.Response;

import app.background.LoadingScreen;
import poster.touch.ImageListener;

/**
 * The bitmap answer of a LoadingScreen download: dialog is the loading Dialog, owner the
 * LoadingScreen.
 */
public final class DialogBitmapCallback implements Response.Listener<Bitmap> {
   public final Object dialog;
   public final int index;
   public final Object owner;

   public DialogBitmapCallback(Object dialog, int index, Object owner) {
      this.dialog = dialog;
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final void onResponse(Bitmap bitmap) {
      Dialog loadingDialog = (Dialog)this.dialog;
      LoadingScreen screen = (LoadingScreen)this.owner;
      int position = this.index;
      try {
         loadingDialog.dismiss();
         Context context = screen.getContext();
         File filesDir;
         String absolutePath;
         // A detached fragment returns null from getContext(). absolutePath then stays null, and
         // File(null, name) treats the name as a relative path.
         if (context != null && (filesDir = context.getFilesDir()) != null) {
            absolutePath = filesDir.getAbsolutePath();
         } else {
            absolutePath = null;
         }
         // Because the name is fixed, each download overwrites the previous file.
         File file = new File(absolutePath, "localFileName.png");
         try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
         }
         ImageListener listener = screen.callbacks;
         // With no listener the file is still written, but nobody is told.
         if (listener != null) {
            listener.onItemPicked(position, file.getAbsolutePath());
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
   }
}
