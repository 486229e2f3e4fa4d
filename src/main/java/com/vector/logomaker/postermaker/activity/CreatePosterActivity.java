package com.vector.logomaker.postermaker.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteClosable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f;
import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.cpicker.LineColorPicker;
import com.vector.logomaker.postermaker.pojoClass.ElementInfo;
import com.vector.logomaker.postermaker.pojoClass.Sticker_info;
import com.vector.logomaker.postermaker.pojoClass.TemplateInfo;
import com.vector.logomaker.postermaker.pojoClass.TextInfo;
import com.vector.logomaker.postermaker.pojoClass.Text_info;
import com.vector.logomaker.postermaker.view.EasyFlipView;
import com.vector.logomaker.postermaker.view.FitEditText;
import com.vector.logomaker.postermaker.view.GridLine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.CropResultHandler;
import app.listeners.DialogActionListener;
import app.listeners.DialogButtonListener;
import app.listeners.DialogClickListener;
import app.listeners.PosterCallbacks;
import app.listeners.ResultCallbacks;
import app.listeners.SettingsClickListener;
import app.listeners.TextAddClickListener;

import app.tasks.DelayedHideTask;
import app.listeners.MultiCallback;

import app.adapter.FontAdapter;
import app.adapter.TextBgAdapter;

import app.databinding.ButtonPairBinding;

import app.background.LayerListFragment;

import poster.touch.ImageListener;
import poster.touch.TextListener;

import poster.sticker.StickerTextView;
import poster.sticker.StickerView;

import ui.support.AnimationConstants;
import ui.support.BitmapUtils;
import ui.support.ClickCounter;
import ui.support.PosterPrefs;
import ui.support.SharedPrefsStore;

import database.PosterDbHelper;

import tooltip.PopupBuilder;

import s3.r_2;

