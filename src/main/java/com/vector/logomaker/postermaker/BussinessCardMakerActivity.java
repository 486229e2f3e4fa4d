/*
 * Runs the business-card editor: a card canvas (mainLayout) with a background image and a
 * stickerTextLayout of movable texts (AutofitTextRel) and stickers (ResizableStickerView), edited
 * through slide-in panels, color pickers and seek bars. Touch, rotate and scale callbacks from
 * those children funnel into onViewDown, onViewMove and onViewUp, which sync the controls and
 * panels to the pressed child. Every edit loop acts on each child whose border is visible, so
 * showing and hiding borders is how a view gets selected. Texts round-trip through
 * FontStickerAcivity with request code 908. Card side, side backgrounds and saved captures are
 * shared through the static fields of CardData.
 */
package com.vector.logomaker.postermaker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import b.m.a.l;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.vector.logomaker.postermaker.Customgallery.ImageInGalleryActivity;
import com.vector.logomaker.postermaker.create.GuidelineImageView;
import com.vector.logomaker.postermaker.listener.AutofitTextRel;
import com.vector.logomaker.postermaker.view.ResizableStickerView;

import d.i.b.a.a.g_2;
import lib.editor.card.base.StickerFragment;
import lib.editor.card.base.adapter.FontListAdapter;
import lib.editor.card.base.ads.AdHelper;
import lib.editor.card.base.common.IntentKeys;
import lib.editor.card.base.data.CardData;
import lib.editor.card.base.listener.OnStickerSelectedListener;
import lib.editor.card.base.picker.OnColorPickedListener;
import lib.editor.card.base.sticker.ComponentInfo;
import lib.editor.card.base.text.TextInfo;
import lib.editor.card.base.utils.EditorUtils;
import lib.editor.card.base.utils.TabTitleFactory;

import java.util.ArrayList;
import java.util.HashMap;

import uz.shift.colorpicker.LineColorPicker;

