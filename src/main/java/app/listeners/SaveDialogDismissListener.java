/*
 * Runs when the save dialog closes. If the image is loaded, it snapshots the canvas, saves the
 * background image and a thumbnail at one third of the canvas size, and stores a template with its
 * text and stickers through PosterDbHelper. It then opens the share screen, logs an analytics
 * event and tries to show an interstitial. If the image is not loaded, it shows a memory error
 * dialog instead.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityShareImage;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.pojoClass.TemplateInfo;
import com.vector.logomaker.postermaker.utils.AppController;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import database.PosterDbHelper;
import ui.support.BitmapUtils;
import ui.support.ClickCounter;

public final class SaveDialogDismissListener implements DialogInterface.OnDismissListener {
    public final CreatePosterActivity activity;

    public SaveDialogDismissListener(CreatePosterActivity createPosterActivity) {
        this.activity = createPosterActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.activity.imageLoaded) {
            // The drawing cache must be enabled before it can be read. It is copied before being
            // disabled, because disabling the cache destroys its bitmap.
            this.activity.canvasLayout.setDrawingCacheEnabled(true);
            Bitmap copy = Bitmap.createBitmap(this.activity.canvasLayout.getDrawingCache());
            this.activity.canvasLayout.setDrawingCacheEnabled(false);
            // The helper is declared outside the try block so every catch block can close it. It
            // stays null when no thumbnail was saved.
            PosterDbHelper posterDbHelper = null;
            try {
                if (this.activity.ratio.equals("")) {
                    this.activity.backImageUrl = ClickCounter.saveBitmap(this.activity, this.activity.previewBitmap);
                }
                this.activity.backImageUrl = ClickCounter.saveBitmap(this.activity, this.activity.previewBitmap);
                // The thumbnail size uses integer division after a cast. For example, a 1080 x
                // 1920 canvas gives a 360 x 640 thumbnail.
                String d = ClickCounter.saveThumbnail(this.activity, BitmapUtils.resizeBitmap(copy, (int) this.activity.canvasWidth / 3, (int) this.activity.canvasHeight / 3));
                // A null thumbnail path skips the database write, but the share screen still opens
                // afterwards.
                if (d != null) {
                    TemplateInfo templateInfo = new TemplateInfo();
                    templateInfo.setTHUMB_URI(d);
                    templateInfo.setFRAME_NAME(this.activity.frameName);
                    templateInfo.setRATIO(this.activity.ratio);
                    templateInfo.setPROFILE_TYPE(this.activity.profile);
                    templateInfo.setSEEK_VALUE(String.valueOf(this.activity.seekValue));
                    // Templates saved here are always typed "USER", with overlay blur fixed at 0.
                    templateInfo.setTYPE("USER");
                    templateInfo.setTEMP_PATH(this.activity.backImageUrl);
                    templateInfo.setTEMPCOLOR(this.activity.currentTag);
                    templateInfo.setOVERLAY_NAME(this.activity.overlayName);
                    templateInfo.setOVERLAY_OPACITY(this.activity.opacitySeekBar2.getProgress());
                    templateInfo.setOVERLAY_BLUR(0);
                    Context applicationContext = this.activity.getApplicationContext();
                    posterDbHelper = new PosterDbHelper(applicationContext);
                    // The value from insertTemplate is passed to saveTextAndStickers with the same
                    // helper, so those rows are written before the helper is closed.
                    CreatePosterActivity.saveTextAndStickers(posterDbHelper.insertTemplate(templateInfo), posterDbHelper);
                }
                if (posterDbHelper != null) {
                    posterDbHelper.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (posterDbHelper != null) {
                    posterDbHelper.close();
                }
            } catch (Throwable th) {
                if (posterDbHelper != null) {
                    posterDbHelper.close();
                }
            }
            // The share screen opens whether or not saving succeeded. It receives outputPath as
            // "uri" and "Poster" as "way".
            Intent intent = new Intent(this.activity, ActivityShareImage.class);
            intent.putExtra("uri", this.activity.outputPath);
            intent.putExtra("way", "Poster");
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.activity);
            Bundle bundle = new Bundle();
            bundle.putString("save_image_status", "User Save Image");
            instance.logEvent("SaveImage", bundle);
            try {
                // Here the ad does not depend on the click count. The counter resets only when a
                // loaded ad exists, and isAdShowing is set to true either way.
                InterstitialAd interstitialClass = ActivityHome.interstitialAd;
                if (interstitialClass != null) {
                    interstitialClass.show(this.activity);
                    ClickCounter.count = 0;
                }
                AppController.instance.isAdShowing = true;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            // Nothing is saved on this path. The dialog's OK button is handled by
            // DialogButtonListener in mode 1.
            new AlertDialog.Builder(this.activity, android.R.style.Theme_DeviceDefault_Dialog).setMessage(ClickCounter.getString(this.activity, R.string.memory_error)).setPositiveButton(ClickCounter.getString(this.activity, R.string.ok), new DialogButtonListener(1)).create().show();
        }
    }
}
