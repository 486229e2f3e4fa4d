/*
 * Runs the logo and poster editor: a background image, a shape mask set on two
 * MaskableFrameLayouts, and text views (AutofitTextRel) and sticker views (ResizableStickerView)
 * placed in stickerContainer. A child counts as selected while its border is visible. Touch,
 * rotate and scale callbacks from the children go through onViewSelected, onStickerMoved and
 * onViewReleased. The text and sticker seek bars, the color pickers and the font list change only
 * children whose border is showing. Text is created and edited in a separate editor started for
 * request 908, and backgrounds come from a picker started for request 4; both results arrive in
 * onActivityResult. Saving captures mainLayout on the UI thread, trims its transparent margins and
 * writes a PNG or JPEG in an AsyncTask, with bitmaps passed between screens through static fields
 * and AppState.
 */
package com.vector.logomaker.postermaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.m.a.l;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.vector.logomaker.postermaker.Customgallery.ImageInGalleryActivity;
import com.vector.logomaker.postermaker.create.GuidelineImageView;
import com.vector.logomaker.postermaker.listener.AutofitTextRel;
import com.vector.logomaker.postermaker.view.ResizableStickerView;

import maker.logo.app.core.StickerFragment;
import maker.logo.app.core.adapter.FontListAdapter;
import maker.logo.app.core.adapter.RecyclerItemClickListener;
import maker.logo.app.core.adapter.ShapeAdapter;
import maker.logo.app.core.callback.ColorPickListener;
import maker.logo.app.core.constants.IntentKeys;
import maker.logo.app.core.helper.ShareHelper;
import maker.logo.app.core.info.StickerInfo;
import maker.logo.app.core.listener.OnStickerListener;
import maker.logo.app.core.model.TextInfo;
import maker.logo.app.core.state.AppState;
import maker.logo.app.core.util.AppUtils;
import maker.logo.app.core.util.TabTitleFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import uz.shift.colorpicker.LineColorPicker;

/**
 * The activity registers itself as the click, seek-bar, drag and touch listener for its controls
 * and children, so each callback below first tells apart the calling view by its id or by
 * instanceof.
 */
public class LogoPosterMakerActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnDragListener, ResizableStickerView.StickerTouchListener, AutofitTextRel.TextTouchListener, ColorPickListener, OnStickerListener {
    /**
     * Points at the running editor from onCreate until onDestroy sets it back to null; code
     * reading it between screens must allow for null.
     */
    public static LogoPosterMakerActivity instance = null;
    public int imageAlpha = 80;
    public MaskableFrameLayout pipMaskLayout, overlayMaskLayout;
    public RelativeLayout centerLayout, mainLayout, stickerContainer, customPicLayout, selectBackgroundLayout, addStickerLayout, fontAdditionLayout, stickerPanel, colorRelLayout, hueLayout;
    public RelativeLayout textMainLayout, stickerMainLayout;
    public LinearLayout containerLayout, modifyLayout, textShowLayout, colorLayout, shadowLayout, controlLayout, opacityLayout, opacityPanel, tdLayout, tdShowLayout, modifyEditLayout;
    public ImageView backgroundImage, imageBg, hideDoneImage, transparencyImage, noButton, backImage;
    public Animation showAnimation, hideAnimation;

    public RelativeLayout stdLayout, opacityColorLayout, touchRemoveLayout;
    public RelativeLayout stickerLayout;

    /**
     * Snapshot of mainLayout taken by the pick-color clicks in onClick just before
     * PickColorImageActivity starts. It is static, so it outlives this instance's views, and
     * onDestroy recycles and clears it.
     */
    public static Bitmap capturedBitmap;
    public static Bitmap previewBitmap;

    public RecyclerView shapeRecycler;
    public SeekBar textAlphaSeek = null, opacitySeek, fontSeek, hueSeek, rotateXSeek, rotateYSeek, rotateZSeek, scalingSeek, shadowSeek, curveSeek, textRotateXSeek, textRotateYSeek, textRotateZSeek;

    public GuidelineImageView guidelineView;
    /**
     * Spinner entries of the format dialog: position 0 leads to SavePngTask and position 1 to
     * SaveJpegTask, so their order must match the checks on formatIndex.
     */
    public String[] saveFormats = {"png", "jpeg"};
    /**
     * Last spinner position chosen in the format dialog; it starts at 0 and, being a field, keeps
     * its value from one dialog to the next.
     */
    public int formatIndex;

    public Typeface typefaceRegular, typefaceBold;
    public Bitmap backgroundBitmap;
    public View[] panelViews = new View[5];
    /**
     * View passed to the last onViewSelected call. openFontSticker edits it when it is a text
     * still inside stickerContainer, and onViewReleased compares it with lastTouchedView;
     * clearBorders leaves it set and onDestroy nulls it.
     */
    public View selectedView = null;
    /**
     * profileType is the way argument of the background loading path, and the picker result maps
     * the value "no" to "Temp_Path". bgDrawable "0" is the plain text background sent to the text
     * editor.
     */
    public String profileType = "no", bgDrawable = "0";
    public String colorType, ratio = "1:1";
    /**
     * Text style handed to the editor by openNewTextEditor for the next new text. onViewSelected
     * copies it from a touched text and a 908 result copies it from the editor's bundle, so a new
     * text starts with the style last seen.
     */
    public int textColor = Color.parseColor("#000000"), textShadowColor = Color.parseColor("#000000"), textAlpha = 100, textShadowProg = 0, bgColor = 0, bgAlpha = 0;
    public String fontName = "";
    public String textGravity = "C";
    public ArrayList<String> textLayers = new ArrayList<>();
    public BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    public HashMap<Integer, Object> adCache;
    /**
     * Latest ad object from loadNativeAd; showSaveDialog fills a fresh ad view from it each time
     * the dialog opens, but only once nativeAdLoaded has become true.
     */
    public d.i.b.a.a.p.g_2 nativeAd;

    //sticker fragment
    public StickerFragment stickerFragment;
    public StickerFragment.StickerCallback stickerCallback;
    /**
     * True until the first shape pick or background result. That first choice sets opacitySeek to
     * 255, which through onProgressChanged makes backgroundImage fully opaque, since bindViews
     * starts it at alpha 0; later choices keep whatever opacity the user set.
     */
    public boolean firstStickerTouch = true;
    /**
     * Drawing area in pixels, set in onCreate before bindViews: the full screen width and the
     * screen height less 105 dp. The smaller side sets the decode sample size, and canvasWidth
     * sets the square size of each background.
     */
    public float canvasHeight, canvasWidth;
    public FontListAdapter fontAdapter;
    /**
     * The 30 swatch colors in picker order. onCreate parses them into one int array shared by all
     * three line pickers, so a malformed hex string would throw there; onDestroy nulls the array.
     */
    public String[] colorHexes = {"#ffffff", "#cccccc", "#999999", "#666666", "#333333", "#000000", "#ffee90", "#ffd700",
            "#daa520", "#b8860b", "#b8860b", "#ccff66", "#adff2f", "#00fa9a", "#00ff7f", "#00ff00", "#32cd32", "#3cb371",
            "#99cccc", "#66cccc", "#339999", "#669999", "#006666", "#336666", "#ffcccc", "#ff9999", "#ff6666",
            "#ff3333", "#ff0033", "#cc0033"};
    /**
     * colorPicker drives text color, stickerColorPicker sticker color and colorPicker2 text shadow
     * color. They are looked up in onCreate after bindViews and loadBackground, so code run before
     * that point must not use them.
     */
    public LineColorPicker colorPicker, stickerColorPicker, colorPicker2;
    /**
     * Both start white; textColorCurrent is the text color shown in the text picker and sent to
     * the color screen, stickerColor the one shown in the sticker picker.
     */
    public int stickerColor = Color.parseColor("#ffffff"), textColorCurrent = Color.parseColor("#ffffff");
    public String imageName = "";
    public ShapeAdapter shapeAdapter;

    //ads
    public boolean nativeAdLoaded;
    /**
     * Created in onCreate by loadInterstitialAd and used by both save tasks after a file has been
     * written.
     */
    public d.i.b.a.a.g_2 interstitialAd;
    /**
     * Set to selectedView by the two up-down toggles. While the same view stays selected,
     * onViewReleased leaves containerLayout and modifyLayout as the toggle left them; selecting a
     * different view makes them visible again.
     */
    public View lastTouchedView = null;
    /**
     * shapeName is a drawable resource name used as the mask of both MaskableFrameLayouts, and its
     * default is also the drawable decoded as the first background. Shape clicks set shapeTag to
     * an empty string.
     */
    public String shapeName = "shap_twentyone", shapeTag;
    /**
     * textAlphaProgress remembers the last seek2 value and is reapplied to a text released by
     * touch whenever it is not 0. colorIndex serves as the loop counter when onCreate parses the
     * swatches.
     */
    public int textAlphaProgress, colorIndex;

    public LogoPosterMakerActivity() {
        String[] textBackgrounds = {"btxt0", "btxt1", "btxt2", "btxt3", "btxt4", "btxt5", "btxt6", "btxt7", "btxt8", "btxt9",
                "btxt10", "btxt11", "btxt12", "btxt13", "btxt14", "btxt15", "btxt16", "btxt17", "btxt18", "btxt19",
                "btxt20", "btxt21", "btxt22", "btxt23", "btxt24"};
    }

    /**
     * Builds the interstitial object from the intertial_id string resource, hands it a request
     * made by the request builder, and attaches a listener whose five callbacks do nothing.
     * Nothing waits for a result here; the save tasks touch interstitialAd only inside a try whose
     * catch ignores every exception.
     */
    public void loadInterstitialAd() {
        interstitialAd = new d.i.b.a.a.g_2(this);
        interstitialAd.a(getResources().getString(R.string.intertial_id));
        d.i.b.a.a.d_2.a_2 requestBuilder = new d.i.b.a.a.d_2.a_2();
        requestBuilder.b("");
        interstitialAd.a(requestBuilder.a());
        interstitialAd.a(new d.i.b.a.a.b_2() {
            @Override
            public void d() {

            }

            @Override
            public void e() {

            }

            @Override
            public void a() {

            }

            @Override
            public void a(int i) {

            }

            @Override
            public void c() {

            }
        });
    }

