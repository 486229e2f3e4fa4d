/*
 * Turns an activity result into a uCrop launch for one of two screens, chosen by kind. Kind 5
 * treats target as an ActivityDynamicPoster whose result Intent carries the image URI; any other
 * value treats target as a DynamicBackgroundFragment whose image is the file returned by
 * getPhotoFile. Both paths crop to a timestamped file in the cache directory with freestyle
 * cropping and PNG output. Each path hands the intent to that screen's own launcher, and only
 * RESULT_OK goes on to crop.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import app.background.DynamicBackgroundFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * One object serves the crop-result callbacks of two screens; kind picks the screen.
 */
public final class MultiCallback implements ActivityResultCallback<ActivityResult> {
   public final int kind;
   public final Object target;

   public MultiCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onActivityResult(ActivityResult result) {
      int kind = this.kind;
      String fallbackPackage = null;
      Uri source = null;
      Object target = this.target;
      // A kind other than 5 must come with a fragment target; a mismatched target throws
      // ClassCastException at the cast.
      switch (kind) {
         case 5: {
            ActivityDynamicPoster poster = (ActivityDynamicPoster)target;
            ActivityResult activityResult = result;
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
               Intent data = activityResult.getData();
               if (data != null) {
                  source = data.getData();
               }
               // A missing data Intent, or one without a URI, leaves source null and skips the
               // crop without any message.
               if (source != null) {
                  String fileName = "cropped_image" + System.currentTimeMillis() + ".jpg";
                  Uri destination = Uri.fromFile(new File(poster.getCacheDir(), fileName));
                  UCrop.Options options = new UCrop.Options();
                  options.setToolbarColor(ContextCompat.getColor(poster, R.color.white));
                  options.setFreeStyleCropEnabled(true);
                  options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                  Intent intent = UCrop.of(source, destination).withOptions(options).getIntent(poster);
                  // The crop result returns through the poster's cropLauncher, not through this
                  // object.
                  poster.cropLauncher.launch(intent);
               }
            }
            return;
         }
         default: {
            DynamicBackgroundFragment fragment = (DynamicBackgroundFragment)target;
            ActivityResult activityResult = result;
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
               // The fragment path reads no data Intent; an OK result alone is enough, because the
               // image is already in the fragment's photo file.
               String fileName = "SampleCropImage" + System.currentTimeMillis() + ".png";
               Uri destination = Uri.fromFile(new File(fragment.requireContext().getCacheDir(), fileName));
               UCrop.Options options = new UCrop.Options();
               Context context = fragment.requireContext();
               options.setToolbarColor(ContextCompat.getColor(context, R.color.white));
               options.setFreeStyleCropEnabled(true);
               options.setCompressionFormat(Bitmap.CompressFormat.PNG);
               // The photo file is passed to uCrop as a content URI from FileProvider rather than
               // as a file URI, so the authority built below must match a declared provider.
               Context providerContext = fragment.requireContext();
               StringBuilder builder = new StringBuilder();
               Context packageContext = fragment.getContext();
               // FileProvider authority is "<package>.provider"
               builder.append(packageContext != null ? packageContext.getPackageName() : fallbackPackage);
               builder.append(".provider");
               String authority = builder.toString();
               File capturedFile = fragment.getPhotoFile();
               // checkNotNull throws when the fragment holds no photo file, before FileProvider is
               // asked for a URI.
               Intrinsics.checkNotNull(capturedFile);
               Intent intent = UCrop.of(FileProvider.getUriForFile(providerContext, authority, capturedFile), destination).withOptions(options).getIntent(fragment.requireContext());
               fragment.getSettingsLauncher().launch(intent);
            }
            return;
         }
      }
   }
}
