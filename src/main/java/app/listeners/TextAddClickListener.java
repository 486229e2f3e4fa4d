/*
 * Handles two clicks in the poster editor. Mode 0 confirms the text dialog: it builds a TextInfo
 * and either applies it to the selected text sticker or adds a new sticker, then shows the layer
 * panel, refreshes the element list and closes the dialog. Any other mode marks a premium choice
 * in the activity and restyles a button and two labels. The view, data and callback fields are
 * cast differently per mode, and the editing state is shared through the activity's editingText
 * flag.
 */
package app.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.pojoClass.TextInfo;
import com.vector.logomaker.postermaker.view.FitEditText;

import androidx.core.content.ContextCompat;
import poster.sticker.StickerTextView;
import ui.support.AnimationConstants;
import ui.support.BitmapUtils;

public final class TextAddClickListener implements View.OnClickListener {

    public final int mode;
    public final CreatePosterActivity activity;
    public final TextView view;
    public final Object data;
    public final KeyEvent.Callback callback;


    /**
     * Mode 0 needs a FitEditText, the TextInfo being edited (may be null) and the Dialog. Other
     * modes need a MaterialButton and two AppCompatTextViews.
     */
    public TextAddClickListener(CreatePosterActivity activity, TextView view, Object data, KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.activity = activity;
        this.view = view;
        this.data = data;
        this.callback = callback;
    }
    @Override
    public final void onClick(View view) {
        int i = this.mode;
        CreatePosterActivity activity = this.activity;
        KeyEvent.Callback callback = this.callback;
        Object textInfo = this.data;
        TextView textView = this.view;
        switch (i) {
            case 0:
                FitEditText fitEditText = (FitEditText) textView;
                TextInfo textInfo2 = (TextInfo) textInfo;
                Dialog dialog = (Dialog) callback;
                activity.getClass();
                // Text that is empty or only whitespace shows a toast and leaves the dialog open.
                if (fitEditText.getText().toString().trim().length() > 0) {
                    // Line breaks become spaces, so "A\nB" is stored as "A B".
                    String replace = fitEditText.getText().toString().replace("\n", " ");
                    TextInfo textInfo3 = new TextInfo();
                    // When editing, the new TextInfo copies every style, position and size value
                    // from the old one, keeps the new text and clears FIELD_TWO.
                    if (activity.editingText) {
                        if (textInfo2 != null) {
                            try {
                                textInfo3.setTEXT(replace);
                                textInfo3.setFONT_NAME(textInfo2.getFONT_NAME());
                                textInfo3.setTEXT_COLOR(textInfo2.getTEXT_COLOR());
                                textInfo3.setTEXT_ALPHA(textInfo2.getTEXT_ALPHA());
                                textInfo3.setSHADOW_COLOR(textInfo2.getSHADOW_COLOR());
                                textInfo3.setSHADOW_PROG(textInfo2.getSHADOW_PROG());
                                textInfo3.setBG_COLOR(textInfo2.getBG_COLOR());
                                textInfo3.setBG_DRAWABLE(textInfo2.getBG_DRAWABLE());
                                textInfo3.setBG_ALPHA(textInfo2.getBG_ALPHA());
                                textInfo3.setROTATION(textInfo2.getROTATION());
                                textInfo3.setFIELD_TWO("");
                                textInfo3.setPOS_X(textInfo2.getPOS_X());
                                textInfo3.setPOS_Y(textInfo2.getPOS_Y());
                                textInfo3.setWIDTH(textInfo2.getWIDTH());
                                textInfo3.setHEIGHT(textInfo2.getHEIGHT());
                            } catch (NullPointerException e) {
                                // If copying hits a null, the text keeps the new string and every
                                // other field falls back to the same defaults used for a new text.
                                e.printStackTrace();
                                textInfo3.setTEXT(replace);
                                textInfo3.setFONT_NAME(activity.fontName);
                                // -16777216 is opaque black as an ARGB int, used here for text,
                                // shadow and background colour.
                                textInfo3.setTEXT_COLOR(-16777216);
                                textInfo3.setTEXT_ALPHA(100);
                                textInfo3.setSHADOW_COLOR(-16777216);
                                textInfo3.setSHADOW_PROG(0);
                                textInfo3.setBG_COLOR(-16777216);
                                textInfo3.setBG_DRAWABLE("0");
                                textInfo3.setBG_ALPHA(0);
                                textInfo3.setROTATION(0.0f);
                                textInfo3.setFIELD_TWO("");
                                // The box is placed at half the container size minus dpToPx(100)
                                // and sized dpToPx(200). For example, with dpToPx giving 300 and
                                // 600 on a 1080 px wide container, x is 540 - 300 = 240 and the
                                // box spans 240 to 840, centred.
                                textInfo3.setPOS_X((CreatePosterActivity.elementContainer.getWidth() / 2) - BitmapUtils.dpToPx(activity, 100.0f));
                                textInfo3.setPOS_Y((CreatePosterActivity.elementContainer.getHeight() / 2) - BitmapUtils.dpToPx(activity, 100.0f));
                                textInfo3.setWIDTH(BitmapUtils.dpToPx(activity, 200.0f));
                                textInfo3.setHEIGHT(BitmapUtils.dpToPx(activity, 200.0f));
                            }
                        }
                        // Only a StickerTextView whose border is visible gets the new info; the
                        // visible border marks it as the selected sticker.
                        int childCount = CreatePosterActivity.elementContainer.getChildCount();
                        for (int i3 = 0; i3 < childCount; i3++) {
                            View childAt = CreatePosterActivity.elementContainer.getChildAt(i3);
                            if (childAt instanceof StickerTextView) {
                                StickerTextView stickerTextView = (StickerTextView) childAt;
                                if (stickerTextView.getBorderVisibility()) {
                                    stickerTextView.setTextInfo(textInfo3);
                                    stickerTextView.setBorderVisibility(true);
                                    activity.editingText = false;
                                }
                            }
                        }
                        // editingText is cleared even when no sticker matched, so the next confirm
                        // adds a new text.
                        activity.editingText = false;
                    }
                    else {
                        textInfo3.setTEXT(replace);
                        textInfo3.setFONT_NAME(activity.fontName);
                        textInfo3.setTEXT_COLOR(-16777216);
                        textInfo3.setTEXT_ALPHA(100);
                        textInfo3.setSHADOW_COLOR(-16777216);
                        textInfo3.setSHADOW_PROG(0);
                        textInfo3.setBG_COLOR(-16777216);
                        textInfo3.setBG_DRAWABLE("0");
                        textInfo3.setBG_ALPHA(0);
                        textInfo3.setROTATION(0.0f);
                        textInfo3.setFIELD_TWO("");
                        textInfo3.setPOS_X((CreatePosterActivity.elementContainer.getWidth() / 2) - BitmapUtils.dpToPx(activity, 100.0f));
                        textInfo3.setPOS_Y((CreatePosterActivity.elementContainer.getHeight() / 2) - BitmapUtils.dpToPx(activity, 100.0f));
                        textInfo3.setWIDTH(BitmapUtils.dpToPx(activity, 200.0f));
                        textInfo3.setHEIGHT(BitmapUtils.dpToPx(activity, 200.0f));
                        try {
                            // The editor's opacity, shadow and alpha controls are reset to match
                            // the defaults of the new text.
                            activity.opacitySeekBar.setProgress(100);
                            activity.shadowSeekBar.setProgress(0);
                            activity.alphaSeekBar2.setProgress(255);
                            StickerTextView stickerTextView = new StickerTextView(activity);
                            // The sticker is added to the container before its info and sizes are
                            // set.
                            CreatePosterActivity.elementContainer.addView(stickerTextView);
                            stickerTextView.setTextInfo(textInfo3);
                            float width = activity.canvasLayout.getWidth();
                            float height = activity.canvasLayout.getHeight();
                            // The canvas size is given to the sticker as its bounding area.
                            stickerTextView.mainWidth = width;
                            stickerTextView.mainHeight = height;
                            stickerTextView.setFromAddText(true);
                            stickerTextView.setId(View.generateViewId() - 1);
                            // The activity receives the sticker's touch callbacks, and the visible
                            // border marks the new sticker as selected.
                            stickerTextView.setOnTouchCallbackListener(activity);
                            stickerTextView.setBorderVisibility(true);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                    // The fade-in runs only when the panel was hidden, so an already visible panel
                    // does not animate again.
                    if (activity.layerPanel.getVisibility() == View.GONE) {
                        activity.layerPanel.setVisibility(View.VISIBLE);
                        activity.layerPanel.startAnimation(activity.fadeInAnimation);
                    }
                    activity.refreshElements();
                    // The dismiss listener is attached before dismiss() so it runs for this close.
                    dialog.setOnDismissListener(new CreatePosterDismissListener(activity));
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity, "Please enter text here.", Toast.LENGTH_SHORT).show();
                }
                return;
            default:

                MaterialButton materialButton = (MaterialButton) textView;
                AppCompatTextView appCompatTextView = (AppCompatTextView) textInfo;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) callback;
                // Both premium flags are set together: items on and extras off.
                activity.hasPremiumItems = true;
                activity.hasPremiumExtras = false;
                // The premium icon is shown on the button only when flipController does not report
                // premium.
                if (activity.flipController.isPremium()) {
                    materialButton.setIcon(null);
                } else {
                    materialButton.setIcon(ContextCompat.getDrawable(activity, R.drawable.icon_premium_pro));
                }
                // The first label is highlighted white on shape_hd, and the second is reset to
                // black with no background.
                appCompatTextView.setTextColor(activity.getResources().getColor(R.color.white, activity.getTheme()));
                appCompatTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_hd));
                appCompatTextView2.setTextColor(activity.getResources().getColor(R.color.black, activity.getTheme()));
                appCompatTextView2.setBackground(null);
                return;

        }
    }

}
