/*
 * One class serves several callback interfaces across different screens. target holds the screen,
 * and each method casts it to the type that method expects, so an instance must only be registered
 * for callbacks that match its target. kind chooses the branch only in onActivityResult (0 crops a
 * business logo, any other value crops an image for the poster editor) and in onError (1 for the
 * dynamic poster screen, any other value for the save screen). The other callbacks ignore kind.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityAddBusiness;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.ActivitySavePost;
import com.vector.logomaker.postermaker.activity.ActivitySelectSize;
import com.vector.logomaker.postermaker.activity.ActivityShareImage;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.pojoClass.GradientLinearRadial;
import com.vector.logomaker.postermaker.view.MyCardView;
import com.yalantis.ucrop.UCrop;

import app.background.FontFragment;
import app.databinding.SelectSizeBinding;
import androidx.core.content.ContextCompat;
import utils.ToastUtils;
import poster.touch.GradientListener;
import poster.touch.IndexListener;

import java.io.File;

public final class MultiCallback implements ActivityResultCallback<ActivityResult>, PermissionRequestErrorListener, IndexListener, OnUserEarnedRewardListener, GradientListener {
    public final int kind;
    /**
     * If the target type does not match the callback that is invoked, the cast inside that
     * callback throws ClassCastException.
     */
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            case 0: {
                ActivityAddBusiness activity = (ActivityAddBusiness) this.target;
                ActivityResult res = result;
                // A cancelled or empty pick starts no crop.
                if (res.getResultCode() == Activity.RESULT_OK) {
                    Intent data = res.getData();
                    Uri sourceUri = data != null ? data.getData() : null;
                    if (sourceUri != null) {
                        File cacheDir = activity.getCacheDir();
                        // A millisecond timestamp prefix gives each crop its own output file in
                        // the cache directory, so earlier crops are not overwritten.
                        Uri destinationUri = Uri.fromFile(new File(cacheDir, System.currentTimeMillis() + "BusinessLogoCrop.png"));
                        UCrop.Options options = new UCrop.Options();
                        options.setToolbarColor(ContextCompat.getColor(activity, R.color.white));
                        // Free-style crop lets the user choose any shape. PNG output keeps any
                        // transparency in the logo.
                        options.setFreeStyleCropEnabled(true);
                        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                        UCrop it = UCrop.of(sourceUri, destinationUri).withOptions(options);
                        Intent i = it.getIntent(activity);
                        // The crop intent is launched through the activity's take-photo launcher,
                        // which receives the cropped result.
                        activity.getTakePhotoLauncher().launch(i);
                    }
                }
                return;
            }
            default: {
                CreatePosterActivity createPosterActivity = (CreatePosterActivity) this.target;
                ActivityResult res = result;
                // Any exception from building or launching the crop is printed and swallowed, and
                // the editor stays as it was.
                if (res.getResultCode() == Activity.RESULT_OK) {
                    try {
                        if (res.getData() != null) {
                            String str = "AiRemovalImage" + System.currentTimeMillis() + ".png";
                            File file = new File(createPosterActivity.getCacheDir(), str);
                            Uri fromFile = Uri.fromFile(file);
                            UCrop.Options options = new UCrop.Options();
                            options.setToolbarColor(ContextCompat.getColor(createPosterActivity, R.color.white));
                            options.setFreeStyleCropEnabled(true);
                            options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                            Intent intentGetIntent = UCrop.of(res.getData().getData(), fromFile).withOptions(options).getIntent(createPosterActivity);
                            // The cropped image comes back through the editor's cropLauncher.
                            createPosterActivity.cropLauncher.launch(intentGetIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onIndexChanged(int index) {
        // A negative index or an empty label list returns before anything changes.
        ActivitySelectSize activity = (ActivitySelectSize) this.target;
        if (index < 0) {
            return;
        }
        if (activity.sizeLabels.length == 0) {
            return;
        }
        // The selection is recorded before the size check. An entry with a non-positive size is
        // still stored as selected but leaves the title and card unchanged.
        activity.selectedIndex = index;
        // widths and heights are read at the same index as sizeLabels, so both arrays must be at
        // least as long as the label list.
        float value_px = activity.widths[index];
        float value_px2 = activity.heights[index];
        if (!(value_px > 0.0f && value_px2 > 0.0f)) {
            return;
        }
        // Sign of the width: 1, 0 or -1.
        int sign = 0;
        if (value_px > 0.0f) {
            sign = 1;
        } else if (value_px != 0.0f) {
            sign = -1;
        }
        if (sign > 0 && value_px2 > 0.0f) {
            SelectSizeBinding activitySelectSizeBinding = activity.binding;
            TextView titleView = activitySelectSizeBinding != null ? activitySelectSizeBinding.txtTitle : null;
            if (titleView != null) {
                // For width 1080 and height 1920, the title reads "1080 x 1920 px ".
                titleView.setText(((int) value_px) + " x " + ((int) value_px2) + " px ");
            }
            SelectSizeBinding activitySelectSizeBinding2 = activity.binding;
            if (activitySelectSizeBinding2 != null) {
                MyCardView myCardView = activitySelectSizeBinding2.cardSize;
                if (myCardView != null) {
                    // The card's ratio is width divided by height. For example, 1080 / 1920 =
                    // 0.5625.
                    float f = value_px / value_px2;
                    if (value_px2 != 0.0f && value_px != 0.0f) {
                        myCardView.ratioWidth = value_px;
                        myCardView.ratioHeight = value_px2;
                    }
                    double dF = f;
                    double dD = dF;
                    if (dD <= 0.0d) {
                        try {
                            throw new IllegalArgumentException("aspect ratio must be positive");
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    // The card is laid out again only when the ratio actually changes. Picking the
                    // same size twice triggers no new layout.
                    if (myCardView.aspectRatio != dD) {
                        myCardView.aspectRatio = dD;
                        myCardView.requestLayout();
                    }
                }
            }
        }
    }

    @Override
    public final void onGradientChanged(GradientLinearRadial pojoClass) {
        FontFragment fragment = (FontFragment) this.target;
        // The chosen gradient is forwarded unchanged to the fragment.
        fragment.launchWithGradient(pojoClass);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ActivityShareImage activity = (ActivityShareImage) this.target;
        // Earning the reward only marks the share screen's adShown flag.
        activity.adShown = true;
    }

    @Override
    public final void onError(DexterError e) {
        switch (this.kind) {
            case 1: {
                ActivityDynamicPoster activity = (ActivityDynamicPoster) this.target;
                // Both branches show the same generic toast when a Dexter permission request
                // fails.
                ToastUtils.showToast(activity, "Error occurred! ");
                return;
            }
            default: {
                ActivitySavePost activity = (ActivitySavePost) this.target;
                ToastUtils.showToast(activity, "Error occurred! ");
            }
        }
    }
}