public class BussinessCardMakerActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnDragListener, ResizableStickerView.TouchEventListener,
        AutofitTextRel.TouchEventListener, OnStickerSelectedListener, OnColorPickedListener {
    /**
     * Set to this activity in onCreate and back to null in onDestroy, so it is non-null only while
     * the activity exists.
     */
    public static BussinessCardMakerActivity instance;
    /**
     * Latest capture of mainLayout, taken by captureView in the three pick-from-image cases of
     * onClick just before PickColorImageActivity starts; it is static, and onDestroy recycles it
     * and clears the field.
     */
    public static Bitmap screenshot;
    public static Bitmap defaultBackground;
    public FontListAdapter fontAdapter;
    public float screenHeight;
    public RelativeLayout addStickerLayout;
    public float screenWidth;
    public RelativeLayout fontAdditionLayout;
    public SeekBar shadowSeekBar;
    public SeekBar opacitySeekBar;
    public SeekBar fontSeekBar;
    public SeekBar tileSeekBar;
    public Animation hideAnimation;
    public LinearLayout linearContainer;
    public Animation showAnimation;
    public RelativeLayout selectBgLayout;
    public ImageView backgroundImage;
    public LineColorPicker shadowColorPicker;
    public ImageView backButton;
    public RelativeLayout centerLayout;
    public LinearLayout tdShowLayout;
    public LinearLayout colorShowLayout;
    public LinearLayout tdLayout;
    /**
     * Color type for the next sticker; onStickerSelected sets it to "colored" and addSticker
     * copies it into the sticker's ComponentInfo, which onViewUp later reads back through
     * getColorType to show or hide colorLayout.
     */
    public String colorType;
    public LinearLayout controlLayout;
    public ImageView transparentImage;
    public Typeface textTypeface;
    public Typeface headerTypeface;
    /**
     * The child last pressed, stored by onViewDown on every touch, rotate or scale start;
     * onDoubleTap edits it, and onViewUp compares it with lastToggledView to decide whether
     * collapsed panel contents reopen.
     */
    public View currentView;
    public HashMap<Integer, Object> viewCache;
    public RelativeLayout stickerTextLayout;
    public LinearLayout textShowLayout;
    public RelativeLayout customPicLayout;
    public GuidelineImageView guidelineView;
    public RelativeLayout stickerRelLayout;
    public LineColorPicker textColorPicker;
    /**
     * Serves as the loop counter when onCreate turns colorCodes into ints, so after onCreate it
     * holds colorCodes.length, which is 30.
     */
    public int colorIndex;
    public LineColorPicker stickerColorPicker;
    public SeekBar hueSeekBar;
    public TextView alertText;
    /**
     * Bitmap now shown in backgroundImage, set by setBackgroundBitmap and applyBackground; the
     * tile slider rebuilds from it through updateTileBackground, and onDestroy recycles it.
     */
    public Bitmap currentBitmap;
    /**
     * Sticker picker fragment, taken from the fragment tag or newly created in
     * showStickerFragment; onBackPressed and the hide callback act on whatever it holds at the
     * moment they run.
     */
    public StickerFragment stickerFragment;
    public ImageView bgImage;
    public StickerFragment.HideCallback hideCallback;
    public ImageView noButton;
    public g_2 interstitialAd;
    public RelativeLayout stickerMainLayout;
    public RelativeLayout textMainLayout;
    public RelativeLayout colorLayout;
    public LinearLayout opacityLinear;
    public RelativeLayout opacityColorLayout;
    public FrameLayout sideDrawer;
    public LinearLayout modifyEditLayout;
    public RelativeLayout hueLayout;
    public LinearLayout opacityLayout;
    public RelativeLayout stickerLayout;
    public RelativeLayout stdLayout;
    public LinearLayout modifyLayout;
    public SeekBar curveSeekBar;
    public RelativeLayout touchRemoveLayout;
    public SeekBar scaleSeekBar;
    public RelativeLayout mainLayout;
    public SeekBar xRotateSeekBar;
    public SeekBar xTextRotateSeekBar;
    public SeekBar yRotateSeekBar;
    public SeekBar yTextRotateSeekBar;
    /**
     * Last value of the text alpha bar (seek2), stored in onProgressChanged on every change;
     * onViewUp pushes it back to textAlphaSeekBar when it is not 0, which reapplies it to bordered
     * texts.
     */
    public int textAlphaProgress;
    public SeekBar zRotateSeekBar;
    public SeekBar zTextRotateSeekBar;
    public LinearLayout shadowLayout;
    /**
     * Image alpha for transparentImage, applied once in initViews on the 0 to 255 scale of
     * ImageView.setImageAlpha, so 80 is roughly a third of full opacity.
     */
    public int transparentAlpha = 80;
    /**
     * Background style for texts: sent to FontStickerAcivity by addNewText, refreshed from the
     * pressed text in onViewDown and from returned extras in onActivityResult; a color picked with
     * way "txtBg" resets bgDrawable to "0" alongside the new bgColor.
     */
    public int bgAlpha = 0;
    public int bgColor = 0;
    public String bgDrawable = "0";
    /**
     * True until the first background reply with request code 4; that reply moves opacitySeekBar
     * to 255, which through onProgressChanged raises backgroundImage alpha from its starting 0 to
     * 1. Later replies leave the opacity bar where the user put it.
     */
    public boolean firstBackgroundPick = true;
    /**
     * Drawable id used for tiling, set only by the tile branch of loadBackground; 0 means none,
     * and updateTileBackground then does nothing when the tile slider moves.
     */
    public int tileResourceId = 0;
    /**
     * True between editSelectedText and the matching 908 reply, telling onActivityResult to update
     * the last child instead of adding a new text; the edit path of a successful reply and any
     * unsuccessful 908 reply both reset it.
     */
    public boolean isEditingText = false;
    /**
     * View that was current when a panel arrow (img_UpDown or img_UpDown1) was last pressed; while
     * that same view stays current, onViewUp leaves the collapsed panel contents closed instead of
     * reopening them.
     */
    public View lastToggledView = null;
    public String fontName = "";
    public String backgroundPath = "";
    public View[] tabViews = new View[5];
    public SeekBar textAlphaSeekBar = null;
    public BitmapFactory.Options options = new BitmapFactory.Options();
    /**
     * Shared palette of 30 entries, converted to ints in onCreate for the text, sticker and shadow
     * LineColorPickers; onDestroy drops the array.
     */
    public String[] colorCodes = {"#ffffff", "#cccccc", "#999999", "#666666", "#333333", "#000000", "#ffee90", "#ffd700",
            "#daa520", "#b8860b", "#b8860b", "#ccff66", "#adff2f", "#00fa9a", "#00ff7f", "#00ff00", "#32cd32",
            "#3cb371", "#99cccc", "#66cccc", "#339999", "#669999", "#006666", "#336666", "#ffcccc", "#ff9999",
            "#ff6666", "#ff3333", "#ff0033", "#cc0033"};
    /**
     * Value of the "profile" extra from the last background reply; "no" is replaced by "Temp_Path"
     * and nothing loads, while any other value becomes the type argument of loadBackground.
     */
    public String profileType = "no";
    /**
     * Current text style, seeded here, refreshed from the pressed text in onViewDown and from
     * editor replies in onActivityResult, and sent as the starting style of each new text in
     * addNewText.
     */
    public int shadowColor = Color.parseColor("#000000");
    public int shadowProg = 0;
    public int stickerColor = Color.parseColor("#ffffff");
    public int textAlpha = 100;
    public int textColor = Color.parseColor("#000000");
    /**
     * Color the text picker and the text pick-from-image flow start from; it begins white while
     * textColor begins black. onViewDown, onColorPicked and the apply methods write it together
     * with textColor, but onActivityResult updates only textColor.
     */
    public int pickedTextColor = Color.parseColor("#ffffff");
    public String textGravity = "C";
    public ArrayList<String> pathList = new ArrayList<>();
    /**
     * Source bitmap last chosen by loadBackground, before resizing; it survives calls that load
     * nothing new, so such calls redraw the previous background.
     */
    public Bitmap backgroundBitmap = null;

    /**
     * Opens FontStickerAcivity for a new, empty text with a 200 dp square box, carrying the
     * current style fields and the extra "view" set to "mosaic". The reply arrives in
     * onActivityResult as request code 908 while isEditingText is false, which adds a fresh
     * AutofitTextRel built from the returned extras.
     */
    public final void addNewText() {
        Intent intent = new Intent(this, FontStickerAcivity.class);
        Bundle bundle = new Bundle();
        // Places the box's top-left so the box is centred in stickerTextLayout: half the width
        // minus 100 dp. For a width of 1080 where dpToPx(this, 100) returns 300, X is 540 - 300 =
        // 240; the halving is integer division, done before the value becomes a float.
        bundle.putFloat("X", stickerTextLayout.getWidth() / 2 - TabTitleFactory.dpToPx(this, 100));
        bundle.putFloat("Y", stickerTextLayout.getHeight() / 2 - TabTitleFactory.dpToPx(this, 100));
        bundle.putInt("wi", TabTitleFactory.dpToPx(this, 200));
        bundle.putInt("he", TabTitleFactory.dpToPx(this, 200));
        bundle.putString("text", "");
        bundle.putString("fontName", fontName);
        bundle.putInt("tColor", textColor);
        bundle.putInt("tAlpha", textAlpha);
        bundle.putInt("shadowColor", shadowColor);
        bundle.putInt("shadowProg", shadowProg);
        bundle.putString("bgDrawable", bgDrawable);
        bundle.putInt("bgColor", bgColor);
        bundle.putInt("bgAlpha", bgAlpha);
        bundle.putFloat("rotation", 0.0F);
        bundle.putString("view", "mosaic");
        bundle.putString("gravity", textGravity);
        intent.putExtras(bundle);
        // Request code 908 is shared with editSelectedText; onActivityResult tells the two apart
        // only through isEditingText.
        startActivityForResult(intent, 908);
    }

    /**
     * Builds the save dialog whose two image buttons capture mainLayout into CardData for the
     * current side. The message follows CardData.cardSide, and once sideSwitched is 1 a third
     * message replaces it and the picture option row rel_imgpic is hidden.
     */
    public final void showSaveDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.demodialog);
        alertText = (TextView) dialog.findViewById(R.id.txt_front);
        ((TextView) dialog.findViewById(R.id.text_app)).setTypeface(headerTypeface);
        alertText.setTypeface(textTypeface);
        ImageView templateImage = (ImageView) dialog.findViewById(R.id.img_template);
        ImageView picImage = (ImageView) dialog.findViewById(R.id.img_pic);
        CardView mainCard = (CardView) dialog.findViewById(R.id.maincard);
        LinearLayout picLayout = (LinearLayout) dialog.findViewById(R.id.rel_imgpic);
        // The sideSwitched check comes after the side checks so its message overrides either side
        // message.
        if (CardData.cardSide.equals("front")) {
            alertText.setText(R.string.back_alert);
        } else if (CardData.cardSide.equals("back")) {
            alertText.setText(R.string.back_alert1);
        }
        if (CardData.sideSwitched == 1) {
            alertText.setText(R.string.back_alert2);
            picLayout.setVisibility(View.GONE);
        }
        // Saves the current side and opens GallarySaveActivity straight away, resetting
        // sideSwitched to 0; only the front branch tries the interstitial and AdHelper afterwards.
        // Because the front branch leaves cardSide unchanged, at most one of the two branches runs
        // per click.
        templateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CardData.cardSide.equals("front")) {
                    // The drawing cache is enabled and built before getDrawingCache is read and
                    // disabled after the bitmap is made; cropTransparent then trims the capture to
                    // its visible bounds, leaving frontCapture null when no pixel has alpha above
                    // 0.
                    mainLayout.setDrawingCacheEnabled(true);
                    mainLayout.refreshDrawableState();
                    mainLayout.buildDrawingCache();
                    CardData.frontCapture = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(),
                            Bitmap.Config.RGB_565);
                    CardData.frontCapture = Bitmap.createBitmap(mainLayout.getDrawingCache());
                    CardData.frontCapture = cropTransparent(CardData.frontCapture);
                    mainLayout.setDrawingCacheEnabled(false);
                    CardData.sideSwitched = 0;
                    Intent intent = new Intent(BussinessCardMakerActivity.this, GallarySaveActivity.class);
                    startActivity(intent);
                    try {
                        if (interstitialAd.b()) {
                            interstitialAd.c();
                        } else if (AdHelper.isLoaded()) {
                            AdHelper.show(getApplicationContext());
                        } else {
                            new AdHelper(getApplicationContext()).load();
                        }
                    } catch (Exception e) {
                        // ad failures must not block saving
                    }
                }
                // The back branch repeats the same capture sequence into CardData.backCapture but
                // makes no ad attempt.
                if (CardData.cardSide.equals("back")) {
                    mainLayout.setDrawingCacheEnabled(true);
                    mainLayout.refreshDrawableState();
                    mainLayout.buildDrawingCache();
                    CardData.backCapture = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(),
                            Bitmap.Config.RGB_565);
                    CardData.backCapture = Bitmap.createBitmap(mainLayout.getDrawingCache());
                    CardData.backCapture = cropTransparent(CardData.backCapture);
                    mainLayout.setDrawingCacheEnabled(false);
                    CardData.sideSwitched = 0;
                    Intent intent = new Intent(BussinessCardMakerActivity.this, GallarySaveActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        // Saves the current side and then either finishes or flips. With sideSwitched 0 it
        // switches cardSide, loads that side's CardData background and sets sideSwitched to 1;
        // otherwise it opens GallarySaveActivity and resets the flag. Trace: front, sideSwitched
        // 0, press this: frontCapture stored, side becomes back, back background loaded; the next
        // save dialog shows the third message.
        picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (CardData.cardSide.equals("front")) {
                    mainLayout.setDrawingCacheEnabled(true);
                    mainLayout.refreshDrawableState();
                    mainLayout.buildDrawingCache();
                    CardData.frontCapture = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(),
                            Bitmap.Config.RGB_565);
                    CardData.frontCapture = Bitmap.createBitmap(mainLayout.getDrawingCache());
                    CardData.frontCapture = cropTransparent(CardData.frontCapture);
                    mainLayout.setDrawingCacheEnabled(false);
                    if (CardData.sideSwitched != 0) {
                        intent = new Intent(BussinessCardMakerActivity.this, GallarySaveActivity.class);
                        startActivity(intent);
                        CardData.sideSwitched = 0;
                    } else if (CardData.cardSide.equals("front")) {
                        // switch to the back side of the card
                        CardData.cardSide = "back";
                        loadBackground("1:1", CardData.backBackground, "Background", "nonCreated");
                        CardData.sideSwitched = 1;
                    }
                } else {
                    // A cardSide that is neither "front" nor "back" returns here before dismiss,
                    // so the dialog stays open and nothing is captured.
                    if (!CardData.cardSide.equals("back")) {
                        return;
                    }
                    mainLayout.setDrawingCacheEnabled(true);
                    mainLayout.refreshDrawableState();
                    mainLayout.buildDrawingCache();
                    CardData.backCapture = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(),
                            Bitmap.Config.RGB_565);
                    CardData.backCapture = Bitmap.createBitmap(mainLayout.getDrawingCache());
                    CardData.backCapture = cropTransparent(CardData.backCapture);
                    mainLayout.setDrawingCacheEnabled(false);
                    // Same two outcomes as the front branch, mirrored: finish when a side was
                    // already switched, otherwise flip to the front side and load
                    // CardData.frontBackground.
                    if (CardData.sideSwitched != 0) {
                        intent = new Intent(BussinessCardMakerActivity.this, GallarySaveActivity.class);
                        startActivity(intent);
                        CardData.sideSwitched = 0;
                    } else if (CardData.cardSide.equals("back")) {
                        // switch to the front side of the card
                        CardData.cardSide = "front";
                        loadBackground("1:1", CardData.frontBackground, "Background", "nonCreated");
                        CardData.sideSwitched = 1;
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Creates interstitialAd for this activity with the string resource intertial_id and attaches
     * a listener whose five callbacks have empty bodies. onCreate calls this before initViews, so
     * the field is set before showSaveDialog can read it, and exceptions from its use there are
     * caught.
     */
    public void loadInterstitialAd() {
        interstitialAd = new g_2(this);
        interstitialAd.a(getResources().getString(R.string.intertial_id));
        interstitialAd.a(new d.i.b.a.a.d_2.a_2().a());
        interstitialAd.a(new d.i.b.a.a.b_2() {
            @Override
            public void a() {}

            @Override
            public void a(int errorCode) {}

            @Override
            public void c() {}

            @Override
            public void d() {}

            @Override
            public void e() {}
        });
    }

    /**
     * Asks before leaving: img_no only dismisses, img_yes dismisses and then finishes the
     * activity. onBackPressed shows it when no open panel or fragment took the back press.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.backpressed_dialog);
        ((TextView) dialog.findViewById(R.id.text_app)).setTypeface(headerTypeface);
        ((TextView) dialog.findViewById(R.id.textview2)).setTypeface(textTypeface);
        ((ImageView) dialog.findViewById(R.id.img_no)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ((ImageView) dialog.findViewById(R.id.img_yes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                BussinessCardMakerActivity.this.finish();
            }
        });
        // The window animation style is set through the dialog window's attributes before show, so
        // it applies to this showing.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        dialog.show();
    }

    /**
     * Deselects every text and sticker by hiding its border, since all edit loops act on children
     * whose border is visible. The null check covers stickerTextLayout being null, which onDestroy
     * sets it to.
     */
    public void hideAllBorders() {
        RelativeLayout layout = stickerTextLayout;
        if (layout != null) {
            int childCount = layout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = stickerTextLayout.getChildAt(i);
                if (childAt instanceof AutofitTextRel) {
                    ((AutofitTextRel) childAt).setBorderVisibility(false);
                }
                if (childAt instanceof ResizableStickerView) {
                    ((ResizableStickerView) childAt).setBorderVisibility(false);
                }
            }
        }
    }

    /**
     * Builds the hide callback once and returns the same object afterwards, so both branches of
     * showStickerFragment hand out one shared instance. onHide reads the stickerFragment field
     * when it runs, so it targets whichever fragment is stored then.
     */
    public StickerFragment.HideCallback getHideCallback() {
        if (hideCallback == null) {
            hideCallback = new StickerFragment.HideCallback() {
                @Override
                public void onHide() {
                    l transaction = BussinessCardMakerActivity.this.t().a();
                    transaction.c(stickerFragment);
                    transaction.a();
                }
            };
        }
        return hideCallback;
    }

    /**
     * Closes the text panel with the hide animation only when it is visible, then clears all
     * borders either way.
     */
    public final void hideTextPanel() {
        if (textMainLayout.getVisibility() == View.VISIBLE) {
            textMainLayout.startAnimation(hideAnimation);
            textMainLayout.setVisibility(View.GONE);
        }
        hideAllBorders();
    }

    /**
     * Returns the index of the last child whose border is visible, scanning all children. With
     * children [text off, sticker on, text on] the result is 2. With no border visible it returns
     * 0, the same as when child 0 is the selection, so callers must read it before hideAllBorders.
     */
    public int getSelectedViewIndex() {
        int childCount = stickerTextLayout.getChildCount();
        int selected = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = stickerTextLayout.getChildAt(i);
            if (childAt instanceof AutofitTextRel && ((AutofitTextRel) childAt).getBorderVisibility()) {
                selected = i;
            }
            if (childAt instanceof ResizableStickerView && ((ResizableStickerView) childAt).getBorderVisbilty()) {
                selected = i;
            }
        }
        return selected;
    }

    /**
     * Hides only linearContainer, the sticker panel's inner content, while stickerMainLayout
     * itself stays visible and plays the hide animation; expandStickerPanel reverses it.
     */
    public final void collapseStickerPanel() {
        stickerMainLayout.startAnimation(hideAnimation);
        linearContainer.setVisibility(View.GONE);
        stickerMainLayout.requestLayout();
        stickerMainLayout.postInvalidate();
        stickerMainLayout.post(new Runnable() {
            @Override
            public void run() {}
        });
    }

    /**
     * Same collapse for the text panel: modifyLayout is hidden while textMainLayout stays visible;
     * expandTextPanel shows modifyLayout again.
     */
    public final void collapseTextPanel() {
        textMainLayout.startAnimation(hideAnimation);
        modifyLayout.setVisibility(View.GONE);
        textMainLayout.requestLayout();
        textMainLayout.postInvalidate();
        textMainLayout.post(new Runnable() {
            @Override
            public void run() {}
        });
    }

    /**
     * Looks up the canvas, panels and seek bars, wires their click and seek listeners to this
     * activity and sets control defaults. onCreate calls it after screenWidth and screenHeight are
     * known, and the color pickers it does not touch are set up by onCreate afterwards.
     */
    public final void initViews() {
        // The text typeface is loaded first because the labels set up near the end of this method
        // use it.
        textTypeface = EditorUtils.getTextTypeface(this);
        touchRemoveLayout = (RelativeLayout) findViewById(R.id.rel_touch_remove);
        bgImage = (ImageView) findViewById(R.id.image_bg);
        touchRemoveLayout.setOnClickListener(this);
        centerLayout = (RelativeLayout) findViewById(R.id.relative_center);
        mainLayout = (RelativeLayout) findViewById(R.id.relative_main);
        backgroundImage = (ImageView) findViewById(R.id.background_img);
        stickerTextLayout = (RelativeLayout) findViewById(R.id.text_sticker_layout);
        customPicLayout = (RelativeLayout) findViewById(R.id.rel_custom_pic);
        selectBgLayout = (RelativeLayout) findViewById(R.id.rel_sel_bg);
        addStickerLayout = (RelativeLayout) findViewById(R.id.add_sticker);
        fontAdditionLayout = (RelativeLayout) findViewById(R.id.font_addition);
        stickerLayout = (RelativeLayout) findViewById(R.id.rellay_sticker);
        opacityLayout = (LinearLayout) findViewById(R.id.opacity_layout);
        linearContainer = (LinearLayout) findViewById(R.id.Linear_Container);
        tileSeekBar = (SeekBar) findViewById(R.id.seek_tailys);
        opacitySeekBar = (SeekBar) findViewById(R.id.seek_opacity);
        fontSeekBar = (SeekBar) findViewById(R.id.fontseek);
        hueSeekBar = (SeekBar) findViewById(R.id.seekhue);
        xRotateSeekBar = (SeekBar) findViewById(R.id.seek_XRote);
        yRotateSeekBar = (SeekBar) findViewById(R.id.YRote_seekBar);
        zRotateSeekBar = (SeekBar) findViewById(R.id.Z_Seek);
        scaleSeekBar = (SeekBar) findViewById(R.id.Scaling_seek);
        xTextRotateSeekBar = (SeekBar) findViewById(R.id.seek_XT_Rotation);
        yTextRotateSeekBar = (SeekBar) findViewById(R.id.seek_YT_Rotation);
        zTextRotateSeekBar = (SeekBar) findViewById(R.id.seek_ZT_Rotation);
        curveSeekBar = (SeekBar) findViewById(R.id.seek_CurvT_Rotation);
        transparentImage = (ImageView) findViewById(R.id.image_trans);
        stickerRelLayout = (RelativeLayout) findViewById(R.id.rellay_sticker);
        RelativeLayout xRotateLayout = (RelativeLayout) findViewById(R.id.relative_XRoate);
        RelativeLayout yRotateLayout = (RelativeLayout) findViewById(R.id.lay_YRoatate);
        RelativeLayout zRotateLayout = (RelativeLayout) findViewById(R.id.relZRotate);
        RelativeLayout scalingLayout = (RelativeLayout) findViewById(R.id.relative_scaling);
        RelativeLayout xTextRotateLayout = (RelativeLayout) findViewById(R.id.relative_XTRoatate);
        RelativeLayout yTextRotateLayout = (RelativeLayout) findViewById(R.id.lay_YT_Rotation);
        RelativeLayout zTextRotateLayout = (RelativeLayout) findViewById(R.id.relative_ZT_Rotation);
        RelativeLayout curveRotateLayout = (RelativeLayout) findViewById(R.id.Curve_Rotation);
        // Listeners are attached before the defaults below, so each setProgress that changes a
        // value also runs onProgressChanged for that bar and applies it to any bordered child.
        fontSeekBar.setOnSeekBarChangeListener(this);
        hueSeekBar.setOnSeekBarChangeListener(this);
        xRotateSeekBar.setOnSeekBarChangeListener(this);
        yRotateSeekBar.setOnSeekBarChangeListener(this);
        zRotateSeekBar.setOnSeekBarChangeListener(this);
        scaleSeekBar.setOnSeekBarChangeListener(this);
        xTextRotateSeekBar.setOnSeekBarChangeListener(this);
        yTextRotateSeekBar.setOnSeekBarChangeListener(this);
        zTextRotateSeekBar.setOnSeekBarChangeListener(this);
        curveSeekBar.setOnSeekBarChangeListener(this);
        tileSeekBar.setOnSeekBarChangeListener(this);
        opacitySeekBar.setOnSeekBarChangeListener(this);
        shadowSeekBar = (SeekBar) findViewById(R.id.shadowseek);
        shadowSeekBar.setOnSeekBarChangeListener(this);
        // Neutral positions: 45 for the X and Y rotation bars, 180 for Z and 250 for curve, the
        // centres that onProgressChanged subtracts from and snaps to, so each neutral bar yields
        // an angle of 0.
        xRotateSeekBar.setProgress(45);
        yRotateSeekBar.setProgress(45);
        zRotateSeekBar.setProgress(180);
        scaleSeekBar.setProgress(10);
        xTextRotateSeekBar.setProgress(45);
        yTextRotateSeekBar.setProgress(45);
        zTextRotateSeekBar.setProgress(180);
        curveSeekBar.setProgress(250);
        shadowSeekBar.setProgress(0);
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        boundsOptions.inJustDecodeBounds = true;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        int outWidth = boundsOptions.outWidth;
        int outHeight = boundsOptions.outHeight;
        float width = screenWidth;
        float height = screenHeight;
        decodeOptions.inSampleSize = TabTitleFactory.calculateInSampleSize(outWidth, outHeight,
                (int) (!(width < height) ? height : width));
        boundsOptions.inJustDecodeBounds = false;
        decodeOptions.inScaled = false;
        transparentImage.setImageAlpha(transparentAlpha);
        // Ranges: tile bar 0 to 290 starting at 90, opacity 0 to 255 starting at 0, scale 0 to 10.
        // backgroundImage starts fully transparent to match opacity 0, until the first background
        // reply raises the bar to 255.
        tileSeekBar.setMax(290);
        tileSeekBar.setProgress(90);
        opacitySeekBar.setMax(255);
        opacitySeekBar.setProgress(0);
        scaleSeekBar.setMax(10);
        backgroundImage.setAlpha(0.0F);
        modifyEditLayout = (LinearLayout) findViewById(R.id.modify_edit);
        modifyEditLayout.setOnClickListener(this);
        noButton = (ImageView) findViewById(R.id.img_no);
        noButton.setOnClickListener(this);
        customPicLayout.setOnClickListener(this);
        selectBgLayout.setOnClickListener(this);
        addStickerLayout.setOnClickListener(this);
        fontAdditionLayout.setOnClickListener(this);
        centerLayout.setOnClickListener(this);
        modifyLayout = (LinearLayout) findViewById(R.id.modify_Layout);
        textMainLayout = (RelativeLayout) findViewById(R.id.relative_text_main);
        stickerMainLayout = (RelativeLayout) findViewById(R.id.lay_StkrMain);
        showAnimation = EditorUtils.getShowAnimation(this);
        hideAnimation = EditorUtils.getHideAnimation(this);
        // Giving these panels click listeners makes them clickable, so taps on them are consumed
        // by the panel and do not pass on to views behind it.
        modifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });
        linearContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });
        textShowLayout = (LinearLayout) findViewById(R.id.linear_text_show);
        colorShowLayout = (LinearLayout) findViewById(R.id.liear_color_show);
        shadowLayout = (LinearLayout) findViewById(R.id.shadow_linear);
        controlLayout = (LinearLayout) findViewById(R.id.linear_control);
        tdLayout = (LinearLayout) findViewById(R.id.td_show);
        tabViews[0] = findViewById(R.id.relative_controllers);
        tabViews[1] = findViewById(R.id.rel_font);
        tabViews[2] = findViewById(R.id.rel_colors);
        tabViews[3] = findViewById(R.id.Rel_Shadow);
        tabViews[4] = findViewById(R.id.relativetd);
        // seek2 controls text alpha; starting it at 100 matches the textAlpha default that new
        // texts receive.
        textAlphaSeekBar = (SeekBar) findViewById(R.id.seek2);
        textAlphaSeekBar.setOnSeekBarChangeListener(this);
        textAlphaSeekBar.setProgress(100);
        colorLayout = (RelativeLayout) findViewById(R.id.rel_color);
        hueLayout = (RelativeLayout) findViewById(R.id.rel_hue);
        // Font names come from R.array.txtfont_array; a tap applies the name to every bordered
        // text through setSelectedFont and highlights that row, and onViewDown highlights the row
        // matching a pressed text's font.
        fontAdapter = new FontListAdapter(this, getResources().getStringArray(R.array.txtfont_array));
        HorizontalListView fontListView = (HorizontalListView) findViewById(R.id.Textgridview);
        fontListView.setAdapter(fontAdapter);
        fontListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedFont((String) fontAdapter.getItem(position));
                fontAdapter.setSelectedPosition(position);
            }
        });
        opacityColorLayout = (RelativeLayout) findViewById(R.id.relative_Opacity_Color);
        stdLayout = (RelativeLayout) findViewById(R.id.std_Relative);
        opacityLinear = (LinearLayout) findViewById(R.id.linear_opacity);
        tdShowLayout = (LinearLayout) findViewById(R.id.linear_td_show);
        opacityColorLayout.setOnClickListener(this);
        stdLayout.setOnClickListener(this);
        ((TextView) findViewById(R.id.color_Opacity)).setTypeface(textTypeface);
        ((RelativeLayout) findViewById(R.id.lay_bg)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.lay_shapp)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.lay_bgg)).setOnClickListener(this);
    }

    /**
     * Reopens FontStickerAcivity on the last child of stickerTextLayout, which must be an
     * AutofitTextRel; onDoubleTap moves the pressed text there with bringToFront first. A sticker
     * in that slot makes the cast throw, which each caller catches. The 908 reply then updates
     * that child because isEditingText is true.
     */
    public final void editSelectedText() {
        hideAllBorders();
        RelativeLayout layout = stickerTextLayout;
        TextInfo textInfo = ((AutofitTextRel) layout.getChildAt(layout.getChildCount() - 1)).getTextInfo();
        isEditingText = true;
        Intent intent = new Intent(this, FontStickerAcivity.class);
        Bundle bundle = new Bundle();
        // Every value comes from the text's own TextInfo rather than the activity fields, so the
        // editor opens on that text's current state; unlike addNewText no "view" extra is sent.
        bundle.putFloat("X", textInfo.getPosX());
        bundle.putFloat("Y", textInfo.getPosY());
        bundle.putInt("wi", textInfo.getWidth());
        bundle.putInt("he", textInfo.getHeight());
        bundle.putString("text", textInfo.getText());
        bundle.putString("fontName", textInfo.getFontName());
        bundle.putInt("tColor", textInfo.getTextColor());
        bundle.putInt("tAlpha", textInfo.getTextAlpha());
        bundle.putInt("shadowColor", textInfo.getShadowColor());
        bundle.putInt("shadowProg", textInfo.getShadowProg());
        bundle.putString("bgDrawable", textInfo.getBgDrawable());
        bundle.putInt("bgColor", textInfo.getBgColor());
        bundle.putInt("bgAlpha", textInfo.getBgAlpha());
        bundle.putFloat("rotation", textInfo.getRotation());
        bundle.putString("gravity", textInfo.getTextGravity());
        intent.putExtras(bundle);
        startActivityForResult(intent, 908);
    }

    /**
     * Opens ImageInGalleryActivity with EXTRA_MODE "1" and an "abcd" extra; it starts without a
     * request code, so no reply comes back to onActivityResult.
     */
    public void openGallery() {
        Intent intent = new Intent(this, ImageInGalleryActivity.class);
        intent.putExtra(IntentKeys.EXTRA_MODE, "1");
        intent.putExtra("abcd", "abcd");
        intent.addFlags(67108864);
        startActivity(intent);
    }

    /**
     * Shows linearContainer again and plays the show animation on stickerMainLayout; only the
     * inner content changes visibility.
     */
    public final void expandStickerPanel() {
        linearContainer.setVisibility(View.VISIBLE);
        stickerMainLayout.startAnimation(showAnimation);
        stickerMainLayout.requestLayout();
        stickerMainLayout.postInvalidate();
    }

    /**
     * Text-panel counterpart: shows modifyLayout and plays the show animation on textMainLayout.
     */
    public final void expandTextPanel() {
        modifyLayout.setVisibility(View.VISIBLE);
        textMainLayout.startAnimation(showAnimation);
        textMainLayout.requestLayout();
        textMainLayout.postInvalidate();
        textMainLayout.post(new Runnable() {
            @Override
            public void run() {}
        });
    }

    /**
     * Adds or shows the sticker picker. What is stored under "myStickerFragmentTag" is cast to
     * StickerFragment; when that is null, a new fragment gets arguments tabposition "0" and hex
     * "no" and is placed in sticker_grid_fragment_container under the same tag, otherwise the
     * existing one is reused. Either way it receives the shared hide callback.
     */
    public void showStickerFragment() {
        b.m.a.g_2 fragmentManager = t();
        this.stickerFragment = (StickerFragment) fragmentManager.a("myStickerFragmentTag");
        StickerFragment fragment = this.stickerFragment;
        if (fragment == null) {
            this.stickerFragment = new StickerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tabposition", "0");
            bundle.putString("hex", "no");
            // The arguments bundle is attached before the fragment is placed, so it is present
            // when the fragment is first created.
            this.stickerFragment.m(bundle);
            l transaction = fragmentManager.a();
            transaction.a(R.id.sticker_grid_fragment_container, this.stickerFragment, "myStickerFragmentTag");
            transaction.a();
            this.stickerFragment.setHideCallback(getHideCallback());
        } else {
            fragment.setHideCallback(getHideCallback());
            l transaction = t().a();
            transaction.e(this.stickerFragment);
            transaction.a();
        }
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null when all pixels are transparent.
    public final Bitmap cropTransparent(Bitmap bitmap) {
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The shift binds before the mask, so this is (pixel >> 24) & 0xff, the alpha byte
                // from 0 to 255; the mask removes the sign bits the arithmetic shift copies in for
                // colors with alpha of 128 or more.
                if ((bitmap.getPixel(x, y) >> 24 & 0xff) > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }
        // left and top start past the far edges and right and bottom at -1, so when no pixel has
        // alpha above 0 this test fails. The +1 makes the width and height inclusive of both edge
        // pixels.
        if (right >= left && bottom >= top) {
            return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
        }
        return null;
    }

    /**
     * Applies a color chosen elsewhere to the child at position. The ways "txtShadow" and "txtBg"
     * work on texts only; any other way, such as "stkr" or "txtColor" sent by onClick, sets text
     * or sticker color by the child's type. A color of 0 applies nothing and closes both panels
     * instead.
     */
    @Override
    public void onColorPicked(int color, String way, int position) {
        if (color != 0) {
            int childCount = stickerTextLayout.getChildCount();
            boolean equals = way.equals("txtShadow");
            int i = 0;
            // Each pass over a text turns on the border of the child at position before testing
            // the current child, so from the first text reached that child counts as selected;
            // every other text still showing a border also gets the color. A shadow bar at 0 is
            // raised to 5 first.
            if (equals) {
                for (; i < childCount; i++) {
                    View childAt = stickerTextLayout.getChildAt(i);
                    if (childAt instanceof AutofitTextRel) {
                        ((AutofitTextRel) stickerTextLayout.getChildAt(position)).setBorderVisibility(true);
                        AutofitTextRel rel = (AutofitTextRel) childAt;
                        if (rel.getBorderVisibility()) {
                            if (shadowSeekBar.getProgress() == 0) {
                                shadowSeekBar.setProgress(5);
                            }
                            shadowColor = color;
                            rel.setTextShadowColor(color);
                        }
                    }
                }
                return;
            }
            // Background color branch: bgDrawable is reset to "0" together with bgColor, and the
            // same position-border rule applies.
            if (way.equals("txtBg")) {
                for (; i < childCount; i++) {
                    View childAt = stickerTextLayout.getChildAt(i);
                    if (childAt instanceof AutofitTextRel) {
                        ((AutofitTextRel) stickerTextLayout.getChildAt(position)).setBorderVisibility(true);
                        AutofitTextRel rel = (AutofitTextRel) childAt;
                        if (rel.getBorderVisibility()) {
                            bgColor = color;
                            bgDrawable = "0";
                            rel.setBgColor(color);
                        }
                    }
                }
                return;
            }
            // getChildAt returns null for an index out of range, and null fails both instanceof
            // tests, so a stale position changes nothing here.
            View childAt = stickerTextLayout.getChildAt(position);
            if (childAt instanceof AutofitTextRel) {
                ((AutofitTextRel) stickerTextLayout.getChildAt(position)).setBorderVisibility(true);
                AutofitTextRel rel = (AutofitTextRel) childAt;
                if (rel.getBorderVisibility()) {
                    textColor = color;
                    pickedTextColor = color;
                    rel.setTextColor(color);
                }
            }
            if (childAt instanceof ResizableStickerView) {
                ((ResizableStickerView) stickerTextLayout.getChildAt(position)).setBorderVisibility(true);
                ResizableStickerView sticker = (ResizableStickerView) childAt;
                if (sticker.getBorderVisbilty()) {
                    stickerColor = color;
                    sticker.setColor(color);
                }
            }
            return;
        }
        if (textMainLayout.getVisibility() == View.VISIBLE) {
            textMainLayout.startAnimation(hideAnimation);
            textMainLayout.setVisibility(View.GONE);
        }
        if (stickerMainLayout.getVisibility() == View.VISIBLE) {
            stickerMainLayout.startAnimation(hideAnimation);
            stickerMainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes mainLayout and bgImage to the bitmap's exact pixel size, shows the bitmap in
     * backgroundImage and keeps it as currentBitmap for the tile slider.
     */
    public final void setBackgroundBitmap(Bitmap bitmap, String state) {
        mainLayout.getLayoutParams().width = bitmap.getWidth();
        mainLayout.getLayoutParams().height = bitmap.getHeight();
        mainLayout.postInvalidate();
        mainLayout.requestLayout();
        bgImage.getLayoutParams().width = bitmap.getWidth();
        bgImage.getLayoutParams().height = bitmap.getHeight();
        bgImage.postInvalidate();
        bgImage.requestLayout();
        backgroundImage.setImageBitmap(bitmap);
        this.currentBitmap = bitmap;
        try {
            bitmap.getWidth();
            bitmap.getHeight();
            Bitmap resized = TabTitleFactory.resizeBitmap(bitmap, centerLayout.getWidth(), centerLayout.getHeight());
            resized.getHeight();
            resized.getWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While a text or sticker is dragged, rotated or scaled, both edit panels stay hidden; other
     * view types leave them as they are.
     */
    public final void onViewMove(View view) {
        if (view instanceof ResizableStickerView) {
            textMainLayout.setVisibility(View.GONE);
            stickerMainLayout.setVisibility(View.GONE);
        }
        if (view instanceof AutofitTextRel) {
            textMainLayout.setVisibility(View.GONE);
            stickerMainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the start of a gesture: records currentView, clears all borders when mode is
     * "hideboder" (a plain touch; rotate and scale pass "viewboder" and keep them), loads the
     * pressed child's values into the controls, shows the guideline and closes the opacity panel.
     */
    public final void onViewDown(View view, String mode) {
        currentView = view;
        if (mode.equals("hideboder")) {
            hideAllBorders();
        }
        if (view instanceof ResizableStickerView) {
            textMainLayout.setVisibility(View.GONE);
            stickerMainLayout.setVisibility(View.GONE);
            ResizableStickerView sticker = (ResizableStickerView) view;
            // stickerColor is taken from the sticker so that the pickers and the "stkr" pick flow
            // start from its current color.
            stickerColor = sticker.getColor();
            // Setting these bars can run onProgressChanged, which applies each changed value to
            // every sticker whose border is visible at that moment.
            stickerColorPicker.setSelectedColor(stickerColor);
            fontSeekBar.setProgress(sticker.getAlphaProg());
            hueSeekBar.setProgress(sticker.getHueProg());
            xRotateSeekBar.setProgress(sticker.getXRotateProg());
            yRotateSeekBar.setProgress(sticker.getYRotateProg());
            zRotateSeekBar.setProgress(sticker.getZRotateProg());
            scaleSeekBar.setProgress(sticker.getScaleProg());
        }
        if (view instanceof AutofitTextRel) {
            stickerMainLayout.setVisibility(View.GONE);
            textMainLayout.setVisibility(View.GONE);
            AutofitTextRel rel = (AutofitTextRel) view;
            // The text's style is copied into the activity fields, so a new text added next starts
            // from the style of the text last pressed.
            pickedTextColor = rel.getTextColor();
            textColorPicker.setSelectedColor(pickedTextColor);
            fontName = rel.getFontName();
            textColor = rel.getTextColor();
            shadowColor = rel.getTextShadowColor();
            shadowProg = rel.getTextShadowProg();
            textAlpha = rel.getTextAlpha();
            bgDrawable = rel.getBgDrawable();
            bgAlpha = rel.getBgAlpha();
            bgColor = rel.getBgColor();
            textGravity = rel.getTextGravity();
            // setSelectedPosition(-1) clears the highlight, then the loop highlights the matching
            // name; if none matches, no row stays highlighted.
            String[] stringArray = getResources().getStringArray(R.array.txtfont_array);
            fontAdapter.setSelectedPosition(-1);
            for (int i = 0; i < stringArray.length; i++) {
                if (stringArray[i].equals(fontName)) {
                    fontAdapter.setSelectedPosition(i);
                }
            }
            textAlphaSeekBar.setProgress(textAlpha);
            shadowSeekBar.setProgress(shadowProg);
            xTextRotateSeekBar.setProgress(rel.getXRotateProg());
            yTextRotateSeekBar.setProgress(rel.getYRotateProg());
            zTextRotateSeekBar.setProgress(rel.getZRotateProg());
            // The curve bar is stored inverted: bar = 250 - value, except a stored 250, which
            // keeps the bar at 250. A text with curve 30 puts the bar at 220, and
            // onProgressChanged maps 220 back to 250 - 220 = 30.
            if (rel.getCurveRotateProg() == 250) {
                curveSeekBar.setProgress(250);
            } else {
                curveSeekBar.setProgress(250 - rel.getCurveRotateProg());
            }
        }
        // The guideline shows from the start of a gesture; onViewUp and onDelete hide it again.
        if (guidelineView.getVisibility() == View.GONE) {
            guidelineView.setVisibility(View.VISIBLE);
        }
        if (opacityLayout.getVisibility() == View.VISIBLE) {
            opacityLayout.startAnimation(hideAnimation);
            opacityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a new ResizableStickerView as the last child of stickerTextLayout, in a 200 dp square
     * centred on mainLayout (addNewText centres on stickerTextLayout instead), with neutral
     * rotation 45, 45, 180 and scale 10 and its border shown, and opens the sticker panel if it is
     * hidden.
     */
    public final void addSticker(String resName, String stickerPath) {
        if (stickerMainLayout.getVisibility() == View.GONE) {
            stickerMainLayout.setVisibility(View.VISIBLE);
            stickerMainLayout.startAnimation(showAnimation);
        }
        // These bars are set before the new sticker exists, so onProgressChanged applies alpha 100
        // and hue 1 only to stickers already bordered; the hue bar value is then copied into the
        // new ComponentInfo.
        fontSeekBar.setProgress(100);
        hueSeekBar.setProgress(1);
        ComponentInfo info = new ComponentInfo();
        // X is half the width minus 100 dp, in whole pixels: for mainLayout 1080 wide and
        // dpToPx(this, 100) returning 300, X is 240.
        info.setPosX((float) (mainLayout.getWidth() / 2 - TabTitleFactory.dpToPx(this, 100)));
        info.setPosY((float) (mainLayout.getHeight() / 2 - TabTitleFactory.dpToPx(this, 100)));
        info.setWidth(TabTitleFactory.dpToPx(this, 200));
        info.setHeight(TabTitleFactory.dpToPx(this, 200));
        info.setRotation(0.0F);
        info.setResName(resName);
        info.setBitmap((Bitmap) null);
        info.setColorType(colorType);
        info.setType("STICKER");
        info.setOpacity(100);
        info.setColor(0);
        info.setStickerPath(stickerPath);
        info.setHueProg(hueSeekBar.getProgress());
        info.setPosOffset("0,0");
        info.setXRotateProg(45);
        info.setYRotateProg(45);
        info.setZRotateProg(180);
        info.setScaleProg(10);
        ResizableStickerView sticker = new ResizableStickerView(this);
        sticker.setScreenSize(screenWidth, screenHeight);
        sticker.setComponentInfo(info);
        sticker.setId(View.generateViewId());
        sticker.setMainLayoutWH(mainLayout.getWidth(), mainLayout.getHeight());
        stickerTextLayout.addView(sticker);
        // The touch listener is attached after addView and the border is shown last, so the new
        // sticker is a target of every bordered-sticker loop in onProgressChanged.
        sticker.setOnTouchCallbacks((ResizableStickerView.TouchEventListener) this);
        sticker.setBorderVisibility(true);
    }

    /**
     * Chooses a background source by type, then redraws. "no" picks by backgroundPath: empty for
     * the built-in shap_twentyone drawable, a first character "b" for the drawable named by name,
     * anything else for a tiled image of name. "Background" takes the front, back or default
     * bitmap of CardData for the current side. "Temp_Path" only records name as backgroundPath, or
     * clears it when ratio is empty.
     */
    public final void loadBackground(String ratio, String name, String type, String state) {
        // stickerLayout is hidden on every call, including calls that load nothing.
        stickerLayout.setVisibility(View.GONE);
        Bitmap bitmap;
        if (type.equals("no")) {
            if (backgroundPath.equals("")) {
                BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                boundsOptions.inJustDecodeBounds = true;
                // This decode only fills outWidth and outHeight, without allocating pixels, so the
                // sample size can be chosen before the real decode.
                BitmapFactory.decodeResource(getResources(), R.drawable.shap_twentyone, boundsOptions);
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                float width = screenWidth;
                float height = screenHeight;
                // !(width < height) ? height : width picks the smaller screen side: for 1080 by
                // 2025 it is 1080.
                float minSize = !(width < height) ? height : width;
                decodeOptions.inSampleSize = TabTitleFactory.calculateInSampleSize(boundsOptions.outWidth,
                        boundsOptions.outHeight, (int) minSize);
                boundsOptions.inJustDecodeBounds = false;
                decodeOptions.inScaled = false;
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shap_twentyone, decodeOptions);
            } else if (String.valueOf(backgroundPath.charAt(0)).equals("b")) {
                int identifier = getResources().getIdentifier(name, "drawable", getPackageName());
                BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                boundsOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(getResources(), identifier, boundsOptions);
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                int outWidth = boundsOptions.outWidth;
                int outHeight = boundsOptions.outHeight;
                float width = screenWidth;
                float height = screenHeight;
                decodeOptions.inSampleSize = TabTitleFactory.calculateInSampleSize(outWidth, outHeight,
                        (int) (!(width < height) ? height : width));
                boundsOptions.inJustDecodeBounds = false;
                decodeOptions.inScaled = false;
                bitmap = BitmapFactory.decodeResource(getResources(), identifier, decodeOptions);
            } else {
                // Stores the drawable id so the tile slider can rebuild later; the tile is
                // requested at screenWidth by screenWidth.
                tileResourceId = getResources().getIdentifier(name, "drawable", getPackageName());
                int resId = tileResourceId;
                SeekBar bar = tileSeekBar;
                float width = screenWidth;
                bitmap = TabTitleFactory.createTiledBitmap(this, resId, bar, (int) width, (int) width);
            }
            this.backgroundBitmap = bitmap;
        } else if (!type.equals("Background")) {
            if (type.equals("Temp_Path")) {
                if (ratio.equals("")) {
                    backgroundPath = "";
                } else {
                    backgroundPath = name;
                }
            }
        } else {
            backgroundPath = name;
            // Chooses frontBitmap for "front", backBitmap for "back" and defaultBitmap for any
            // other side value; a null side bitmap means nothing is drawn below.
            bitmap = CardData.cardSide.equals("front") ? CardData.frontBitmap
                    : CardData.cardSide.equals("back") ? CardData.backBitmap : CardData.defaultBitmap;
            this.backgroundBitmap = bitmap;
        }
        // Every path ends by asking resizeBitmap for screenWidth by screenWidth, so a 1080-wide
        // screen requests 1080 by 1080 whatever the source size.
        Bitmap background = this.backgroundBitmap;
        if (background != null) {
            float width = screenWidth;
            setBackgroundBitmap(TabTitleFactory.resizeBitmap(background, (int) width, (int) width), state);
        }
    }

    /**
     * Shorter variant of setBackgroundBitmap used by the tile slider: resizes only mainLayout, not
     * bgImage, before showing the bitmap and storing it as currentBitmap.
     */
    public final void applyBackground(Bitmap bitmap) {
        mainLayout.getLayoutParams().width = bitmap.getWidth();
        mainLayout.getLayoutParams().height = bitmap.getHeight();
        mainLayout.postInvalidate();
        mainLayout.requestLayout();
        backgroundImage.setImageBitmap(bitmap);
        this.currentBitmap = bitmap;
    }

    /**
     * Ends a gesture: reopens both panel contents unless the last arrow toggle was made for this
     * same view, shows the panel that matches the released child's type and hides the guideline.
     */
    public final void onViewUp(final View view) {
        if (lastToggledView != currentView) {
            linearContainer.setVisibility(View.VISIBLE);
            modifyLayout.setVisibility(View.VISIBLE);
        }
        if (view instanceof AutofitTextRel) {
            if (textMainLayout.getVisibility() == View.GONE) {
                textMainLayout.setVisibility(View.VISIBLE);
                textMainLayout.startAnimation(showAnimation);
                // The border is turned on in a posted Runnable, so it happens after the current
                // event and animation start are handled rather than during this call.
                textMainLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        ((AutofitTextRel) view).setBorderVisibility(true);
                    }
                });
            }
            int alphaProgress = this.textAlphaProgress;
            // A stored 0 is not restored; any other value is set on textAlphaSeekBar and, through
            // onProgressChanged, on every bordered text.
            if (alphaProgress != 0) {
                textAlphaSeekBar.setProgress(alphaProgress);
            }
        }
        if (view instanceof ResizableStickerView) {
            // The "" + prefix turns a null color type into the string "null", so a sticker without
            // one hides colorLayout instead of throwing; only "white" shows it.
            if (("" + ((ResizableStickerView) view).getColorType()).equals("white")) {
                colorLayout.setVisibility(View.VISIBLE);
            } else {
                colorLayout.setVisibility(View.GONE);
            }
            // The hue section is hidden for every released sticker, whatever its color type.
            hueLayout.setVisibility(View.GONE);
            if (stickerMainLayout.getVisibility() == View.GONE) {
                stickerMainLayout.setVisibility(View.VISIBLE);
                stickerMainLayout.startAnimation(showAnimation);
                stickerMainLayout.post(new Runnable() {
                    @Override
                    public void run() {}
                });
            }
        }
        if (guidelineView.getVisibility() == View.VISIBLE) {
            guidelineView.setVisibility(View.GONE);
        }
    }

    /**
     * Records the font name and applies it to every text whose border is visible; stickers are
     * skipped.
     */
    public final void setSelectedFont(String font) {
        fontName = font;
        int childCount = stickerTextLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = stickerTextLayout.getChildAt(i);
            if (childAt instanceof AutofitTextRel) {
                AutofitTextRel rel = (AutofitTextRel) childAt;
                if (rel.getBorderVisibility()) {
                    rel.setTextFont(font);
                }
            }
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap, four bytes per pixel; if that throws, including
     * OutOfMemoryError, it retries at ARGB_4444, two bytes per pixel. At 1080 by 1080 that is
     * 4,665,600 bytes first and 2,332,800 on retry. A failed retry, as for a view of width 0,
     * propagates after the finally block runs.
     */
    public final Bitmap captureView(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            view.destroyDrawingCache();
            return bitmap;
        } catch (Throwable e) {
            // retry with a smaller pixel format
            Bitmap bitmap;
            try {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
                view.draw(new Canvas(bitmap));
            } finally {
                view.destroyDrawingCache();
            }
            return bitmap;
        }
    }

    /**
     * resId 0, the unset tileResourceId, makes the tile slider do nothing; otherwise EditorUtils
     * builds a tiled bitmap from currentBitmap and the tile bar, and applyBackground shows it.
     */
    public final void updateTileBackground(int resId) {
        if (resId != 0) {
            applyBackground(EditorUtils.createTiledBitmap(this, resId, currentBitmap, tileSeekBar));
        }
    }

    /**
     * Applies a dialog-picked color to every bordered text and sticker and moves the matching
     * LineColorPicker to it; textColor, pickedTextColor and stickerColor end up holding that color
     * when at least one child of their kind took it.
     */
    public final void applyPickedColor(int color) {
        int childCount = stickerTextLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = stickerTextLayout.getChildAt(i);
            if (childAt instanceof AutofitTextRel) {
                AutofitTextRel rel = (AutofitTextRel) childAt;
                if (rel.getBorderVisibility()) {
                    rel.setTextColor(color);
                    textColor = color;
                    pickedTextColor = color;
                    textColorPicker.setSelectedColor(color);
                }
            }
            if (childAt instanceof ResizableStickerView) {
                ResizableStickerView sticker = (ResizableStickerView) childAt;
                if (sticker.getBorderVisbilty()) {
                    sticker.setColor(color);
                    stickerColor = color;
                    stickerColorPicker.setSelectedColor(color);
                }
            }
        }
    }

    /**
     * Shadow version for bordered texts: a shadow bar at 0 is raised to 5 first, which through
     * onProgressChanged also sets shadow progress 5 on every bordered text and in shadowProg, then
     * the color is applied.
     */
    public final void applyPickedShadowColor(int color) {
        int childCount = stickerTextLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = stickerTextLayout.getChildAt(i);
            if (childAt instanceof AutofitTextRel) {
                AutofitTextRel rel = (AutofitTextRel) childAt;
                if (rel.getBorderVisibility()) {
                    if (shadowSeekBar.getProgress() == 0) {
                        shadowSeekBar.setProgress(5);
                    }
                    rel.setTextShadowColor(color);
                    shadowColor = color;
                }
            }
        }
    }

    /**
     * Handler for the text and sticker LineColorPickers, with the same effect as applyPickedColor,
     * so either picker colors both bordered texts and bordered stickers. onCreate also calls it
     * once per picker at start.
     */
    public final void applyColor(int color) {
        int childCount = stickerTextLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = stickerTextLayout.getChildAt(i);
            if (childAt instanceof AutofitTextRel) {
                AutofitTextRel rel = (AutofitTextRel) childAt;
                if (rel.getBorderVisibility()) {
                    rel.setTextColor(color);
                    textColor = color;
                    pickedTextColor = color;
                    textColorPicker.setSelectedColor(color);
                }
            }
            if (childAt instanceof ResizableStickerView) {
                ResizableStickerView sticker = (ResizableStickerView) childAt;
                if (sticker.getBorderVisbilty()) {
                    sticker.setColor(color);
                    stickerColor = color;
                    stickerColorPicker.setSelectedColor(color);
                }
            }
        }
    }

    /**
     * Handler for shadowColorPicker, with the same raise-to-5 rule as applyPickedShadowColor when
     * the shadow bar is at 0.
     */
    public final void applyShadowColor(int color) {
        int childCount = stickerTextLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = stickerTextLayout.getChildAt(i);
            if (childAt instanceof AutofitTextRel) {
                AutofitTextRel rel = (AutofitTextRel) childAt;
                if (rel.getBorderVisibility()) {
                    if (shadowSeekBar.getProgress() == 0) {
                        shadowSeekBar.setProgress(5);
                    }
                    rel.setTextShadowColor(color);
                    shadowColor = color;
                }
            }
        }
    }

    /**
     * After a child is deleted, both panel contents are set visible, any visible panel closes with
     * the hide animation and the guideline is hidden.
     */
    @Override
    public void onDelete() {
        linearContainer.setVisibility(View.VISIBLE);
        modifyLayout.setVisibility(View.VISIBLE);
        if (stickerMainLayout.getVisibility() == View.VISIBLE) {
            stickerMainLayout.startAnimation(hideAnimation);
            stickerMainLayout.setVisibility(View.GONE);
        }
        if (textMainLayout.getVisibility() == View.VISIBLE) {
            textMainLayout.startAnimation(hideAnimation);
            textMainLayout.setVisibility(View.GONE);
        }
        guidelineView.setVisibility(View.GONE);
    }

    /**
     * Brings the touched text to the top and edits it. See editSelectedText.
     */
    @Override
    public void onDoubleTap() {
        if (currentView instanceof AutofitTextRel) {
            // bringToFront moves the text to the last child index, the slot editSelectedText
            // reads.
            currentView.bringToFront();
            try {
                editSelectedText();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the text editor reply (908) and the background chooser reply (4). A result code of
     * -1 with a non-null intent, or for request 905 or 908, enters the handlers; -1 with a null
     * intent for any other code shows the picUpImg dialog, as does a load that throws. Any other
     * result code only clears isEditingText for 908.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == -1) {
            // stickerMainLayout is hidden for every result code -1, before the request code is
            // checked.
            stickerMainLayout.setVisibility(View.GONE);
            if (intent != null || requestCode == 905 || requestCode == 908) {
                if (requestCode == 908) {
                    Bundle extras = intent.getExtras();
                    TextInfo textInfo = new TextInfo();
                    // Fills the TextInfo from the extras. Some fallbacks differ between the
                    // TextInfo and the fields set below: a missing shadowProg gives 5 to the text
                    // but 0 to shadowProg, and a missing bgColor gives 0 to the text but opaque
                    // black to bgColor.
                    textInfo.setPosX(extras.getFloat("X", 0.0F));
                    textInfo.setPosY(extras.getFloat("Y", 0.0F));
                    textInfo.setWidth(extras.getInt("wi", TabTitleFactory.dpToPx(this, 200)));
                    textInfo.setHeight(extras.getInt("he", TabTitleFactory.dpToPx(this, 200)));
                    textInfo.setText(extras.getString("text", ""));
                    textInfo.setFontName(extras.getString("fontName", ""));
                    textInfo.setTextColor(extras.getInt("tColor", Color.parseColor("#000000")));
                    textInfo.setTextAlpha(extras.getInt("tAlpha", 100));
                    textInfo.setShadowColor(extras.getInt("shadowColor", Color.parseColor("#000000")));
                    textInfo.setShadowProg(extras.getInt("shadowProg", 5));
                    textInfo.setBgColor(extras.getInt("bgColor", 0));
                    textInfo.setBgDrawable(extras.getString("bgDrawable", "0"));
                    textInfo.setBgAlpha(extras.getInt("bgAlpha", 255));
                    textInfo.setRotation(extras.getFloat("rotation", 0.0F));
                    textInfo.setTextGravity(extras.getString("gravity", ""));
                    // The style fields are updated from the same extras, and addNewText sends
                    // these fields, so the next new text starts from the style just returned.
                    fontName = extras.getString("fontName", "");
                    textColor = extras.getInt("tColor", Color.parseColor("#000000"));
                    shadowColor = extras.getInt("shadowColor", Color.parseColor("#000000"));
                    shadowProg = extras.getInt("shadowProg", 0);
                    textAlpha = extras.getInt("tAlpha", 100);
                    bgDrawable = extras.getString("bgDrawable", "0");
                    bgAlpha = extras.getInt("bgAlpha", 255);
                    bgColor = extras.getInt("bgColor", Color.parseColor("#000000"));
                    textGravity = extras.getString("gravity", "");
                    // Editing writes the new TextInfo into the same last child rather than adding
                    // one, after copying that child's rotation values into it and onto the text
                    // rotation bars.
                    if (isEditingText) {
                        // keep the 3D rotation of the text being edited
                        RelativeLayout layout = stickerTextLayout;
                        textInfo.setXRotateProg(((AutofitTextRel) layout.getChildAt(layout.getChildCount() - 1))
                                .getXRotateProg());
                        textInfo.setYRotateProg(((AutofitTextRel) layout.getChildAt(layout.getChildCount() - 1))
                                .getYRotateProg());
                        textInfo.setZRotateProg(((AutofitTextRel) layout.getChildAt(layout.getChildCount() - 1))
                                .getZRotateProg());
                        textInfo.setCurveRotateProg(((AutofitTextRel) layout.getChildAt(layout.getChildCount() - 1))
                                .getCurveRotateProg());
                        xTextRotateSeekBar.setProgress(((AutofitTextRel) layout.getChildAt(layout.getChildCount() - 1))
                                .getXRotateProg());
                        yTextRotateSeekBar.setProgress(((AutofitTextRel) layout.getChildAt(layout.getChildCount() - 1))
                                .getYRotateProg());
                        zTextRotateSeekBar.setProgress(((AutofitTextRel) layout.getChildAt(layout.getChildCount() - 1))
                                .getZRotateProg());
                        // The curve bar here is read from currentView rather than the last child,
                        // and the cast is guarded so a non-text currentView only logs.
                        try {
                            if (((AutofitTextRel) currentView).getCurveRotateProg() == 250) {
                                curveSeekBar.setProgress(250);
                            } else {
                                curveSeekBar.setProgress(250 - ((AutofitTextRel) currentView).getCurveRotateProg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((AutofitTextRel) layout.getChildAt(layout.getChildCount() - 1)).setTextInfo(textInfo, false);
                        // Turning the border off and then on again leaves the edited text as a
                        // bordered, selected child.
                        int childCount = stickerTextLayout.getChildCount();
                        if (childCount != 0) {
                            View childAt = stickerTextLayout.getChildAt(childCount - 1);
                            if (childAt instanceof AutofitTextRel) {
                                AutofitTextRel rel = (AutofitTextRel) childAt;
                                rel.setBorderVisibility(false);
                                if (!rel.getBorderVisibility()) {
                                    rel.setBorderVisibility(true);
                                }
                            }
                        }
                        isEditingText = false;
                    } else {
                        textInfo.setXRotateProg(45);
                        textInfo.setYRotateProg(45);
                        textInfo.setZRotateProg(180);
                        textInfo.setCurveRotateProg(0);
                        xTextRotateSeekBar.setProgress(45);
                        yTextRotateSeekBar.setProgress(45);
                        zTextRotateSeekBar.setProgress(180);
                        curveSeekBar.setProgress(250);
                        AutofitTextRel rel = new AutofitTextRel(this);
                        stickerTextLayout.addView(rel);
                        rel.setTextInfo(textInfo, false);
                        rel.setId(View.generateViewId());
                        rel.setMainLayoutWH(mainLayout.getWidth(), mainLayout.getHeight());
                        rel.setOnTouchCallbacks((AutofitTextRel.TouchEventListener) this);
                        // The border goes off and the last-child check turns it back on; the new
                        // text is the last child, so it ends up selected.
                        rel.setBorderVisibility(false);
                        int childCount = stickerTextLayout.getChildCount();
                        if (childCount != 0) {
                            View childAt = stickerTextLayout.getChildAt(childCount - 1);
                            if (childAt instanceof AutofitTextRel) {
                                AutofitTextRel lastRel = (AutofitTextRel) childAt;
                                if (!lastRel.getBorderVisibility()) {
                                    lastRel.setBorderVisibility(true);
                                }
                            }
                        }
                        opacityLayout.setVisibility(View.GONE);
                    }
                    // The text panel opens, with the opacity panel closed, whether a text was
                    // added or edited.
                    if (textMainLayout.getVisibility() == View.GONE) {
                        opacityLayout.setVisibility(View.GONE);
                        textMainLayout.setVisibility(View.VISIBLE);
                        textMainLayout.startAnimation(showAnimation);
                    }
                }
                // After a 908 reply this return ends the method, as does any request code other
                // than 4.
                if (requestCode != 4) {
                    return;
                }
                // Background reply (request code 4): the first one also raises background opacity
                // to full through opacitySeekBar.
                if (firstBackgroundPick) {
                    opacitySeekBar.setProgress(255);
                    firstBackgroundPick = false;
                }
                Bundle extras = intent.getExtras();
                profileType = extras.getString("profile");
                if (profileType.equals("no")) {
                    profileType = "Temp_Path";
                    return;
                }
                String ratio = extras.getString("ratio");
                String backgroundName = extras.getString("backgroundName");
                try {
                    loadBackground(ratio, backgroundName, profileType, "nonCreated");
                    return;
                } catch (OutOfMemoryError | NullPointerException e) {
                    // falls through to the error dialog below
                }
            }
            // The message and button label are styled with Typeface.DEFAULT by
            // TabTitleFactory.getStyledText; the OK button only cancels the dialog.
            AlertDialog dialog = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog)
                    .setMessage(TabTitleFactory.getStyledText(this, Typeface.DEFAULT, R.string.picUpImg))
                    .setPositiveButton(TabTitleFactory.getStyledText(this, Typeface.DEFAULT, R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.cancel();
                                }
                            }).create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
            dialog.show();
            return;
        }
        // For an unsuccessful text edit, isEditingText is cleared so the next 908 reply adds a new
        // text instead of overwriting the last child.
        if (requestCode == 908) {
            isEditingText = false;
        }
    }

    /**
     * Back closes the innermost open UI first. Order: stickerFragment when it exists and its Q()
     * returns true (then p0() runs); an expanded text panel; with the sticker panel hidden, the
     * sticker picker layout, then the opacity panel, then the side drawer; an expanded sticker
     * panel. Otherwise the exit dialog shows, so a visible but collapsed text or sticker panel
     * leads straight to it.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = this.stickerFragment;
        if (fragment != null && fragment.Q()) {
            this.stickerFragment.p0();
        } else {
            if (textMainLayout.getVisibility() == View.VISIBLE) {
                if (modifyLayout.getVisibility() == View.VISIBLE) {
                    hideAllBorders();
                    textMainLayout.startAnimation(hideAnimation);
                    textMainLayout.setVisibility(View.GONE);
                    return;
                }
            } else if (stickerMainLayout.getVisibility() != View.VISIBLE) {
                // Closing the sticker picker layout also shows noButton again, as
                // onStickerSelected does.
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                    noButton.setVisibility(View.VISIBLE);
                    return;
                }
                if (opacityLayout.getVisibility() == View.VISIBLE) {
                    opacityLayout.startAnimation(hideAnimation);
                    opacityLayout.setVisibility(View.GONE);
                    return;
                }
                FrameLayout drawer = this.sideDrawer;
                if (drawer != null && drawer.getVisibility() == View.VISIBLE) {
                    // The drawer slides left by its own right edge over 200 ms, and a Handler
                    // hides it after the same 200 ms, so it becomes gone when the slide ends.
                    this.sideDrawer.animate().translationX(-this.sideDrawer.getRight()).setDuration(200L)
                            .setInterpolator(new AccelerateInterpolator()).start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BussinessCardMakerActivity.this.sideDrawer.setVisibility(View.GONE);
                        }
                    }, 200L);
                    return;
                }
            } else if (linearContainer.getVisibility() == View.VISIBLE) {
                hideAllBorders();
                stickerMainLayout.startAnimation(hideAnimation);
                stickerMainLayout.setVisibility(View.GONE);
                return;
            }
            showExitDialog();
        }
    }

    /**
     * The guideline flags follow the callback names: (true, false) here, (true, true) for
     * onCenterXY, (false, true) for onCenterY and (false, false) for onOtherXY.
     */
    @Override
    public void onCenterX(View view) {
        guidelineView.setCenterValues(true, false);
    }

    @Override
    public void onCenterXY(View view) {
        guidelineView.setCenterValues(true, true);
    }

    @Override
    public void onCenterY(View view) {
        guidelineView.setCenterValues(false, true);
    }

    /**
     * Dispatches clicks by view id for the toolbar, panel tabs, color buttons and side buttons;
     * each case returns or breaks, and ids not listed do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Img_picImageColor:
                {
                    // The selected index is read before hideAllBorders, because afterwards
                    // getSelectedViewIndex would return 0. The capture goes to the static
                    // screenshot, and the index travels as "visiPosition" with way "stkr",
                    // starting from stickerColor; no activity starts when the capture is null.
                    int position = getSelectedViewIndex();
                    hideAllBorders();
                    bgImage.setVisibility(View.VISIBLE);
                    bgImage.setVisibility(View.VISIBLE);
                    screenshot = captureView(mainLayout);
                    if (screenshot != null) {
                        Intent intent = new Intent(this, PickColorImageActivity.class);
                        intent.putExtra("way", "stkr");
                        intent.putExtra("visiPosition", position);
                        intent.putExtra("color", stickerColor);
                        startActivity(intent);
                    }
                    return;
                }
            case R.id.Img_textColor:
                // The two-argument callback forwards the chosen color to applyPickedColor; the
                // one-argument callback has an empty body. The dialog starts from stickerColor.
                new j.a.a_2(this, stickerColor, new j.a.a_2.h_2() {
                    @Override
                    public void a(j.a.a_2 dialog) {}

                    @Override
                    public void a(j.a.a_2 dialog, int color) {
                        applyPickedColor(color);
                    }
                }).i();
                return;
            // Panel tabs: Rel_Shadow, rel_font, rel_colors, relative_controllers and relativetd
            // each show one of the five text-panel sections and hide the other four.
            case R.id.Rel_Shadow:
                textShowLayout.setVisibility(View.GONE);
                colorShowLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.VISIBLE);
                controlLayout.setVisibility(View.GONE);
                tdLayout.setVisibility(View.GONE);
                return;
            // Clears selection and closes the text, sticker and opacity panels before showing the
            // sticker picker; a sticker picked there arrives through onStickerSelected.
            case R.id.add_sticker:
                linearContainer.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                hideAllBorders();
                stickerMainLayout.setVisibility(View.GONE);
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.startAnimation(hideAnimation);
                    textMainLayout.setVisibility(View.GONE);
                }
                opacityLayout.setVisibility(View.GONE);
                showStickerFragment();
                return;
            case R.id.backImage1:
                break;
            // Same color dialog and applyPickedColor path as Img_textColor, but starting from 0.
            case R.id.color_imageview:
                new j.a.a_2(this, 0, new j.a.a_2.h_2() {
                    @Override
                    public void a(j.a.a_2 dialog) {}

                    @Override
                    public void a(j.a.a_2 dialog, int color) {
                        applyPickedColor(color);
                    }
                }).i();
                break;
            // Clears selection and hides the sticker picker layout and every panel before
            // addNewText opens FontStickerAcivity.
            case R.id.font_addition:
                linearContainer.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                stickerRelLayout.setVisibility(View.GONE);
                opacityLayout.setVisibility(View.GONE);
                hideAllBorders();
                stickerMainLayout.setVisibility(View.GONE);
                textMainLayout.setVisibility(View.GONE);
                addNewText();
                return;
            // Records which view the toggle was made for, so onViewUp does not reopen the
            // collapsed content while that view stays current, then flips linearContainer.
            case R.id.img_UpDown:
                lastToggledView = currentView;
                stickerMainLayout.requestLayout();
                stickerMainLayout.postInvalidate();
                if (linearContainer.getVisibility() == View.VISIBLE) {
                    collapseStickerPanel();
                    return;
                }
                expandStickerPanel();
                return;
            // Same toggle for the text panel, keyed on modifyLayout.
            case R.id.img_UpDown1:
                lastToggledView = currentView;
                textMainLayout.requestLayout();
                textMainLayout.postInvalidate();
                if (modifyLayout.getVisibility() == View.VISIBLE) {
                    collapseTextPanel();
                    return;
                }
                expandTextPanel();
                return;
            // Panel contents are made visible before onBackPressed runs, so a back press from the
            // toolbar closes a collapsed panel instead of going straight to the exit dialog.
            case R.id.img_back:
                linearContainer.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                onBackPressed();
                return;
            // Clears selection, closes the opacity, text and sticker panels and hides the
            // guideline, then shows the save dialog; mainLayout is captured only when one of that
            // dialog's buttons is pressed.
            case R.id.img_no:
                linearContainer.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                hideAllBorders();
                if (opacityLayout.getVisibility() == View.VISIBLE) {
                    opacityLayout.startAnimation(hideAnimation);
                    opacityLayout.setVisibility(View.GONE);
                }
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.startAnimation(hideAnimation);
                    textMainLayout.setVisibility(View.GONE);
                }
                if (stickerMainLayout.getVisibility() == View.VISIBLE) {
                    stickerMainLayout.startAnimation(hideAnimation);
                    stickerMainLayout.setVisibility(View.GONE);
                }
                guidelineView.setVisibility(View.GONE);
                showSaveDialog();
                return;
            // Same flow as Img_picImageColor for text color: way "txtColor" starting from
            // pickedTextColor; onColorPicked handles that way by the child's type.
            case R.id.img_picColor:
                {
                    int position = getSelectedViewIndex();
                    hideAllBorders();
                    bgImage.setVisibility(View.VISIBLE);
                    screenshot = captureView(mainLayout);
                    if (screenshot != null) {
                        Intent intent = new Intent(this, PickColorImageActivity.class);
                        intent.putExtra("way", "txtColor");
                        intent.putExtra("visiPosition", position);
                        intent.putExtra("color", pickedTextColor);
                        startActivity(intent);
                    }
                    return;
                }
            // Shadow variant: way "txtShadow" starting from shadowColor, which onColorPicked
            // applies to texts only.
            case R.id.img_pic_color2:
                {
                    int position = getSelectedViewIndex();
                    hideAllBorders();
                    bgImage.setVisibility(View.VISIBLE);
                    screenshot = captureView(mainLayout);
                    if (screenshot != null) {
                        Intent intent = new Intent(this, PickColorImageActivity.class);
                        intent.putExtra("way", "txtShadow");
                        intent.putExtra("visiPosition", position);
                        intent.putExtra("color", shadowColor);
                        startActivity(intent);
                    }
                    return;
                }
            // Shadow color dialog: the chosen color goes through applyPickedShadowColor, which may
            // first raise the shadow bar from 0 to 5.
            case R.id.img_textcolor2:
                new j.a.a_2(this, shadowColor, new j.a.a_2.h_2() {
                    @Override
                    public void a(j.a.a_2 dialog) {}

                    @Override
                    public void a(j.a.a_2 dialog, int color) {
                        applyPickedShadowColor(color);
                    }
                }).i();
                return;
            case R.id.img_txtColor:
                new j.a.a_2(this, pickedTextColor, new j.a.a_2.h_2() {
                    @Override
                    public void a(j.a.a_2 dialog) {}

                    @Override
                    public void a(j.a.a_2 dialog, int color) {
                        applyPickedColor(color);
                    }
                }).i();
                return;
            // Opens CardChoosenActivity with request code 4; onActivityResult passes its ratio,
            // backgroundName and profile extras on to loadBackground.
            case R.id.lay_bg:
                startActivityForResult(new Intent(this, CardChoosenActivity.class), 4);
                return;
            // Side buttons: lay_bgg switches to the back side and lay_shapp to the front by
            // setting CardData.cardSide and loading that side's background through the
            // "Background" type, without capturing the side being left.
            case R.id.lay_bgg:
                {
                    CardData.cardSide = "back";
                    Log.e("fs1", "onClick: " + CardData.backBackground);
                    loadBackground("1:1", CardData.backBackground, "Background", "nonCreated");
                    return;
                }
            case R.id.lay_shapp:
                {
                    CardData.cardSide = "front";
                    Log.e("fs", "onClick: " + CardData.frontBackground);
                    loadBackground("1:1", CardData.frontBackground, "Background", "nonCreated");
                    return;
                }
            // Opens the editor for the last child; a failure, such as a sticker in that slot, is
            // only logged.
            case R.id.modify_edit:
                try {
                    editSelectedText();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.rel_colors:
                textShowLayout.setVisibility(View.GONE);
                colorShowLayout.setVisibility(View.VISIBLE);
                shadowLayout.setVisibility(View.GONE);
                controlLayout.setVisibility(View.GONE);
                tdLayout.setVisibility(View.GONE);
                return;
            case R.id.rel_custom_pic:
                stickerRelLayout.setVisibility(View.GONE);
                linearContainer.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                hideAllBorders();
                stickerMainLayout.setVisibility(View.GONE);
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.startAnimation(hideAnimation);
                    textMainLayout.setVisibility(View.GONE);
                }
                opacityLayout.setVisibility(View.GONE);
                openGallery();
                return;
            case R.id.rel_font:
                textShowLayout.setVisibility(View.VISIBLE);
                colorShowLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                controlLayout.setVisibility(View.GONE);
                tdLayout.setVisibility(View.GONE);
                return;
            // Clears selection, closes the sticker and text panels and toggles the opacity panel:
            // shown with the show animation when gone, otherwise hidden with the hide animation.
            case R.id.rel_sel_bg:
                stickerRelLayout.setVisibility(View.GONE);
                linearContainer.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                hideAllBorders();
                stickerMainLayout.setVisibility(View.GONE);
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.startAnimation(hideAnimation);
                    textMainLayout.setVisibility(View.GONE);
                }
                if (opacityLayout.getVisibility() == View.GONE) {
                    opacityLayout.setVisibility(View.VISIBLE);
                    opacityLayout.startAnimation(showAnimation);
                } else {
                    opacityLayout.startAnimation(hideAnimation);
                    opacityLayout.setVisibility(View.GONE);
                }
                return;
            // rel_touch_remove and relative_center both hide the guideline and the text panel and
            // clear all borders; relative_center also closes the opacity panel and hides the
            // sticker panel without animation.
            case R.id.rel_touch_remove:
                guidelineView.setVisibility(View.GONE);
                hideTextPanel();
                return;
            // relative_Opacity_Color and std_Relative switch between opacityLinear and
            // tdShowLayout, showing one and hiding the other.
            case R.id.relative_Opacity_Color:
                opacityLinear.setVisibility(View.VISIBLE);
                tdShowLayout.setVisibility(View.GONE);
                return;
            case R.id.relative_center:
                if (opacityLayout.getVisibility() == View.VISIBLE) {
                    opacityLayout.startAnimation(hideAnimation);
                    opacityLayout.setVisibility(View.GONE);
                }
                stickerMainLayout.setVisibility(View.GONE);
                guidelineView.setVisibility(View.GONE);
                hideTextPanel();
                return;
            // Shows the control section and then opens the text editor at once on the last child,
            // with failures only logged.
            case R.id.relative_controllers:
                textShowLayout.setVisibility(View.GONE);
                colorShowLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                controlLayout.setVisibility(View.VISIBLE);
                tdLayout.setVisibility(View.GONE);
                try {
                    editSelectedText();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.relativetd:
                textShowLayout.setVisibility(View.GONE);
                colorShowLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                controlLayout.setVisibility(View.GONE);
                tdLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.std_Relative:
                opacityLinear.setVisibility(View.GONE);
                tdShowLayout.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * Sets up the screen in order: layout, status bar, guideline view, interstitial,
     * CardData.category "Bussiness", the static instance, screen metrics, then initViews, which
     * needs the screen size, then the header typeface and the three color pickers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_maker);
        // On API 21 and above the window flags are adjusted and the status bar is tinted with
        // R.color.topbar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(67108864);
            window.setStatusBarColor(getResources().getColor(R.color.topbar));
            decorView.setSystemUiVisibility(8192);
        }
        guidelineView = (GuidelineImageView) findViewById(R.id.img_guideline_imageview);
        options.inScaled = false;
        loadInterstitialAd();
        CardData.category = "Bussiness";
        instance = this;
        // On API 24 and above, StrictMode's disableDeathOnFileUriExposure is looked up by
        // reflection and invoked with a null receiver, which works only for a static method; any
        // failure, such as the method being absent, is only logged.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // screenHeight leaves out 105 dp: at 2340 pixels tall where dpToPx(this, 105) returns 315,
        // it is 2025. The final resize in loadBackground uses only screenWidth.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels - TabTitleFactory.dpToPx(this, 105);
        initViews();
        headerTypeface = EditorUtils.getHeaderTypeface(this);
        MaskableFrameLayout pipLayout = (MaskableFrameLayout) findViewById(R.id.maskable_pip);
        MaskableFrameLayout overlayLayout = (MaskableFrameLayout) findViewById(R.id.maskable_overlay);
        textColorPicker = (LineColorPicker) findViewById(R.id.picker_linear);
        stickerColorPicker = (LineColorPicker) findViewById(R.id.lineTextColor);
        shadowColorPicker = (LineColorPicker) findViewById(R.id.picker_linear2);
        // All three pickers share the palette; the text and sticker pickers start at
        // pickedTextColor and stickerColor, the shadow picker at the first entry.
        int[] colors = new int[colorCodes.length];
        for (colorIndex = 0; colorIndex < colors.length; colorIndex++) {
            colors[colorIndex] = Color.parseColor(colorCodes[colorIndex]);
        }
        textColorPicker.setColors(colors);
        stickerColorPicker.setColors(colors);
        shadowColorPicker.setColors(colors);
        textColorPicker.setSelectedColor(pickedTextColor);
        stickerColorPicker.setSelectedColor(stickerColor);
        shadowColorPicker.setSelectedColor(colors[0]);
        int textPickerColor = textColorPicker.getColor();
        int stickerPickerColor = stickerColorPicker.getColor();
        int shadowPickerColor = shadowColorPicker.getColor();
        // These initial calls run through the same loops as later picks, so they affect only
        // children whose border is already visible.
        applyColor(textPickerColor);
        applyColor(stickerPickerColor);
        applyShadowColor(shadowPickerColor);
        // The text and sticker pickers both call applyColor, so either one recolors every bordered
        // text and sticker; the shadow picker calls applyShadowColor.
        textColorPicker.setOnColorChangedListener(new i.a.a.a_2() {
            @Override
            public void a(int color) {
                applyColor(color);
            }
        });
        stickerColorPicker.setOnColorChangedListener(new i.a.a.a_2() {
            @Override
            public void a(int color) {
                applyColor(color);
            }
        });
        shadowColorPicker.setOnColorChangedListener(new i.a.a.a_2() {
            @Override
            public void a(int color) {
                applyShadowColor(color);
            }
        });
        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.text_edit)).setTypeface(textTypeface);
        ((TextView) findViewById(R.id.text_TDS)).setTypeface(textTypeface);
        ((TextView) findViewById(R.id.txtheader)).setTypeface(headerTypeface);
        ((TextView) findViewById(R.id.header_text)).setTypeface(headerTypeface);
    }

    /**
     * Releases resources after super.onDestroy: a() on d.d.a.b_2.a(this) runs on a new thread
     * followed by a 100 ms sleep, b() runs on the calling thread, then view fields are nulled,
     * currentBitmap and the static screenshot are recycled and the static instance is cleared.
     * OutOfMemoryError and Exception are caught and logged, and EditorUtils.clearResources runs
     * after the try in either case.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        d.d.a.b_2.a(BussinessCardMakerActivity.this).a();
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            d.d.a.b_2.a(this).b();
            customPicLayout = null;
            selectBgLayout = null;
            addStickerLayout = null;
            fontAdditionLayout = null;
            centerLayout = null;
            mainLayout = null;
            touchRemoveLayout = null;
            stickerTextLayout = null;
            stickerLayout = null;
            colorLayout = null;
            hueLayout = null;
            textMainLayout = null;
            stickerMainLayout = null;
            showAnimation = null;
            hideAnimation = null;
            // Recycling frees the pixel memory at once; drawing a recycled bitmap throws, so
            // nothing may draw it after this.
            if (currentBitmap != null) {
                currentBitmap.recycle();
                currentBitmap = null;
            }
            if (screenshot != null) {
                screenshot.recycle();
                screenshot = null;
            }
            textAlphaSeekBar = null;
            fontSeekBar = null;
            hueSeekBar = null;
            tileSeekBar = null;
            xRotateSeekBar = null;
            yRotateSeekBar = null;
            zRotateSeekBar = null;
            scaleSeekBar = null;
            xTextRotateSeekBar = null;
            yTextRotateSeekBar = null;
            zTextRotateSeekBar = null;
            curveSeekBar = null;
            shadowSeekBar = null;
            modifyLayout = null;
            linearContainer = null;
            backgroundImage = null;
            transparentImage = null;
            guidelineView = null;
            instance = null;
            textTypeface = null;
            headerTypeface = null;
            currentView = null;
            lastToggledView = null;
            colorCodes = null;
            pathList.clear();
            if (viewCache != null) {
                viewCache.clear();
            }
            textShowLayout = null;
            colorShowLayout = null;
            shadowLayout = null;
            controlLayout = null;
            opacityLinear = null;
            opacityColorLayout = null;
            modifyEditLayout = null;
            fontAdapter = null;
            sideDrawer = null;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EditorUtils.clearResources();
    }

    /**
     * Swaps two views between MaskableFrameLayout containers on drop. The dragged view comes from
     * the drag's local state; the drop target's first child moves to the dragged view's old
     * parent. Scale and translation of both are reset, their rotations exchanged, and each gets
     * fresh FrameLayout params. Dropping onto its own parent changes nothing, and every event
     * returns true.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == 3) {
            // swap the dragged view with the first child of the drop target
            View localState = (View) event.getLocalState();
            ViewGroup parent = (ViewGroup) localState.getParent();
            ViewGroup target = (MaskableFrameLayout) view;
            if (parent != target) {
                parent.removeView(localState);
                View childAt = target.getChildAt(0);
                float draggedRotation = localState.getRotation();
                float targetRotation = childAt.getRotation();
                // removeAllViews runs after the first child's rotation is read and before either
                // view is re-added, since a view that still has a parent cannot be added to
                // another.
                target.removeAllViews();
                localState.setScaleX(1.0F);
                localState.setScaleY(1.0F);
                childAt.setScaleX(1.0F);
                childAt.setScaleY(1.0F);
                localState.setTranslationX(0.0F);
                localState.setTranslationY(0.0F);
                childAt.setTranslationX(0.0F);
                childAt.setTranslationY(0.0F);
                // Rotations are swapped, not reset: a dragged view at 15 degrees dropped onto a
                // child at -10 leaves the dragged view at -10 and the child at 15.
                localState.setRotation(targetRotation);
                childAt.setRotation(draggedRotation);
                FrameLayout.LayoutParams draggedParams = new FrameLayout.LayoutParams(-2, -2);
                draggedParams.gravity = 17;
                FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(-2, -2);
                childParams.gravity = 17;
                localState.setLayoutParams(draggedParams);
                childAt.setLayoutParams(childParams);
                target.addView(localState);
                parent.addView(childAt);
            }
        }
        return true;
    }

    @Override
    public void onOtherXY(View view) {
        guidelineView.setCenterValues(false, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Applies a bar change to every child whose border is visible, chosen by bar id. Rotation bars
     * are centred, X and Y at 45, Z at 180, curve at 250, and each passes centre minus progress,
     * so X at 30 gives 15. Progress within 3 of 45, or 5 of 180 or 250, snaps the bar to centre
     * and sends 0. Progress 0 is ignored on the rotation, curve and scale bars.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        int i = 0;
        switch (id) {
            case R.id.Scaling_seek:
                // Scale 0 is skipped, so the smallest scale a sticker gets from this bar is 1 on
                // the 0 to 10 range.
                if (progress != 0) {
                    int childCount = stickerTextLayout.getChildCount();
                    for (; i < childCount; i++) {
                        View childAt = stickerTextLayout.getChildAt(i);
                        if (childAt instanceof ResizableStickerView) {
                            ResizableStickerView sticker = (ResizableStickerView) childAt;
                            if (sticker.getBorderVisbilty()) {
                                sticker.setScaleViewProg(progress);
                            }
                        }
                    }
                }
                return;
            // fontSeekBar sets the alpha progress of bordered stickers; texts are skipped.
            case R.id.fontseek:
                {
                    int childCount = stickerTextLayout.getChildCount();
                    for (; i < childCount; i++) {
                        View childAt = stickerTextLayout.getChildAt(i);
                        if (childAt instanceof ResizableStickerView) {
                            ResizableStickerView sticker = (ResizableStickerView) childAt;
                            if (sticker.getBorderVisbilty()) {
                                sticker.setAlphaProg(progress);
                            }
                        }
                    }
                    return;
                }
            case R.id.shadowseek:
                {
                    int childCount = stickerTextLayout.getChildCount();
                    for (; i < childCount; i++) {
                        View childAt = stickerTextLayout.getChildAt(i);
                        if (childAt instanceof AutofitTextRel) {
                            AutofitTextRel rel = (AutofitTextRel) childAt;
                            if (rel.getBorderVisibility()) {
                                rel.setTextShadowProg(progress);
                                // shadowProg follows the bar only when at least one bordered text
                                // exists.
                                shadowProg = progress;
                            }
                        }
                    }
                    return;
                }
            case R.id.YRote_seekBar:
                if (progress != 0) {
                    int childCount = stickerTextLayout.getChildCount();
                    for (; i < childCount; i++) {
                        View childAt = stickerTextLayout.getChildAt(i);
                        if (childAt instanceof ResizableStickerView) {
                            ResizableStickerView sticker = (ResizableStickerView) childAt;
                            if (sticker.getBorderVisbilty()) {
                                int xRotate;
                                int yRotate;
                                // snap to the neutral position near the middle
                                if (progress >= 42 && progress <= 48) {
                                    // The snap calls setProgress(45) on the bar being handled, so
                                    // onProgressChanged runs again for 45; this outer call still
                                    // sends a Y angle of 0 and passes the bar positions read after
                                    // the snap.
                                    yRotateSeekBar.setProgress(45);
                                    xRotate = 45 - xRotateSeekBar.getProgress();
                                    yRotate = 0;
                                } else {
                                    xRotate = 45 - xRotateSeekBar.getProgress();
                                    yRotate = 45 - progress;
                                }
                                // The last three arguments are the raw bar positions, passed next
                                // to the derived angles in the first three.
                                sticker.setStickerRotateProg(xRotate, yRotate, 180 - zRotateSeekBar.getProgress(),
                                        xRotateSeekBar.getProgress(), yRotateSeekBar.getProgress(),
                                        zRotateSeekBar.getProgress());
                            }
                        }
                    }
                }
                return;
            case R.id.Z_Seek:
                if (progress != 0) {
                    int childCount = stickerTextLayout.getChildCount();
                    for (; i < childCount; i++) {
                        View childAt = stickerTextLayout.getChildAt(i);
                        if (childAt instanceof ResizableStickerView) {
                            ResizableStickerView sticker = (ResizableStickerView) childAt;
                            if (sticker.getBorderVisbilty()) {
                                int xRotate;
                                int yRotate;
                                int zRotate;
                                // Z example: bar 120 sends 180 - 120 = 60; bar 183 snaps to 180
                                // and sends 0.
                                if (progress >= 175 && progress <= 185) {
                                    zRotateSeekBar.setProgress(180);
                                    xRotate = 45 - xRotateSeekBar.getProgress();
                                    yRotate = 45 - yRotateSeekBar.getProgress();
                                    zRotate = 0;
                                } else {
                                    xRotate = 45 - xRotateSeekBar.getProgress();
                                    yRotate = 45 - yRotateSeekBar.getProgress();
                                    zRotate = 180 - progress;
                                }
                                sticker.setStickerRotateProg(xRotate, yRotate, zRotate, xRotateSeekBar.getProgress(),
                                        yRotateSeekBar.getProgress(), zRotateSeekBar.getProgress());
                            }
                        }
                    }
                }
                return;
            case R.id.seek2:
                {
                    // The raw value is kept in textAlphaProgress for onViewUp before being applied
                    // to bordered texts.
                    this.textAlphaProgress = progress;
                    int childCount = stickerTextLayout.getChildCount();
                    for (; i < childCount; i++) {
                        View childAt = stickerTextLayout.getChildAt(i);
                        if (childAt instanceof AutofitTextRel) {
                            AutofitTextRel rel = (AutofitTextRel) childAt;
                            if (rel.getBorderVisibility()) {
                                rel.setTextAlpha(progress);
                            }
                        }
                    }
                    return;
                }
            case R.id.seek_CurvT_Rotation:
                if (progress != 0) {
                    int childCount = stickerTextLayout.getChildCount();
                    for (int j = 0; j < childCount; j++) {
                        View childAt = stickerTextLayout.getChildAt(j);
                        if (childAt instanceof AutofitTextRel) {
                            AutofitTextRel rel = (AutofitTextRel) childAt;
                            if (rel.getBorderVisibility()) {
                                // Curve example: bar 200 sends 250 - 200 = 50; bar 248 snaps to
                                // 250 and sends 0.
                                if (progress >= 245 && progress <= 255) {
                                    curveSeekBar.setProgress(250);
                                    rel.setTextCurveRotateProg(0);
                                } else {
                                    rel.setTextCurveRotateProg(250 - progress);
                                }
                            }
                        }
                    }
                }
                return;
            case R.id.seek_XRote:
                if (progress != 0) {
                    int childCount = stickerTextLayout.getChildCount();
                    for (; i < childCount; i++) {
                        View childAt = stickerTextLayout.getChildAt(i);
                        if (childAt instanceof ResizableStickerView) {
                            ResizableStickerView sticker = (ResizableStickerView) childAt;
                            if (sticker.getBorderVisbilty()) {
                                int xRotate;
                                if (progress >= 42 && progress <= 48) {
                                    xRotateSeekBar.setProgress(45);
                                    xRotate = 0;
                                } else {
                                    xRotate = 45 - progress;
                                }
                                sticker.setStickerRotateProg(xRotate, 45 - yRotateSeekBar.getProgress(),
                                        180 - zRotateSeekBar.getProgress(), xRotateSeekBar.getProgress(),
                                        yRotateSeekBar.getProgress(), zRotateSeekBar.getProgress());
                            }
                        }
                    }
                }
                return;
            case R.id.seek_XT_Rotation:
                if (progress != 0) {
                    int childCount = stickerTextLayout.getChildCount();
                    for (; i < childCount; i++) {
                        View childAt = stickerTextLayout.getChildAt(i);
                        if (childAt instanceof AutofitTextRel) {
                            AutofitTextRel rel = (AutofitTextRel) childAt;
                            if (rel.getBorderVisibility()) {
                                int xRotate;
                                if (progress >= 42 && progress <= 48) {
                                    xTextRotateSeekBar.setProgress(45);
                                    xRotate = 0;
                                } else {
                                    xRotate = 45 - progress;
                                }
                                // Text rotation also passes the current curve, 250 minus the curve
                                // bar, as the last argument of setTextRotateProg.
                                rel.setTextRotateProg(xRotate, 45 - yTextRotateSeekBar.getProgress(),
                                        180 - zTextRotateSeekBar.getProgress(), xTextRotateSeekBar.getProgress(),
                                        yTextRotateSeekBar.getProgress(), zTextRotateSeekBar.getProgress(),
                                        250 - curveSeekBar.getProgress());
                            }
                        }
                    }
                }
                return;
            case R.id.seek_YT_Rotation:
                if (progress != 0) {
                    int childCount = stickerTextLayout.getChildCount();
                    for (; i < childCount; i++) {
                        View childAt = stickerTextLayout.getChildAt(i);
                        if (childAt instanceof AutofitTextRel) {
                            AutofitTextRel rel = (AutofitTextRel) childAt;
                            if (rel.getBorderVisibility()) {
                                int xRotate;
                                int yRotate;
                                if (progress >= 42 && progress <= 48) {
                                    yTextRotateSeekBar.setProgress(45);
                                    xRotate = 45 - xTextRotateSeekBar.getProgress();
                                    yRotate = 0;
                                } else {
                                    xRotate = 45 - xTextRotateSeekBar.getProgress();
                                    yRotate = 45 - progress;
                                }
                                rel.setTextRotateProg(xRotate, yRotate, 180 - zTextRotateSeekBar.getProgress(),
                                        xTextRotateSeekBar.getProgress(), yTextRotateSeekBar.getProgress(),
                                        zTextRotateSeekBar.getProgress(), 250 - curveSeekBar.getProgress());
                            }
                        }
                    }
                }
                return;
            case R.id.seek_ZT_Rotation:
                if (progress != 0) {
                    int childCount = stickerTextLayout.getChildCount();
                    for (; i < childCount; i++) {
                        View childAt = stickerTextLayout.getChildAt(i);
                        if (childAt instanceof AutofitTextRel) {
                            AutofitTextRel rel = (AutofitTextRel) childAt;
                            if (rel.getBorderVisibility()) {
                                int xRotate;
                                int yRotate;
                                int zRotate;
                                if (progress >= 175 && progress <= 185) {
                                    zTextRotateSeekBar.setProgress(180);
                                    xRotate = 45 - xTextRotateSeekBar.getProgress();
                                    yRotate = 45 - yTextRotateSeekBar.getProgress();
                                    zRotate = 0;
                                } else {
                                    xRotate = 45 - xTextRotateSeekBar.getProgress();
                                    yRotate = 45 - yTextRotateSeekBar.getProgress();
                                    zRotate = 180 - progress;
                                }
                                rel.setTextRotateProg(xRotate, yRotate, zRotate, xTextRotateSeekBar.getProgress(),
                                        yTextRotateSeekBar.getProgress(), zTextRotateSeekBar.getProgress(),
                                        250 - curveSeekBar.getProgress());
                            }
                        }
                    }
                }
                return;
            case R.id.seek_opacity:
                // Background opacity from 0 to 255 maps linearly to alpha 0 to 1: 128 gives about
                // 0.50.
                backgroundImage.setAlpha(progress / 255.0F);
                return;
            case R.id.seek_tailys:
                // The progress value is not used here; updateTileBackground rebuilds from
                // tileResourceId and hands tileSeekBar to EditorUtils.
                updateTileBackground(tileResourceId);
                return;
            case R.id.seekhue:
                {
                    int childCount = stickerTextLayout.getChildCount();
                    for (; i < childCount; i++) {
                        View childAt = stickerTextLayout.getChildAt(i);
                        if (childAt instanceof ResizableStickerView) {
                            ResizableStickerView sticker = (ResizableStickerView) childAt;
                            if (sticker.getBorderVisbilty()) {
                                sticker.setHueProg(progress);
                            }
                        }
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rotate and scale handles keep existing borders by passing "viewboder"; only a plain touch
     * down clears them with "hideboder".
     */
    @Override
    public void onRotateDown(View view) {
        onViewDown(view, "viewboder");
    }

    @Override
    public void onRotateMove(View view) {
        onViewMove(view);
    }

    @Override
    public void onRotateUp(View view) {
        onViewUp(view);
    }

    @Override
    public void onScaleDown(View view) {
        onViewDown(view, "viewboder");
    }

    @Override
    public void onScaleMove(View view) {
        onViewMove(view);
    }

    @Override
    public void onScaleUp(View view) {
        onViewUp(view);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}

    /**
     * A plain touch clears all borders before loading the touched child's values into the
     * controls.
     */
    @Override
    public void onTouchDown(View view) {
        onViewDown(view, "hideboder");
    }

    @Override
    public void onTouchMove(View view) {
        onViewMove(view);
    }

    @Override
    public void onTouchUp(View view) {
        onViewUp(view);
    }

    /**
     * Called when a sticker is picked: hides the picker and shows noButton, resets the sticker
     * rotation and scale bars to neutral, then adds the sticker through addSticker with resName
     * "0" and the path EditorUtils.saveBitmap returns for CardData.defaultBitmap. colorType is set
     * to "colored" just before the check and copied into the new sticker, so colorLayout is
     * hidden.
     */
    @Override
    public void onStickerSelected() {
        stickerLayout.setVisibility(View.GONE);
        noButton.setVisibility(View.VISIBLE);
        // These bars reset before the sticker exists, so onProgressChanged applies the neutral
        // values only to stickers already bordered.
        xRotateSeekBar.setProgress(45);
        yRotateSeekBar.setProgress(45);
        zRotateSeekBar.setProgress(180);
        scaleSeekBar.setProgress(10);
        try {
            colorType = "colored";
            if (colorType.equals("white")) {
                colorLayout.setVisibility(View.VISIBLE);
            } else {
                colorLayout.setVisibility(View.GONE);
            }
            hueLayout.setVisibility(View.GONE);
            opacityLayout.setVisibility(View.GONE);
            addSticker("0", EditorUtils.saveBitmap(CardData.defaultBitmap));
        } catch (Exception | Error e) {
            // a sticker that cannot be created is skipped
        }
    }
}
