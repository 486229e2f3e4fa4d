/*
 * Combines four callback roles for CreatePosterActivity, so one class can serve as colour-picker
 * listener, activity-result callback, guide-tip listener and Dexter permission-error listener. A
 * colour change goes straight to applyBgColor. An OK result adds the shared preview bitmap from
 * ActivityAutoRemoval as a sticker, and a permission error shows a short toast. The guide-dismiss
 * handler chains the walkthrough: each tip it shows gets a fresh listener whose type or class
 * decides what runs when that tip is dismissed. For example, dismissing a type 4 tip runs the type
 * 5 branch, which shows the redo tip.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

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

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Several callbacks of {@link CreatePosterActivity} in one class. {@link #type}
 * picks the {@link #onDismiss()} branch: 2 stores the poster showcase flag,
 * 4 and 5 show the undo and redo tips, any other value shows the effects tip.
 */
public final class PosterCallbacks implements ColorPickerListener,
        ActivityResultCallback<ActivityResult>,
        GuideListener, PermissionRequestErrorListener {
    /**
     * Read only by onDismiss. The other three callbacks behave the same for every type.
     */
    public final int type;
    public final CreatePosterActivity activity;

    public PosterCallbacks(CreatePosterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        // The returned intent must be non-null, yet the image applied comes from the static
        // preview bitmap, not from the intent.
        if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            // Sets backImagePath to the literal "colored" instead of a file path. It then adds the
            // static bitmap with empty strings for the other two arguments.
            this.activity.backImagePath = "colored";
            this.activity.addStickerElement(ActivityAutoRemoval.previewBitmap, "",
                    "");
        }
    }

    @Override
    public final void onColorChanged(int i) {
        // The colour int from the picker is passed on unchanged.
        this.activity.applyBgColor(i);
    }

    @Override
    public final void onDismiss(View view) {
        CreatePosterActivity createPosterActivity;
        GuideView.Builder newPosterTip;
        switch (this.type) {
            // End of this chain: it stores poster_showcase as true and shows no further tip.
            case 2:
                this.activity.flipController.editor
                        .putBoolean("poster_showcase",
                                true).apply();
                return;
            case 4:
                createPosterActivity = this.activity;
                Typeface typeface2 = Typeface.DEFAULT;
                // The tip points at backgroundImage2, is centred, uses an arrow pointer and has
                // dismiss type targetView.
                newPosterTip = new GuideView.Builder(createPosterActivity).setTargetView(createPosterActivity.backgroundImage2);
                newPosterTip.setGravity(Gravity.center);
                newPosterTip.setDismissType(DismissType.targetView);
                newPosterTip.setPointerType(PointerType.arrow);
                Resources resources2 = createPosterActivity.getResources();
                float f2 = resources2.getDisplayMetrics().density;
                // The title is null, so only the content text shows, even though a title size is
                // set below.
                newPosterTip.setTitle(null);
                newPosterTip.setContentText("Reverse Effect Of The Previous Action");
                newPosterTip.setTitleTextSize(18);
                newPosterTip.setContentTextSize(14);
                if (typeface2 != null) {
                    newPosterTip.setContentTypeFace(typeface2);
                }
                // A type 5 listener makes the redo tip follow when this one is dismissed.
                newPosterTip.setGuideListener(new PosterCallbacks(createPosterActivity, 5));
                newPosterTip.build().show();
                return;
            case 5:
                createPosterActivity = this.activity;
                Typeface typeface3 = Typeface.DEFAULT;
                // Same setup as the branch above, but aimed at the redo button with its own text.
                newPosterTip = new GuideView.Builder(createPosterActivity).setTargetView(createPosterActivity.redoButton);
                newPosterTip.setGravity(Gravity.center);
                newPosterTip.setDismissType(DismissType.targetView);
                newPosterTip.setPointerType(PointerType.arrow);
                Resources resources3 = createPosterActivity.getResources();
                float f3 = resources3.getDisplayMetrics().density;
                newPosterTip.setTitle(null);
                newPosterTip.setContentText("Restore Effect Of The Previous Action");
                newPosterTip.setTitleTextSize(18);
                newPosterTip.setContentTextSize(14);
                if (typeface3 != null) {
                    newPosterTip.setContentTypeFace(typeface3);
                }
                // The next step is handed to ColorPickCallback with mode 4 instead of another
                // instance of this class.
                newPosterTip.setGuideListener(new ColorPickCallback(createPosterActivity, 4));
                newPosterTip.build().show();
                return;
            default:
                CreatePosterActivity createPosterActivity2 = this.activity;
                Typeface typeface = Typeface.DEFAULT;
                // The default branch targets the bottom effects layout.
                LinearLayout topLayout = createPosterActivity2.bottomEffectLayout;
                GuideView.Builder newUndoTip = new GuideView.Builder(createPosterActivity2).setTargetView(topLayout);
                newUndoTip.setGravity(Gravity.center);
                newUndoTip.setDismissType(DismissType.targetView);
                newUndoTip.setPointerType(PointerType.arrow);
                Resources resources = createPosterActivity2.getResources();
                float f = resources.getDisplayMetrics().density;
                newUndoTip.setTitle(null);
                newUndoTip.setContentText("Apply attractive effects to your template");
                newUndoTip.setTitleTextSize(18);
                newUndoTip.setContentTextSize(14);
                if (typeface != null) {
                    newUndoTip.setContentTypeFace(typeface);
                }
                // The follow-up is handled by PickerCallback with mode 1.
                newUndoTip.setGuideListener(new PickerCallback(createPosterActivity2, 1));
                newUndoTip.build().show();
                return;
        }
    }

    /**
     * Every Dexter request error gives the same fixed message, and the error's details are not
     * shown.
     */
    @Override
    public final void onError(DexterError dexterError) {
        // The application context is used for the toast.
        Toast.makeText(this.activity.getApplicationContext(),
                "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
