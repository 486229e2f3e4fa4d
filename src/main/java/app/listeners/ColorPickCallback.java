/*
 * Callback for CreatePosterActivity that fills three listener roles. Colour changes go to
 * applyTextColor, and a Dexter permission-request error shows a short toast. Dismissing a guide
 * step opens the next tour step, which points at bottomAddTextLayout and hands its own dismissal
 * to PosterBackgroundPicker(activity, 4). That picker continues the tour on the sticker layout.
 */
package app.listeners;

import android.view.View;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;
import com.vector.logomaker.postermaker.cpicker.ColorPickerListener;

public final class ColorPickCallback implements ColorPickerListener, PermissionRequestErrorListener, GuideListener {
    /**
     * Read only in onError, where every value produces the same toast.
     */
    public final int actionId;
    public final CreatePosterActivity activity;

    public ColorPickCallback(CreatePosterActivity createPosterActivity, int i) {
        this.actionId = i;
        this.activity = createPosterActivity;
    }

    @Override
    public final void onColorChanged(int i) {
        activity.applyTextColor(i);
    }

    @Override
    public final void onDismiss(View view) {
        CreatePosterActivity activity = this.activity;
        Typeface typeface = Typeface.DEFAULT;
        LinearLayout layout = activity.bottomAddTextLayout;
        // the next guide step follows once this one is dismissed
        PosterBackgroundPicker nextStep = new PosterBackgroundPicker(activity, 4);
        GuideView.Builder builder = new GuideView.Builder(activity).setTargetView(layout);
        builder.setGravity(Gravity.center);
        builder.setDismissType(DismissType.targetView);
        builder.setPointerType(PointerType.arrow);
        float density = activity.getResources().getDisplayMetrics().density;
        builder.setTitle(null);
        builder.setContentText("Add and customize the text \n by using various editing option");
        builder.setTitleTextSize(18);
        builder.setContentTextSize(14);
        if (typeface != null) {
            builder.setContentTypeFace(typeface);
        }
        builder.setGuideListener(nextStep);
        builder.build().show();
    }

    @Override
    public final void onError(DexterError dexterError) {
        // Both branches show the identical short toast on the application context, so the
        // DexterError itself is never inspected.
        int actionId = this.actionId;
        Context context = this.activity;
        switch (actionId) {
            case 2:
                Toast.makeText(context.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(context.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