public class CreatePosterActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, ImageListener, StickerView.ColorPanelListener,
        StickerTextView.StickerTouchCallback, TextListener {
    public static float previewScale;
    public static int previewWidth;
    public static CreatePosterActivity instance;
    public static ImageView controlsButton;
    public static FrameLayout containerLayout;
    public static RelativeLayout elementContainer;
    public static Bitmap cachedPosterBitmap;
    public static Bitmap posterPreview;
    public static int previewHeight;
    public PosterTask posterTask;
    public TextView textTabLabel;
    public int elementId;
    public TextView alignTabLabel;
    public Bitmap backgroundBitmap;
    public TextView colorTabLabel;
    public FontAdapter dataStore;
    public TextView shadowTabLabel;
    public TextBgAdapter colorAdapter;
    public LineColorPicker textColorPicker;
    public AppCompatTextView progressText;
    public Animation fadeInAnimation;
    public int posId;
    public ImageView colorIcon;
    public Animation fadeOutAnimation;
    public SharedPrefsStore preferenceStore;
    public ImageView styleIcon;
    public int bgIndex;
    public ImageView shadowIcon;
    public String selectedFontName;
    public ImageView spaceIcon;
    public Bitmap previewBitmap;
    public String selectedFontPath;
    public ImageView editIcon;
    public LinearLayout alignToolsLayout;
    public float canvasHeight;
    public ImageView fontsIcon;
    public String backImagePath;
    public float canvasWidth;
    public ImageView opacityIcon;
    public ProgressDialog progressDialog;
    public SeekBar opacitySeekBar;
    public ImageView backgroundIcon;
    public int categoryId;
    public SeekBar hueSeekBar;
    public ImageView backgroundView;
    public File outputFile;
    public SeekBar shadowBlurSeekBar;
    public ImageView blurBackgroundView;
    public String ratio;
    public SeekBar alphaSeekBar;
    public ImageView shadowTabIcon;
    public SeekBar bgAlphaSeekBar;
    public ImageView colorTabIcon;
    public SeekBar lineSpacingSeekBar;
    public ImageView opacityTabIcon;
    public GridLine gridLine;
    public SeekBar letterSpacingSeekBar;
    public ImageView curveIcon;
    public String currentTag;
    public SeekBar shadowSeekBar;
    public ImageView rotateIcon;
    public LineColorPicker bgColorPicker;
    public SeekBar stickerOpacitySeekBar;
    public ImageView layerIcon;
    public LineColorPicker borderColorPicker;
    public SeekBar tailSeekBar;
    public ImageView lockIcon;
    public RelativeLayout leftLayout;
    public LinearLayout bottomStickerLayout;
    public RelativeLayout bottomLayout;
    public View selectedView;
    public LinearLayout bottomEffectLayout;
    public RelativeLayout stickControlsLayout;
    public LineColorPicker shadowColorPicker;
    public LinearLayout drawLayout;
    public RelativeLayout stickHueLayout;
    public LinearLayout aiRemovalLayout;
    public RelativeLayout flipViewLayout;
    public HashMap<Integer, Object> elementMap;
    public LinearLayout bgControlPanel;
    public RelativeLayout bottomPanel;
    public LinearLayout colorToolsLayout;
    public RelativeLayout layerPanel;
    public LinearLayout fontsPanel;
    public RelativeLayout canvasLayout;
    public AppCompatImageView backgroundImage;
    public RelativeLayout centerLayout;
    public AppCompatImageView overlayImage;
    public RelativeLayout textToolsLayout;
    public EasyFlipView flipView;
    public RelativeLayout layerToolsLayout;
    public ConstraintLayout rotation3dLayout;
    public LinearLayout spaceElementsLayout;
    public PosterPrefs flipController;
    public LinearLayout controlsShowLayout;
    public LinearLayout dupTextLayout;
    public LinearLayout colorShowLayout;
    public LinearLayout leftRightLayout;
    public boolean imageLoaded;
    public LinearLayout shadowPanel;
    public int savedProgress;
    public LinearLayout rightToolsLayout;
    public LinearLayout aiRemovalPanel;
    public LinearLayout bottomEffectPanel;
    public LinearLayout bottomToolsLayout;
    public TextView editControlLabel;
    public LinearLayout bottomMenuLayout;
    public TextView controlMenuLabel;
    public boolean cropped;
    public LinearLayout opacityPanel;
    public TextView colorMenuLabel;
    public LinearLayout spacingPanel;
    public TextView fontsTab;
    public int catId;
    public LinearLayout rotationPanel;
    public TextView spacingTabLabel;
    public TextView curveTabLabel;
    public TextView rotateTabLabel;
    public TextView bgTabLabel;
    public LayerListFragment mainFragment;
    public TextView opacityTabLabel;
    public Handler handler;
    public TextView layerTabLabel;
    public float zoomScale = 1.0F;
    public final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
    public final ArrayList<TemplateInfo> templateInfos = new ArrayList<>();
    public final ArrayList<TemplateInfo> extraTemplateInfos = new ArrayList<>();
    public final int accentColor = Color.parseColor("#4149b6");
    public float scaleY = 1.0F;
    public int imageAlpha = 80;
    public String backgroundDrawable = "0";
    public String fontName = "";
    public String fontPath = "";
    public int leftRightShadow = 0;
    public float offsetY = 0.0F;
    public float offsetX = 0.0F;
    public String overlayName = "";
    /**
     * Colors are "#rrggbb" strings, so they are ready for Color.parseColor.
     */
    public String[] presetColors = {
            "#ffffff", "#cccccc", "#999999", "#666666", "#333333", "#000000",
            "#ffee90", "#ffd700", "#daa520", "#b8860b", "#ccff66", "#adff2f",
            "#00fa9a", "#00ff7f", "#00ff00", "#32cd32", "#3cb371", "#99cccc",
            "#66cccc", "#339999", "#669999", "#006666", "#336666", "#ffcccc",
            "#ff9999", "#ff6666", "#ff3333", "#ff0033", "#cc0033"
    };
    public int defaultProgress = 90;
    public int elementCount = 0;
    public String backImageUrl = "";
    public ArrayList<Sticker_info> stickerInfos = new ArrayList<>();
    public ArrayList savedItems = new ArrayList<>();
    public ArrayList<TextInfo> textInfoList = new ArrayList<>();
    public ArrayList<ElementInfo> elementInfos = new ArrayList<>();
    public ArrayList<ElementInfo> elementList = new ArrayList<>();
    public ArrayList<TextInfo> pendingTextInfos = new ArrayList<>();
    public ArrayList<Text_info> textInfoItems = new ArrayList<>();
    public int borderColor = Color.parseColor("#ffffff");
    public int fillColor = Color.parseColor("#ffffff");
    public int bgAlpha = 0;
    public int textAlpha = 100;
    public int shadowProgress = 0;
    public int topBottomShadow = 0;
    public int scaleFactor = 1;
    public boolean shouldAnimate = true;
    public boolean canShowError = true;
    public boolean isDirty = false;
    public boolean canRender = true;
    public boolean editingText = false;
    public boolean sourceCreated = false;
    public boolean isProcessing = false;
    public boolean isSaving = false;
    /**
     * Launchers are created as field initialisers so they are registered before the activity is
     * started, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher =
            registerForActivityResult(new e.c_2(), new PosterCallbacks(this, 1));
    public final ActivityResultLauncher<Intent> cropLauncher =
            registerForActivityResult(new e.c_2(), new CropResultHandler(this));
    public final ActivityResultLauncher<Intent> multiLauncher =
            registerForActivityResult(new e.c_2(), new ResultCallbacks(5, this));
    public final ActivityResultLauncher<Intent> adapterLauncher =
            registerForActivityResult(new e.c_2(), new MultiCallback(13, this));
    public String pendingPath = "";

    public static int getPosId(CreatePosterActivity activity) {
        return activity.posId;
    }

    public static ArrayList getTextInfoItems(CreatePosterActivity activity) {
        return activity.textInfoItems;
    }

    public static void showPermissionDialog(CreatePosterActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new SettingsClickListener(0, activity));
        builder.setNegativeButton("Cancel", new DialogButtonListener(0));
        builder.show();
    }

    public static void showLayerHint(CreatePosterActivity activity) {
        Typeface typeface = Typeface.DEFAULT;
        ImageView imageView = controlsButton;
        PosterCallbacks callback = new PosterCallbacks(activity, 4);

        PopupBuilder popup = new PopupBuilder(activity, imageView);

        popup.gravity = 1;
        popup.dismissType = 2;
        popup.pointerType = 1;

        float density = activity.getResources().getDisplayMetrics().density;

        popup.setTitle(null);
        popup.setContentText("Adjust layers and lock!");
        popup.setTitleTextSize(18);
        popup.setContentTextSize(14);

        if (typeface != null) {
            popup.setContentTypeFace(typeface);
        }

        popup.listener = callback;
        popup.show();
    }

    // Center-crops the bitmap to the ratioW:ratioH aspect ratio.
    public static Bitmap cropToRatio(Bitmap bitmap, int ratioW, int ratioH) {
        float scaledHeight, scaledWidth;

        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        float newWidth = (float) bitmap.getWidth();
        // The height the full width would need at this ratio. A 1000x800 image at 1:1 gives 1000,
        // which is more than 800, so no height crop is made.
        scaledHeight = ((newWidth * ((float) ratioH)) / ((float) ratioW));

        float newHeight = (float) bitmap.getHeight();
        // The width the full height would need at this ratio. For 1000x800 at 1:1 this is 800, so
        // the width crop keeps x 100..900.
        scaledWidth = ((newHeight * ((float) ratioW)) / ((float) ratioH));

        Bitmap widthCrop = null;


        // Example for 9:16 on a 1080x1080 image: scaledWidth = 1080*9/16 = 607.5, which is less
        // than 1080. So x = (1080-607.5)/2 = 236.25, truncated to 236, and the width is truncated
        // to 607.
        if (!(scaledWidth > width) && scaledWidth < width) {
            widthCrop = Bitmap.createBitmap(bitmap, (int) ((width - scaledWidth) / 2.0f), 0, (int) scaledWidth, (int) height);
        }


        Bitmap heightCrop = null;

        if (!(scaledHeight > height) && scaledHeight < height) {
            heightCrop = Bitmap.createBitmap(bitmap, 0, (int) ((height - scaledHeight) / 2.0f), (int) width, (int) scaledHeight);
        }

        // When the image already has the ratio, both derived sizes equal the originals and the
        // same Bitmap instance is returned, not a copy.
        if (scaledWidth == width) {
            if (scaledHeight == height) {
                return bitmap;
            }
        }
        // At most one crop can be non-null, because an image too wide for the ratio needs only its
        // width trimmed and one too tall needs only its height trimmed. The null check picks
        // whichever crop was made.
        return (heightCrop != null || widthCrop == null) ? heightCrop : widthCrop;
    }


    public static void hideContainer() {
        // Only a visible container is slid out. containerLayout must already be assigned, since
        // the field is static and read without a null check.
        if (CreatePosterActivity.containerLayout.getVisibility() == View.VISIBLE) {

            CreatePosterActivity.containerLayout.animate()
                    .translationX(-CreatePosterActivity.containerLayout.getRight())
                    .setDuration(200)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();

            // The hide task is posted with the same 200 ms as the slide, so it runs once the
            // animation has finished. new Handler() binds to the calling thread's Looper, so this
            // must run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new DelayedHideTask(1), 200);
        }
    }

    public static void saveTextAndStickers(long templateId, PosterDbHelper dbHelper) {
        int childCount = elementContainer.getChildCount();
        int i = 0;

        // Children are visited in drawing order, so ORDER records each element's stacking position
        // by its index in the container.
        while (i < childCount) {
            View child = elementContainer.getChildAt(i);

            if (child instanceof StickerTextView) {
                TextInfo textInfo = ((StickerTextView) child).getTextInfo();
                // A long template id is narrowed to int here; ids above Integer.MAX_VALUE would
                // wrap.
                textInfo.setTEMPLATE_ID((int) templateId);
                textInfo.setORDER(i);
                textInfo.setTYPE("TEXT");

                // A writable database is opened and closed once per child rather than once per
                // call.
                SQLiteClosable db = dbHelper.getWritableDatabase();

                ContentValues cv = new ContentValues();
                cv.put("TEMPLATE_ID", Integer.valueOf(textInfo.getTEMPLATE_ID()));
                cv.put("TEXT", textInfo.getTEXT());
                cv.put("FONT_NAME", textInfo.getFONT_NAME());
                cv.put("TEXT_COLOR", Integer.valueOf(textInfo.getTEXT_COLOR()));
                cv.put("TEXT_ALPHA", Integer.valueOf(textInfo.getTEXT_ALPHA()));
                cv.put("SHADOW_COLOR", Integer.valueOf(textInfo.getSHADOW_COLOR()));
                cv.put("SHADOW_PROG", Integer.valueOf(textInfo.getSHADOW_PROG()));
                cv.put("BG_DRAWABLE", textInfo.getBG_DRAWABLE());
                cv.put("BG_COLOR", Integer.valueOf(textInfo.getBG_COLOR()));
                cv.put("BG_ALPHA", Integer.valueOf(textInfo.getBG_ALPHA()));
                cv.put("POS_X", Float.valueOf(textInfo.getPOS_X()));
                cv.put("POS_Y", Float.valueOf(textInfo.getPOS_Y()));
                cv.put("WIDHT", Integer.valueOf(textInfo.getWIDTH()));
                cv.put("HEIGHT", Integer.valueOf(textInfo.getHEIGHT()));
                cv.put("ROTATION", Float.valueOf(textInfo.getROTATION()));
                cv.put("TYPE", textInfo.getTYPE());
                cv.put("ORDER_", Integer.valueOf(textInfo.getORDER()));
                cv.put("XROTATEPROG", Integer.valueOf(textInfo.getXRotateProg()));
                cv.put("YROTATEPROG", Integer.valueOf(textInfo.getYRotateProg()));
                cv.put("ZROTATEPROG", Integer.valueOf(textInfo.getZRotateProg()));
                cv.put("CURVEPROG", Integer.valueOf(textInfo.getCurveRotateProg()));
                cv.put("FIELD_ONE", Integer.valueOf(textInfo.getFIELD_ONE()));
                cv.put("FIELD_TWO", textInfo.getFIELD_TWO());
                cv.put("FIELD_THREE", textInfo.getFIELD_THREE());
                cv.put("FIELD_FOUR", textInfo.getFIELD_FOUR());

                db.close();
            } else {
                ElementInfo info = ((StickerView) elementContainer.getChildAt(i)).getComponentInfo();
                info.setTEMPLATE_ID((int) templateId);
                info.setTYPE("STICKER");
                info.setORDER(i);

                SQLiteClosable db = dbHelper.getWritableDatabase();

                ContentValues cv = new ContentValues();
                cv.put("TEMPLATE_ID", Integer.valueOf(info.getTEMPLATE_ID()));
                cv.put("POS_X", Float.valueOf(info.getPOS_X()));
                cv.put("POS_Y", Float.valueOf(info.getPOS_Y()));
                cv.put("WIDHT", Integer.valueOf(info.getWIDTH()));
                cv.put("HEIGHT", Integer.valueOf(info.getHEIGHT()));
                cv.put("ROTATION", Float.valueOf(info.getROTATION()));
                cv.put("Y_ROTATION", Float.valueOf(info.getY_ROTATION()));
                cv.put("RES_ID", info.getRES_ID());
                cv.put("TYPE", info.getTYPE());
                cv.put("ORDER_", Integer.valueOf(info.getORDER()));
                cv.put("STC_COLOR", Integer.valueOf(info.getSTC_COLOR()));
                cv.put("STC_OPACITY", Integer.valueOf(info.getSTC_OPACITY()));
                cv.put("XROTATEPROG", Integer.valueOf(info.getXRotateProg()));
                cv.put("YROTATEPROG", Integer.valueOf(info.getYRotateProg()));
                cv.put("ZROTATEPROG", Integer.valueOf(info.getZRotateProg()));
                cv.put("STC_SCALE", Integer.valueOf(info.getScaleProg()));
                cv.put("STKR_PATH", info.getSTKR_PATH());
                cv.put("COLORTYPE", info.getCOLORTYPE());
                cv.put("STC_HUE", Integer.valueOf(info.getSTC_HUE()));
                cv.put("FIELD_ONE", Integer.valueOf(info.getFIELD_ONE()));
                cv.put("FIELD_TWO", info.getFIELD_TWO());
                cv.put("FIELD_THREE", info.getFIELD_THREE());
                cv.put("FIELD_FOUR", info.getFIELD_FOUR());

                db.close();
            }

            i++;
        }
    }

    public static Bitmap captureBitmap(RelativeLayout layout) {
        Bitmap bitmap;

        try {
            // The layout must already be measured. A width or height of 0 makes createBitmap throw
            // IllegalArgumentException. ARGB_8888 keeps transparent areas transparent.
            bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            layout.draw(new Canvas(bitmap));
        } finally {
            layout.destroyDrawingCache();
        }

        return bitmap;
    }


    public static void showRemoveWatermarkDialog(CreatePosterActivity activity) {

        // Premium users never see the dialog and go straight to proceedWithoutWatermark.
        if (activity.flipController.isPremium() != true) {
            Dialog dialog = new Dialog(activity, R.style.DialogRateTheme);

            LayoutInflater inflater = activity.getLayoutInflater();
            int schemaVersion = ButtonPairBinding.bindingVersion;
            DataBinderMapperImpl mapper = f.a;

            ButtonPairBinding binding = (ButtonPairBinding) ViewDataBinding.e(inflater,
                    R.layout.dialog_remove_watermark, null, false, null);

            dialog.setContentView(binding.root);

            // The dialog is 90% of the screen width (1080 px gives 972) and -2 is WRAP_CONTENT for
            // the height.
            dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9), -2);

            String noText = activity.getString(R.string.no);
            MaterialButton rightButton = binding.btnRight;
            rightButton.setText(noText);

            DialogClickListener leftListener = new DialogClickListener(activity, 6, dialog);
            binding.btnLeft.setOnClickListener(leftListener);
            rightButton.setOnClickListener(new DialogActionListener(activity, dialog, 1));

            // Showing a dialog on a finishing activity can throw WindowManager.BadTokenException,
            // so it is shown only while the activity is alive.
            if (activity.isFinishing() != true) {
                dialog.show();
            }

        } else {
            activity.proceedWithoutWatermark();
        }
    }

    public static RelativeLayout getCanvasLayout(CreatePosterActivity activity) {
        return activity.canvasLayout;
    }


    public static ArrayList getStickerInfos(CreatePosterActivity activity) {
        return activity.stickerInfos;
    }


    public final void addStickerElement(Bitmap bitmap, String str, String str2) {
        runOnUiThread(new androidx.activity.b_2(9, this));
        // A "white" background path shows bottomLayout and hides the hue controls; any other path
        // does the reverse. 0 is VISIBLE and 8 is GONE.
        if (this.backImagePath.equals("white")) {
            this.bottomLayout.setVisibility(0);
            this.stickHueLayout.setVisibility(8);
        } else {
            this.bottomLayout.setVisibility(8);
            this.stickHueLayout.setVisibility(0);
        }
        // The hue bar is reset before its progress is read into STC_HUE below, so every new
        // sticker starts at hue 1.
        this.hueSeekBar.setProgress(1);
        resetToolPanels();
        ElementInfo elementInfo = new ElementInfo();
        // This centres a 140 dp square sticker: its top-left corner is half the canvas minus 70
        // dp. At density 3 on a 1080 px wide canvas, 70 dp is 210 px, so POS_X = 540 - 210 = 330
        // and the width is 420 px.
        elementInfo.setPOS_X((float) ((this.canvasLayout.getWidth() / 2) - BitmapUtils.dpToPx(this, 70.0f)));
        elementInfo.setPOS_Y((float) ((this.canvasLayout.getHeight() / 2) - BitmapUtils.dpToPx(this, 70.0f)));
        elementInfo.setWIDTH(BitmapUtils.dpToPx(this, 140.0f));
        elementInfo.setHEIGHT(BitmapUtils.dpToPx(this, 140.0f));
        elementInfo.setROTATION(0.0f);
        elementInfo.setRES_ID(str);
        elementInfo.setBITMAP(bitmap);
        elementInfo.setCOLORTYPE(this.backImagePath);
        elementInfo.setTYPE("STICKER");
        // 255 is full opacity. COLORTYPE takes backImagePath, the same value that chose the panels
        // above.
        elementInfo.setSTC_OPACITY(255);
        elementInfo.setSTC_COLOR(0);
        elementInfo.setSTKR_PATH(str2);
        elementInfo.setSTC_HUE(this.hueSeekBar.getProgress());
        elementInfo.setFIELD_TWO("0,0");
        StickerView stickerView = new StickerView(this);
        stickerView.setCanvasSize(this.canvasWidth, this.canvasHeight);
        float parentWidth = this.canvasLayout.getWidth();
        float parentHeight = this.canvasLayout.getHeight();
        stickerView.parentWidth = parentWidth;
        stickerView.parentHeight = parentHeight;
        stickerView.setFromAddText(true);
        stickerView.setComponentInfo(elementInfo);

        int resourceId = AnimationConstants.defaultValue;
        // A generated id keeps this sticker's id distinct from other generated view ids.
        stickerView.setId(View.generateViewId());

        elementContainer.addView(stickerView);
        // The listener and border are set after the view is added to the container.
        stickerView.listener = this;
        stickerView.setBorderVisibility(true);
    }


    public final void showAddTextDialog(final TextInfo textInfo) {
        final Dialog dialog = new Dialog(this, R.style.DialogRateTheme);
        dialog.setContentView(R.layout.dialog_add_text_popup);
        // The dialog is not cancelable, so only the cancel and add buttons close it.
        dialog.setCancelable(false);

        FitEditText editText = dialog.findViewById(R.id.auto_fit_edit_text);
        // A null textInfo opens the dialog with an empty field. TextAddClickListener receives
        // textInfo unchanged, null included.
        if (textInfo != null) {
            editText.setText(textInfo.getTEXT());
        } else {
            editText.setText("");
        }
        DialogActionListener cancelListener = new DialogActionListener(this, dialog, 0);
        dialog.findViewById(R.id.btnCancelDialog).setOnClickListener(cancelListener);
        TextAddClickListener addTextListener = new TextAddClickListener(this, editText, textInfo, dialog, 0);
        dialog.findViewById(R.id.btnAddTextSDialog).setOnClickListener(addTextListener);

        dialog.show();
    }

    // Crops to the chosen aspect ratio, scales to the canvas and applies the texture when needed.
    public final void processAndApply(String ratio, String type, Bitmap bitmap, String coloredStr) {
        // An empty ratio skips cropping, so the bitmap is only scaled to the canvas.
        if (!ratio.equals("")) {
            Bitmap processedBitmap = null;
            switch (ratio) {
                case "9:16":
                    processedBitmap = cropToRatio(bitmap, 9, 16);
                    break;

                case "3:4":
                    processedBitmap = cropToRatio(bitmap, 3, 4);
                    break;

                case "4:3":
                    processedBitmap = cropToRatio(bitmap, 4, 3);
                    break;

                case "1:1":
                    processedBitmap = cropToRatio(bitmap, 1, 1);
                    break;

                case "16:9":
                    processedBitmap = cropToRatio(bitmap, 16, 9);
                    break;

                default:
                    // Any other ratio string must be "w:h" with integer parts. A missing colon
                    // throws ArrayIndexOutOfBoundsException, and a non-number makes parseInt throw
                    // NumberFormatException.
                    String[] parts = ratio.split(":");
                    int a = Integer.parseInt(parts[0]);
                    int b = Integer.parseInt(parts[1]);

                    processedBitmap = cropToRatio(bitmap, a, b);
                    break;
            }
            bitmap = processedBitmap;
        }

        // Canvas sizes are floats truncated to int here. A crop to the chosen ratio happens first,
        // so the scale keeps its shape only when the canvas has that ratio too.
        Bitmap finalBitmap = BitmapUtils.scaleBitmap(bitmap, (int) this.canvasWidth, (int) this.canvasHeight);
        Bitmap finalBitmap2;

        // The texture is applied whenever type is exactly "Texture". coloredStr only decides
        // whether applyBitmap gets "created" or "nonCreated". Both comparisons are case-sensitive.
        if (coloredStr.equals("created")) {
            if (type.equals("Texture")) {
                finalBitmap2 = ClickCounter.applyTexture(this, finalBitmap, this.tailSeekBar);
                applyBitmap(finalBitmap2, "created");
            } else {
                applyBitmap(finalBitmap, "created");
            }
        } else if (type.equals("Texture")) {
            finalBitmap2 = ClickCounter.applyTexture(this, finalBitmap, this.tailSeekBar);
            applyBitmap(finalBitmap2, "nonCreated");
        } else {
            applyBitmap(finalBitmap, "nonCreated");
        }
    }


    public final void openTextEditor() {
        editingText = true;

        ViewGroup container = elementContainer;
        // Only the top-most child, the last index, is edited. On an empty container getChildAt(-1)
        // returns null, instanceof is false, and no dialog opens. editingText stays true in that
        // case.
        if (container != null && (container.getChildAt(container.getChildCount() - 1) instanceof
                StickerTextView)) {
            StickerTextView stickerTextView = (StickerTextView) elementContainer.getChildAt(elementContainer.getChildCount() - 1);
            TextInfo textInfo = stickerTextView.getTextInfo();
            this.bottomEffectPanel.setVisibility(8);
            this.bottomPanel.setVisibility(8);
            this.layerPanel.setVisibility(8);
            showAddTextDialog(textInfo);
        }
    }

    public final void loadBackgroundImage(String ratio, String type, String coloredStr) {
        // Loading starts only when a file exists at backImageUrl. Otherwise a toast is shown
        // through the static instance and nothing is processed.
        if (new File(this.backImageUrl).exists()) {
            com.bumptech.glide.b_2.f(getApplicationContext()).c().G(this.backImageUrl).z(new h4.h_2().s()).F(new h4.g_2<Bitmap>() {

                @Override
                public final void c(Object resource, Object model, i4.g_2 target, q3.a_2 dataSource) {
                    // The loaded resource is cast to Bitmap and goes through the same crop, scale
                    // and texture path as processAndApply.
                    Bitmap bitmap = (Bitmap) resource;
                    int height = CreatePosterActivity.previewHeight;
                    CreatePosterActivity.this.processAndApply(ratio, type, bitmap, coloredStr);
                }

                @Override
                public final void f(r_2 error, Object model, i4.g_2 target) {
                    CreatePosterActivity activity = CreatePosterActivity.this;
                    // progressDialog must already be created before this load starts, because the
                    // failure path dismisses it without a null check.
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, "Something wrong...", 0).show();
                }
            }).I();
        } else {
            Toast.makeText(instance, "Error Find This ", 0).show();
        }
    }
}
