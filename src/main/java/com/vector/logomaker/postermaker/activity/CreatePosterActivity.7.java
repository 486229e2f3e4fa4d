package com.vector.logomaker.postermaker.activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.Glide;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.cpicker.LineColorPicker;
import com.vector.logomaker.postermaker.pojoClass.ElementInfo;
import com.vector.logomaker.postermaker.pojoClass.GradientLinearRadial;
import com.vector.logomaker.postermaker.pojoClass.PosterCo;
import com.vector.logomaker.postermaker.pojoClass.Sticker_info;
import com.vector.logomaker.postermaker.pojoClass.TextInfo;
import com.vector.logomaker.postermaker.pojoClass.Text_info;
import com.vector.logomaker.postermaker.view.EasyFlipView;
import com.vector.logomaker.postermaker.view.GridLine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.PosterActionClickListener;
import app.listeners.PosterNudgeClickListener;
import app.listeners.IncrementYClickListener;
import app.listeners.ColorPickCallback;
import app.listeners.PosterBackgroundPicker;
import app.listeners.PickerCallback;
import app.listeners.PosterCallbacks;
import app.listeners.PosterClickListener;
import app.listeners.ExecuteTaskRunnable;
import app.listeners.ViewClickListener;

import app.adapter.FontAdapter;

import app.background.LayerListFragment;

import poster.touch.ImageListener;
import poster.touch.TextListener;

import poster.sticker.StickerView;
import poster.sticker.StickerTextView;

import support.BitmapHolder;
import ui.support.SharedPrefsStore;
import ui.support.PosterPrefs;
import ui.support.BitmapUtils;

import utils.PosterDbHelper;
import utils.RepeatTouchListener;
import utils.SaveImageTask;

/**
 * Poster editor screen. It receives the seek bar, sticker touch, color panel and text callbacks
 * for the elements placed in elementContainer.
 */
