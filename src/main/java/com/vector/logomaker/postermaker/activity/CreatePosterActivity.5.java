package com.vector.logomaker.postermaker.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.pojoClass.ElementInfo;
import com.vector.logomaker.postermaker.pojoClass.TextInfo;
import com.vector.logomaker.postermaker.view.EasyFlipView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import util.ViewStyler;
import app.background.EditorFragment;
import app.listeners.CreatePosterRunnable;
import app.listeners.DialogClickListener2;
import app.listeners.DialogDismissListener2;
import app.listeners.DialogDismissListener3;
import app.listeners.DismissDialogClickListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.PosterActionClickListener2;
import app.listeners.PosterClickListener;
import app.listeners.PosterTabListener;
import app.listeners.PosterTabSwitchListener;
import app.listeners.SwapVisibilityRunnable;
import app.listeners.TabClickListener;
import poster.sticker.StickerTextView;
import poster.sticker.StickerView;
import poster.touch.ImageListener;
import poster.touch.TextListener;
import ui.support.BitmapUtils;
import ui.support.ClickCounter;
import support.ViewIdHelper;

/**
 * Poster editor screen. It handles taps, seek bars, sticker touches and the results of the text,
 * image and crop screens it starts.
 */
public class CreatePosterActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ImageListener, StickerView.ColorPanelListener, StickerTextView.StickerTouchCallback,
        TextListener {
    public static FrameLayout containerLayout;
    public static RelativeLayout elementContainer;
    public AppCompatTextView progressText;
    public Animation fadeOutAnimation;
    public Animation fadeInAnimation;
    public ImageView backgroundView;
    public String profile;
    public ImageView editIcon;
    public String ratio;
    public ImageView fontsIcon;
    public float canvasHeight;
    public ImageView colorIcon;
    public float canvasWidth;
    public ImageView styleIcon;
    public ImageView spaceIcon;
    public ImageView controlIcon;
    public File outputFile;
    public SeekBar opacitySeekBar;
    public ImageView opacityIcon;
    public ImageView shadowIcon;
    public SeekBar alphaSeekBar2;
    public ImageView backgroundIcon;
    public SeekBar shadowSeekBar;
    public String currentTag;
    public RelativeLayout bottomPanel;
    public RelativeLayout layerPanel;
    public RelativeLayout canvasLayout;
    public AppCompatImageView backgroundImage2;
    public EasyFlipView flipView;
    public LinearLayout colorToolsLayout;
    public LinearLayout dupTextLayout;
    public boolean imageLoaded;
    public LinearLayout fontsSpacingLayout;
    public LinearLayout centerToolsLayout;
    public LinearLayout rightToolsLayout;
    public LinearLayout bottomEffectPanel;
    public TextView bgControlLabel;
    public LinearLayout alignToolsLayout;
    public TextView colorMenuLabel;
    public TextView editLabel;
    public LinearLayout aiRemovalPanel;
    public TextView shadowControlLabel;
    public TextView controlMenuLabel;
    public TextView editControlLabel;
    public TextView spaceTab;
    public TextView opacityTab;
    public TextView fontsTab;
    public String backgroundDrawable = "0";
    public String fontName = "";
    public ArrayList<ElementInfo> elementInfos = new ArrayList<>();
    public int bgAlpha = 0;
    public int textAlpha = 100;
    public int shadowProgress = 0;
    public boolean editingText = false;
    public boolean cropped = false;
    public boolean sourceCreated = false;

    /**
     * Resets every label and icon to the unselected look, except fontsTab's label colour and the
     * pressed opacity icon. Adding a tab means updating every such method.
     */
    public final void selectOpacityTab() {
        ViewStyler.applyTextColor(this, getResources(), R.color.text_select, fontsTab);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, controlMenuLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, editLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, colorMenuLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, editControlLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, spaceTab);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, opacityTab);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, shadowControlLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, bgControlLabel);
        opacityIcon.setImageResource(R.drawable.btn_opacity_press);
        controlIcon.setImageResource(R.drawable.btn_control);
        spaceIcon.setImageResource(R.drawable.btn_space);
        styleIcon.setImageResource(R.drawable.btn_style);
        colorIcon.setImageResource(R.drawable.btn_color_2);
        fontsIcon.setImageResource(R.drawable.btn_fonts);
        editIcon.setImageResource(R.drawable.btn_edit);
        shadowIcon.setImageResource(R.drawable.btn_shadow);
        backgroundIcon.setImageResource(R.drawable.btn_bg);
    }

    /**
     * Shadow tab gets the selected colour and pressed icon. All other tabs are set back to
     * unselected.
     */
    public final void selectShadowTab() {
        ViewStyler.applyTextColor(this, getResources(), R.color.text_select, shadowControlLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, controlMenuLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, editLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, fontsTab);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, colorMenuLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, editControlLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, spaceTab);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, opacityTab);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, bgControlLabel);
        shadowIcon.setImageResource(R.drawable.btn_shadow_press);
        opacityIcon.setImageResource(R.drawable.btn_opacity);
        controlIcon.setImageResource(R.drawable.btn_control);
        spaceIcon.setImageResource(R.drawable.btn_space);
        styleIcon.setImageResource(R.drawable.btn_style);
        colorIcon.setImageResource(R.drawable.btn_color_2);
        fontsIcon.setImageResource(R.drawable.btn_fonts);
        editIcon.setImageResource(R.drawable.btn_edit);
        backgroundIcon.setImageResource(R.drawable.btn_bg);
    }

    /**
     * Tab listeners take their own tab and indicator first, then the other two. Each seek-bar
     * listener takes the other two bars first and its own bar last.
     */
    public final void setupRotationControls() {
        AppCompatImageView backBtn = findViewById(R.id.imgBackRotation);
        AppCompatTextView zRotationTab = findViewById(R.id.txtZRotation);
        AppCompatTextView xRotationTab = findViewById(R.id.txtXRotation);
        AppCompatTextView yRotationTab = findViewById(R.id.txtYRotation);
        AppCompatSeekBar xRotationSeekBar = findViewById(R.id.seekXRotation);
        AppCompatSeekBar yRotationSeekBar = findViewById(R.id.seekYRotation);
        AppCompatSeekBar zRotationSeekBar = findViewById(R.id.seekZRotation);
        View zRotationIndicator = findViewById(R.id.zRotation);
        View xRotationIndicator = findViewById(R.id.xRotation);
        View yRotationIndicator = findViewById(R.id.yRotation);

        backBtn.setOnClickListener(new PosterClickListener(this, 1));

        zRotationTab.setOnClickListener(new TabClickListener(this, zRotationTab, xRotationTab, yRotationTab, zRotationIndicator, xRotationIndicator, yRotationIndicator));
        xRotationTab.setOnClickListener(new PosterTabListener(this, xRotationTab, zRotationTab, yRotationTab, xRotationIndicator, zRotationIndicator, yRotationIndicator));
        yRotationTab.setOnClickListener(new PosterTabSwitchListener(this, yRotationTab, xRotationTab, zRotationTab, yRotationIndicator, xRotationIndicator, zRotationIndicator));

        xRotationSeekBar.setOnSeekBarChangeListener(new XRotationSeekListener(yRotationSeekBar, zRotationSeekBar, xRotationSeekBar));
        yRotationSeekBar.setOnSeekBarChangeListener(new YRotationSeekListener(xRotationSeekBar, zRotationSeekBar, yRotationSeekBar));
        zRotationSeekBar.setOnSeekBarChangeListener(new ZRotationSeekListener(xRotationSeekBar, yRotationSeekBar, zRotationSeekBar));
    }

    /**
     * The dialog can be dismissed with back or by touching outside it.
     */
    public final void showExitDialog() {
        Dialog exitDialog = new Dialog(this, R.style.DialogRateTheme);
        exitDialog.setContentView(R.layout.dialog_bottom_back);
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.setCancelable(true);
        exitDialog.findViewById(R.id.rlOpenClose).setOnClickListener(new DialogDismissListener2(exitDialog, 1));
        exitDialog.findViewById(R.id.txtLeave).setOnClickListener(new PosterActionClickListener2(this, exitDialog, 0));
        exitDialog.findViewById(R.id.txtContinue).setOnClickListener(new DialogClickListener2(exitDialog, 0));
        exitDialog.setOnDismissListener(new DialogDismissListener3(exitDialog));
        exitDialog.show();
    }

    public final void showImagePickerDialog() {
        Dialog imagePickerDialog = new Dialog(this, R.style.DialogRateTheme);
        imagePickerDialog.setCancelable(true);
        imagePickerDialog.setContentView(R.layout.dialog_select_image);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the content.
        imagePickerDialog.getWindow().setLayout(-1, -2);
        imagePickerDialog.findViewById(R.id.llGallery).setOnClickListener(new MultiActionClickListener2(this, 4, imagePickerDialog));
        imagePickerDialog.findViewById(R.id.llCamera).setOnClickListener(new PosterActionClickListener2(this, imagePickerDialog, 1));
        imagePickerDialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. Any other result code falls through to the else branch, where
        // only request 808 clears editingText.
        if (resultCode == -1) {
            bottomPanel.setVisibility(View.GONE);
            // Requests 805, 4 and 808 enter this block even without an intent. 805 crops from
            // outputFile and 4 uses ClickCounter.selectedBitmap rather than intent data.
            if (intent != null || requestCode == 805 || requestCode == 4 || requestCode == 808) {
                if (requestCode == 808) {
                    Bundle extras = intent.getExtras();
                    TextInfo textInfo = new TextInfo();
                    textInfo.setPOS_X(extras.getFloat("X", 0.0f));
                    textInfo.setPOS_Y(extras.getFloat("Y", 0.0f));
                    // If the result has no size, the text box defaults to 200 dp each way,
                    // converted to pixels for this display.
                    textInfo.setWIDTH(extras.getInt("wi", BitmapUtils.dpToPx(this, 200.0f)));
                    textInfo.setHEIGHT(extras.getInt("he", BitmapUtils.dpToPx(this, 200.0f)));
                    textInfo.setTEXT(extras.getString("text", ""));
                    textInfo.setFONT_NAME(extras.getString("font_Name", ""));
                    textInfo.setTEXT_COLOR(extras.getInt("textColor", Color.parseColor("#4149b6")));
                    textInfo.setTEXT_ALPHA(extras.getInt("textAlpha", 100));
                    textInfo.setSHADOW_COLOR(extras.getInt("textShadowColor", Color.parseColor("#7641b6")));
                    textInfo.setSHADOW_PROG(extras.getInt("textShadowProg", 5));
                    textInfo.setBG_COLOR(extras.getInt("backgroundColor", 0));
                    textInfo.setBG_DRAWABLE(extras.getString("backgroundDrawable", "0"));
                    textInfo.setBG_ALPHA(extras.getInt("backgroundAlpha", 255));
                    textInfo.setROTATION(extras.getFloat("rotation", 0.0f));
                    textInfo.setFIELD_TWO(extras.getString("field_two", ""));
                    fontName = extras.getString("font_Name", "");
                    extras.getInt("textColor", Color.parseColor("#4149b6"));
                    extras.getInt("textShadowColor", Color.parseColor("#7641b6"));
                    // These fields keep the last text's settings for later use. When the key is
                    // missing, shadowProgress falls back to 0 while the TextInfo gets 5.
                    shadowProgress = extras.getInt("textShadowProg", 0);
                    textAlpha = extras.getInt("textAlpha", 100);
                    backgroundDrawable = extras.getString("backgroundDrawable", "0");
                    bgAlpha = extras.getInt("backgroundAlpha", 255);
                    extras.getFloat("rotation", 0.0f);
                    extras.getInt("backgroundColor", 0);
                    // This edit path writes into the last child of elementContainer, so the
                    // sticker being edited must be the top-most child when the text screen
                    // returns.
                    if (editingText) {
                        ((StickerTextView) elementContainer.getChildAt(elementContainer.getChildCount() - 1)).setTextInfo(textInfo);
                        ((StickerTextView) elementContainer.getChildAt(elementContainer.getChildCount() - 1)).setBorderVisibility(true);
                        editingText = false;
                    } else {
                        // These resets use the same defaults as the extras above: text alpha 100,
                        // shadow 0, background alpha 255.
                        opacitySeekBar.setProgress(100);
                        shadowSeekBar.setProgress(0);
                        alphaSeekBar2.setProgress(255);
                        StickerTextView stickerTextView = new StickerTextView(this);
                        // A new sticker is appended as the last child, which makes it the one a
                        // later edit return targets.
                        elementContainer.addView(stickerTextView);
                        stickerTextView.setTextInfo(textInfo);
                        // getWidth and getHeight return 0 until canvasLayout has been laid out, so
                        // the sticker is given whatever size the canvas has at this moment.
                        float containerWidth = canvasLayout.getWidth();
                        float containerHeight = canvasLayout.getHeight();
                        stickerTextView.containerWidth = containerWidth;
                        stickerTextView.containerHeight = containerHeight;
                        stickerTextView.setFromAddText(true);
                        int idCounter = ViewIdHelper.counter;
                        stickerTextView.setId(View.generateViewId());
                        stickerTextView.setOnTouchCallbackListener(this);
                        stickerTextView.setBorderVisibility(true);
                    }
                    // The panel fades in only when it is hidden, so an already visible panel does
                    // not replay the animation.
                    if (layerPanel.getVisibility() == View.GONE) {
                        layerPanel.setVisibility(View.VISIBLE);
                        layerPanel.startAnimation(fadeInAnimation);
                    }
                }
                if (requestCode == 807) {
                    try {
                        progressText.setVisibility(View.VISIBLE);
                        // A timestamp in the name gives each crop its own cache file, so a new
                        // crop never reuses the previous output. The .png name matches the PNG
                        // compression format set below.
                        Uri fromFile = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + System.currentTimeMillis() + ".png"));
                        UCrop.Options options = new UCrop.Options();
                        options.setToolbarColor(getResources().getColor(R.color.white));
                        // Index 0 makes 1:1 the preselected ratio. Free-style cropping is still
                        // enabled next.
                        options.setAspectRatioOptions(0, new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f));
                        options.setFreeStyleCropEnabled(true);
                        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                        UCrop.of(intent.getData(), fromFile).withOptions(options).start(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (requestCode == 805) {
                    try {
                        progressText.setVisibility(View.VISIBLE);
                        Uri fromFile2 = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + System.currentTimeMillis() + ".png"));
                        UCrop.Options options = new UCrop.Options();
                        options.setToolbarColor(getResources().getColor(R.color.white));
                        options.setAspectRatioOptions(0, new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f));
                        options.setFreeStyleCropEnabled(true);
                        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                        // This crops the file at outputFile rather than intent data. The authority
                        // string is the package name plus ".provider".
                        UCrop.of(FileProvider.b(this, outputFile, getPackageName() + ".provider"), fromFile2).withOptions(options).start(this);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                Bitmap bitmap = null;
                if (requestCode == 809) {
                    try {
                        progressText.setVisibility(View.VISIBLE);
                        canvasWidth = (float) backgroundView.getWidth();
                        canvasHeight = (float) backgroundView.getHeight();
                        Bitmap bitmap2 = ClickCounter.decodeBitmap(this, intent.getData(), canvasWidth, canvasHeight);
                        // Truncating to int keeps the destination rectangle in step with the
                        // bitmap size created below.
                        float f2 = (int) canvasWidth;
                        float f3 = (int) canvasHeight;
                        // Scale to cover the target area, centred
                        float min = Math.max(f2 / ((float) bitmap2.getWidth()), f3 / ((float) bitmap2.getHeight()));
                        float width2 = (float) bitmap2.getWidth() * min;
                        float height2 = min * ((float) bitmap2.getHeight());
                        // Worked example: target 1080 x 1080 and source 2000 x 1000 give scale
                        // 1.08 and a drawn size of 2160 x 1080. The left offset is (1080 - 2160) /
                        // 2 = -540, so 540 px are cut from each side and nothing from top or
                        // bottom.
                        float f4 = (f2 - width2) / 2.0f;
                        float f5 = (f3 - height2) / 2.0f;
                        RectF rectF = new RectF(f4, f5, width2 + f4, height2 + f5);
                        // The output has exactly the canvas size, so the scaled image is clipped
                        // to it.
                        Bitmap createBitmap = Bitmap.createBitmap((int) canvasWidth, (int) canvasHeight, bitmap2.getConfig());
                        new Canvas(createBitmap).drawBitmap(bitmap2, null, rectF, null);
                        ClickCounter.selectedBitmap = createBitmap;
                        sourceCreated = false;
                        profile = "Temp_Path";
                        currentTag = "";
                        applyBitmap(createBitmap, "nonCreated");
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                // 69 is the request code UCrop uses when it returns, so this handles the crops
                // started for 807 and 805.
                if (requestCode == 69) {
                    progressText.setVisibility(View.VISIBLE);
                    if (getSupportFragmentManager().D() >= 1) {
                        getSupportFragmentManager().N();
                    }
                    Uri output = UCrop.getOutput(intent);
                    // An empty crop output returns early, so cropped keeps its value for the next
                    // crop result and progressText stays visible.
                    if (output == null) {
                        return;
                    }
                    if (cropped) {
                        sourceCreated = false;
                        profile = "Temp_Path";
                        currentTag = "";
                        try {
                            if (aiRemovalPanel.getVisibility() == View.GONE) {
                                aiRemovalPanel.setVisibility(View.VISIBLE);
                                aiRemovalPanel.startAnimation(fadeInAnimation);
                            }
                            // The bitmap is capped at the larger canvas side. For example, a 1080
                            // x 1920 canvas gives maxSize 1920.
                            int maxSize = !(canvasWidth > canvasHeight) ? (int) canvasHeight : (int) canvasWidth;
                            // If decoding fails, bitmap stays null and is still passed to
                            // createPosterFromBitmap.
                            try {
                                bitmap = BitmapUtils.scaleToMaxSize(maxSize, BitmapUtils.getBitmapFromUri(this, output));
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }
                            createPosterFromBitmap(ratio, profile, bitmap, "nonCreated");
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                    } else {
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                        EditorFragment editorFragment = (EditorFragment) supportFragmentManager.B("editing_frgm");
                        if (editorFragment != null) {
                            transaction.n(editorFragment);
                        }
                        // The new fragment receives the crop output as a string under "uri". It is
                        // added with the same "editing_frgm" tag that is looked up above.
                        Fragment editorFragment2 = new EditorFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("uri", output.toString());
                        editorFragment2.setArguments(bundle);
                        transaction.d(R.id.frameContainerEditing, editorFragment2, "editing_frgm", 1);
                        transaction.c("editing_frgm");
                        try {
                            transaction.i();
                        } catch (Exception e6) {
                            e6.printStackTrace();
                        }
                    }
                    // The flag is cleared after either path, so each crop is routed by the cropped
                    // value set before it started.
                    cropped = false;
                }
                // A picked image clears ratio and is resized to the current canvasWidth and
                // canvasHeight before it is applied.
                if (requestCode == 4) {
                    intent.getExtras();
                    sourceCreated = false;
                    ratio = "";
                    profile = "Temp_Path";
                    currentTag = "";
                    applyBitmap(BitmapUtils.resizeBitmap(ClickCounter.selectedBitmap, (int) canvasWidth, (int) canvasHeight), "nonCreated");
                }
                // Returning here means the alert below is shown only for an OK result with a null
                // intent and a request code other than 805, 4 or 808.
                return;
            }
            new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog).setMessage(ClickCounter.getLocalizedString(this, R.string.picUpImg)).setPositiveButton(ClickCounter.getLocalizedString(this, R.string.ok), new DismissDialogClickListener()).create().show();
        } else if (requestCode == 808) {
            editingText = false;
        }
    }

    /**
     * Each back press closes only the first open layer, in this order: the fragment check,
     * layerPanel, bottomPanel, aiRemovalPanel, bottomEffectPanel, then containerLayout. The exit
     * dialog shows only when none of these closes.
     */
    @Override
    public final void onBackPressed() {
        if (getSupportFragmentManager().D() >= 1) {
            getSupportFragmentManager().N();
        } else if (layerPanel.getVisibility() == View.VISIBLE) {
            // With align tools open, back closes only them. Otherwise back on the layer panel asks
            // before leaving.
            if (alignToolsLayout.getVisibility() == View.VISIBLE) {
                layerPanel.startAnimation(fadeOutAnimation);
                alignToolsLayout.setVisibility(View.GONE);
                layerPanel.requestLayout();
                layerPanel.postInvalidate();
                // The runnable is queued on the panel's handler, so it runs after the layout
                // request above has been handled.
                layerPanel.post(new androidx.emoji2.text.m_2(11, this));
            } else {
                showExitDialog();
            }
        } else if (bottomPanel.getVisibility() == View.VISIBLE) {
            if (aiRemovalPanel.getVisibility() == View.VISIBLE) {
                aiRemovalPanel.setVisibility(View.GONE);
                bottomPanel.startAnimation(fadeOutAnimation);
                bottomPanel.requestLayout();
                bottomPanel.postInvalidate();
                bottomPanel.post(new CreatePosterRunnable(this, 0));
            } else {
                bottomPanel.setAnimation(fadeOutAnimation);
                bottomPanel.setVisibility(View.GONE);
            }
        } else if (aiRemovalPanel.getVisibility() == View.VISIBLE) {
            aiRemovalPanel.startAnimation(fadeOutAnimation);
            aiRemovalPanel.setVisibility(View.GONE);
        } else if (bottomEffectPanel.getVisibility() == View.VISIBLE) {
            bottomEffectPanel.startAnimation(fadeOutAnimation);
            bottomEffectPanel.setVisibility(View.GONE);
        } else if (containerLayout.getVisibility() == View.VISIBLE) {
            progressText.setVisibility(View.VISIBLE);
            // Moving left by the layout's right edge slides it fully off screen. The delayed
            // runnable below uses the same 200 ms, so the two durations must stay equal.
            containerLayout.animate().translationX((float) (-containerLayout.getRight())).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
            new Handler().postDelayed(new SwapVisibilityRunnable(1), 200);
        } else {
            showExitDialog();
        }
    }
}
