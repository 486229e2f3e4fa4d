/*
 * Handles two events for DynamicBackgroundFragment. As an activity-result callback, it takes a
 * uCrop result and decodes the cropped image into the static ActivityDynamicPoster.previewBitmap.
 * It then opens ActivitySelectSize with a slide-in transition. The bitmap travels through that
 * static field, not through the intent. As a rewarded-ad listener, it sets the fragment's
 * adRequested flag once the reward is earned. A decode failure is rethrown unchecked through
 * sneakyThrow.
 */
package app.background;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.internal.Intrinsics;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.ActivitySelectSize;
import com.yalantis.ucrop.UCrop;

import java.io.IOException;

public final class ImagePickResultCallback implements ActivityResultCallback<ActivityResult>, OnUserEarnedRewardListener {

    public final DynamicBackgroundFragment fragment;

    public ImagePickResultCallback(DynamicBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        try {
            DynamicBackgroundFragment fragment = this.fragment;
            ActivityResult activityResult = (ActivityResult) result;

            int i = DynamicBackgroundFragment.DEFAULT_TAB_INDEX;

            // A cancelled crop or missing data leaves the screen unchanged.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                Intent data = activityResult.getData();

                if (data != null) {
                    // UCrop.getOutput reads the cropped image's URI from the result intent.
                    Uri resultUri = UCrop.getOutput(data);
                    Bitmap decodedBitmap;
                    ImageDecoder.Source src;

                    // API 28 and up decodes with ImageDecoder; older versions use
                    // MediaStore.Images.Media.getBitmap.
                    if (Build.VERSION.SDK_INT >= 28) {

                        ContentResolver contentResolver = fragment.requireContext().getContentResolver();
                        // A missing output URI stops here with a NullPointerException.
                        Intrinsics.checkNotNull(resultUri);

                        src = ImageDecoder.createSource(contentResolver, resultUri);


                        // Decoding can throw IOException, which is caught below and rethrown.
                        decodedBitmap = ImageDecoder.decodeBitmap(src);
                        ActivityDynamicPoster.previewBitmap = decodedBitmap;

                    } else {
                        decodedBitmap = MediaStore.Images.Media.getBitmap(
                                fragment.requireContext().getContentResolver(), resultUri);
                        ActivityDynamicPoster.previewBitmap = decodedBitmap;
                    }

                    // The preview is stored before the next screen is started, as the intent
                    // carries no image.
                    fragment.startActivity(new Intent(fragment.getContext(), ActivitySelectSize.class));

                    fragment.requireActivity().overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                    );
                }
            }
        } catch (IOException e) {
            // The return value is never used; it only lets the throw statement compile, since
            // sneakyThrow itself throws.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        DynamicBackgroundFragment fragment = this.fragment;

        int i = DynamicBackgroundFragment.DEFAULT_TAB_INDEX;

        // Set only from the reward callback.
        fragment.adRequested = true;
    }

    // Rethrows a checked exception unchanged, since the callback cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
