package app.listeners;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.vector.logomaker.postermaker.activity.ActivityAutoRemoval;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.cpicker.ColorPickerListener;

import app.tooltip.PopupBuilder;

/**
 * Several callbacks of {@link CreatePosterActivity} in one class. {@link #type}
 * picks the {@link #onDismiss()} branch: 2 stores the poster showcase flag,
 * 4 and 5 show the undo and redo tips, any other value shows the effects tip.
 */
public final class PosterCallbacks implements ColorPickerListener,
        ActivityResultCallback,
        app.tooltiplistener.DismissListener, PermissionRequestErrorListener {
    public final int type;
    public final CreatePosterActivity activity;

    public PosterCallbacks(CreatePosterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK. The returned intent must be non-null, yet the image applied
        // comes from the static preview bitmap, not from the intent.
        if (activityResult.getResultCode() == -1 && activityResult.getData() != null) {
            // The path is set to "colored" before applyImage runs, so applyImage sees the new
            // path.
            this.activity.backImagePath = "colored";
            this.activity.applyImage(ActivityAutoRemoval.previewBitmap, "",
                    "");
        }
    }

    @Override
    public final void onColorChanged(int i) {
        // The picked colour int is passed through unchanged.
        this.activity.applyBgColor(i);
    }

    @Override
    public final void onDismiss() {
        CreatePosterActivity createPosterActivity;
        PopupBuilder newPosterTip;
        switch (this.type) {
            case 2:
                // Type 2 only stores the flag and shows no tip, which ends this chain.
                this.activity.flipController.preferences
                        .putBoolean("poster_showcase",
                                true).apply();
                return;
            case 4:
                createPosterActivity = this.activity;
                Typeface typeface2 = Typeface.DEFAULT;
                // The undo tip is anchored to backgroundImage2. Its title is null, so only the
                // content text is shown.
                newPosterTip = new PopupBuilder(
                        createPosterActivity, createPosterActivity.backgroundImage2);
                newPosterTip.position = 1;
                newPosterTip.animation = 2;
                newPosterTip.gravity = 1;
                Resources resources2 = createPosterActivity.getResources();
                float f2 = resources2.getDisplayMetrics().density;
                newPosterTip.setTitle(null);
                newPosterTip.setContentText("Reverse Effect Of The Previous Action");
                newPosterTip.setTitleTextSize(18);
                newPosterTip.setContentTextSize(14);
                if (typeface2 != null) {
                    newPosterTip.setContentTypeFace(typeface2);
                }
                newPosterTip.dismissListener = new PosterCallbacks(createPosterActivity, 5);
                newPosterTip.show();
                return;
            case 5:
                createPosterActivity = this.activity;
                Typeface typeface3 = Typeface.DEFAULT;
                // The redo tip is anchored to the redo button and uses the same layout values as
                // the undo tip.
                newPosterTip = new PopupBuilder(
                        createPosterActivity, createPosterActivity.redoButton);
                newPosterTip.position = 1;
                newPosterTip.animation = 2;
                newPosterTip.gravity = 1;
                Resources resources3 = createPosterActivity.getResources();
                float f3 = resources3.getDisplayMetrics().density;
                newPosterTip.setTitle(null);
                newPosterTip.setContentText("Restore Effect Of The Previous Action");
                newPosterTip.setTitleTextSize(18);
                newPosterTip.setContentTextSize(14);
                if (typeface3 != null) {
                    newPosterTip.setContentTypeFace(typeface3);
                }
                newPosterTip.dismissListener = new ColorPickCallback(createPosterActivity, 4);
                newPosterTip.show();
                return;
            default:
                CreatePosterActivity createPosterActivity2 = this.activity;
                Typeface typeface = Typeface.DEFAULT;
                LinearLayout topLayout = createPosterActivity2.bottomEffectLayout;
                // The effects tip is anchored to the bottom effect layout.
                PopupBuilder newUndoTip = new PopupBuilder(createPosterActivity2,
                        topLayout);
                newUndoTip.position = 1;
                newUndoTip.animation = 2;
                newUndoTip.gravity = 1;
                Resources resources = createPosterActivity2.getResources();
                float f = resources.getDisplayMetrics().density;
                newUndoTip.setTitle(null);
                newUndoTip.setContentText("Apply attractive effects to your template");
                newUndoTip.setTitleTextSize(18);
                newUndoTip.setContentTextSize(14);
                if (typeface != null) {
                    newUndoTip.setContentTypeFace(typeface);
                }
                newUndoTip.dismissListener = new PickerCallback(createPosterActivity2, 1);
                newUndoTip.show();
                return;
        }
    }

    @Override
    public final void onError(DexterError dexterError) {
        // The application context is used for the toast. 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity.getApplicationContext(),
                "Error occurred! ", 0).show();
    }
}