public class CreatePosterActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ImageListener, StickerView.ColorPanelListener, StickerTextView.StickerTouchCallback, TextListener {
    public static float previewScale;
    public static int previewWidth;
    /**
     * Static fields are shared across instances. instance and the preview sizes are overwritten by
     * each onCreate.
     */
    public static CreatePosterActivity instance;
    public static RelativeLayout elementContainer;
    public static int previewHeight;
    public Runnable refreshTask;
    public int catId;
    public Bitmap previewBitmap;
    public FontAdapter fontAdapter;
    public LineColorPicker bgColorPicker;
    public AppCompatTextView progressText;
    public Animation enterAnimation;
    public int posId;
    public ImageView blurBackgroundView;
    public Animation exitAnimation;
    public SharedPrefsStore preferenceStore;
    public int savedProgress;
    public ImageView backgroundImage;
    public String profile;
    public Bitmap backgroundBitmap;
    public String ratio;
    public LinearLayout fontsPanel;
    public float displayHeight;
    public String savedPath;
    public float displayWidth;
    public ProgressDialog progressDialog;
    public SeekBar alphaSeekBar;
    public int requestSize;
    public SeekBar seek;
    public File outputFile;
    public String fileName;
    public SeekBar lineSpacingSeekBar;
    public SeekBar shadowBlurSeekBar;
    public GridLine gridLine;
    public SeekBar letterSpacingSeekBar;
    public String hexColor;
    public SeekBar alphaSeekBar2;
    public LineColorPicker borderColorPicker;
    public SeekBar shadowSeekBar;
    public LineColorPicker borderColorPicker2;
    public RelativeLayout centerLayout;
    public LinearLayout bottomSelectImageLayout;
    public RelativeLayout bottomLayout1;
    public View selectedView;
    public LinearLayout bottomBgLayout;
    public RelativeLayout bottomPanel;
    public LineColorPicker shadowColorPicker;
    public LinearLayout bottomStickerLayout;
    public LinearLayout bottomEffectLayout;
    public RelativeLayout leftLayout;
    public HashMap<Integer, Object> elementMap;
    public LinearLayout bottomAddTextLayout;
    public RelativeLayout handleTailsLayout;
    public LinearLayout aiRemovalLayout;
    public RelativeLayout layerPanel;
    public LinearLayout drawLayout;
    public AppCompatImageView backgroundImage2;
    public EasyFlipView flipView;
    public LinearLayout colorShowLayout;
    public PosterPrefs flipController;
    public LinearLayout shadowPanel;
    public LinearLayout alignToolsLayout;
    public int categoryId;
    public LinearLayout bgControlPanel;
    public LinearLayout colorToolsLayout;
    public LinearLayout bottomLayout;
    public LinearLayout bottomEffectPanel;
    public LinearLayout captureLayout;
    public LinearLayout controlsShowLayout;
    public int isNewTemplate;
    public LinearLayout aiRemovalPanel;
    public LayerListFragment mainFragment;
    public Handler repeatHandler;
    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    public int imageAlpha = 80;
    public String fontName = "";
    public String backImagePath = "";
    public int leftRightShadow = 0;
    public float offsetY = 0.0F;
    public float lineSpacing = 0.0F;
    public int seekValue = 90;
    public String backImageUrl = "";
    public ArrayList<Sticker_info> stickerInfos = new ArrayList<>();
    public ArrayList savedItems = new ArrayList<>();
    public ArrayList<TextInfo> textInfoList = new ArrayList<>();
    public ArrayList<ElementInfo> elementInfos = new ArrayList<>();
    public ArrayList<Text_info> textInfoItems = new ArrayList<>();
    public int borderColor = Color.parseColor("#ffffff");
    public int colorU = Color.parseColor("#ffffff");
    public int bgAlpha = 0;
    public int shadowProgress = 0;
    public int scaleFactor = 1;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_poster);
        instance = this;
        preferenceStore = new SharedPrefsStore(getApplicationContext());
        flipController = new PosterPrefs(this);

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        displayWidth = displayMetrics.widthPixels;
        // 105 dp is reserved off the screen height for the canvas area. For example, 2340 px at
        // density 3.0 gives 2340 - 315 = 2025 px.
        displayHeight = displayMetrics.heightPixels - BitmapUtils.dpToPx(this, 105.0F);
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        previewWidth = getResources().getDisplayMetrics().widthPixels;
        previewHeight = getResources().getDisplayMetrics().heightPixels;
        // Width over height in pixels; a 1080 x 2340 screen gives about 0.46.
        previewScale = (float) previewWidth / previewHeight;
        init();
        flipView = findViewById(R.id.easyFlipView);
        // With inScaled off, bitmaps decoded with these options keep their pixel size instead of
        // being scaled to screen density.
        decodeOptions.inScaled = false;
        this.isNewTemplate = getIntent().getIntExtra("isNewTemplate", 0);
        this.catId = getIntent().getIntExtra("catId", 0);
        this.posId = getIntent().getIntExtra("pos_id", 0);
        if (this.catId != 0) {
            // The "template" extra must hold at least one PosterCo, because element 0 supplies the
            // back image, post id and ratio.
            ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("template");
            textInfoItems = getIntent().getParcelableArrayListExtra("text");
            stickerInfos = getIntent().getParcelableArrayListExtra("sticker");
            profile = getIntent().getStringExtra("profile");
            backImageUrl = ((PosterCo) parcelableArrayListExtra.get(0)).getBack_image();
            PosterCo posterCo = (PosterCo) parcelableArrayListExtra.get(0);
            this.categoryId = posterCo.getPost_id();
            backImagePath = posterCo.getBack_image();
            ratio = posterCo.getRatio();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            // No dialog is shown on an activity that is already finishing. The dialog is not
            // cancelable, so it stays up until the loading code dismisses it.
            if (!isFinishing()) {
                progressDialog.show();
            }
            loadTemplate(ratio, profile, "created");
        } else if (getIntent().getBooleanExtra("loadUserFrame", false)) {
            Bundle extras = getIntent().getExtras();
            // extras must contain a non-null "ratio". "cropImg" selects a generated or held
            // background instead of a saved frame.
            if (!extras.getString("ratio").equals("cropImg")) {
                ratio = extras.getString("ratio");
                extras.getString("position");
                profile = extras.getString("profile");
                hexColor = extras.getString("hex");
                loadUserFrame(ratio, profile, "nonCreated");
            } else if (extras.getString("ratio").equals("cropImg")) {
                ratio = "";
                hexColor = "";
                profile = getIntent().getStringExtra("profile");
                String string = profile;
                // A switch on a String throws NullPointerException when profile is null, so the
                // "profile" extra is required in this path.
                switch (string) {
                    case "bgDynamicColor": {
                        try {
                            Bitmap createBitmap;
                            // An extra of 0 (or no extra) selects the tbg1 drawable. Any other int
                            // is taken as an ARGB fill color. A fully transparent black can
                            // therefore never be chosen as a color.
                            if (getIntent().getIntExtra("bgDynamicColor", 0) == 0) {
                                createBitmap = BitmapUtils.fitToCanvas(BitmapUtils.loadScaledBitmap(this, R.drawable.tbg1, ActivitySelectSize.selectedWidth, ActivitySelectSize.selectedHeight), (int) displayWidth, (int) displayHeight);
                            } else {
                                createBitmap = Bitmap.createBitmap(ActivitySelectSize.selectedWidth, ActivitySelectSize.selectedHeight, Bitmap.Config.ARGB_8888);
                                createBitmap.eraseColor(getIntent().getIntExtra("bgDynamicColor", 0));
                                createBitmap = BitmapUtils.fitToCanvas(createBitmap, (int) displayWidth, (int) displayHeight);
                            }
                            applyBitmap(createBitmap, "nonCreated");
                            break;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            break;
                        }
                    }
                    case "bgDynamicGradient": {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        GradientLinearRadial gradientLinearRadial = null;
                        // API 33 added the typed getSerializableExtra overload. Older versions
                        // need the untyped call and a cast.
                        if (Build.VERSION.SDK_INT >= 33) {
                            gradientLinearRadial = getIntent().getSerializableExtra("bgDynamicGradient", GradientLinearRadial.class);
                        } else {
                            gradientLinearRadial = (GradientLinearRadial) getIntent().getSerializableExtra("bgDynamicGradient");
                        }
                        // A missing extra, or a gradient type other than 0 or 1, leaves the
                        // background unset without an error.
                        if (gradientLinearRadial != null) {
                            Bitmap gradientBitmap = Bitmap.createBitmap(ActivitySelectSize.selectedWidth, ActivitySelectSize.selectedHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(gradientBitmap);
                            if (gradientLinearRadial.getGradientType() == 0) {
                                gradientDrawable.setColors(gradientLinearRadial.getColors());
                                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                                gradientDrawable.setBounds(0, 0, ActivitySelectSize.selectedWidth, ActivitySelectSize.selectedHeight);
                                gradientDrawable.draw(canvas);
                                applyBitmap(BitmapUtils.fitToCanvas(gradientBitmap, (int) displayWidth, (int) displayHeight), "nonCreated");
                            } else if (gradientLinearRadial.getGradientType() == 1) {
                                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                                gradientDrawable.setColors(gradientLinearRadial.getColors());
                                // The radius is in pixels of the selectedWidth by selectedHeight
                                // bitmap, centered at its midpoint. It does not scale with the
                                // canvas size.
                                gradientDrawable.setGradientRadius(100.0F);
                                gradientDrawable.setGradientCenter(0.5f, 0.5f);
                                gradientDrawable.setBounds(0, 0, ActivitySelectSize.selectedWidth, ActivitySelectSize.selectedHeight);
                                gradientDrawable.draw(canvas);
                                applyBitmap(BitmapUtils.fitToCanvas(gradientBitmap, (int) displayWidth, (int) displayHeight), "nonCreated");
                            }
                        }
                        break;
                    }
                    case "Background": {
                        try {
                            // Unlike the other cases, this blank white background uses
                            // ActivityDynamicPoster's poster size, not ActivitySelectSize's.
                            Bitmap createBitmap = Bitmap.createBitmap(ActivityDynamicPoster.posterWidth, ActivityDynamicPoster.posterHeight, Bitmap.Config.ARGB_8888);
                            createBitmap.eraseColor(getResources().getColor(R.color.white));
                            Bitmap scaledBitmap = BitmapUtils.fitToCanvas(createBitmap, (int) displayWidth, (int) displayHeight);
                            applyBitmap(scaledBitmap, "nonCreated");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case "bgDynamicPattern": {
                        try {
                            // The scaling filter is off, so pattern pixels are repeated rather
                            // than smoothed. If the source bitmap is null, the exception is only
                            // logged and no background is applied.
                            applyBitmap(BitmapUtils.fitToCanvas(Bitmap.createScaledBitmap(ActivitySelectSize.patternBitmap, ActivitySelectSize.selectedWidth, ActivitySelectSize.selectedHeight, false), (int) displayWidth, (int) displayHeight), "nonCreated");
                            break;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            break;
                        }
                    }
                    case "bgDynamicGallery": {
                        try {
                            applyBitmap(BitmapUtils.fitToCanvas(Bitmap.createScaledBitmap(ActivityDynamicPoster.galleryBitmap, ActivitySelectSize.selectedWidth, ActivitySelectSize.selectedHeight, false), (int) displayWidth, (int) displayHeight), "nonCreated");
                            break;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            break;
                        }
                    }
                    default: {
                        try {
                            // profile is overwritten so later code sees "Temp_Path" instead of the
                            // value passed in the intent.
                            profile = "Temp_Path";
                            applyBitmap(BitmapUtils.fitToCanvas(BitmapHolder.bitmap, (int) displayWidth, (int) displayHeight), "nonCreated");
                            break;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            break;
                        }
                    }
                }
            }
        } else {
            PosterDbHelper dbHelper = PosterDbHelper.getInstance(getApplicationContext());
            this.savedItems = dbHelper.loadSavedItems();
            dbHelper.close();
            int intExtra = getIntent().getIntExtra("position", 0);
            // The task is posted to centerLayout rather than run directly, so it runs on the UI
            // thread after onCreate has returned.
            centerLayout.post(new ExecuteTaskRunnable(this, intExtra));
        }
        if (!flipController.isPremium()) {
            findViewById(R.id.imgAiPremium).setVisibility(View.VISIBLE);
            findViewById(R.id.imgDrawPremium).setVisibility(View.VISIBLE);
        }
        // colorCodes needs at least six entries, because index 5 is the initial shadow and
        // background color.
        int length = colorCodes.length;
        int[] array = new int[length];
        for (int i = 0; i < length; ++i) {
            array[i] = Color.parseColor(colorCodes[i]);
        }
        borderColorPicker.setColors(array);
        borderColorPicker2.setColors(array);
        shadowColorPicker.setColors(array);
        bgColorPicker.setColors(array);
        borderColorPicker.setSelectedColor(colorU);
        borderColorPicker2.setSelectedColor(borderColor);
        shadowColorPicker.setSelectedColor(array[5]);
        bgColorPicker.setSelectedColor(array[5]);
        // The pickers get their initial colors before listeners are attached below, so these
        // setSelectedColor calls do not reach the callbacks. The colors are pushed through the
        // apply methods directly instead.
        int selectedColor = borderColorPicker2.getColor();
        applyTextColor(borderColorPicker.getColor());
        applyTextColor(selectedColor);
        applyShadowColor(shadowColorPicker.getColor());
        applyBgColor(bgColorPicker.getColor());
        borderColorPicker2.setOnColorChangedListener(new ColorPickCallback(this, 0));
        borderColorPicker.setOnColorChangedListener(new PosterBackgroundPicker(this, 0));
        shadowColorPicker.setOnColorChangedListener(new PickerCallback(this, 0));
        bgColorPicker.setOnColorChangedListener(new PosterCallbacks(this, 0));
        findViewById(R.id.btnLeft).setOnTouchListener(new RepeatTouchListener(gridLine, new PosterClickListener(this, 0)));
        findViewById(R.id.btnUp).setOnTouchListener(new RepeatTouchListener(gridLine, new PosterActionClickListener(this, 1)));
        findViewById(R.id.btnRight).setOnTouchListener(new RepeatTouchListener(gridLine, new PosterNudgeClickListener(this, 1)));
        findViewById(R.id.btnDown).setOnTouchListener(new RepeatTouchListener(gridLine, new IncrementYClickListener(this, 1)));
        findViewById(R.id.btnLeftS).setOnTouchListener(new RepeatTouchListener(gridLine, new ViewClickListener(9, this)));
        findViewById(R.id.btnRightS).setOnTouchListener(new RepeatTouchListener(gridLine, new PosterActionClickListener(this, 0)));
        findViewById(R.id.btnUpS).setOnTouchListener(new RepeatTouchListener(gridLine, new PosterNudgeClickListener(this, 0)));
        findViewById(R.id.btnDownS).setOnTouchListener(new RepeatTouchListener(gridLine, new IncrementYClickListener(this, 0)));
        repeatHandler = new Handler();
        refreshTask = new Runnable() {
            @Override
            public final void run() {
                // Once started, this task reposts itself every 50 ms and stops only when it is
                // removed from repeatHandler.
                repeatHandler.postDelayed(this, 50L);
            }
        };
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleanup runs inside a catch of Throwable, so no failure while releasing fields escapes
        // onDestroy. The System.gc and runFinalization calls are only requests to the runtime.
        try {
            fontAdapter = null;
            bottomSelectImageLayout = null;
            bottomBgLayout = null;
            aiRemovalLayout = null;
            drawLayout = null;
            bottomStickerLayout = null;
            bottomEffectLayout = null;
            captureLayout = null;
            bottomAddTextLayout = null;
            centerLayout = null;
            leftLayout = null;
            bottomLayout = null;
            bottomPanel = null;
            layerPanel = null;
            handleTailsLayout = null;
            enterAnimation = null;
            exitAnimation = null;
            alphaSeekBar = null;
            seek = null;
            lineSpacingSeekBar = null;
            letterSpacingSeekBar = null;
            alphaSeekBar2 = null;
            shadowSeekBar = null;
            shadowBlurSeekBar = null;
            bottomEffectPanel = null;
            controlsShowLayout = null;
            backgroundImage = null;
            gridLine = null;
            selectedView = null;
            colorCodes = null;
            progressText = null;
            // The lists are cleared, not just dropped, so other holders of the same list objects
            // also see them empty.
            if (elementMap != null) {
                elementMap.clear();
            }
            if (textInfoItems != null) {
                textInfoItems.clear();
            }
            if (stickerInfos != null) {
                stickerInfos.clear();
            }
            if (savedItems != null) {
                savedItems.clear();
            }
            if (textInfoList != null) {
                textInfoList.clear();
            }
            if (elementInfos != null) {
                elementInfos.clear();
            }
            alignToolsLayout = null;
            fontsPanel = null;
            aiRemovalPanel = null;
            colorShowLayout = null;
            shadowPanel = null;
            bottomLayout1 = null;
            bgControlPanel = null;
            colorToolsLayout = null;
            fontAdapter = null;
            mainFragment = null;
            new Thread(
                    new androidx.activity.g_2(8, this)).start();
            Glide.get(this).a();
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void onMidX(View view) {
        // The first flag is on for the MidX and MidXY callbacks, and the second for the MidY and
        // MidXY callbacks. onXY turns both off.
        gridLine.showGuides(true, false);
    }

    @Override
    public void onMidXY(View view) {
        gridLine.showGuides(true, true);
    }

    @Override
    public void onMidY(View view) {
        gridLine.showGuides(false, true);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        // Dispatches on the seek bar id. Alpha and hue act on StickerView children. The switch
        // handles text background alpha, text alpha, background image alpha and shadow. Its inner
        // default then handles line and letter spacing, shadow blur and seek_tailys. Any other id
        // returns without effect.
        if (id != R.id.alpha_seekBar) {
            if (id != R.id.hue_seekBar) {
                switch (id) {
                    default:
                        switch (id) {
                            default:
                                if (id != R.id.seekShadowBlur) {
                                    if (id != R.id.seek_tailys)
                                        return;
                                    blurBackgroundView.setVisibility(View.GONE);
                                    seekValue = progress;
                                    break;
                                } else {
                                    int childCount = elementContainer.getChildCount();
                                    for (int i = 0; i < childCount; ++i) {
                                        View child = elementContainer.getChildAt(i);
                                        if (child instanceof StickerTextView) {
                                            StickerTextView stickerTextView = (StickerTextView) child;
                                            if (stickerTextView.getBorderVisibility()) {
                                                stickerTextView.setTextShadowOpacity(progress);
                                            }
                                        }
                                    }
                                    break;
                                }
                            case R.id.seekLineSpacing:
                                // Integer division before the cast drops odd halves: progress 7
                                // and 6 both give 3.0 extra pixels of line spacing.
                                lineSpacing = (float) (progress / 2);
                                if (elementContainer != null) {
                                    int childCount = elementContainer.getChildCount();
                                    for (int i = 0; i < childCount; ++i) {
                                        View child = elementContainer.getChildAt(i);
                                        if (child instanceof StickerTextView) {
                                            StickerTextView stickerTextView = (StickerTextView) child;
                                            if (stickerTextView.getBorderVisibility()) {
                                                stickerTextView.textView.setLineSpacing(lineSpacing, 1.0F);
                                            }
                                        }
                                    }
                                    break;
                                } else {
                                    return;
                                }
                            case R.id.seekLetterSpacing:
                                // Integer division happens before the cast, so the value moves in
                                // whole steps. Progress 0 to 2 gives 0.0, 3 to 5 gives 1.0, and so
                                // on.
                                offsetY = (float) (progress / 3);

                                if (elementContainer != null) {
                                    int childCount = elementContainer.getChildCount();
                                    for (int i = 0; i < childCount; ++i) {
                                        View child = elementContainer.getChildAt(i);
                                        if (child instanceof StickerTextView) {
                                            StickerTextView stickerTextView = (StickerTextView) child;
                                            if (stickerTextView.getBorderVisibility()) {
                                                final float letterSpacing = offsetY;
                                                if (stickerTextView.text != null) {
                                                    // Letter spacing: a non-breaking space between characters, scaled horizontally.
                                                    final StringBuilder sb = new StringBuilder();
                                                    // The spaced string is built from
                                                    // stickerTextView.text and written only to the inner
                                                    // TextView, so text itself stays unchanged. Repeated
                                                    // seek events therefore rebuild from the same
                                                    // characters instead of adding more spaces each
                                                    // time.
                                                    for (int j = 0; j < stickerTextView.text.length(); ++j) {
                                                        sb.append(stickerTextView.text.charAt(j));
                                                        if (j + 1 < stickerTextView.text.length()) {
                                                            sb.append('\u00a0');
                                                        }
                                                    }
                                                    final SpannableString text = new SpannableString(sb.toString());
                                                    // A single character gets no spaces, and the loop
                                                    // below would have nothing to scale, so it is
                                                    // skipped.
                                                    if (sb.toString().length() > 1) {
                                                        for (int k = 1; k < sb.toString().length(); k += 2) {
                                                            text.setSpan(new ScaleXSpan((letterSpacing + 1.0f) / 10.0f), k, k + 1, 33);
                                                        }
                                                    }
                                                    stickerTextView.textView.setText(text, TextView.BufferType.SPANNABLE);
                                                }
                                            }
                                        }
                                    }
                                    break;
                                }
                                return;
                        }
                        break;
                    case R.id.seekBar3:
                        int childCount = elementContainer.getChildCount();
                        for (int i = 0; i < childCount; ++i) {
                            View child = elementContainer.getChildAt(i);
                            // Only children whose border is visible are changed, so the value
                            // applies to the currently selected text. bgAlpha is recorded only
                            // when such a child exists.
                            if (child instanceof StickerTextView) {
                                StickerTextView stickerTextView = (StickerTextView) child;
                                if (stickerTextView.getBorderVisibility()) {
                                    stickerTextView.setBgAlpha(progress);
                                    bgAlpha = progress;
                                }
                            }
                        }
                        break;
                    case R.id.seekBar2:
                        // savedProgress is stored even when no text is selected, unlike bgAlpha
                        // and shadowProgress, which change only on a selected child.
                        savedProgress = progress;
                        int childCount2 = elementContainer.getChildCount();
                        for (int i = 0; i < childCount2; ++i) {
                            View child = elementContainer.getChildAt(i);
                            if (child instanceof StickerTextView) {
                                StickerTextView stickerTextView = (StickerTextView) child;
                                if (stickerTextView.getBorderVisibility()) {
                                    stickerTextView.setTextAlpha(progress);
                                }
                            }
                        }
                        break;
                    case R.id.seek:
                        imageAlpha = progress;
                        // ImageView.setImageAlpha takes 0 to 255, so the seek bar's max must stay
                        // within that range.
                        backgroundImage.setImageAlpha(progress);
                        break;
                    case R.id.seekBar_shadow:
                        int childCount3 = elementContainer.getChildCount();
                        for (int i = 0; i < childCount3; ++i) {
                            View child = elementContainer.getChildAt(i);
                            if (child instanceof StickerTextView) {
                                StickerTextView stickerTextView2 = (StickerTextView) child;
                                if (stickerTextView2.getBorderVisibility()) {
                                    stickerTextView2.setTextShadowProg(progress);
                                    shadowProgress = progress;
                                }
                            }
                        }
                        break;
                }
            } else {
                int childCount4 = elementContainer.getChildCount();
                for (int i = 0; i < childCount4; ++i) {
                    View child = elementContainer.getChildAt(i);
                    if (child instanceof StickerView) {
                        StickerView stickerView = (StickerView) child;
                        if (stickerView.getBorderVisbilty()) {
                            stickerView.setHueProg(progress);
                        }
                    }
                }
            }
        } else {
            int childCount5 = elementContainer.getChildCount();
            for (int i = 0; i < childCount5; ++i) {
                View child = elementContainer.getChildAt(i);
                if (child instanceof StickerView) {
                    StickerView stickerView = (StickerView) child;
                    if (stickerView.getBorderVisbilty()) {
                        stickerView.setAlphaProg(progress);
                    }
                }
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (flipController.isPremium()) {
            flipView.setVisibility(View.GONE);
        } else {
            flipView.setVisibility(View.GONE);
            flipView.setCurentFlipState(EasyFlipView.FlipSide.FRONT_SIDE);
            flipView.setFlipDuration(2500);
            flipView.startFlip();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The save task runs once when the drag ends rather than on every progress tick. It uses
        // previewBitmap, which must already be set at this point.
        if (seekBar.getId() == R.id.seek_tailys) {
            blurBackgroundView.setVisibility(View.GONE);
            new SaveImageTask(this, previewBitmap, blurBackgroundView).execute("");
        }
    }

    @Override
    public void onTouchMoveUpClick(View view) {
        handleTouchMoveUp();
    }

    @Override
    public void onXY(View view) {
        gridLine.showGuides(false, false);
    }
}
