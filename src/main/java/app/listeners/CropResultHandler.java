/*
 * Receives the crop screen's result for CreatePosterActivity. On success it decodes the cropped
 * image from the UCrop output URI into the static croppedBitmap, then launches background removal
 * through the activity's pickImageLauncher. Dexter permission errors show a toast.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.vector.logomaker.postermaker.activity.ActivityAutoRemoval;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.yalantis.ucrop.UCrop;

import java.io.IOException;

public final class CropResultHandler implements ActivityResultCallback<ActivityResult>, PermissionRequestErrorListener {
    public final CreatePosterActivity activity;

    public CropResultHandler(CreatePosterActivity createPosterActivity) {
        this.activity = createPosterActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        CreatePosterActivity activity = this.activity;
        // Cancelled crops, results without data and a null UCrop output are all ignored.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Uri output = UCrop.getOutput(result.getData());
            if (output != null) {
                try {
                    // keep the cropped image and open background removal for it
                    CreatePosterActivity.croppedBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), output);
                    activity.pickImageLauncher.launch(new Intent(activity, ActivityAutoRemoval.class));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Override
    public final void onError(DexterError dexterError) {
        // Every DexterError gets the same toast; the error is not inspected.
        Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
