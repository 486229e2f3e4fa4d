/*
 * Handles seven click actions in one listener, chosen by mode: the one-star choice in a rating
 * dialog on the home or profile screen (0, 1), a storage permission request from the saved-posts
 * sheet (2), opening the premium screen (3), a camera permission request in the poster editor (4),
 * choosing a brush colour (5), and picking a gallery image for a background (any other mode). The
 * two untyped fields are cast back per mode, and which of them holds the activity differs from
 * mode to mode. The caller must pair each mode with objects of the matching types.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.karumi.dexter.Dexter;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityDraw;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivityProfile;
import com.vector.logomaker.postermaker.activity.ActivitySavePost;
import com.vector.logomaker.postermaker.activity.ActivityShareImage;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import app.adapter.BrushColorAdapter;
import app.background.DynamicBackgroundFragment;
import app.callbacks.ListenerAdapter;
import app.databinding.RateUsDialogBinding;
import com.vector.logomaker.postermaker.drawPaint.BrushDrawingView;
import com.vector.logomaker.postermaker.drawPaint.PhotoEditor;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import ui.support.ClickCounter;

public final class MultiActionClickListener2 implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int mode;

    /**
     * For modes 0 to 3 target is the binding or dialog and extra is the activity. For mode 4 and
     * the default, target is the activity or fragment and extra is the dialog. For mode 5, target
     * is the adapter and extra is the clicked view holder.
     */
    public MultiActionClickListener2(Object target, int mode,  Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }



    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.extra;
        Object obj2 = this.target;

        switch (i) {
            // One-star choice on the home screen: the button text changes to the feedback string,
            // refreshCount becomes 1, and the emoji resets and starts blinking. Only the first of
            // the five star images is drawn pressed.
            case 0:
                RateUsDialogBinding inflate = (RateUsDialogBinding) obj2;
                ActivityHome activityHome = (ActivityHome) obj;
                String string = activityHome.getString(R.string.feedback);
                inflate.btnRateUs.setText(string);
                activityHome.refreshCount = 1;
                AppCompatImageView appCompatImageView = inflate.imgRate;
                appCompatImageView.setImageResource(R.drawable.rate_emoji_default);
                appCompatImageView.startAnimation(activityHome.createBlinkAnimation());
                Drawable drawable = ContextCompat.getDrawable(activityHome, R.drawable.rate_press);
                inflate.img1.setImageDrawable(drawable);
                Drawable drawable2 = ContextCompat.getDrawable(activityHome, R.drawable.rate_unpress);
                inflate.img2.setImageDrawable(drawable2);
                Drawable drawable3 = ContextCompat.getDrawable(activityHome, R.drawable.rate_unpress);
                inflate.img3.setImageDrawable(drawable3);
                Drawable drawable4 = ContextCompat.getDrawable(activityHome, R.drawable.rate_unpress);
                inflate.img4.setImageDrawable(drawable4);
                Drawable drawable5 = ContextCompat.getDrawable(activityHome, R.drawable.rate_unpress);
                inflate.img5.setImageDrawable(drawable5);
                return;
            // Same one-star handling for the profile screen. The rating is stored through
            // setRating(1), and a pulse animation is used in place of the blink.
            case 1:
                RateUsDialogBinding inflate2 = (RateUsDialogBinding) obj2;
                ActivityProfile activityProfile = (ActivityProfile) obj;
                String string2 = activityProfile.getString(R.string.feedback);
                inflate2.btnRateUs.setText(string2);
                activityProfile.setRating(1);
                AppCompatImageView appCompatImageView1 = inflate2.imgRate;
                appCompatImageView1.setImageResource(R.drawable.rate_emoji_default);
                appCompatImageView1.startAnimation(activityProfile.createPulseAnimation());
                Drawable drawable6 = ContextCompat.getDrawable(activityProfile, R.drawable.rate_press);
                inflate2.img1.setImageDrawable(drawable6);
                Drawable drawable7 = ContextCompat.getDrawable(activityProfile, R.drawable.rate_unpress);
                inflate2.img2.setImageDrawable(drawable7);
                Drawable drawable8 = ContextCompat.getDrawable(activityProfile, R.drawable.rate_unpress);
                inflate2.img3.setImageDrawable(drawable8);
                Drawable drawable9 = ContextCompat.getDrawable(activityProfile, R.drawable.rate_unpress);
                inflate2.img4.setImageDrawable(drawable9);
                Drawable drawable10 = ContextCompat.getDrawable(activityProfile, R.drawable.rate_unpress);
                inflate2.img5.setImageDrawable(drawable10);
                return;
            case 2:
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) obj2;
                ActivitySavePost activitySavePost = (ActivitySavePost) obj;

                // The sheet is closed before the permission check starts.
                bottomSheetDialog.dismiss();
                // From API 33 on, only READ_MEDIA_IMAGES is requested. Older versions ask for read
                // and write external storage instead, with a different error listener.
                if (Build.VERSION.SDK_INT >= 33) {
                    Dexter.withContext(activitySavePost).withPermissions("android.permission.READ_MEDIA_IMAGES").withListener(new ActivitySavePost.PermissionCheckListener(activitySavePost)).withErrorListener(new MultiCallback(2, activitySavePost)).onSameThread().check();
                } else {
                    Dexter.withContext(activitySavePost).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new ActivitySavePost.PermissionCheckListener(activitySavePost)).withErrorListener(new ListenerAdapter(11, activitySavePost)).onSameThread().check();
                }
                return;
            case 3:
                Dialog dialog = (Dialog) obj2;
                ActivityShareImage activityShareImage = (ActivityShareImage) obj;
                dialog.dismiss();
                Intent intent = new Intent(activityShareImage, ActivityPremium.class);
                activityShareImage.startActivity(intent);
                return;
            case 4:
                CreatePosterActivity createPosterActivity = (CreatePosterActivity) obj2;
                Dialog dialog2 = (Dialog) obj;
                // getClass() throws a NullPointerException here if the activity is null, before
                // any permission request is made.
                createPosterActivity.getClass();

                // On API 33 and up, media-image and camera permissions are requested, and
                // PosterCameraPermissionListener opens the camera only when both are granted.
                // Below 33, camera and write-storage permissions go to a different listener pair.
                if (Build.VERSION.SDK_INT >= 33) {
                    Dexter.withContext(createPosterActivity).withPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA").withListener(new PosterCameraPermissionListener(createPosterActivity)).withErrorListener(new PosterCallbacks(createPosterActivity, 3)).onSameThread().check();
                } else {
                    Dexter.withContext(createPosterActivity).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionResultListener(createPosterActivity)).withErrorListener(new CropResultHandler(createPosterActivity)).onSameThread().check();
                }
                // The dialog is dismissed only after the check has been started with onSameThread.
                dialog2.dismiss();

                return;

            case 5:
                BrushColorAdapter brushColorAdapter = (BrushColorAdapter) obj2;
                BrushColorAdapter.BrushColorViewHolder brushColorViewHolder = (BrushColorAdapter.BrushColorViewHolder) obj;
                // getLayoutPosition gives the holder's place in the current layout when clicked,
                // and the same index is used for both the selection and the colour list.
                int layoutPosition = brushColorViewHolder.getLayoutPosition();
                brushColorAdapter.setSelectedPosition(layoutPosition);
                String str = (String) brushColorAdapter.getColors().get(layoutPosition);
                PhotoEditor drawingToolState = ((ActivityDraw) brushColorAdapter.getListener()).getPhotoEditor();
                // Color.parseColor accepts strings such as "#FF0000" and throws
                // IllegalArgumentException on a format it does not know.
                int parseColor = Color.parseColor(str);
                BrushDrawingView brushSettings = drawingToolState.brushDrawingView;
                // If the editor has no drawing view yet, the colour is not applied, but the
                // selection still moves.
                if (brushSettings != null) {
                    brushSettings.setBrushColor(parseColor);
                }
                // A full refresh redraws both the previously selected item and the newly selected
                // one.
                brushColorAdapter.notifyDataSetChanged();
                return;
            default:
                DynamicBackgroundFragment dynamicBackgroundFragment = (DynamicBackgroundFragment) obj2;
                Dialog dialog3 = (Dialog) obj;
                ClickCounter.count++;
                Intent pickIntent = new Intent();
                pickIntent.setType("image/*");
                pickIntent.setAction("android.intent.action.PICK");
                dynamicBackgroundFragment.imageLauncher.launch(pickIntent);
                dialog3.dismiss();
                return;

        }

    }
}
