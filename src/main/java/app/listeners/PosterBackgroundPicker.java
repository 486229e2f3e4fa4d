/*
 * Multi-role callback for CreatePosterActivity. A tap on item i of the text-background list
 * applies the drawable name "btxt" + i to the selected text sticker. Colour changes go to
 * applyTextColor, and permission errors show a toast. Dismissing a guide step opens the next tour
 * step: the tour runs from ColorPickCallback to this class on the sticker layout, then to
 * PickerCallback(activity, 3). actionId is read only in onError, where every value shows the same
 * message.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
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
import poster.sticker.StickerTextView;
import ui.support.RecyclerTapListener;

public final class PosterBackgroundPicker implements ColorPickerListener, RecyclerTapListener.OnItemTapListener,
        PermissionRequestErrorListener, GuideListener {
    public final int actionId;
    public final CreatePosterActivity activity;

    public PosterBackgroundPicker(CreatePosterActivity createPosterActivity, int i) {
        this.actionId = i;
        this.activity = createPosterActivity;
    }

    @Override
    public final void onItemTap(int i) {
        CreatePosterActivity activity = this.activity;
        String drawableName = "btxt" + i;
        if (CreatePosterActivity.elementContainer != null) {
            activity.getResources().getIdentifier(drawableName, "drawable", activity.getPackageName());
            int childCount = CreatePosterActivity.elementContainer.getChildCount();
            // apply the background to the selected text sticker only
            for (int index = 0; index < childCount; index++) {
                View childAt = CreatePosterActivity.elementContainer.getChildAt(index);
                if (childAt instanceof StickerTextView) {
                    StickerTextView textView = (StickerTextView) childAt;
                    // A visible border marks the selected sticker, so stickers without one are
                    // left untouched.
                    if (textView.getBorderVisibility()) {
                        textView.setBgDrawable(drawableName);
                        // The seek bar progress is applied to the sticker and also stored as
                        // bgAlpha, so the activity keeps the last alpha used.
                        textView.setBgAlpha(activity.alphaSeekBar2.getProgress());
                        ((StickerTextView) CreatePosterActivity.elementContainer.getChildAt(index)).getTextInfo().setBG_DRAWABLE(drawableName);
                        // The name is recorded in the sticker's TextInfo as well as on the view,
                        // and the activity copies the sticker's stored drawable.
                        activity.backgroundDrawable = textView.getBgDrawable();
                        activity.bgAlpha = activity.alphaSeekBar2.getProgress();
                    }
                }
            }
        }
    }

    @Override
    public final void onColorChanged(int i) {
        activity.applyTextColor(i);
    }

    @Override
    public final void onDismiss(View view) {
        CreatePosterActivity activity = this.activity;
        Typeface typeface = Typeface.DEFAULT;
        LinearLayout layout = activity.bottomStickerLayout;
        // the next guide step follows once this one is dismissed
        PickerCallback nextStep = new PickerCallback(activity, 3);
        GuideView.Builder builder = new GuideView.Builder(activity).setTargetView(layout);
        builder.setGravity(Gravity.center);
        builder.setDismissType(DismissType.targetView);
        builder.setPointerType(PointerType.arrow);
        float density = activity.getResources().getDisplayMetrics().density;
        builder.setTitle(null);
        builder.setContentText("Pick the stickers \n You would like to use from the categories");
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
