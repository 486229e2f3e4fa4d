/*
 * Handles a downloaded background bitmap for a DynamicBackgroundFragment. It dismisses the loading
 * dialog, writes the bitmap into the app's files directory under a timestamped name, and then
 * starts a uCrop screen through the fragment's settings launcher, using that file as the source
 * and a second timestamped file as the destination. An IOException while writing is printed, and
 * the crop is then not launched.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.vector.logomaker.postermaker.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.background.DynamicBackgroundFragment;

/**
 * The bitmap answer of a DynamicBackgroundFragment download: dialog is the loading Dialog, owner
 * the fragment.
 */
public final class CropCallback implements Response.Listener<Bitmap> {
   public final Object dialog;
   public final Object owner;

   public CropCallback(Object dialog, Object owner) {
      this.dialog = dialog;
      this.owner = owner;
   }

   @Override
   public final void onResponse(Bitmap bitmap) {
      Dialog loadingDialog = (Dialog)this.dialog;
      DynamicBackgroundFragment fragment = (DynamicBackgroundFragment)this.owner;
      try {
         // The dialog is closed before any file work, so it goes away even when writing fails.
         loadingDialog.dismiss();
         File file = new File(fragment.requireContext().getFilesDir().getAbsolutePath(),
               System.currentTimeMillis() + "background.png");
         // try-with-resources closes the stream after the flush, even if compress or flush throws.
         try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
         }
         UCrop.Options options = new UCrop.Options();
         Context context = fragment.requireContext();
         options.setToolbarColor(ContextCompat.getColor(context, R.color.white));
         options.setFreeStyleCropEnabled(true);
         options.setCompressionFormat(Bitmap.CompressFormat.PNG);
         // The source and destination names differ by suffix, so the crop never overwrites its
         // input even if both currentTimeMillis calls return the same value, e.g.
         // 1000background.png and 1000CropBackground.png.
         UCrop crop = UCrop.of(Uri.fromFile(new File(file.getAbsolutePath())),
               Uri.fromFile(new File(fragment.requireContext().getFilesDir().getAbsolutePath(),
               System.currentTimeMillis() + "CropBackground.png")));
         fragment.getSettingsLauncher().launch(crop.withOptions(options).getIntent(fragment.requireContext()));
      } catch (IOException e) {
         e.printStackTrace();
      }
   }
}
