package app.listeners;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.app.guide.PopupBuilder;
import com.vector.logomaker.postermaker.app.guide.listener.DismissListener;
import com.vector.logomaker.postermaker.cpicker.ColorPickerListener;
import poster.sticker.StickerTextView;
import ui.support.RecyclerTapListener;

/**
 * Handles several CreatePosterActivity callbacks: a background tap for text stickers, a color
 * change, a Dexter error and a guide dismissal. actionId is read only in onError, and both of its
 * branches show the same toast.
 */
public final class PosterBackgroundPicker implements ColorPickerListener, RecyclerTapListener.OnItemTapListener,
        PermissionRequestErrorListener, DismissListener {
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
        if (CreatePosterActivity.stickerContainer != null) {
            activity.getResources().getIdentifier(drawableName, "drawable", activity.getPackageName());
            int childCount = CreatePosterActivity.stickerContainer.getChildCount();
            // apply the background to the selected text sticker only
            for (int index = 0; index < childCount; index++) {
                View childAt = CreatePosterActivity.stickerContainer.getChildAt(index);
                if (childAt instanceof StickerTextView) {
                    StickerTextView textView = (StickerTextView) childAt;
                    // If several text stickers show a border, each one gets the background, and
                    // the activity keeps the values of the last one in child order.
                    if (textView.getBorderVisibility()) {
                        textView.setBgDrawable(drawableName);
                        // The seek bar progress is applied to the sticker and also stored as
                        // textBgAlpha, so the activity keeps the last alpha used.
                        textView.setBgAlpha(activity.bgAlphaSeekBar.getProgress());
                        ((StickerTextView) CreatePosterActivity.stickerContainer.getChildAt(index)).getTextInfo().setBG_DRAWABLE(drawableName);
                        activity.textBgDrawable = textView.getBgDrawable();
                        activity.textBgAlpha = activity.bgAlphaSeekBar.getProgress();
                    }
                }
            }
        }
    }

    @Override
    public final void onColorChanged(int i) {
        activity.applyColor(i);
    }

    @Override
    public final void onDismiss() {
        // Guide step pointing at the add-sticker layout. Dismissing it leads to the
        // GuideStepCallback step with actionId 3. It is reached after the add-text step and
        // ignores actionId.
        CreatePosterActivity activity = this.activity;
        Typeface typeface = Typeface.DEFAULT;
        LinearLayout layout = activity.addStickerLayout;
        // the next guide step follows once this one is dismissed
        GuideStepCallback nextStep = new GuideStepCallback(activity, 3);
        PopupBuilder builder = new PopupBuilder(activity, layout);
        builder.alignment = 1;
        builder.dismissMode = 2;
        builder.indicatorType = 1;
        float density = activity.getResources().getDisplayMetrics().density;
        builder.setTitle(null);
        builder.setContentText("Pick the stickers \n You would like to use from the categories");
        builder.setTitleTextSize(18);
        builder.setContentTextSize(14);
        if (typeface != null) {
            builder.setContentTypeFace(typeface);
        }
        builder.dismissListener = nextStep;
        builder.show();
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