    /**
     * Opens the in-app gallery screen with mode "1". It uses startActivity rather than
     * startActivityForResult, so no result from it reaches onActivityResult.
     * FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an existing instance of
     * that screen instead of stacking a new one.
     */
    public void openGallery() {
        Intent intent33 = new Intent(LogoPosterMakerActivity.this, ImageInGalleryActivity.class);
        intent33.putExtra(IntentKeys.EXTRA_MODE, "1");
        intent33.putExtra("abcd", "xyz");
        intent33.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent33);
    }

    /**
     * Two dialogs in a row: the first holds the native ad frame plus save and not-now buttons;
     * save opens a second dialog with a format spinner, and that dialog's button starts the
     * matching AsyncTask.
     */
    public final void showSaveDialog() {

        LayoutInflater inflaterServiceBoy = getLayoutInflater();
        View alertLayoutServiceBoy = inflaterServiceBoy.inflate(R.layout.savedialog, null);
        final ImageView saveImg = alertLayoutServiceBoy.findViewById(R.id.saveImg);
        final ImageView notNowImg = alertLayoutServiceBoy.findViewById(R.id.notnow);
        FrameLayout new_ads = alertLayoutServiceBoy.findViewById(R.id.new_ads);

        // Any failure while inflating or filling the ad view is ignored, so the dialog still
        // opens, just without an ad in new_ads.
        try {
            if (nativeAdLoaded) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.unifiednativead, null);
                populateNativeAdView(nativeAd, adView);
                new_ads.removeAllViews();
                new_ads.addView(adView);
            }
        } catch (Exception e) {
        }
        AlertDialog.Builder builder9 = new AlertDialog.Builder(LogoPosterMakerActivity.this);
        builder9.setView(alertLayoutServiceBoy);
        builder9.setCancelable(true);
        final android.app.AlertDialog dialog_succes9 = builder9.create();
        // The transparent window background lets the inflated layout's own shape and corners show
        // instead of the default dialog frame.
        dialog_succes9.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog_succes9.show();

        saveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View alertLayout7 = getLayoutInflater().inflate(R.layout.save_formate, null);

                Spinner spinnerService = (Spinner) alertLayout7.findViewById(R.id.spinner);
                ImageView saveServiceBoy = (ImageView) alertLayout7.findViewById(R.id.save_format);

                // The adapter order follows saveFormats, so the selected position is directly the
                // index tested below.
                ArrayAdapter<String> adp1 = new ArrayAdapter<String>(LogoPosterMakerActivity.this, android.R.layout.simple_spinner_item, saveFormats);
                adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerService.setAdapter(adp1);

                AlertDialog.Builder builder7 = new AlertDialog.Builder(LogoPosterMakerActivity.this);
                builder7.setView(alertLayout7);
                builder7.setCancelable(true);
                final android.app.AlertDialog dialog_succes = builder7.create();
                spinnerService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        formatIndex = adapterView.getSelectedItemPosition();

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                saveServiceBoy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only positions 0 and 1 exist, so exactly one task is queued and the
                        // format dialog closes right after.
                        if (formatIndex == 0) {
                            new SavePngTask().execute();
                            dialog_succes.dismiss();
                        }
                        if (formatIndex == 1) {
                            new SaveJpegTask().execute();
                            dialog_succes.dismiss();
                        }
                    }
                });


                // The format dialog is shown before the first dialog is dismissed, so there is no
                // gap without a dialog between the two steps.
                dialog_succes.show();
                dialog_succes9.dismiss();
            }
        });
        notNowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_succes9.dismiss();
            }
        });
    }

    /**
     * Exit confirmation reached from onBackPressed when no panel is left to close. Yes dismisses
     * the dialog and finishes the activity; no only dismisses it. typefaceBold must already be
     * set, which onCreate does after bindViews.
     */
    public void showBackPressedDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.backpressed_dialog);
        TextView textApp = (TextView) dialog.findViewById(R.id.text_app);
        TextView textView2 = (TextView) dialog.findViewById(R.id.textview2);
        ImageView no = (ImageView) dialog.findViewById(R.id.img_no);
        ImageView yes = (ImageView) dialog.findViewById(R.id.img_yes);
        textApp.setTypeface(typefaceBold);
        textView2.setTypeface(typefaceRegular);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();

            }
        });

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        dialog.show();
    }

    //sticker fragment work

    public StickerFragment.StickerCallback getStickerCallback() {
        // The callback is created once and reused by both branches of showStickerFragment. Its
        // onClose reads the stickerFragment field when it fires, so it acts on whichever fragment
        // is stored at that moment.
        if (stickerCallback == null) {
            stickerCallback = new StickerFragment.StickerCallback() {

                @Override
                public void onClose() {
                    l fragmentTransaction = t().a();
                    fragmentTransaction.c(stickerFragment);
                    fragmentTransaction.a();

                }
            };
        }
        return stickerCallback;
    }

    /**
     * Looks up the editor's views, makes this activity their click and seek-bar listener, and sets
     * starting values. It reads canvasWidth and canvasHeight, so onCreate sets those first; the
     * three color pickers are not looked up yet, so nothing reached from here may use them.
     */
    public final void bindViews() {
        typefaceRegular = AppUtils.getRegularTypeface(LogoPosterMakerActivity.this);
        this.hideDoneImage = (ImageView) findViewById(R.id.img_hidedone);
        touchRemoveLayout = (RelativeLayout) findViewById(R.id.rel_touch_remove);
        imageBg = (ImageView) findViewById(R.id.image_bg);
        touchRemoveLayout.setOnClickListener(this);

        pipMaskLayout = (MaskableFrameLayout) findViewById(R.id.maskable_pip);
        overlayMaskLayout = (MaskableFrameLayout) findViewById(R.id.maskable_overlay);
        centerLayout = (RelativeLayout) findViewById(R.id.relative_center);
        mainLayout = (RelativeLayout) findViewById(R.id.relative_main);
        backgroundImage = (ImageView) findViewById(R.id.background_img);
        stickerContainer = (RelativeLayout) findViewById(R.id.text_sticker_layout);
        customPicLayout = (RelativeLayout) findViewById(R.id.rel_custom_pic);
        selectBackgroundLayout = (RelativeLayout) findViewById(R.id.rel_sel_bg);
        addStickerLayout = (RelativeLayout) findViewById(R.id.add_sticker);
        fontAdditionLayout = (RelativeLayout) findViewById(R.id.font_addition);
        stickerPanel = (RelativeLayout) findViewById(R.id.rellay_sticker);
        opacityLayout = (LinearLayout) findViewById(R.id.opacity_layout);
        containerLayout = (LinearLayout) findViewById(R.id.Linear_Container);

        opacitySeek = (SeekBar) findViewById(R.id.seek_opacity);
        fontSeek = (SeekBar) findViewById(R.id.fontseek);
        hueSeek = (SeekBar) findViewById(R.id.seekhue);

        rotateXSeek = (SeekBar) findViewById(R.id.seek_XRote);
        rotateYSeek = (SeekBar) findViewById(R.id.YRote_seekBar);
        rotateZSeek = (SeekBar) findViewById(R.id.Z_Seek);
        scalingSeek = (SeekBar) findViewById(R.id.Scaling_seek);
        textRotateXSeek = (SeekBar) findViewById(R.id.seek_XT_Rotation);
        textRotateYSeek = (SeekBar) findViewById(R.id.seek_YT_Rotation);
        textRotateZSeek = (SeekBar) findViewById(R.id.seek_ZT_Rotation);
        curveSeek = (SeekBar) findViewById(R.id.seek_CurvT_Rotation);
        transparencyImage = (ImageView) findViewById(R.id.image_trans);

        stickerLayout = (RelativeLayout) findViewById(R.id.rellay_sticker);
        RelativeLayout rlay_XRotate = (RelativeLayout) findViewById(R.id.relative_XRoate);
        RelativeLayout rlay_YRotate = (RelativeLayout) findViewById(R.id.lay_YRoatate);
        RelativeLayout rlay_ZRotate = (RelativeLayout) findViewById(R.id.relZRotate);
        RelativeLayout rlay_Scaling = (RelativeLayout) findViewById(R.id.relative_scaling);
        RelativeLayout rlay_XTRotate = (RelativeLayout) findViewById(R.id.relative_XTRoatate);
        RelativeLayout rlay_YTRotate = (RelativeLayout) findViewById(R.id.lay_YT_Rotation);
        RelativeLayout rlay_ZTRotate = (RelativeLayout) findViewById(R.id.relative_ZT_Rotation);
        RelativeLayout rlay_CurvRotate = (RelativeLayout) findViewById(R.id.Curve_Rotation);

        // Listeners go on before the setProgress calls below, so each starting value that changes
        // a bar passes through onProgressChanged. stickerContainer is still empty, so the child
        // loops there do nothing.
        fontSeek.setOnSeekBarChangeListener(this);
        hueSeek.setOnSeekBarChangeListener(this);
        rotateXSeek.setOnSeekBarChangeListener(this);
        rotateYSeek.setOnSeekBarChangeListener(this);
        rotateZSeek.setOnSeekBarChangeListener(this);
        scalingSeek.setOnSeekBarChangeListener(this);
        textRotateXSeek.setOnSeekBarChangeListener(this);
        textRotateYSeek.setOnSeekBarChangeListener(this);
        textRotateZSeek.setOnSeekBarChangeListener(this);
        curveSeek.setOnSeekBarChangeListener(this);
        opacitySeek.setOnSeekBarChangeListener(this);
        shadowSeek = (SeekBar) findViewById(R.id.shadowseek);
        shadowSeek.setOnSeekBarChangeListener(this);

        // Neutral starting points: onProgressChanged turns X and Y progress into 45 minus progress
        // and Z into 180 minus progress, so 45 and 180 mean no rotation; curve 250 means no curve,
        // and scaling 10 equals the maximum set just below.
        rotateXSeek.setProgress(45);
        rotateYSeek.setProgress(45);
        rotateZSeek.setProgress(180);
        scalingSeek.setProgress(10);
        textRotateXSeek.setProgress(45);
        textRotateYSeek.setProgress(45);
        textRotateZSeek.setProgress(180);
        curveSeek.setProgress(250);
        shadowSeek.setProgress(0);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // sample against the smaller canvas side
        float f = canvasWidth;
        if (!(f < canvasHeight)) {
            f = canvasHeight;
        }
        decodeOptions.inSampleSize = TabTitleFactory.calculateInSampleSize(imageWidth, imageHeight, (int) f);
        options.inJustDecodeBounds = false;
        decodeOptions.inScaled = false;

        // imageAlpha 80 out of 255 leaves transparencyImage at about 31 percent opacity.
        transparencyImage.setImageAlpha(imageAlpha);
        // opacitySeek runs 0 to 255, and onProgressChanged divides by 255 for backgroundImage's
        // alpha; starting at 0 hides the background until the first shape or background choice
        // raises it to 255.
        opacitySeek.setMax(255);
        opacitySeek.setProgress(0);
        scalingSeek.setMax(10);
        backgroundImage.setAlpha(0.0f);

        modifyEditLayout = (LinearLayout) findViewById(R.id.modify_edit);
        modifyEditLayout.setOnClickListener(this);

        noButton = (ImageView) findViewById(R.id.img_no);
        noButton.setOnClickListener(this);
        customPicLayout.setOnClickListener(this);
        selectBackgroundLayout.setOnClickListener(this);
        addStickerLayout.setOnClickListener(this);

        fontAdditionLayout.setOnClickListener(this);
        centerLayout.setOnClickListener(this);

        modifyLayout = (LinearLayout) findViewById(R.id.modify_Layout);
        textMainLayout = (RelativeLayout) findViewById(R.id.relative_text_main);
        stickerMainLayout = (RelativeLayout) findViewById(R.id.lay_StkrMain);

        showAnimation = AppUtils.getShowAnimation(this);
        hideAnimation = AppUtils.getHideAnimation(this);

        // Setting even an empty click listener makes a view clickable, so taps on these two panels
        // are consumed by them instead of reaching views underneath.
        modifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        textShowLayout = (LinearLayout) findViewById(R.id.linear_text_show);
        colorLayout = (LinearLayout) findViewById(R.id.liear_color_show);
        shadowLayout = (LinearLayout) findViewById(R.id.shadow_linear);
        controlLayout = (LinearLayout) findViewById(R.id.linear_control);
        tdShowLayout = (LinearLayout) findViewById(R.id.td_show);

        panelViews[0] = (View) findViewById(R.id.relative_controllers);
        panelViews[1] = (View) findViewById(R.id.rel_font);
        panelViews[2] = (View) findViewById(R.id.rel_colors);
        panelViews[3] = (View) findViewById(R.id.Rel_Shadow);
        panelViews[4] = (View) findViewById(R.id.relativetd);

        // seek2 is the text opacity bar that onProgressChanged applies to bordered texts; it
        // starts at 100.
        textAlphaSeek = (SeekBar) findViewById(R.id.seek2);
        textAlphaSeek.setOnSeekBarChangeListener(this);
        textAlphaSeek.setProgress(100);

        colorRelLayout = (RelativeLayout) findViewById(R.id.rel_color);
        hueLayout = (RelativeLayout) findViewById(R.id.rel_hue);

        // The font list and onViewSelected both read R.array.txtfont_array, so an adapter position
        // equals the index found there for a text's font.
        fontAdapter = new FontListAdapter(this, getResources().getStringArray(R.array.txtfont_array));
        HorizontalListView fontGridView = (HorizontalListView) findViewById(R.id.Textgridview);
        Log.e("Robin", "findView: 2130903040");
        fontGridView.setAdapter(fontAdapter);
        // A font tap goes to each bordered text through setTextFont, which also stores it as the
        // font for the next new text, and marks that position in the list.
        fontGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                setTextFont((String) fontAdapter.getItem(position));
                fontAdapter.setSelected(position);
            }
        });

        opacityColorLayout = (RelativeLayout) findViewById(R.id.relative_Opacity_Color);
        stdLayout = (RelativeLayout) findViewById(R.id.std_Relative);
        opacityPanel = (LinearLayout) findViewById(R.id.linear_opacity);
        tdLayout = (LinearLayout) findViewById(R.id.linear_td_show);
        opacityColorLayout.setOnClickListener(this);
        stdLayout.setOnClickListener(this);
        TextView tvColorOpacity = findViewById(R.id.color_Opacity);
        tvColorOpacity.setTypeface(typefaceRegular);
        RelativeLayout relBgImage = (RelativeLayout) findViewById(R.id.lay_bg);
        relBgImage.setOnClickListener(this);
        RelativeLayout relShapImage = (RelativeLayout) findViewById(R.id.lay_shap);
        relShapImage.setOnClickListener(this);

    }

    /**
     * Closes the text tool panel with its animation when it is open, then clears every border;
     * with no border showing, the seek bars and pickers change no child.
     */
    public final void hideTextEditor() {
        if (textMainLayout.getVisibility() == View.VISIBLE) {
            textMainLayout.startAnimation(hideAnimation);
            textMainLayout.setVisibility(View.GONE);
        }
        clearBorders();
    }

    /**
     * Returns the index of the last child whose border is visible. With no selection it returns -1.
     */
    public int findSelectedChildIndex() {
        // The pick-color clicks call this before clearBorders, because the index depends on
        // borders that clearBorders then hides.
        int id = -1;
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = stickerContainer.getChildAt(i);
            if (child instanceof AutofitTextRel) {
                AutofitTextRel selectedView = (AutofitTextRel) child;
                if (selectedView.getBorderVisibility())
                    id = i;
            }
            if (child instanceof ResizableStickerView) {
                ResizableStickerView selectedView = (ResizableStickerView) child;
                if (selectedView.getBorderVisbilty())
                    id = i;
            }
        }
        return id;
    }

    public final void hideStickerMain() {
        this.stickerMainLayout.startAnimation(this.hideAnimation);
        this.containerLayout.setVisibility(View.VISIBLE);
        this.stickerMainLayout.requestLayout();
        this.stickerMainLayout.postInvalidate();
        this.stickerMainLayout.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Collapses the text tools by hiding modifyLayout; textMainLayout only plays the hide
     * animation and keeps its visibility. img_UpDown1 reads modifyLayout to choose between this
     * and showTextMain.
     */
    public final void hideTextMain() {
        this.textMainLayout.startAnimation(this.hideAnimation);
        this.modifyLayout.setVisibility(View.GONE);
        this.textMainLayout.requestLayout();
        this.textMainLayout.postInvalidate();
    }

    /**
     * Opens the editor for the selected text, or else for the last child of stickerContainer,
     * which must then be an AutofitTextRel. An
     * empty container or a sticker there makes this throw. The modify_edit and
     * relative_controllers callers catch that.
     */
    public final void openFontSticker() {
        // clearBorders runs first, yet the choice below does not depend on borders: it reads the
        // selectedView field and the child order.
        clearBorders();
        // Marks the coming 908 result as an edit of editedText rather than a new text;
        // onActivityResult clears it after applying or cancelling the edit.
        addNewText = true;
        // getParent is compared with stickerContainer so that a text no longer in the container is
        // not edited; in that case the last child is used instead.
        final AutofitTextRel selectedView = (this.selectedView instanceof AutofitTextRel && this.selectedView.getParent() == stickerContainer)
                ? (AutofitTextRel) this.selectedView
                : (AutofitTextRel) stickerContainer.getChildAt((stickerContainer.getChildCount() - 1));
        editedText = selectedView;
        final TextInfo textInfo = selectedView.getTextInfo();
        Intent intent22 = new Intent(LogoPosterMakerActivity.this, FontStickerAcivity.class);
        Bundle bundle22 = new Bundle();
        // The keys mirror those onActivityResult reads back from the editor. Position and size are
        // in pixels, the same units openNewTextEditor derives from dp; the 3-D rotation and curve
        // progress are not sent and are taken from editedText when the result returns.
        bundle22.putFloat("X", textInfo.getPosX());
        bundle22.putFloat("Y", textInfo.getPosY());
        bundle22.putInt("wi", textInfo.getWidth());
        bundle22.putInt("he", textInfo.getHeight());
        bundle22.putString("text", textInfo.getText());
        bundle22.putString("fontName", textInfo.getFontName());
        bundle22.putInt("tColor", textInfo.getTextColor());
        bundle22.putInt("tAlpha", textInfo.getTextAlpha());
        bundle22.putInt("shadowColor", textInfo.getShadowColor());
        bundle22.putInt("shadowProg", textInfo.getShadowProg());

        bundle22.putString("bgDrawable", textInfo.getBgDrawable());
        bundle22.putInt("bgColor", textInfo.getBgColor());
        bundle22.putInt("bgAlpha", textInfo.getBgAlpha());
        bundle22.putFloat("rotation", textInfo.getRotation());
        bundle22.putString("gravity", textInfo.getTextGravity());

        intent22.putExtras(bundle22);
        // openNewTextEditor uses the same request code, and only addNewText tells the two results
        // apart.
        startActivityForResult(intent22, 908);
    }

    /**
     * True only between openFontSticker and the handling of its 908 result or its cancellation.
     */
    public boolean addNewText = false;

    /**
     * The text opened by openFontSticker, updated by its 908 result.
     */
    private AutofitTextRel editedText;

    /**
     * Asks for a small native ad with the small_native_ad string resource. When one arrives, the
     * previous nativeAd gets its a() call before being replaced, and nativeAdLoaded turns true so
     * showSaveDialog shows it. The failure callback is empty, so after a failure the flag stays
     * false and the save dialog shows no ad.
     */
    public final void loadNativeAd() {
        d.i.b.a.a.c_2.a_2 builder = new d.i.b.a.a.c_2.a_2(LogoPosterMakerActivity.this, getResources().getString(R.string.small_native_ad));
        builder.a(new d.i.b.a.a.p.g_2.b_2() {
            @Override
            public void a(d.i.b.a.a.p.g_2 unifiedNativeAd) {
                if (nativeAd != null) {
                    nativeAd.a();
                }
                nativeAd = unifiedNativeAd;
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LogoPosterMakerActivity.this.getLayoutInflater().inflate(R.layout.unifiednativead, null);
                populateNativeAdView(unifiedNativeAd, adView);
                nativeAdLoaded = true;
            }

        });
        builder.a(new d.i.b.a.a.b_2() {
            @Override
            public void a(int errorCode) {
            }
        });
        builder.a().a(new d.i.b.a.a.d_2.a_2().a());
    }

    /**
     * Sets containerLayout visible and plays the show animation on stickerMainLayout without
     * changing its visibility; img_UpDown calls it when containerLayout is not visible.
     */
    public final void showStickerMain() {
        containerLayout.setVisibility(View.VISIBLE);
        this.stickerMainLayout.startAnimation(this.showAnimation);

        this.stickerMainLayout.requestLayout();
        this.stickerMainLayout.postInvalidate();
        this.stickerMainLayout.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Makes modifyLayout visible again and plays the show animation on textMainLayout; img_UpDown1
     * calls it when modifyLayout is hidden.
     */
    public final void showTextMain() {
        this.modifyLayout.setVisibility(View.VISIBLE);
        this.textMainLayout.startAnimation(this.showAnimation);
        this.textMainLayout.requestLayout();
        this.textMainLayout.postInvalidate();
    }

    /**
     * Fills the horizontal shape list from AppUtils.shapeNames; a tap stores the name in shapeName
     * and applies that drawable as the mask of both MaskableFrameLayouts. The lay_shap click later
     * replaces shapeRecycler and shapeAdapter with a grid in a dialog, and loadBackground then
     * works with that grid.
     */
    @SuppressLint("WrongConstant")
    public void setupShapes() {
        shapeAdapter = new ShapeAdapter(this, AppUtils.shapeNames);
        shapeRecycler = (RecyclerView) findViewById(R.id.recylr_shape);

        shapeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        shapeRecycler.setHasFixedSize(true);
        shapeRecycler.setAdapter(shapeAdapter);

        shapeRecycler.a(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {


            @Override
            public void onItemClick(View view, int position) {
                // The first shape pick also makes the background fully visible, once, through
                // opacitySeek.
                if (firstStickerTouch) {
                    opacitySeek.setProgress(255);
                    firstStickerTouch = false;
                }
                hideDoneImage.setVisibility(View.GONE);
                shapeName = AppUtils.shapeNames[position];
                shapeTag = "";
                // getIdentifier returns 0 when no drawable has the given name, and that 0 goes to
                // setMask as it is.
                int resId = getResources().getIdentifier(shapeName, "drawable", getPackageName());
                pipMaskLayout.setMask(resId);
                overlayMaskLayout.setMask(resId);

            }
        }));
    }

    /**
     * Looks the fragment up by its tag first, so repeated sticker clicks reuse one
     * StickerFragment. A new one gets tabposition "0" and hex "no" and is placed in
     * sticker_grid_fragment_container; a found one gets the callback again before its own
     * transaction runs.
     */
    public void showStickerFragment() {
        b.m.a.g_2 fragmentManager = t();
        stickerFragment = (StickerFragment) fragmentManager.a("myStickerFragmentTag");
        if (stickerFragment == null) {
            stickerFragment = new StickerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tabposition", "0");
            bundle.putString("hex", "no");
            stickerFragment.m(bundle);
            l fragmentTransaction = fragmentManager.a();
            fragmentTransaction.a(R.id.sticker_grid_fragment_container, stickerFragment, "myStickerFragmentTag");
            fragmentTransaction.a();
            stickerFragment.setStickerCallback(getStickerCallback());
        } else {
            stickerFragment.setStickerCallback(getStickerCallback());
            l fragmentTransaction = t().a();
            fragmentTransaction.e(stickerFragment);
            fragmentTransaction.a();
        }
    }

    /**
     * Hides the border of every text and sticker child, which is how the screen deselects: the
     * tool code acts only on bordered children. The null check lets it run after onDestroy has
     * cleared stickerContainer.
     */
    public void clearBorders() {
        if (stickerContainer != null) {
            int childCount = stickerContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = stickerContainer.getChildAt(i);
                if (child instanceof AutofitTextRel) {
                    AutofitTextRel selectedView = (AutofitTextRel) child;
                    selectedView.setBorderVisibility(false);
                }
                if (child instanceof ResizableStickerView) {
                    ResizableStickerView selectedView = (ResizableStickerView) child;
                    selectedView.setBorderVisibility(false);
                }
            }
        }
    }

    /**
     * Opens the text editor for a new, empty text. The 200 dp box starts centered: X is half the
     * container width less 100 dp, so with a 1080 px container and 100 dp equal to 300 px, X is
     * 540 - 300 = 240 and the 600 px box spans 240 to 840. Style values come from the fields, so a
     * new text copies the last selected or edited one.
     */
    public final void openNewTextEditor() {
        Intent intent2 = new Intent(LogoPosterMakerActivity.this, FontStickerAcivity.class);
        Bundle bundle2 = new Bundle();
        bundle2.putFloat("X", stickerContainer.getWidth() / 2 - TabTitleFactory.dpToPx(LogoPosterMakerActivity.this, 100));
        bundle2.putFloat("Y", stickerContainer.getHeight() / 2 - TabTitleFactory.dpToPx(LogoPosterMakerActivity.this, 100));

        bundle2.putInt("wi", TabTitleFactory.dpToPx(LogoPosterMakerActivity.this, 200));
        bundle2.putInt("he", TabTitleFactory.dpToPx(LogoPosterMakerActivity.this, 200));
        bundle2.putString("text", "");
        bundle2.putString("fontName", fontName);
        bundle2.putInt("tColor", textColor);
        bundle2.putInt("tAlpha", textAlpha);
        bundle2.putInt("shadowColor", textShadowColor);
        bundle2.putInt("shadowProg", textShadowProg);

        bundle2.putString("bgDrawable", bgDrawable);
        bundle2.putInt("bgColor", bgColor);
        bundle2.putInt("bgAlpha", bgAlpha);
        bundle2.putFloat("rotation", 0);
        bundle2.putString("view", "mosaic");
        bundle2.putString("gravity", textGravity);
        intent2.putExtras(bundle2);
        startActivityForResult(intent2, 908);
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null when fully transparent.
    public final Bitmap trimTransparent(Bitmap img) {
        // Scans every pixel with getPixel and keeps the smallest and largest x and y whose alpha
        // byte, bits 24 to 31, is above 0. For a 4 by 3 image whose only visible pixels are (1,1)
        // and (2,1), the bounds are x 1..2 and y 1..1, giving a 2 by 1 crop at (1,1). With no
        // visible pixel largeX stays -1, below smallX, so null comes back; the cost grows with
        // width times height.
        int imgHeight = img.getHeight();
        int imgWidth = img.getWidth();
        int smallX = imgWidth;
        int largeX = -1;
        int smallY = imgHeight;
        int largeY = -1;
        for (int i = 0; i < img.getHeight(); i++) {
            for (int j = 0; j < img.getWidth(); j++) {
                int pixel = img.getPixel(j, i);
                if (((pixel >> 24) & 0xff) > 0) {
                    int x = j;
                    int y = i;
                    if (x < smallX) smallX = x;
                    if (x > largeX) largeX = x;
                    if (y < smallY) smallY = y;
                    if (y > largeY) largeY = y;
                }
            }
        }
        if (largeX < smallX || largeY < smallY) return null;
        return Bitmap.createBitmap(img, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);
    }

    /**
     * Copies mainLayout's drawing into AppState.savedBitmap on the UI thread, before a save task
     * works on it; a failed capture leaves it null. The drawing cache is enabled only for this
     * capture and turned off again right after.
     */
    private void captureMainLayout() {
        try {
            mainLayout.setDrawingCacheEnabled(true);
            AppState.savedBitmap = Bitmap.createBitmap(mainLayout.getDrawingCache());
        } catch (Exception e) {
            AppState.savedBitmap = null;
            e.printStackTrace();
        } finally {
            mainLayout.setDrawingCacheEnabled(false);
        }
    }

    /**
     * PNG save: onPreExecute shows progress and captures the canvas on the UI thread,
     * doInBackground trims and writes the file off it, and onPostExecute reports the result and
     * opens ViewSharePictureActivity. After a save AppState.savedBitmap holds the trimmed image.
     */
    public class SavePngTask extends AsyncTask<Void, Void, String> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(LogoPosterMakerActivity.this);
            progressDialog.setMessage("Saving ...");
            progressDialog.show();
            captureMainLayout();
        }

        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(Void... params) {
            // Files go into the LogoPoster Maker folder at the root of external storage; mkdirs
            // returns false when the folder already exists, and that result is ignored.
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/" + "LogoPoster Maker");
            myDir.mkdirs();
            // The name is Image-0 to Image-9999 from a random number. A number whose file already
            // exists is drawn again, so an earlier save is kept.
            Random generator = new Random();
            int n = 10000;
            n = generator.nextInt(n);
            String fname = "Image-" + n + ".png";
            while (new File(myDir, fname).exists()) {
                fname = "Image-" + generator.nextInt(10000) + ".png";
            }
            final File imageFile = new File(myDir, fname);
            try {
                // If the capture failed or the trim found no visible pixel, savedBitmap is null
                // here and compress throws; the catch below turns that into a null result and the
                // could-not-be-saved toast.
                AppState.savedBitmap = trimTransparent(AppState.savedBitmap);
                FileOutputStream out2 = new FileOutputStream(imageFile);
                try {
                    AppState.savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out2);

                    out2.flush();
                } finally {
                    out2.close();
                }
                // addPngToGallery swallows its own errors, so a file that is written but not
                // indexed still counts as saved.
                addPngToGallery(imageFile);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            try {

                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "LogoPoster Maker")));
            } catch (Exception e2) {
            }
            return imageFile.getAbsolutePath();

        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null result only dismisses the progress dialog and shows the failure toast; no
            // other screen opens.
            if (result == null) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Image could not be saved", Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(getApplicationContext(), "Your Image is stored in " + getResources().getString(R.string.save_name) + " Folder", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
            Intent intent = new Intent(LogoPosterMakerActivity.this, ViewSharePictureActivity.class);
            startActivity(intent);
            // The catch ignores every exception here, so a failing ad or ShareHelper step cannot
            // undo the saved result. When interstitialAd.b() is false, ShareHelper is shown if
            // ready, or else a new one starts loading.
            try {
                if (interstitialAd.b()) {
                    interstitialAd.c();
                } else {
                    if (ShareHelper.isReady()) {
                        ShareHelper.show(getApplicationContext());
                    } else
                        new ShareHelper(getApplicationContext()).load();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same flow as SavePngTask but writes a .jpeg file at quality 100 with a JPEG gallery entry.
     * JPEG has no alpha channel, so transparent pixels left inside the trimmed box lose their
     * transparency.
     */
    public class SaveJpegTask extends AsyncTask<Void, Void, String> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(LogoPosterMakerActivity.this);
            progressDialog.setMessage("Saving ...");
            progressDialog.show();
            captureMainLayout();
        }

        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(Void... params) {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/" + "LogoPoster Maker");
            myDir.mkdirs();
            Random generator = new Random();
            int n = 10000;
            n = generator.nextInt(n);
            String fname = "Image-" + n + ".jpeg";
            while (new File(myDir, fname).exists()) {
                fname = "Image-" + generator.nextInt(10000) + ".jpeg";
            }
            final File imageFile = new File(myDir, fname);
            try {
                // Same null rule as the PNG task: a failed capture or an empty trim ends in the
                // failure toast.
                AppState.savedBitmap = trimTransparent(AppState.savedBitmap);
                FileOutputStream out2 = new FileOutputStream(imageFile);
                try {
                    AppState.savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out2);
                    out2.flush();
                } finally {
                    out2.close();
                }
                addJpegToGallery(imageFile);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            try {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory()
                                + "LogoPoster Maker")));
            } catch (Exception e2) {

            }
            return imageFile.getAbsolutePath();
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Image could not be saved", Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(getApplicationContext(), "Your Image is stored in " + getResources().getString(R.string.save_name) + " Folder", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
            Intent intent = new Intent(LogoPosterMakerActivity.this, ViewSharePictureActivity.class);
            startActivity(intent);
            try {
                if (interstitialAd.b()) {
                    interstitialAd.c();
                } else {
                    if (ShareHelper.isReady()) {
                        ShareHelper.show(getApplicationContext());
                    } else
                        new ShareHelper(getApplicationContext()).load();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * color 0 closes both tool panels instead of applying a color, so fully transparent black is
     * never applied through here. A negative visiPosition, which findSelectedChildIndex gives when
     * nothing was bordered, changes nothing.
     */
    @Override
    public void onColorPicked(int color, String colorType, int visiPosition) {
        if (color == 0) {
            if (this.textMainLayout.getVisibility() == View.VISIBLE) {
                this.textMainLayout.startAnimation(this.hideAnimation);
                this.textMainLayout.setVisibility(View.GONE);
            }
            if (this.stickerMainLayout.getVisibility() == View.VISIBLE) {
                this.stickerMainLayout.startAnimation(this.hideAnimation);
                this.stickerMainLayout.setVisibility(View.GONE);
            }
        } else if (visiPosition >= 0) {
            int childCount = stickerContainer.getChildCount();
            // For txtShadow and txtBg the text at visiPosition gets its border back, since the
            // pick-color clicks cleared it, and each text whose border is then visible takes the
            // color. A shadow color lifts a zero shadowSeek to 5, and that setProgress runs
            // onProgressChanged, giving the bordered texts shadow 5.
            if (colorType.equals("txtShadow")) {
                for (int i = 0; i < childCount; i++) {
                    View view = stickerContainer.getChildAt(i);
                    if (view instanceof AutofitTextRel) {
                        AutofitTextRel selectedView0 = (AutofitTextRel) stickerContainer.getChildAt(visiPosition);
                        selectedView0.setBorderVisibility(true);
                        selectedView0 = (AutofitTextRel) view;
                        if (selectedView0.getBorderVisibility()) {
                            if (shadowSeek.getProgress() == 0) {
                                shadowSeek.setProgress(5);
                            }
                            textShadowColor = color;
                            selectedView0.setTextShadowColor(color);
                        }
                    }
                }
            } else if (colorType.equals("txtBg")) {

                for (int i = 0; i < childCount; i++) {
                    View view = stickerContainer.getChildAt(i);
                    if (view instanceof AutofitTextRel) {
                        AutofitTextRel selectedView0 = (AutofitTextRel) stickerContainer.getChildAt(visiPosition);
                        selectedView0.setBorderVisibility(true);
                        selectedView0 = (AutofitTextRel) view;
                        if (selectedView0.getBorderVisibility()) {
                            // The solid color replaces any background drawable: bgDrawable becomes
                            // "0", so the next new text also starts with this plain color.
                            bgColor = color;
                            bgDrawable = "0";
                            selectedView0.setBgColor(color);
                        }
                    }
                }
            } else {
                // Any other colorType is a plain color for the single child at visiPosition: a
                // text changes its text color and the text color fields, a sticker its tint and
                // stickerColor.
                View view0 = stickerContainer.getChildAt(visiPosition);
                if (view0 instanceof AutofitTextRel) {
                    ((AutofitTextRel) stickerContainer.getChildAt(visiPosition)).setBorderVisibility(true);
                    AutofitTextRel selectedView = (AutofitTextRel) view0;
                    if (selectedView.getBorderVisibility()) {
                        textColor = color;
                        textColorCurrent = color;
                        selectedView.setTextColor(color);
                    }
                }
                if (view0 instanceof ResizableStickerView) {
                    ((ResizableStickerView) stickerContainer.getChildAt(visiPosition)).setBorderVisibility(true);
                    ResizableStickerView selectedView0 = (ResizableStickerView) view0;
                    if (selectedView0.getBorderVisbilty()) {
                        stickerColor = color;
                        selectedView0.setColor(color);
                    }
                }
            }
        }
    }

    /**
     * Shows a new background: mainLayout and imageBg are sized to the bitmap's pixel size so the
     * canvas matches it, backgroundImage shows it, and backgroundBitmap keeps it for onDestroy to
     * recycle.
     */
    public final void setBackgroundBitmap(Bitmap background, String ad) {
        mainLayout.getLayoutParams().width = background.getWidth();
        mainLayout.getLayoutParams().height = background.getHeight();
        mainLayout.postInvalidate();
        mainLayout.requestLayout();
        imageBg.getLayoutParams().width = background.getWidth();
        imageBg.getLayoutParams().height = background.getHeight();
        imageBg.postInvalidate();
        imageBg.requestLayout();

        backgroundImage.setImageBitmap(background);

        backgroundBitmap = background;
        try {
            int bgWidth = background.getWidth();
            int bgHeigth = background.getHeight();
            int layoutWidth = centerLayout.getWidth();
            int layoutHeight = centerLayout.getHeight();
            Bitmap bitmap = TabTitleFactory.resizeBitmap(background, layoutWidth, layoutHeight);
            int bitmapHeight = bitmap.getHeight();
            int bitmapWidth = bitmap.getWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on each move of a touch, rotate or scale gesture; both tool panels stay hidden while
     * a text or sticker moves.
     */
    public final void onStickerMoved(View view) {
        if (view instanceof ResizableStickerView) {
            this.textMainLayout.setVisibility(View.GONE);
            this.stickerMainLayout.setVisibility(View.GONE);
        }
        if (view instanceof AutofitTextRel) {
            this.textMainLayout.setVisibility(View.GONE);
            this.stickerMainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs at the start of a touch, rotate or scale on a child. "hideboder", sent by onTouchDown,
     * clears every border first; rotate and scale send "viewboder" and keep them. The view's
     * stored values are then loaded into the matching picker and seek bars.
     */
    public final void onViewSelected(View view, String borderType) {
        this.selectedView = view;
        if (borderType.equals("hideboder")) {
            clearBorders();
        }
        if (view instanceof ResizableStickerView) {
            this.textMainLayout.setVisibility(View.GONE);
            this.stickerMainLayout.setVisibility(View.GONE);
            ResizableStickerView resizableStickerView = (ResizableStickerView) view;
            this.stickerColor = resizableStickerView.getColor();
            stickerColorPicker.setSelectedColor(this.stickerColor);
            // Each setProgress that changes a bar runs onProgressChanged, which writes that value
            // to every child whose border is visible at that moment.
            this.fontSeek.setProgress(resizableStickerView.getAlphaProg());
            this.hueSeek.setProgress(resizableStickerView.getHueProg());
            this.rotateXSeek.setProgress(resizableStickerView.getXRotateProg());
            this.rotateYSeek.setProgress(resizableStickerView.getYRotateProg());
            this.rotateZSeek.setProgress(resizableStickerView.getZRotateProg());
            this.scalingSeek.setProgress(resizableStickerView.getScaleProg());

        }


        if (view instanceof AutofitTextRel) {
            this.stickerMainLayout.setVisibility(View.GONE);
            this.textMainLayout.setVisibility(View.GONE);
            AutofitTextRel selectedView = (AutofitTextRel) view;
            textColorCurrent = selectedView.getTextColor();
            colorPicker.setSelectedColor(textColorCurrent);
            this.fontName = selectedView.getFontName();
            this.textColor = selectedView.getTextColor();
            this.textShadowColor = selectedView.getTextShadowColor();
            this.textShadowProg = selectedView.getTextShadowProg();
            this.textAlpha = selectedView.getTextAlpha();
            this.bgDrawable = selectedView.getBgDrawable();
            this.bgAlpha = selectedView.getBgAlpha();
            this.bgColor = selectedView.getBgColor();
            this.textGravity = selectedView.getTextGravity();
            // The mark is reset to -1 first, so a font not in the list leaves no item marked; the
            // loop does not stop at a match, so with a repeated name the last one is marked.
            String[] availableFonts = getResources().getStringArray(R.array.txtfont_array);
            fontAdapter.setSelected(-1);
            for (int i = 0; i < availableFonts.length; i++) {
                if (availableFonts[i].equals(this.fontName)) {
                    fontAdapter.setSelected(i);
                }
            }
            this.textAlphaSeek.setProgress(this.textAlpha);
            this.shadowSeek.setProgress(this.textShadowProg);
            this.textRotateXSeek.setProgress(selectedView.getXRotateProg());
            this.textRotateYSeek.setProgress(selectedView.getYRotateProg());
            this.textRotateZSeek.setProgress(selectedView.getZRotateProg());
            // The seek shows 250 minus the stored curve, and onProgressChanged sends 250 minus the
            // seek back: a stored curve of 30 shows as 220, and 250 - 220 gives 30 again.
            if (selectedView.getCurveRotateProg() == 250) {
                this.curveSeek.setProgress(250);
            } else {
                this.curveSeek.setProgress(250 - selectedView.getCurveRotateProg());
            }

        }

        // The guideline shows while a child is held and onViewReleased hides it again; an open
        // background opacity panel is closed.
        if (guidelineView.getVisibility() == View.GONE) {
            guidelineView.setVisibility(View.VISIBLE);
        }
        if (this.opacityLayout.getVisibility() == View.VISIBLE) {
            this.opacityLayout.startAnimation(this.hideAnimation);
            this.opacityLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Binds the ad's asset views by id, then fills them. A null body or call-to-action is hidden
     * with INVISIBLE, which keeps its space; a null icon uses GONE, which removes its space.
     * setNativeAd comes last, after the asset views are set up.
     */
    public final void populateNativeAdView(d.i.b.a.a.p.g_2 nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Adds a MediaStore row pointing at the saved file's path with type image/jpeg so gallery apps
     * can list it. Any failure is ignored and does not fail the save.
     */
    public final void addJpegToGallery(File imageFile) {
        try {
            ContentValues values53 = new ContentValues();
            values53.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
            values53.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values53);
        } catch (Exception e11) {

        }
    }

    /**
     * Adds a new sticker 200 dp square, centered on mainLayout, with neutral rotation and scale,
     * and leaves it bordered so the sticker tools act on it. source goes in as the resource name
     * and fullPath as the file path.
     */
    public final void addSticker(String source, String fullPath) {
        if (this.stickerMainLayout.getVisibility() == View.GONE) {
            this.stickerMainLayout.setVisibility(View.VISIBLE);
            this.stickerMainLayout.startAnimation(this.showAnimation);
        }
        // These two setProgress calls run before the new view is added, so through
        // onProgressChanged they reach only stickers already bordered; the hue read just below is
        // 1.
        fontSeek.setProgress(100);
        hueSeek.setProgress(1);
        StickerInfo stickerInfo = new StickerInfo();
        stickerInfo.setPosX((float) (mainLayout.getWidth() / 2 - TabTitleFactory.dpToPx(this, 100)));
        stickerInfo.setPosY((float) (mainLayout.getHeight() / 2 - TabTitleFactory.dpToPx(this, 100)));
        stickerInfo.setWidth(TabTitleFactory.dpToPx(this, 200));
        stickerInfo.setHeight(TabTitleFactory.dpToPx(this, 200));
        stickerInfo.setRotation(0.0f);
        stickerInfo.setResName(source);
        Bitmap bitmap = null;
        stickerInfo.setBitmap(bitmap);
        stickerInfo.setColorType(colorType);
        stickerInfo.setType("STICKER");
        stickerInfo.setOpacity(100);
        stickerInfo.setColor(0);
        stickerInfo.setStickerPath(fullPath);
        stickerInfo.setHue(hueSeek.getProgress());
        stickerInfo.setOffsets("0,0");
        // 45, 45, 180 and 10 match the neutral positions that bindViews gives the rotation and
        // scale bars.
        stickerInfo.setXRotateProg(45);
        stickerInfo.setYRotateProg(45);
        stickerInfo.setZRotateProg(180);
        stickerInfo.setScaleProg(10);
        ResizableStickerView resizableStickerView = new ResizableStickerView(this);
        resizableStickerView.setScreenSize(canvasWidth, canvasHeight);
        resizableStickerView.setComponentInfo(stickerInfo);
        resizableStickerView.setId(View.generateViewId());
        resizableStickerView.setMainLayoutWH(mainLayout.getWidth(), mainLayout.getHeight());
        stickerContainer.addView(resizableStickerView);
        resizableStickerView.setOnTouchCallbackListener(LogoPosterMakerActivity.this);
        resizableStickerView.setBorderVisibility(true);
    }

    /**
     * Chooses a background by way. "no" decodes a drawable: the default shape when imageName is
     * empty, or the drawable named bg when imageName starts with "b". "Background", "JsonBg" and
     * "Texture" store bg as imageName and take the bitmap already in AppState.sharedBitmap;
     * "Temp_Path" only records names and loads nothing. The shape list and both masks are then
     * synced to shapeName, and a found bitmap is resized and applied.
     */
    public final void loadBackground(String ratio, String bg, String way, String ad) {
        stickerPanel.setVisibility(View.GONE);
        Bitmap backgroundImg = null;
        if (way.equals("no")) {
            // The empty check comes first, so charAt(0) below never runs on an empty name; any
            // other first letter leaves no bitmap.
            if (imageName.equals("")) {
                // Two-pass decode: the first pass reads only the size, then inSampleSize is
                // computed against the smaller canvas side so the second pass decodes the bitmap
                // already reduced.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(this.getResources(), R.drawable.shap_twentyone, options);
                BitmapFactory.Options options1 = new BitmapFactory.Options();
                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;
                float f = canvasWidth;
                if (!(f < canvasHeight)) {
                    f = canvasHeight;
                }
                options1.inSampleSize = TabTitleFactory.calculateInSampleSize(imageWidth, imageHeight, (int) f);
                options.inJustDecodeBounds = false;
                options1.inScaled = false;
                backgroundImg = BitmapFactory.decodeResource(getResources(), R.drawable.shap_twentyone, options1);
            } else if (String.valueOf(imageName.charAt(0)).equals("b")) {
                int resId = getResources().getIdentifier(bg, "drawable", getPackageName());
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(this.getResources(), resId, options);
                BitmapFactory.Options options1 = new BitmapFactory.Options();
                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;
                float f = canvasWidth;
                if (!(f < canvasHeight)) {
                    f = canvasHeight;
                }
                options1.inSampleSize = TabTitleFactory.calculateInSampleSize(imageWidth, imageHeight, (int) f);
                options.inJustDecodeBounds = false;
                options1.inScaled = false;
                backgroundImg = BitmapFactory.decodeResource(getResources(), resId, options1);
            }
        } else {
            if (way.equals("Background") || way.equals("JsonBg")) {
                imageName = bg;
                backgroundImg = AppState.sharedBitmap;
            } else if (way.equals("Texture")) {
                imageName = bg;
                getResources().getIdentifier(bg, "drawable", getPackageName());
                backgroundImg = AppState.sharedBitmap;
            } else if (way.equals("Temp_Path")) {
                profileType = "Temp_Path";
                if (ratio.equals("")) {
                    imageName = "";
                } else {
                    imageName = bg;
                }
            }
        }
        // getPosition gives -1 for a shape name not in the adapter, and then hideDoneImage is
        // shown; a known shape hides it.
        int position = shapeAdapter.getPosition(shapeName);
        if (position == -1) {
            hideDoneImage.setVisibility(View.VISIBLE);
        } else {
            hideDoneImage.setVisibility(View.GONE);
        }
        shapeRecycler.i(position);
        int resId = getResources().getIdentifier(shapeName, "drawable", getPackageName());
        pipMaskLayout.setMask(resId);
        overlayMaskLayout.setMask(resId);

        if (backgroundImg != null) {
            int size = (int) canvasWidth;
            // Both sides use canvasWidth, so the background is scaled to a square as wide as the
            // screen before setBackgroundBitmap sizes the layouts to it.
            backgroundImg = TabTitleFactory.resizeBitmap(backgroundImg, size, size);
            this.setBackgroundBitmap(backgroundImg, ad);
        }
    }

    /**
     * Runs when a touch, rotate or scale on a child ends: it opens the text panel for a text or
     * the sticker panel for a sticker, and hides the guideline that onViewSelected showed.
     */
    public final void onViewReleased(View view) {
        // After an up-down toggle lastTouchedView equals the selection, so releasing the same view
        // keeps the tool rows as the toggle left them; a different selection shows them again.
        if (lastTouchedView != selectedView) {
            this.containerLayout.setVisibility(View.VISIBLE);
            this.modifyLayout.setVisibility(View.VISIBLE);
        }

        if (view instanceof AutofitTextRel) {
            if (this.textMainLayout.getVisibility() == View.GONE) {
                this.textMainLayout.setVisibility(View.VISIBLE);
                this.textMainLayout.startAnimation(this.showAnimation);
                // The border is turned on in a posted Runnable, so it runs after the current event
                // and layout work rather than at once.
                this.textMainLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        AutofitTextRel selectedView = (AutofitTextRel) view;
                        selectedView.setBorderVisibility(true);
                    }
                });
            }
            // A nonzero remembered text opacity is set on seek2 again; if that changes the bar,
            // onProgressChanged applies it to the bordered texts.
            if (textAlphaProgress != 0) {
                this.textAlphaSeek.setProgress(textAlphaProgress);
            }
        }
        if (view instanceof ResizableStickerView) {
            ResizableStickerView selectedView = (ResizableStickerView) view;
            // Adding an empty string turns a null color type into the text "null", so equals
            // cannot throw. Only a white sticker shows the color row, and the hue row is hidden in
            // every case.
            String alp = selectedView.getColorType() + "";

            if (alp.equals("white")) {
                colorRelLayout.setVisibility(View.VISIBLE);
            } else {
                colorRelLayout.setVisibility(View.GONE);
            }
            hueLayout.setVisibility(View.GONE);
            if (this.stickerMainLayout.getVisibility() == View.GONE) {
                this.stickerMainLayout.setVisibility(View.VISIBLE);
                this.stickerMainLayout.startAnimation(this.showAnimation);
            }
        }
        if (guidelineView.getVisibility() == View.VISIBLE) {
            guidelineView.setVisibility(View.GONE);
        }

    }

    /**
     * PNG counterpart of addJpegToGallery with type image/png; failures are ignored the same way.
     */
    public final void addPngToGallery(File imageFile) {
        try {
            ContentValues values54 = new ContentValues();
            values54.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
            values54.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values54);
        } catch (Exception e12) {

        }
    }

    /**
     * Stores the font as the default for the next new text, even when no text is bordered, and
     * applies it to each bordered text.
     */
    public final void setTextFont(String font) {
        this.fontName = font;
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = stickerContainer.getChildAt(i);
            if (view instanceof AutofitTextRel) {
                AutofitTextRel selectedView = (AutofitTextRel) view;
                if (selectedView.getBorderVisibility())
                    selectedView.setTextFont(font);
            }
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap at 4 bytes a pixel. If that throws anything, an
     * OutOfMemoryError included, it tries again with ARGB_4444 at 2 bytes a pixel: a 1080 by 1080
     * view needs 4,665,600 bytes the first time and 2,332,800 the second. A failure of the second
     * try reaches the caller.
     */
    public final Bitmap captureView(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            view.destroyDrawingCache();
            return bitmap;
        } catch (Throwable e0) {
            try {
                Bitmap bitmap0 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
                Canvas canvas0 = new Canvas(bitmap0);
                view.draw(canvas0);
                return bitmap0;
            } finally {
                view.destroyDrawingCache();
            }
        }
    }

    /**
     * Applies the color to each bordered child: a text gets the text color, the text color fields
     * and the text picker; a sticker gets its tint, stickerColor and the sticker picker.
     */
    public final void applyTextColor(int colorInt) {
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = stickerContainer.getChildAt(i);
            if (child instanceof AutofitTextRel) {
                AutofitTextRel selectedView = (AutofitTextRel) child;
                if (selectedView.getBorderVisibility()) {
                    selectedView.setTextColor(colorInt);
                    textColor = colorInt;
                    textColorCurrent = colorInt;
                    colorPicker.setSelectedColor(colorInt);

                }
            }
            if (child instanceof ResizableStickerView) {
                ResizableStickerView selectedView = (ResizableStickerView) child;
                if (selectedView.getBorderVisbilty()) {
                    selectedView.setColor(colorInt);
                    stickerColor = colorInt;
                    stickerColorPicker.setSelectedColor(colorInt);
                }
            }
        }
    }

    /**
     * Changes only bordered texts, and textShadowColor is updated only when at least one text is
     * bordered.
     */
    public final void applyTextShadowColor(int colorInt) {
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = stickerContainer.getChildAt(i);
            if (view instanceof AutofitTextRel) {
                AutofitTextRel selectedView = (AutofitTextRel) view;
                if (selectedView.getBorderVisibility()) {
                    // A zero shadow bar is raised to 5 before the color is set; through
                    // onProgressChanged that gives each bordered text shadow 5 and sets
                    // textShadowProg to 5.
                    if (shadowSeek.getProgress() == 0) {
                        shadowSeek.setProgress(5);
                    }
                    selectedView.setTextShadowColor(colorInt);
                    textShadowColor = colorInt;
                }
            }
        }
    }

    /**
     * Used by the img_textcolor2 popup; it acts only on bordered texts and raises a zero shadow
     * bar to 5 in the same way.
     */
    public final void applyTextShadowColorAll(int colorInt) {
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = stickerContainer.getChildAt(i);
            if (view instanceof AutofitTextRel) {
                AutofitTextRel selectedView = (AutofitTextRel) view;
                if (selectedView.getBorderVisibility()) {
                    if (shadowSeek.getProgress() == 0) {
                        shadowSeek.setProgress(5);
                    }
                    selectedView.setTextShadowColor(colorInt);
                    textShadowColor = colorInt;
                }
            }
        }
    }

    /**
     * Both line pickers call this, so a swatch from either one colors every bordered text and
     * every bordered sticker alike.
     */
    public final void applyStickerTextColor(int colorInt) {
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = stickerContainer.getChildAt(i);
            if (child instanceof AutofitTextRel) {
                AutofitTextRel selectedView = (AutofitTextRel) child;
                if (selectedView.getBorderVisibility()) {
                    selectedView.setTextColor(colorInt);
                    textColor = colorInt;
                    textColorCurrent = colorInt;
                    colorPicker.setSelectedColor(colorInt);
                }
            }
            if (child instanceof ResizableStickerView) {
                ResizableStickerView selectedView = (ResizableStickerView) child;
                if (selectedView.getBorderVisbilty()) {
                    selectedView.setColor(colorInt);
                    stickerColor = colorInt;
                    stickerColorPicker.setSelectedColor(colorInt);
                }
            }
        }

    }

    /**
     * Selecting a text opens the editor for the selected text.
     */
    @Override
    public void onTextSelected() {
        openFontSticker();
    }

    /**
     * Restores the bottom rows, closes both tool panels with their animation and hides the
     * guideline.
     */
    @Override
    public void onStickerEdited() {
        this.containerLayout.setVisibility(View.VISIBLE);
        this.modifyLayout.setVisibility(View.VISIBLE);
        if (this.stickerMainLayout.getVisibility() == View.VISIBLE) {
            this.stickerMainLayout.startAnimation(this.hideAnimation);
            this.stickerMainLayout.setVisibility(View.GONE);
        }
        if (this.textMainLayout.getVisibility() == View.VISIBLE) {
            this.textMainLayout.startAnimation(this.hideAnimation);
            this.textMainLayout.setVisibility(View.GONE);
        }
        guidelineView.setVisibility(View.GONE);
    }


    /**
     * Request 908 comes from the text editor (new text or edit of an existing text) and request 4
     * from the background picker. The 908 branch returns before the background code runs.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == Activity.RESULT_OK) {
            // Any successful result first hides the sticker panel, whatever the request.
            this.stickerMainLayout.setVisibility(View.GONE);

            // Requests 905 and 908 enter even with a null Intent; 905 has no branch here and
            // leaves at the i != 4 check. An OK result for another request with no Intent skips
            // this block and shows the picUpImg alert.
            if (intent != null || i == 905 || i == 908) {
                if (i == 908) {

                    Bundle bundle3 = intent.getExtras();
                    TextInfo textInfo = new TextInfo();
                    // Missing keys fall back to defaults: black text at alpha 100, a 200 dp box at
                    // 0,0, shadow 5, no background drawable and no rotation.
                    textInfo.setPosX(bundle3.getFloat("X", 0.0f));
                    textInfo.setPosY(bundle3.getFloat("Y", 0.0f));
                    textInfo.setWidth(bundle3.getInt("wi", TabTitleFactory.dpToPx(this, 200)));
                    textInfo.setHeight(bundle3.getInt("he", TabTitleFactory.dpToPx(this, 200)));
                    textInfo.setText(bundle3.getString("text", ""));
                    textInfo.setFontName(bundle3.getString("fontName", ""));
                    textInfo.setTextColor(bundle3.getInt("tColor", Color.parseColor("#000000")));
                    textInfo.setTextAlpha(bundle3.getInt("tAlpha", 100));
                    textInfo.setShadowColor(bundle3.getInt("shadowColor", Color.parseColor("#000000")));
                    textInfo.setShadowProg(bundle3.getInt("shadowProg", 5));

                    textInfo.setBgColor(bundle3.getInt("bgColor", 0));
                    textInfo.setBgDrawable(bundle3.getString("bgDrawable", "0"));
                    textInfo.setBgAlpha(bundle3.getInt("bgAlpha", 255));
                    textInfo.setRotation(bundle3.getFloat("rotation", 0.0f));
                    textInfo.setTextGravity(bundle3.getString("gravity", ""));
                    // The same values become the style fields, so the next new text from
                    // openNewTextEditor starts with this one's style.
                    this.fontName = bundle3.getString("fontName", "");
                    this.textColor = bundle3.getInt("tColor", Color.parseColor("#000000"));
                    this.textShadowColor = bundle3.getInt("shadowColor", Color.parseColor("#000000"));
                    this.textShadowProg = bundle3.getInt("shadowProg", 0);
                    this.textAlpha = bundle3.getInt("tAlpha", 100);
                    this.bgDrawable = bundle3.getString("bgDrawable", "0");
                    this.bgAlpha = bundle3.getInt("bgAlpha", 255);
                    this.bgColor = bundle3.getInt("bgColor", Color.parseColor("#000000"));
                    this.textGravity = bundle3.getString("gravity", "");
                    // addNewText is true only when openFontSticker started the editor. In that
                    // case the edited text is updated in place instead of getting a new text view.
                    if (this.addNewText) {
                        // The editor is not sent these progress values, so the edited view's own
                        // values are kept and the seek bars are brought in line with them.
                        textInfo.setXRotateProg(editedText.getXRotateProg());
                        textInfo.setYRotateProg(editedText.getYRotateProg());
                        textInfo.setZRotateProg(editedText.getZRotateProg());
                        textInfo.setCurveRotateProg(editedText.getCurveRotateProg());
                        textRotateXSeek.setProgress(editedText.getXRotateProg());
                        textRotateYSeek.setProgress(editedText.getYRotateProg());
                        textRotateZSeek.setProgress(editedText.getZRotateProg());
                        try {
                            if (editedText.getCurveRotateProg() == 250) {
                                curveSeek.setProgress(250);
                            } else {
                                curveSeek.setProgress(250 - editedText.getCurveRotateProg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        editedText.setTextInfo(textInfo, false);
                        int childCount = stickerContainer.getChildCount();
                        if (childCount != 0) {
                            View view = editedText;
                            if (view instanceof AutofitTextRel) {
                                AutofitTextRel selectedView = (AutofitTextRel) view;
                                // The edited text ends with its border visible, so the tool panels
                                // act on it again.
                                selectedView.setBorderVisibility(false);
                                if (selectedView.getBorderVisibility() == false) {
                                    selectedView.setBorderVisibility(true);
                                }
                            }
                        }
                        addNewText = false;
                    } else {
                        // A new text starts neutral: curve progress 0 pairs with the curve seek at
                        // 250, since 250 - 250 = 0.
                        textInfo.setXRotateProg(45);
                        textInfo.setYRotateProg(45);
                        textInfo.setZRotateProg(180);
                        textInfo.setCurveRotateProg(0);
                        textRotateXSeek.setProgress(45);
                        textRotateYSeek.setProgress(45);
                        textRotateZSeek.setProgress(180);
                        curveSeek.setProgress(250);
                        AutofitTextRel textRel = new AutofitTextRel(this);
                        // The new view is appended, so it is the last child; the check below takes
                        // childCount - 1 and turns its border on, making it the one selection
                        // after the font_addition click cleared the others.
                        stickerContainer.addView(textRel);
                        textRel.setTextInfo(textInfo, false);
                        textRel.setId(View.generateViewId());
                        textRel.setMainLayoutWH(mainLayout.getWidth(), mainLayout.getHeight());
                        textRel.setOnTouchCallbackListener(this);
                        textRel.setBorderVisibility(false);
                        int childCount = stickerContainer.getChildCount();
                        if (childCount != 0) {
                            View view = stickerContainer.getChildAt(childCount - 1);
                            if (view instanceof AutofitTextRel) {
                                AutofitTextRel selectedView = (AutofitTextRel) view;
                                if (selectedView.getBorderVisibility() == false) {
                                    selectedView.setBorderVisibility(true);
                                }
                            }
                        }
                        opacityLayout.setVisibility(View.GONE);
                    }
                    // Opens the text tool panel for the new or edited text and closes the
                    // background opacity panel.
                    if (this.textMainLayout.getVisibility() == View.GONE) {
                        this.opacityLayout.setVisibility(View.GONE);
                        this.textMainLayout.setVisibility(View.VISIBLE);
                        this.textMainLayout.startAnimation(this.showAnimation);
                    }
                }
                // 908 results stop here; only request 4, the background picker, goes on.
                if (i != 4) {
                    return;
                }
                if (this.firstStickerTouch) {
                    this.opacitySeek.setProgress(255);
                    this.firstStickerTouch = false;
                }
                Bundle bundle = intent.getExtras();
                // Profile "no" means the picked bitmap is already in AppState.sharedBitmap: it is
                // scaled to a canvasWidth square and shown directly, ratio is cleared and
                // profileType becomes "Temp_Path". An OutOfMemoryError or NullPointerException
                // here shows picUpImg and closes the editor.
                this.profileType = bundle.getString("profile");
                if (this.profileType.equals("no")) {
                    this.profileType = "Temp_Path";

                    this.ratio = "";
                    try {
                        if (AppState.sharedBitmap != null) {
                            Bitmap holderBitmap = AppState.sharedBitmap;
                            holderBitmap = TabTitleFactory.resizeBitmap(holderBitmap, (int) canvasWidth, (int) canvasWidth);
                            setBackgroundBitmap(holderBitmap, "nonCreated");
                        }
                        return;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.picUpImg), Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.picUpImg), Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                }
                // Other profiles go through loadBackground with the ratio and backgroundName
                // extras. If it throws OutOfMemoryError or NullPointerException, the empty catches
                // let control fall through to the picUpImg alert below.
                String rat = bundle.getString("ratio");
                String image = bundle.getString("backgroundName");
                try {
                    loadBackground(rat, image, this.profileType, "nonCreated");
                    return;
                } catch (OutOfMemoryError e2) {
                } catch (NullPointerException e3) {
                }
            }
            // Alert with the picUpImg message and an ok button that only cancels it.
            AlertDialog show = new AlertDialog.Builder(LogoPosterMakerActivity.this, android.R.style.Theme_DeviceDefault_Dialog).setMessage(TabTitleFactory.getStyledText(LogoPosterMakerActivity.this, Typeface.DEFAULT, R.string.picUpImg)).setPositiveButton(TabTitleFactory.getStyledText(LogoPosterMakerActivity.this, Typeface.DEFAULT, R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            }).create();
            show.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
            show.show();
            return;
        } else if (i == 908) {
            // A cancelled edit clears the flag, so a later 908 result adds a new text instead of
            // overwriting an existing text.
            this.addNewText = false;
        }
    }


    /**
     * Each back press closes the top open layer. With a sticker fragment for which f.Q() is true,
     * stickerFragment.p0() runs; otherwise the text panel (only while modifyLayout shows), the
     * sticker panel (only while containerLayout shows), the sticker picker panel or the opacity
     * panel closes, in that order. With none open, or with a panel open but its row hidden, the
     * exit dialog appears.
     */
    @Override
    public void onBackPressed() {
        Fragment f = this.stickerFragment;
        if (f == null || !f.Q()) {
            if (this.textMainLayout.getVisibility() == View.VISIBLE) {
                if (this.modifyLayout.getVisibility() == View.VISIBLE) {
                    clearBorders();
                    this.textMainLayout.startAnimation(this.hideAnimation);
                    this.textMainLayout.setVisibility(View.GONE);
                    return;
                }
            } else if (this.stickerMainLayout.getVisibility() == View.VISIBLE) {
                if (this.containerLayout.getVisibility() == View.VISIBLE) {
                    clearBorders();
                    this.stickerMainLayout.startAnimation(this.hideAnimation);
                    this.stickerMainLayout.setVisibility(View.GONE);
                    return;
                }
            } else if (this.stickerPanel.getVisibility() == View.VISIBLE) {
                this.stickerPanel.setVisibility(View.GONE);
                this.noButton.setVisibility(View.VISIBLE);
                return;
            } else if (this.opacityLayout.getVisibility() == View.VISIBLE) {
                this.opacityLayout.startAnimation(this.hideAnimation);
                this.opacityLayout.setVisibility(View.GONE);
                return;
            }
            showBackPressedDialog();
            return;
        }
        this.stickerFragment.p0();
    }

    /**
     * Guideline callbacks from dragged children: the first flag of setCenterValues is set by
     * onCenterX, the second by onCenterY, both by onCenterXY and neither by onOtherXY.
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
     * One switch handles every click registered with this activity; each case changes panel
     * visibility, starts another screen or opens a dialog or popup.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The bordered index is read before clearBorders hides it, and the capture is taken
            // with borders hidden and imageBg shown. The screen is started without a request code,
            // so nothing here waits for its answer.
            case R.id.Img_picImageColor:
                int visiPosition = findSelectedChildIndex();
                clearBorders();
                imageBg.setVisibility(View.VISIBLE);
                capturedBitmap = captureView(mainLayout);
                if (capturedBitmap != null) {
                    Intent i = new Intent(LogoPosterMakerActivity.this, PickColorImageActivity.class);
                    i.putExtra("way", "stkr");
                    i.putExtra("visiPosition", visiPosition);
                    i.putExtra("color", stickerColor);
                    startActivity(i);
                }
                break;
            // The popup starts at stickerColor; its color callback goes to applyTextColor, which
            // colors bordered texts and stickers alike, and its other callback does nothing.
            case R.id.Img_textColor:
                j.a.a_2 colorPickerPopup2 = new j.a.a_2(LogoPosterMakerActivity.this, stickerColor, new j.a.a_2.h_2() {
                    @Override
                    public void a(j.a.a_2 colorPickerPopup) {

                    }

                    @Override
                    public void a(j.a.a_2 colorPickerPopup, int color) {
                        applyTextColor(color);
                    }
                });
                colorPickerPopup2.i();
                break;
            // Each tab case here and below shows exactly one of the five option rows (text, color,
            // shadow, control, 3-D) and hides the other four.
            case R.id.Rel_Shadow:
                this.textShowLayout.setVisibility(View.GONE);
                this.colorLayout.setVisibility(View.GONE);
                this.shadowLayout.setVisibility(View.VISIBLE);
                this.controlLayout.setVisibility(View.GONE);
                this.tdShowLayout.setVisibility(View.GONE);
                break;
            // Closes the other tools and clears every border before the sticker picker fragment is
            // shown.
            case R.id.add_sticker:
                containerLayout.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                clearBorders();
                this.stickerMainLayout.setVisibility(View.GONE);
                if (this.textMainLayout.getVisibility() == View.VISIBLE) {
                    this.textMainLayout.startAnimation(this.hideAnimation);
                    this.textMainLayout.setVisibility(View.GONE);
                }
                this.opacityLayout.setVisibility(View.GONE);
                showStickerFragment();
                break;
            case R.id.backImage1:
                break;
            // The bottom rows are shown before onBackPressed runs, so its checks that need
            // modifyLayout or containerLayout visible can close the open panel.
            case R.id.img_back:
                containerLayout.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                onBackPressed();
                break;
            case R.id.color_imageview:
                j.a.a_2 colorPickerPopup00 = new j.a.a_2(LogoPosterMakerActivity.this, 0, new j.a.a_2.h_2() {
                    @Override
                    public void a(j.a.a_2 colorPickerPopup) {

                    }

                    @Override
                    public void a(j.a.a_2 colorPickerPopup, int color) {
                        applyTextColor(color);
                    }
                });
                colorPickerPopup00.i();
                break;
            // Borders are cleared so that the text added by the 908 result is the only bordered
            // child.
            case R.id.font_addition:
                containerLayout.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                this.stickerLayout.setVisibility(View.GONE);
                this.opacityLayout.setVisibility(View.GONE);
                clearBorders();
                this.stickerMainLayout.setVisibility(View.GONE);
                this.textMainLayout.setVisibility(View.GONE);
                openNewTextEditor();
                break;
            // Remembers the selection so that releasing the same view later does not reopen the
            // rows this toggle changes.
            case R.id.img_UpDown:
                this.lastTouchedView = selectedView;
                stickerMainLayout.requestLayout();
                stickerMainLayout.postInvalidate();

                if (containerLayout.getVisibility() == View.VISIBLE) {
                    hideStickerMain();
                } else {
                    showStickerMain();
                }
                break;
            case R.id.img_UpDown1:
                lastTouchedView = selectedView;
                textMainLayout.requestLayout();
                textMainLayout.postInvalidate();
                if (modifyLayout.getVisibility() == View.VISIBLE) {
                    hideTextMain();
                } else {
                    showTextMain();
                }
                break;
            // Opens the background picker for request 4; its result is handled in
            // onActivityResult.
            case R.id.lay_bg:
                Intent intent32 = new Intent(LogoPosterMakerActivity.this, ChoosePictureActivity.class);
                intent32.putExtra("tabposition", 0);
                intent32.putExtra("hex", "no");
                startActivityForResult(intent32, 4);
                break;
            // Builds a three-column grid of shapes in a dialog and stores it in shapeRecycler and
            // shapeAdapter, replacing the horizontal list from setupShapes. A tap works like that
            // list and also closes the dialog.
            case R.id.lay_shap:
                View alertLayout = getLayoutInflater().inflate(R.layout.imagedialoge, null);
                shapeRecycler = alertLayout.findViewById(R.id.recycle_example);
                shapeAdapter = new ShapeAdapter(LogoPosterMakerActivity.this, AppUtils.shapeNames);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
                shapeRecycler.setLayoutManager(gridLayoutManager);
                shapeRecycler.setAdapter(shapeAdapter);
                AlertDialog.Builder alert41 = new AlertDialog.Builder(LogoPosterMakerActivity.this);
                alert41.setView(alertLayout);
                alert41.setCancelable(true);
                final android.app.AlertDialog dialog12 = alert41.create();
                dialog12.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog12.show();
                shapeRecycler.a(new RecyclerItemClickListener(LogoPosterMakerActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                    // recycler view click

                    @Override
                    public void onItemClick(View view, int position) {

                        if (firstStickerTouch) {
                            opacitySeek.setProgress(255);
                            firstStickerTouch = false;
                        }
                        hideDoneImage.setVisibility(View.GONE);
                        shapeName = AppUtils.shapeNames[position];
                        shapeTag = "";
                        int resId = getResources().getIdentifier(shapeName, "drawable", getPackageName());
                        pipMaskLayout.setMask(resId);
                        overlayMaskLayout.setMask(resId);
                        dialog12.dismiss();
                    }
                }));
                break;
            // openFontSticker throws when the container is empty or its last child is not a text,
            // and the catch turns that into no action.
            case R.id.modify_edit:
                try {
                    openFontSticker();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rel_colors:
                this.textShowLayout.setVisibility(View.GONE);
                this.colorLayout.setVisibility(View.VISIBLE);
                this.shadowLayout.setVisibility(View.GONE);
                this.controlLayout.setVisibility(View.GONE);
                this.tdShowLayout.setVisibility(View.GONE);
                break;
            case R.id.rel_custom_pic:
                this.stickerLayout.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                clearBorders();
                this.stickerMainLayout.setVisibility(View.GONE);
                if (this.textMainLayout.getVisibility() == View.VISIBLE) {
                    this.textMainLayout.startAnimation(this.hideAnimation);
                    this.textMainLayout.setVisibility(View.GONE);
                }
                this.opacityLayout.setVisibility(View.GONE);
                openGallery();
                break;
            case R.id.rel_font:
                this.textShowLayout.setVisibility(View.VISIBLE);
                this.colorLayout.setVisibility(View.GONE);
                this.shadowLayout.setVisibility(View.GONE);
                this.controlLayout.setVisibility(View.GONE);
                this.tdShowLayout.setVisibility(View.GONE);
                break;
            // Closes the other tools, then flips the background opacity panel: each press shows it
            // if hidden and hides it if shown.
            case R.id.rel_sel_bg:
                this.stickerLayout.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                clearBorders();
                this.stickerMainLayout.setVisibility(View.GONE);
                if (this.textMainLayout.getVisibility() == View.VISIBLE) {
                    this.textMainLayout.startAnimation(this.hideAnimation);
                    this.textMainLayout.setVisibility(View.GONE);
                }
                if (this.opacityLayout.getVisibility() == View.GONE) {
                    this.opacityLayout.setVisibility(View.VISIBLE);
                    this.opacityLayout.startAnimation(this.showAnimation);
                } else {
                    this.opacityLayout.startAnimation(this.hideAnimation);
                    this.opacityLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.rel_touch_remove:
                hideTextEditor();
                break;
            // relative_Opacity_Color and std_Relative switch between the opacity panel and the 3-D
            // panel, one shown at a time.
            case R.id.relative_Opacity_Color:
                this.opacityPanel.setVisibility(View.VISIBLE);
                this.tdLayout.setVisibility(View.GONE);
                break;
            // A tap on the canvas background closes the opacity and sticker panels, hides the
            // guideline and deselects every child.
            case R.id.relative_center:
                if (this.opacityLayout.getVisibility() == View.VISIBLE) {
                    this.opacityLayout.startAnimation(this.hideAnimation);
                    this.opacityLayout.setVisibility(View.GONE);
                }
                this.stickerMainLayout.setVisibility(View.GONE);
                guidelineView.setVisibility(View.GONE);
                hideTextEditor();
                break;
            // Shows the control row and also opens the text editor for the current text, with the
            // same catch as modify_edit.
            case R.id.relative_controllers:
                this.textShowLayout.setVisibility(View.GONE);
                this.colorLayout.setVisibility(View.GONE);
                this.shadowLayout.setVisibility(View.GONE);
                this.controlLayout.setVisibility(View.VISIBLE);
                this.tdShowLayout.setVisibility(View.GONE);
                try {
                    openFontSticker();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.relativetd:
                this.textShowLayout.setVisibility(View.GONE);
                this.colorLayout.setVisibility(View.GONE);
                this.shadowLayout.setVisibility(View.GONE);
                this.controlLayout.setVisibility(View.GONE);
                this.tdShowLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.std_Relative:
                this.opacityPanel.setVisibility(View.GONE);
                this.tdLayout.setVisibility(View.VISIBLE);
                break;
            // Closes every tool and clears borders before the save dialog, so no child is left
            // selected.
            case R.id.img_no:
                containerLayout.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                clearBorders();
                if (this.opacityLayout.getVisibility() == View.VISIBLE) {
                    this.opacityLayout.startAnimation(this.hideAnimation);
                    this.opacityLayout.setVisibility(View.GONE);
                }
                if (this.textMainLayout.getVisibility() == View.VISIBLE) {
                    this.textMainLayout.startAnimation(this.hideAnimation);
                    this.textMainLayout.setVisibility(View.GONE);
                }
                if (this.stickerMainLayout.getVisibility() == View.VISIBLE) {
                    this.stickerMainLayout.startAnimation(this.hideAnimation);
                    this.stickerMainLayout.setVisibility(View.GONE);
                }
                showSaveDialog();
                break;

            // Same as the sticker pick-color case but for text color: way "txtColor" with
            // textColorCurrent. img_pic_color2 below sends "txtShadow", a colorType that
            // onColorPicked handles in its own branch.
            case R.id.img_picColor:
                int visiPosition0 = findSelectedChildIndex();
                clearBorders();
                imageBg.setVisibility(View.VISIBLE);
                capturedBitmap = captureView(mainLayout);
                if (capturedBitmap != null) {
                    Intent i0 = new Intent(LogoPosterMakerActivity.this, PickColorImageActivity.class);
                    i0.putExtra("way", "txtColor");
                    i0.putExtra("visiPosition", visiPosition0);
                    i0.putExtra("color", textColorCurrent);
                    startActivity(i0);
                }
                break;
            case R.id.img_pic_color2:
                int visiPosition1 = findSelectedChildIndex();
                clearBorders();
                imageBg.setVisibility(View.VISIBLE);
                capturedBitmap = captureView(mainLayout);
                if (capturedBitmap != null) {
                    Intent i1 = new Intent(LogoPosterMakerActivity.this, PickColorImageActivity.class);
                    i1.putExtra("way", "txtShadow");
                    i1.putExtra("visiPosition", visiPosition1);
                    i1.putExtra("color", textShadowColor);
                    startActivity(i1);
                }
                break;
            // Shadow color popup starting at textShadowColor; a chosen color goes to bordered
            // texts through applyTextShadowColorAll.
            case R.id.img_textcolor2:
                j.a.a_2 colorPickerPopup112 = new j.a.a_2(LogoPosterMakerActivity.this, textShadowColor, new j.a.a_2.h_2() {
                    @Override
                    public void a(j.a.a_2 colorPickerPopup) {

                    }

                    @Override
                    public void a(j.a.a_2 colorPickerPopup, int color) {
                        applyTextShadowColorAll(color);
                    }
                });
                colorPickerPopup112.i();
                break;
            // Text color popup starting at textColorCurrent; as the last case it needs no break.
            case R.id.img_txtColor:
                j.a.a_2 colorPickerPopup12 = new j.a.a_2(LogoPosterMakerActivity.this, textColorCurrent, new j.a.a_2.h_2() {
                    @Override
                    public void a(j.a.a_2 colorPickerPopup) {

                    }

                    @Override
                    public void a(j.a.a_2 colorPickerPopup, int color) {
                        applyTextColor(color);
                    }
                });
                colorPickerPopup12.i();
        }
    }

    /**
     * Order matters: canvasWidth and canvasHeight come before bindViews, which reads them;
     * bindViews and setupShapes come before loadBackground, which needs the views, shapeAdapter
     * and shapeRecycler; the color pickers are looked up afterwards.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_logo_maker);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.topbar));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        this.guidelineView = findViewById(R.id.img_guideline_imageview);
        decodeOptions.inScaled = false;

        instance = this;
        // Records "logo" as the editor mode in the shared AppState.
        AppState.editorMode = "logo";
        this.loadInterstitialAd();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;
        this.canvasWidth = screenWidth;
        // canvasHeight leaves 105 dp off the screen height; with a 1920 px screen and 105 dp equal
        // to 315 px it is 1605.
        this.canvasHeight = screenHeight - TabTitleFactory.dpToPx(LogoPosterMakerActivity.this, 105);
        bindViews();
        typefaceBold = AppUtils.getBoldTypeface(LogoPosterMakerActivity.this);
        setupShapes();
        this.loadNativeAd();
        // A loadUserFrame start loads a background from the ratio and profile extras, passing the
        // default shape name as bg.
        if (getIntent().getBooleanExtra("loadUserFrame", false)) {
            Bundle extras = getIntent().getExtras();
            this.ratio = extras.getString("ratio");
            this.profileType = extras.getString("profile");
            String hex = extras.getString("hex");
            loadBackground(ratio, "shap_twentyone", this.profileType, "nonCreated");
        }
        colorPicker = (LineColorPicker) findViewById(R.id.picker_linear);
        stickerColorPicker = (LineColorPicker) findViewById(R.id.lineTextColor);
        colorPicker2 = (LineColorPicker) findViewById(R.id.picker_linear2);
        // Each swatch string becomes an int in the same order, and the same array goes to all
        // three pickers; the text picker selects white, the sticker picker its white default and
        // the shadow picker the first swatch.
        int[] orientations = new int[colorHexes.length];
        for (colorIndex = 0; colorIndex < orientations.length; colorIndex++) {
            orientations[colorIndex] = Color.parseColor(colorHexes[colorIndex]);
        }
        colorPicker.setColors(orientations);
        stickerColorPicker.setColors(orientations);
        colorPicker2.setColors(orientations);
        colorPicker.setSelectedColor(textColorCurrent);
        stickerColorPicker.setSelectedColor(stickerColor);
        colorPicker2.setSelectedColor(orientations[0]);
        int currentColor = colorPicker.getColor();
        int stickerColor = stickerColorPicker.getColor();
        int shadowColor = colorPicker2.getColor();
        applyStickerTextColor(currentColor);
        applyStickerTextColor(stickerColor);
        applyTextShadowColor(shadowColor);
        // The text and sticker pickers share applyStickerTextColor, so either one colors whatever
        // is bordered, text or sticker; the shadow picker changes only bordered texts.
        colorPicker.setOnColorChangedListener(new i.a.a.a_2() {
            @Override
            public void a(int i) {

                applyStickerTextColor(i);
            }
        });
        stickerColorPicker.setOnColorChangedListener(new i.a.a.a_2() {
            @Override
            public void a(int i) {

                applyStickerTextColor(i);
            }
        });
        colorPicker2.setOnColorChangedListener(new i.a.a.a_2() {
            @Override
            public void a(int i) {
                applyTextShadowColor(i);

            }
        });
        backImage = (ImageView) findViewById(R.id.img_back);
        backImage.setOnClickListener(this);
        TextView tvEdit = findViewById(R.id.text_edit);
        tvEdit.setTypeface(typefaceRegular);
        TextView tvTDS = findViewById(R.id.text_TDS);
        tvTDS.setTypeface(typefaceRegular);
        TextView tvHeader = findViewById(R.id.txtheader);
        tvHeader.setTypeface(typefaceBold);
        TextView tvText = findViewById(R.id.header_text);
        tvText.setTypeface(typefaceBold);
    }

    /**
     * Starts a background thread for one call and makes another on the UI thread, then drops
     * references to views, animations, typefaces and adapters, recycles backgroundBitmap and the
     * static capturedBitmap, and clears instance. Errors in that part are printed and skipped, and
     * AppUtils.clearResources sits after the try, so it runs whatever happened there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            final Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        d.d.a.b_2.a(LogoPosterMakerActivity.this).a();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
            d.d.a.b_2.a(this).b();
            this.customPicLayout = null;
            this.selectBackgroundLayout = null;
            this.addStickerLayout = null;
            this.fontAdditionLayout = null;
            this.centerLayout = null;
            this.mainLayout = null;
            this.touchRemoveLayout = null;
            this.stickerContainer = null;
            this.stickerPanel = null;
            this.colorRelLayout = null;
            this.hueLayout = null;
            this.textMainLayout = null;
            this.stickerMainLayout = null;
            this.showAnimation = null;
            this.hideAnimation = null;
            // Recycled before being dropped so its pixel memory is released at once; nothing may
            // draw it afterwards.
            if (this.backgroundBitmap != null) {
                this.backgroundBitmap.recycle();
                this.backgroundBitmap = null;
            }
            if (capturedBitmap != null) {
                capturedBitmap.recycle();
                capturedBitmap = null;
            }
            this.textAlphaSeek = null;
            this.fontSeek = null;
            this.hueSeek = null;
            this.rotateXSeek = null;
            this.rotateYSeek = null;
            this.rotateZSeek = null;
            this.scalingSeek = null;
            this.textRotateXSeek = null;
            this.textRotateYSeek = null;
            this.textRotateZSeek = null;
            this.curveSeek = null;
            this.shadowSeek = null;
            this.modifyLayout = null;
            this.containerLayout = null;
            this.backgroundImage = null;
            this.transparencyImage = null;
            this.guidelineView = null;
            instance = null;
            this.typefaceRegular = null;
            this.typefaceBold = null;
            this.selectedView = null;
            this.lastTouchedView = null;
            this.colorHexes = null;
            this.textLayers.clear();
            if (this.adCache != null) {
                this.adCache.clear();
            }
            this.textShowLayout = null;
            this.colorLayout = null;
            this.shadowLayout = null;
            this.controlLayout = null;
            this.opacityPanel = null;
            this.opacityColorLayout = null;
            this.modifyEditLayout = null;
            this.fontAdapter = null;
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        AppUtils.clearResources();

    }

    /**
     * On a drop the dragged view swaps places with the first child of the target
     * MaskableFrameLayout: both lose scale and translation, swap rotations and are re-added
     * centered at wrap_content size (-2). The target must already hold a child, and the drag's
     * local state must be a view inside a ViewGroup; a drop on its own parent changes nothing.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            View dropImageView = (View) dragEvent.getLocalState();
            ViewGroup fromParent = (ViewGroup) dropImageView.getParent();
            MaskableFrameLayout toParent = (MaskableFrameLayout) view;

            if (fromParent != toParent) {
                // Get the other ImageView
                fromParent.removeView(dropImageView);
                View toImageView = (View) toParent.getChildAt(0);
                float rotationDrop = dropImageView.getRotation();
                float rotationTo = toImageView.getRotation();

                // Remove the the other ImageView
                toParent.removeAllViews();

                // Reset the scale of the ImageViews
                dropImageView.setScaleX(1f);
                dropImageView.setScaleY(1f);
                toImageView.setScaleX(1f);
                toImageView.setScaleY(1f);

                // Reset the translation of the ImageViews
                dropImageView.setTranslationX(0f);
                dropImageView.setTranslationY(0f);
                toImageView.setTranslationX(0f);
                toImageView.setTranslationY(0f);

                // Swap the rotation of the ImageViews
                dropImageView.setRotation(rotationTo);
                toImageView.setRotation(rotationDrop);

                // Set the new layout parameters to the views.
                android.widget.FrameLayout.LayoutParams layoutParamsDragged = new android.widget.FrameLayout.LayoutParams(-2, -2);
                layoutParamsDragged.gravity = Gravity.CENTER;
                android.widget.FrameLayout.LayoutParams layoutParamsTo = new android.widget.FrameLayout.LayoutParams(-2, -2);
                layoutParamsTo.gravity = Gravity.CENTER;

                dropImageView.setLayoutParams(layoutParamsDragged);
                toImageView.setLayoutParams(layoutParamsTo);

                // Add the ImageViews to the correct MaskableFrameLayout parent
                toParent.addView(dropImageView);
                fromParent.addView(toImageView);
            }

        }

        // Returning true for every event, ACTION_DRAG_STARTED included, keeps this listener
        // receiving the drag through to the drop.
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
     * Applies a moved bar to each bordered child of the matching type. Rotation bars become signed
     * offsets around a neutral point, 45 for X and Y and 180 for Z, and the curve bar around 250;
     * near that point the bar snaps back and 0 is sent. Progress 0 is ignored by the rotation,
     * scale and curve bars.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        int childCount5;

        View child;
        switch (seekBar.getId()) {
            // Scale goes to bordered stickers as the raw bar value.
            case R.id.Scaling_seek:
                if (progress != 0) {
                    int childCount0 = stickerContainer.getChildCount();
                    for (int i = 0; i < childCount0; i++) {
                        View child0 = stickerContainer.getChildAt(i);
                        if (child0 instanceof ResizableStickerView) {
                            ResizableStickerView selectedView = (ResizableStickerView) child0;
                            if (selectedView.getBorderVisbilty()) {
                                selectedView.setScaleViewProg(progress);
                            }
                        }
                    }
                    return;
                }
                return;
            case R.id.YRote_seekBar:
                if (progress != 0) {
                    int childCount = stickerContainer.getChildCount();
                    for (int i3 = 0; i3 < childCount; i3++) {
                        View child5 = stickerContainer.getChildAt(i3);
                        if (child5 instanceof ResizableStickerView) {
                            ResizableStickerView selectedView3 = (ResizableStickerView) child5;
                            if (selectedView3.getBorderVisbilty()) {
                                int xProg;
                                int yProg;
                                // Y within 42 to 48 snaps the bar to 45 and sends 0; otherwise 45
                                // minus progress is sent, so 30 sends 15 and 60 sends -15. The
                                // snap's setProgress comes back here with 45, which lands in the
                                // same band and changes nothing further.
                                if (!(progress < 42 || progress > 48)) {
                                    rotateYSeek.setProgress(45);
                                    xProg = 45 - rotateXSeek.getProgress();
                                    yProg = 0;
                                } else {
                                    xProg = 45 - rotateXSeek.getProgress();
                                    yProg = 45 - progress;
                                }
                                // setStickerRotateProg takes the three offsets, then the three raw
                                // bar positions, read after any snap.
                                selectedView3.setStickerRotateProg(xProg, yProg, 180 - rotateZSeek.getProgress(), rotateXSeek.getProgress(), rotateYSeek.getProgress(), rotateZSeek.getProgress());
                            }
                        }
                    }
                    return;
                }
                return;
            case R.id.Z_Seek:
                if (progress != 0) {
                    int childCount2 = stickerContainer.getChildCount();
                    for (int i4 = 0; i4 < childCount2; i4++) {
                        View child7 = stickerContainer.getChildAt(i4);
                        if (child7 instanceof ResizableStickerView) {
                            ResizableStickerView selectedView5 = (ResizableStickerView) child7;
                            if (selectedView5.getBorderVisbilty()) {
                                int xProg2;
                                int yProg2;
                                int zProg;
                                // Z snaps within 175 to 185, a wider band than X and Y; otherwise
                                // 180 minus progress is sent, so 200 sends -20.
                                if (!(progress < 175 || progress > 185)) {
                                    rotateZSeek.setProgress(180);
                                    xProg2 = 45 - rotateXSeek.getProgress();
                                    yProg2 = 45 - rotateYSeek.getProgress();
                                    zProg = 0;
                                } else {
                                    xProg2 = 45 - rotateXSeek.getProgress();
                                    yProg2 = 45 - rotateYSeek.getProgress();
                                    zProg = 180 - progress;
                                }

                                selectedView5.setStickerRotateProg(xProg2, yProg2, zProg, rotateXSeek.getProgress(), rotateYSeek.getProgress(), rotateZSeek.getProgress());
                            }
                        }
                    }
                    return;
                }
                return;
            // fontseek is the sticker opacity bar; unlike the rotation bars it sends 0 as well.
            case R.id.fontseek:
                int childCount4 = stickerContainer.getChildCount();
                for (int i10 = 0; i10 < childCount4; i10++) {
                    View child12 = stickerContainer.getChildAt(i10);
                    if (child12 instanceof ResizableStickerView) {
                        ResizableStickerView selectedView11 = (ResizableStickerView) child12;
                        if (selectedView11.getBorderVisbilty()) {
                            selectedView11.setAlphaProg(progress);
                        }
                    }
                }
                return;
            // textAlphaProgress is kept even when no text is bordered, and onViewReleased
            // reapplies it.
            case R.id.seek2:
                textAlphaProgress = progress;
                int i11 = stickerContainer.getChildCount();
                for (int i12 = 0; i12 < i11; i12++) {
                    View child14 = stickerContainer.getChildAt(i12);
                    if (child14 instanceof AutofitTextRel) {
                        AutofitTextRel textRel = ((AutofitTextRel) child14);
                        if (textRel.getBorderVisibility()) {
                            textRel.setTextAlpha(progress);
                        }
                    }
                }
                return;
            case R.id.seek_CurvT_Rotation:
                if (progress != 0) {
                    childCount5 = stickerContainer.getChildCount();
                    for (int i14 = 0; i14 < childCount5; i14++) {
                        View child17 = stickerContainer.getChildAt(i14);
                        if (child17 instanceof AutofitTextRel) {
                            AutofitTextRel textRel2 = (AutofitTextRel) child17;
                            if (textRel2.getBorderVisibility()) {
                                // Outside 245 to 255 the curve is 250 minus progress, so 200 gives
                                // 50; inside that band the bar snaps to 250 and 0 is sent.
                                if (progress < 245 || progress > 255) {
                                    textRel2.setTextCurveRotateProg(250 - progress);
                                } else {
                                    curveSeek.setProgress(250);
                                    textRel2.setTextCurveRotateProg(0);
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            // Same mapping as the Y bar, for X: 30 sends 15, and 42 to 48 snaps to 45 and sends 0.
            case R.id.seek_XRote:
                if (progress != 0) {
                    int childCount6 = stickerContainer.getChildCount();
                    for (int i16 = 0; i16 < childCount6; i16++) {
                        View child19 = stickerContainer.getChildAt(i16);
                        if (child19 instanceof ResizableStickerView) {
                            ResizableStickerView selectedView17 = (ResizableStickerView) child19;
                            if (selectedView17.getBorderVisbilty()) {
                                int xProg3;
                                if (progress < 42 || progress > 48) {
                                    xProg3 = 45 - progress;
                                } else {
                                    rotateXSeek.setProgress(45);
                                    xProg3 = 0;
                                }
                                selectedView17.setStickerRotateProg(xProg3, 45 - rotateYSeek.getProgress(), 180 - rotateZSeek.getProgress(), rotateXSeek.getProgress(), rotateYSeek.getProgress(), rotateZSeek.getProgress());
                            }

                        }
                    }
                    return;
                }
                return;
            // The text rotation bars use the same bands as the sticker ones and also pass the
            // current curve offset, 250 minus the curve bar, so a rotation change keeps the curve.
            case R.id.seek_XT_Rotation:
                if (progress != 0) {
                    int childCount4_2 = stickerContainer.getChildCount();
                    for (int i10_2 = 0; i10_2 < childCount4_2; i10_2++) {
                        View child12_2 = stickerContainer.getChildAt(i10_2);
                        if (child12_2 instanceof AutofitTextRel) {
                            AutofitTextRel selectedView11_2 = (AutofitTextRel) child12_2;
                            if (selectedView11_2.getBorderVisibility()) {
                                int xProg4_2;
                                if (progress < 42 || progress > 48) {
                                    xProg4_2 = 45 - progress;
                                } else {
                                    textRotateXSeek.setProgress(45);
                                    xProg4_2 = 0;
                                }
                                selectedView11_2.setTextRotateProg(xProg4_2, 45 - textRotateYSeek.getProgress(), 180 - textRotateZSeek.getProgress(), textRotateXSeek.getProgress(), textRotateYSeek.getProgress(), textRotateZSeek.getProgress(), 250 - curveSeek.getProgress());
                            }
                        }
                    }
                    return;
                }
                return;
            case R.id.seek_YT_Rotation:
                if (progress != 0) {
                    int childCount3 = stickerContainer.getChildCount();
                    for (int i5 = 0; i5 < childCount3; i5++) {
                        View child9 = stickerContainer.getChildAt(i5);
                        if (child9 instanceof AutofitTextRel) {
                            AutofitTextRel selectedView7 = (AutofitTextRel) child9;
                            if (selectedView7.getBorderVisibility()) {
                                int xProg3_2;
                                int yProg3;
                                if (progress < 42 || progress > 48) {
                                    xProg3_2 = 45 - textRotateXSeek.getProgress();
                                    yProg3 = 45 - progress;
                                } else {
                                    textRotateYSeek.setProgress(45);
                                    xProg3_2 = 45 - textRotateXSeek.getProgress();
                                    yProg3 = 0;
                                }
                                selectedView7.setTextRotateProg(xProg3_2, yProg3, 180 - textRotateZSeek.getProgress(), textRotateXSeek.getProgress(), textRotateYSeek.getProgress(), textRotateZSeek.getProgress(), 250 - curveSeek.getProgress());
                            }
                        }
                    }
                    return;
                }
                return;
            case R.id.seek_ZT_Rotation:
                if (progress != 0) {
                    int childCount4_4 = stickerContainer.getChildCount();
                    for (int i10_3 = 0; i10_3 < childCount4_4; i10_3++) {
                        View child12_3 = stickerContainer.getChildAt(i10_3);
                        if (child12_3 instanceof AutofitTextRel) {
                            AutofitTextRel selectedView11_3 = (AutofitTextRel) child12_3;
                            if (selectedView11_3.getBorderVisibility()) {
                                int xProg4_3;
                                int yProg4;
                                int zProg2;
                                if (progress < 175 || progress > 185) {
                                    xProg4_3 = 45 - textRotateXSeek.getProgress();
                                    yProg4 = 45 - textRotateYSeek.getProgress();
                                    zProg2 = 180 - progress;
                                } else {
                                    textRotateZSeek.setProgress(180);
                                    xProg4_3 = 45 - textRotateXSeek.getProgress();
                                    yProg4 = 45 - textRotateYSeek.getProgress();
                                    zProg2 = 0;
                                }

                                selectedView11_3.setTextRotateProg(xProg4_3, yProg4, zProg2, textRotateXSeek.getProgress(), textRotateYSeek.getProgress(), textRotateZSeek.getProgress(), 250 - curveSeek.getProgress());
                            }
                        }
                    }
                    return;
                }
                return;
            // Background opacity is progress over 255: 128 gives about 0.5 and 255 full opacity.
            case R.id.seek_opacity:
                backgroundImage.setAlpha(((float) progress) / 255.0f);
                return;
            // Hue goes to bordered stickers as the raw bar value, 0 included.
            case R.id.seekhue:
                int childCount6_2_2 = stickerContainer.getChildCount();
                for (int i16_2_2 = 0; i16_2_2 < childCount6_2_2; i16_2_2++) {
                    View child19_2_2 = stickerContainer.getChildAt(i16_2_2);
                    if (child19_2_2 instanceof ResizableStickerView) {
                        ResizableStickerView selectedView17_2 = (ResizableStickerView) child19_2_2;
                        if (selectedView17_2.getBorderVisbilty()) {
                            selectedView17_2.setHueProg(progress);
                        }
                    }
                }
                return;
            // textShadowProg changes only when at least one text is bordered.
            case R.id.shadowseek:
                int childCount7 = stickerContainer.getChildCount();
                for (int i = 0; i < childCount7; i++) {
                    child = stickerContainer.getChildAt(i);
                    if (child instanceof AutofitTextRel) {
                        AutofitTextRel textRel3 = (AutofitTextRel) child;
                        if (textRel3.getBorderVisibility()) {
                            textRel3.setTextShadowProg(progress);
                            textShadowProg = progress;
                        }
                    }
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rotate and scale starts pass "viewboder", so other borders stay as they are.
     */
    @Override
    public void onRotateDown(View view) {
        onViewSelected(view, "viewboder");
    }

    @Override
    public void onRotateMove(View view) {
        onStickerMoved(view);
    }

    @Override
    public void onRotateUp(View view) {
        onViewReleased(view);
    }

    @Override
    public void onScaleDown(View view) {
        onViewSelected(view, "viewboder");
    }

    @Override
    public void onScaleMove(View view) {
        onStickerMoved(view);
    }

    @Override
    public void onScaleUp(View view) {
        onViewReleased(view);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * A touch start passes "hideboder", so onViewSelected clears every border first.
     */
    @Override
    public void onTouchDown(View view) {
        onViewSelected(view, "hideboder");
    }

    @Override
    public void onTouchMove(View view) {
        onStickerMoved(view);
    }

    @Override
    public void onTouchUp(View view) {
        onViewReleased(view);
    }


    /**
     * Closes the sticker picker panel, resets the sticker rotation and scale bars to neutral, sets
     * colorType to "colored", which hides the color row, and adds a sticker with resource name "0"
     * whose path AppUtils.getStickerPath builds from AppState.sharedBitmap. Any Exception or Error
     * is swallowed, so a failure is silent.
     */
    @Override
    public void onAdCleared() {
        this.stickerPanel.setVisibility(View.GONE);
        this.noButton.setVisibility(View.VISIBLE);
        rotateXSeek.setProgress(45);
        rotateYSeek.setProgress(45);
        rotateZSeek.setProgress(180);
        scalingSeek.setProgress(10);
        try {
            String str = "colored";
            colorType = str;
            if (colorType.equals("white")) {
                colorRelLayout.setVisibility(View.VISIBLE);
            } else {
                colorRelLayout.setVisibility(View.GONE);
            }
            hueLayout.setVisibility(View.GONE);
            this.opacityLayout.setVisibility(View.GONE);
            String alp = "0";
            addSticker(alp, AppUtils.getStickerPath(AppState.sharedBitmap));
        } catch (Exception ee) {
        } catch (Error ee2) {
        }
    }


}
