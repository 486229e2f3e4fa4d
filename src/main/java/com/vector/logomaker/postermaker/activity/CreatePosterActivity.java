/*
 * Runs the poster editor screen: it builds a background bitmap from the launch intent or a saved
 * template, places text and sticker views over it in elementContainer, and applies each tool to
 * whichever element currently shows its border. Backgrounds flow through loadBackground or
 * loadBackgroundImage into processAndApply and applyBitmap; for a "created" background,
 * StickerLoadTask and CategoryLoadTask then place the template's elements. Edits call
 * refreshElements, which pushes a TemplateInfo snapshot onto backgroundTemplates; undoTemplate and
 * applyTemplate rebuild the canvas through ElementLoadTask. Saving captures canvasLayout, may
 * stamp a watermark, asks for permissions and then shows the format sheet.
 */
package com.vector.logomaker.postermaker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.vector.logomaker.postermaker.R;
import uz.shift.colorpicker.LineColorPicker;
import com.vector.logomaker.postermaker.pojoClass.BusinessProfile;
import com.vector.logomaker.postermaker.pojoClass.ElementInfo;
import com.vector.logomaker.postermaker.pojoClass.GradientLinearRadial;
import com.vector.logomaker.postermaker.pojoClass.PosterCo;
import com.vector.logomaker.postermaker.pojoClass.Sticker_info;
import com.vector.logomaker.postermaker.pojoClass.TemplateInfo;
import com.vector.logomaker.postermaker.pojoClass.TextInfo;
import com.vector.logomaker.postermaker.pojoClass.Text_info;
import com.vector.logomaker.postermaker.view.EasyFlipView;
import com.vector.logomaker.postermaker.view.FitEditText;
import com.vector.logomaker.postermaker.view.GridLine;
import com.yalantis.ucrop.UCrop;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import yuku.ambilwarna.AmbilWarnaDialog;
import com.yalantis.ucrop.model.AspectRatio;

import app.adapter.FontAdapter;
import app.adapter.ImageOverlayAdapter;
import app.adapter.TextBgAdapter;
import app.background.EditorFragment;
import app.background.HidePanelRunnable;
import app.background.LayerListFragment;
import app.background.LoadingScreen;
import app.background.MainFragment;
import app.background.StickerCategoryFragment;
import app.databinding.ButtonPairBinding;
import app.listeners.BitmapLoadListener;
import app.listeners.BottomSheetClickListener;
import app.listeners.ButtonStyleClickListener;
import app.listeners.ColorPickCallback;
import app.listeners.CreatePosterRunnable;
import app.listeners.CropResultHandler;
import app.listeners.DialogActionListener;
import app.listeners.DialogButtonListener;
import app.listeners.DialogClickListener;
import app.listeners.DialogClickListener2;
import app.listeners.DialogDismissListener2;
import app.listeners.DialogDismissListener3;
import app.listeners.DismissDialogClickListener;
import app.listeners.ExecuteTaskRunnable;
import app.listeners.FormatSelectListener;
import app.listeners.IncrementYClickListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.MultiCallback;
import app.listeners.OpenSettingsClickListener;
import app.listeners.PickerCallback;
import app.listeners.PosterActionClickListener;
import app.listeners.PosterActionClickListener2;
import app.listeners.PosterBackgroundPicker;
import app.listeners.PosterCallbacks;
import app.listeners.PosterClickListener;
import app.listeners.PosterColorListener;
import app.listeners.PosterFontListener;
import app.listeners.PosterNudgeClickListener;
import app.listeners.PosterPickListener;
import app.listeners.PosterTabListener;
import app.listeners.PosterTabSwitchListener;
import app.callbacks.ListenerAdapter;
import app.listeners.SaveDialogDismissListener;
import app.listeners.SwapVisibilityRunnable;
import app.listeners.TabClickListener;
import app.listeners.TemplateRestoreTask;
import app.listeners.TextAddClickListener;
import app.listeners.ViewClickListener;
import database.PosterDbHelper;
import listeners.PdfSelectListener;
import listeners.PngSelectListener;
import poster.sticker.StickerTextView;
import poster.sticker.StickerView;
import poster.touch.ImageListener;
import poster.touch.TextListener;
import support.BitmapHolder;
import tasks.DrawPosterTask;
import tasks.SaveRunnable;
import transform.ImageTransformation;
import ui.support.AnimationConstants;
import ui.support.BitmapUtils;
import ui.support.ClickCounter;
import ui.support.PosterPrefs;
import ui.support.RecyclerTapListener;
import ui.support.SharedPrefsStore;
import util.ViewStyler;
import utils.RepeatTouchListener;
import utils.SaveImageTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The activity is its own click, seek-bar, image, sticker-colour, sticker-touch and text listener,
 * so one onClick and one onProgressChanged serve most of the screen and tell sources apart by view
 * id. Many fields are public, and several are static, so listener classes in other packages can
 * read and change the editor state directly; a change to a field's meaning has to be checked
 * against those users too.
 */
public class CreatePosterActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, ImageListener, StickerView.ColorPanelListener,
        StickerTextView.StickerTouchCallback, TextListener {
    /**
     * Screen width divided by screen height, set in onCreate. CategoryLoadTask uses 1080 /
     * previewScale as the height of the 1080-wide design space when it converts pixel positions to
     * this screen.
     */
    public static float previewScale;
    /**
     * Screen width in pixels from the display metrics. It is static, so the value from the latest
     * onCreate is the one every task reads.
     */
    public static int previewWidth;
    /**
     * Set to the newest activity in onCreate and used by loadBackgroundImage for its error toast.
     * Nothing here clears it, so it keeps pointing at this activity after the screen closes until
     * another onCreate replaces it.
     */
    public static CreatePosterActivity instance;
    /**
     * Static so that the static helpers hideContainer and showLayerHint can reach it;
     * showLayerHint anchors its guide arrow to this button, and tapping it toggles the layer list.
     */
    public static ImageView controlsButton;
    /**
     * Holds LayerListFragment, placed there by init. It slides in from its left edge when opened
     * and hideContainer slides it out by its right edge before it is hidden.
     */
    public static FrameLayout containerLayout;
    /**
     * Parent of every text and sticker view on the canvas. Child index is the stacking order:
     * later children draw on top, and saveTextAndStickers and refreshElements store the index as
     * ORDER so reloading restores the same layering.
     */
    public static RelativeLayout elementContainer;
    public static Bitmap cachedPosterBitmap;
    /**
     * The canvas capture taken when saving, kept before the watermark is drawn, so it always holds
     * the unstamped picture.
     */
    public static Bitmap posterPreview;
    /**
     * Screen height in pixels, read together with previewScale when CategoryLoadTask maps
     * 1080-based positions onto this screen.
     */
    public static int previewHeight;
    public TemplateLoadTask posterTask;
    public TextView textTabLabel;
    public int elementId;
    public TextView alignTabLabel;
    /**
     * Canvas capture from captureBitmap, taken on save and before drawing. On save it is replaced
     * by a watermarked copy unless the 'removeWatermark' preference is set, and showSaveDialog
     * prints its size as the original dimension.
     */
    public Bitmap backgroundBitmap;
    public TextView colorTabLabel;
    public FontAdapter fontAdapter;
    public TextView shadowTabLabel;
    public TextBgAdapter colorAdapter;
    public LineColorPicker textColorPicker;
    public AppCompatTextView progressText;
    public Animation fadeInAnimation;
    /**
     * The 'pos_id' extra from the launch intent; CategoryLoadTask uses it as the template id of
     * each TextInfo and ElementInfo it builds from extras.
     */
    public int posId;
    public ImageView colorIcon;
    public Animation fadeOutAnimation;
    /**
     * Shared preferences wrapper; onClick reads its 'removeWatermark' flag before saving to decide
     * whether the logo is stamped on the poster.
     */
    public SharedPrefsStore preferenceStore;
    public ImageView styleIcon;
    /**
     * Vertical scroll offset of the canvas in pixels. stickerScrollView computes it,
     * scrollIntoView moves centerLayout up by it, and resetScrollOffset puts it back to zero.
     */
    public int bgIndex;
    public ImageView shadowIcon;
    public String selectedFontName;
    public ImageView spaceIcon;
    /**
     * The background bitmap last passed to applyBitmap. showBackground displays it and sizes the
     * canvas to it, and releasing the tail bar hands it to SaveImageTask together with the blur
     * view.
     */
    public Bitmap previewBitmap;
    public String selectedFontPath;
    public ImageView editIcon;
    public LinearLayout alignToolsLayout;
    /**
     * Target background height: screen height minus 105 dp, set in onCreate. Request 809 in
     * onActivityResult replaces it with backgroundView's measured height.
     */
    public float canvasHeight;
    public ImageView fontsIcon;
    /**
     * Colour mode given to new stickers as COLORTYPE. The value "white" shows the colour picker
     * row for the sticker, any other value the hue row; openFile and onTextChanged set it to
     * "colored".
     */
    public String backImagePath;
    /**
     * Target background width: the screen width from onCreate, or backgroundView's width after
     * request 809.
     */
    public float canvasWidth;
    public ImageView opacityIcon;
    /**
     * Shared "please wait" dialog. onCreate or TemplateLoadTask.onPreExecute creates it, and the
     * loading callbacks dismiss it when every element is placed or loading fails, so those
     * callbacks expect it to exist.
     */
    public ProgressDialog progressDialog;
    public SeekBar opacitySeekBar;
    public ImageView backgroundIcon;
    /**
     * Id of the template on screen: the post id of a downloaded poster or TEMPLATE_ID of a saved
     * one. CategoryLoadTask queries the database with it and snapshots store it.
     */
    public int categoryId;
    public SeekBar hueSeekBar;
    public ImageView backgroundView;
    /**
     * File the camera writes to, set by openCamera; request 805 passes it to UCrop through the
     * FileProvider.
     */
    public File outputFile;
    public SeekBar shadowBlurSeekBar;
    public ImageView blurBackgroundView;
    /**
     * Aspect ratio as "w:h" text, or empty for none. processAndApply crops to it and onItemPicked
     * locks UCrop to it; text without a colon or with non-numeric parts would make their parsing
     * throw.
     */
    public String ratio;
    public SeekBar alphaSeekBar;
    public ImageView shadowTabIcon;
    public SeekBar alphaSeekBar2;
    public ImageView colorTabIcon;
    public SeekBar lineSpacingSeekBar;
    public ImageView opacityTabIcon;
    /**
     * Guide-line overlay; showGuides takes two flags, and moveSelected and the onMid callbacks set
     * them from where the dragged element's centre sits.
     */
    public GridLine gridLine;
    public SeekBar letterSpacingSeekBar;
    public ImageView curveIcon;
    /**
     * Stored as TEMPCOLOR in each snapshot and read back by applyTemplate and TemplateLoadTask;
     * several background paths set it to an empty string.
     */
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
    /**
     * Last view passed to selectView. showEditPanels opens the removal and align panels only when
     * one has been set.
     */
    public View selectedView;
    public LinearLayout bottomEffectLayout;
    public RelativeLayout stickControlsLayout;
    public LineColorPicker shadowColorPicker;
    public LinearLayout drawLayout;
    public RelativeLayout stickHueLayout;
    public LinearLayout aiRemovalLayout;
    public RelativeLayout flipViewLayout;
    /**
     * Elements of the template being loaded, keyed by ORDER; sorting the keys gives the layer
     * order back. Texts are put first and stickers second, so a sticker with the same ORDER
     * replaces a text in the map.
     */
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
    /**
     * Preferences helper that answers isPremium, holds the business profile JSON read by
     * CategoryLoadTask, and the 'poster_showcase' flag that stops the layer hint.
     */
    public PosterPrefs flipController;
    public LinearLayout controlsShowLayout;
    public LinearLayout dupTextLayout;
    public LinearLayout colorShowLayout;
    public LinearLayout leftRightLayout;
    public boolean imageLoaded;
    public LinearLayout shadowPanel;
    /**
     * Last text opacity from the seekBar2 bar; showEditPanels puts it back on the bar when a text
     * is opened, unless it is still zero.
     */
    public int savedProgress;
    public LinearLayout rightToolsLayout;
    public LinearLayout aiRemovalPanel;
    public LinearLayout bottomEffectPanel;
    public LinearLayout bottomToolsLayout;
    public TextView editControlLabel;
    public LinearLayout bottomMenuLayout;
    public TextView controlMenuLabel;
    /**
     * Set by onItemPicked just before it starts UCrop. Request 69 reads it to apply the crop as
     * the background instead of opening EditorFragment, then clears it.
     */
    public boolean cropped;
    public LinearLayout opacityPanel;
    public TextView colorMenuLabel;
    public LinearLayout spacingPanel;
    public TextView fontsTab;
    /**
     * The 'catId' extra. Non-zero means the poster came in the intent's template, text and sticker
     * extras; zero means a template from the local database, which changes how TemplateLoadTask
     * and CategoryLoadTask load it.
     */
    public int catId;
    public LinearLayout rotationPanel;
    public TextView spacingTabLabel;
    public TextView curveTabLabel;
    public TextView rotateTabLabel;
    public TextView bgTabLabel;
    /**
     * Layer list shown in containerLayout; btn_layControls calls updateLayerList on it before
     * sliding the panel in.
     */
    public LayerListFragment mainFragment;
    public TextView opacityTabLabel;
    /**
     * Handler created in onCreate that refreshTask reschedules itself on.
     */
    public Handler handler;
    public TextView layerTabLabel;
    /**
     * Height ratio between the background fitted to centerLayout and the full background, set in
     * applyBitmap. Restored elements receive it in resize together with scaleY.
     */
    public float zoomScale = 1.0F;
    /**
     * Options for bitmap decoding; onCreate turns off density scaling so decoded sizes are the
     * file's own pixels.
     */
    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    /**
     * Redo list: snapshots taken off the undo list by undoTemplate. refreshElements empties it, so
     * any new edit after an undo drops the redo entries.
     */
    public final ArrayList<TemplateInfo> templates = new ArrayList<>();
    /**
     * Undo history of canvas snapshots; the last entry is the current state. Undo needs at least
     * two entries, because the first is the base that must stay.
     */
    public final ArrayList<TemplateInfo> backgroundTemplates = new ArrayList<>();
    /**
     * Starting colour for the three AmbilWarnaDialog colour pickers opened from the text tools.
     */
    public final int accentColor = Color.parseColor("#4149b6");
    /**
     * Width ratio between the background fitted to centerLayout and the full background, set in
     * applyBitmap and passed to resize of restored elements.
     */
    public float scaleY = 1.0F;
    /**
     * Alpha of the overlay image, 0 to 255 because init sets the 'seek' bar maximum to 255; it
     * starts at 80.
     */
    public int imageAlpha = 80;
    /**
     * "0" means the selected text has no background drawable; otherwise it is a "btxt" name whose
     * number selectView gives to colorAdapter, for example "btxt12" selects position 12.
     */
    public String backgroundDrawable = "0";
    public String fontName = "";
    public String fontPath = "";
    /**
     * Horizontal shadow offset for bordered text, moved by 4 for each left or right tap.
     * selectView sets it and topBottomShadow back to zero when another element is selected.
     */
    public int leftRightShadow = 0;
    public float offsetY = 0.0F;
    public float offsetX = 0.0F;
    public String overlayName = "";
    /**
     * Palette parsed in onCreate and given to all four LineColorPicker views; index 5 is the
     * starting colour for the shadow and background pickers. onDestroy sets it to null.
     */
    public String[] presetColors = {
            "#ffffff", "#cccccc", "#999999", "#666666", "#333333", "#000000",
            "#ffee90", "#ffd700", "#daa520", "#b8860b", "#ccff66", "#adff2f",
            "#00fa9a", "#00ff7f", "#00ff00", "#32cd32", "#3cb371", "#99cccc",
            "#66cccc", "#339999", "#669999", "#006666", "#336666", "#ffcccc",
            "#ff9999", "#ff6666", "#ff3333", "#ff0033", "#cc0033"
    };
    public int defaultProgress = 90;
    /**
     * Elements placed or counted as handled during a template load. CategoryLoadTask and
     * StickerLoadTask2 compare it with elementMap.size() to decide when the progress dialog may
     * close.
     */
    public int elementCount = 0;
    public String backImageUrl = "";
    /**
     * The 'sticker' extra: sticker positions and sizes as text, either percents or 1080-based
     * pixels depending on isNewTemplate.
     */
    public ArrayList<Sticker_info> stickerInfos = new ArrayList<>();
    /**
     * Saved templates loaded from the database in onCreate; TemplateLoadTask reads the one at the
     * given index.
     */
    public ArrayList savedItems = new ArrayList<>();
    /**
     * Texts of the snapshot being restored by applyTemplate; ElementLoadTask merges it with
     * elementInfos into elementMap.
     */
    public ArrayList<TextInfo> textInfoList = new ArrayList<>();
    public ArrayList<ElementInfo> elementInfos = new ArrayList<>();
    /**
     * Sticker infos built by the latest CategoryLoadTask, kept after the task fills elementMap.
     */
    public ArrayList<ElementInfo> elementList = new ArrayList<>();
    public ArrayList<TextInfo> pendingTextInfos = new ArrayList<>();
    /**
     * The 'text' extra: text items whose contact placeholders CategoryLoadTask may replace with
     * the business profile.
     */
    public ArrayList<Text_info> textInfoItems = new ArrayList<>();
    /**
     * Current sticker tint; selectView copies it from the chosen sticker and applyTextColor
     * updates it.
     */
    public int borderColor = Color.parseColor("#ffffff");
    /**
     * Current text colour shown in the text colour picker; selectView copies it from the chosen
     * text.
     */
    public int colorU = Color.parseColor("#ffffff");
    public int bgAlpha = 0;
    public int textAlpha = 100;
    public int shadowProgress = 0;
    public int topBottomShadow = 0;
    public int scaleFactor = 1;
    public boolean shouldAnimate = true;
    /**
     * Lets the missing-sticker toast appear only once: the first toast sets it to false and
     * nothing shown here sets it back.
     */
    public boolean canShowError = true;
    public boolean isDirty = false;
    /**
     * False while a StickerLoadTask2 is still writing a missing sticker; the progress dialog stays
     * up until that task sees the counts match and sets it true again.
     */
    public boolean canRender = true;
    /**
     * True while the add-text dialog edits the top-most text view. Result 808 then updates that
     * view instead of adding a new one and clears the flag.
     */
    public boolean editingText = false;
    /**
     * True once a template background ("created") has been applied; showMainPanel then shows the
     * tail controls. User backgrounds set it back to false.
     */
    public boolean sourceCreated = false;
    public boolean isProcessing = false;
    public boolean isSaving = false;
    public boolean pendingRefresh = false;
    public boolean hasPremiumItems = false;
    // the save sheet opens with "Original" chosen
    public boolean hasPremiumExtras = true;
    /**
     * Activity result launchers must be registered while the activity is being constructed, before
     * it starts, which is why all of them are field initialisers rather than calls in onCreate.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PosterCallbacks(this, 1));
    public final ActivityResultLauncher<Intent> cropLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CropResultHandler(this));
    public final ActivityResultLauncher<Intent> multiLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ListenerAdapter(5, this));
    /**
     * Launched by the removal entry with an image GET_CONTENT intent; MultiCallback in mode 5
     * receives the picked image.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MultiCallback(5, this)
    );
    public String pendingPath = "";
    public static Bitmap croppedBitmap;
    /**
     * Bound to edit_undo and edit_redo in init; updateFilterColors tints them by whether undo or
     * redo is possible.
     */
    public AppCompatImageView backgroundImage2, redoButton;
    public LineColorPicker borderColorPicker2;
    public SeekBar opacitySeekBar2;
    public LinearLayout bottomBgLayout, bottomAddTextLayout, bottomSelectImageLayout, bottomLayout2,
            captureLayout, centerToolsLayout, fontsSpacingLayout;
    public RelativeLayout colorToolLayout, handleTailsLayout, controlsLayout;
    public TextView spaceTab, opacityTab, editLabel, shadowControlLabel, bgControlLabel,
            controlTabLabel, rotation3dControlLabel;
    public ImageView controlIcon, controlTabIcon, rotation3dControlIcon;
    public LinearLayout optionsLayout;
    public LinearLayout alignLayout;
    public LinearLayout shadowLayout;
    public LinearLayout colorLayout;
    public TextView textType;
    public String imageName = "";
    public String profile;
    public String frameName = "";
    public String outputPath;
    /**
     * Extension chosen by saveWithFormat: ".png", ".jpg" or ".pdf".
     */
    public String outputExtension = "";
    public boolean saveSheetShown;
    /**
     * Tail bar position; snapshots store it as SEEK_VALUE text and applyTemplate parses it back,
     * so it must stay a plain integer.
     */
    public int seekValue = 90;
    /**
     * Runnable that only reposts itself every 50 ms on handler; onCreate creates it without
     * starting it.
     */
    public Runnable refreshTask;
    public String savedPath;
    public int requestSize;
    public String fileName;
    public String hexColor;
    /**
     * The 'isNewTemplate' extra: 0 means sticker and text geometry in percent of the canvas, any
     * other value means pixels of a 1080-wide poster.
     */
    public int isNewTemplate;
    public float lineSpacing = 0.0F;
    public Bitmap bitmap;
    public String filePath;
    public RelativeLayout mainLayout;
    public LinearLayout colorIndicator;
    public int selectedIndex = 1;
    public String selectedPath = "";

    /**
     * Static accessors used by the inner tasks and listener classes to read the activity's fields.
     */
    public static int getPosId(CreatePosterActivity activity) {
        return activity.posId;
    }

    public static ArrayList getTextInfoItems(CreatePosterActivity activity) {
        return activity.textInfoItems;
    }

    /**
     * Shown when Dexter reports a permanently denied permission, since the system dialog will not
     * ask again. The positive button goes through OpenSettingsClickListener and Cancel through
     * DialogButtonListener mode 0.
     */
    public static void showPermissionDialog(CreatePosterActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new OpenSettingsClickListener(activity));
        builder.setNegativeButton("Cancel", new DialogButtonListener(0));
        builder.show();
    }

    /**
     * Points a GuideView arrow at controlsButton with a short hint. CategoryLoadTask calls it
     * after each template load until the 'poster_showcase' preference is true; PosterCallbacks in
     * mode 4 receives the guide's events.
     */
    public static void showLayerHint(CreatePosterActivity activity) {
        Typeface typeface = Typeface.DEFAULT;
        ImageView imageView = controlsButton;
        PosterCallbacks callback = new PosterCallbacks(activity, 4);

        GuideView.Builder popup = new GuideView.Builder(activity).setTargetView(imageView);

        popup.setGravity(smartdevelop.ir.eram.showcaseviewlib.config.Gravity.center);
        // The guide closes only when the user taps the highlighted button itself.
        popup.setDismissType(DismissType.targetView);
        popup.setPointerType(PointerType.arrow);

        float density = activity.getResources().getDisplayMetrics().density;

        popup.setTitle(null);
        popup.setContentText("Adjust layers and lock!");
        popup.setTitleTextSize(18);
        popup.setContentTextSize(14);

        if (typeface != null) {
            popup.setContentTypeFace(typeface);
        }

        popup.setGuideListener(callback);
        popup.build().show();
    }

    // Center-crops the bitmap to the ratioW:ratioH aspect ratio.
    public static Bitmap cropToRatio(Bitmap bitmap, int ratioW, int ratioH) {
        // scaledHeight is the height that suits the full width, scaledWidth the width that suits
        // the full height. For a 1080×1920 image and 1:1, scaledHeight is 1080 and scaledWidth
        // 1920, so only the height crop applies and 420 rows go from top and bottom, leaving
        // 1080×1080.
        float scaledHeight, scaledWidth;

        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        float newWidth = (float) bitmap.getWidth();
        scaledHeight = ((newWidth * ((float) ratioH)) / ((float) ratioW));

        float newHeight = (float) bitmap.getHeight();
        scaledWidth = ((newHeight * ((float) ratioW)) / ((float) ratioH));

        Bitmap widthCrop = null;


        // A width crop is made only when the ratio asks for a narrower image; the left offset is
        // half the removed width, so the middle stays.
        if (!(scaledWidth > width) && scaledWidth < width) {
            widthCrop = Bitmap.createBitmap(bitmap, (int) ((width - scaledWidth) / 2.0f), 0, (int) scaledWidth, (int) height);
        }


        Bitmap heightCrop = null;

        // For a real ratio at most one of the two crops can apply: a narrower width means the
        // matching height is taller than the image.
        if (!(scaledHeight > height) && scaledHeight < height) {
            heightCrop = Bitmap.createBitmap(bitmap, 0, (int) ((height - scaledHeight) / 2.0f), (int) width, (int) scaledHeight);
        }

        // An image already at the ratio comes back as the same Bitmap object, uncropped.
        if (scaledWidth == width) {
            if (scaledHeight == height) {
                return bitmap;
            }
        }
        // Returns the height crop if one was made, otherwise the width crop. If float rounding
        // leaves neither crop and the sizes are not both exact, the result is null.
        return (heightCrop != null || widthCrop == null) ? heightCrop : widthCrop;
    }


    /**
     * Slides the layer panel left by its right edge over 200 ms, then posts HidePanelRunnable with
     * the same 200 ms delay so it runs as the slide ends.
     */
    public static void hideContainer() {
        if (CreatePosterActivity.containerLayout.getVisibility() == View.VISIBLE) {

            CreatePosterActivity.containerLayout.animate()
                    .translationX(-CreatePosterActivity.containerLayout.getRight())
                    .setDuration(200)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();

            new Handler().postDelayed(new HidePanelRunnable(), 200);
        }
    }

    /**
     * Writes one row per container child, text rows to the text table and all other children, cast
     * to StickerView, to the component table. Each row gets templateId and its child index as
     * ORDER, so a later load rebuilds the same stacking. A writable database is opened and closed
     * for every row.
     */
    public static void saveTextAndStickers(long templateId, PosterDbHelper dbHelper) {
        int childCount = elementContainer.getChildCount();
        int i = 0;

        while (i < childCount) {
            View child = elementContainer.getChildAt(i);

            if (child instanceof StickerTextView) {
                TextInfo textInfo = ((StickerTextView) child).getTextInfo();
                // The long id is narrowed to int for the TEMPLATE_ID column.
                textInfo.setTEMPLATE_ID((int) templateId);
                textInfo.setORDER(i);
                textInfo.setTYPE("TEXT");

                SQLiteDatabase db = dbHelper.getWritableDatabase();

                ContentValues cv = new ContentValues();
                // ContentValues keys are column names, so spellings such as "WIDHT" and "ORDER_"
                // have to match the table exactly and change only together with the schema.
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
                db.insert(PosterDbHelper.TABLE_TEXT_INFO, null, cv);

                db.close();
            } else {
                // Any child that is not text is treated as a sticker; the container is expected to
                // hold only these two view types.
                ElementInfo info = ((StickerView) elementContainer.getChildAt(i)).getComponentInfo();
                info.setTEMPLATE_ID((int) templateId);
                info.setTYPE("STICKER");
                info.setORDER(i);

                SQLiteDatabase db = dbHelper.getWritableDatabase();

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
                db.insert(PosterDbHelper.TABLE_COMPONENT_INFO, null, cv);

                db.close();
            }

            i++;
        }
    }

    /**
     * Draws the layout into a new ARGB_8888 bitmap of its current size. The layout must already be
     * measured: a zero width or height makes createBitmap throw, and the finally block still runs.
     */
    public static Bitmap captureBitmap(RelativeLayout layout) {
        Bitmap bitmap;

        try {
            bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            layout.draw(new Canvas(bitmap));
        } finally {
            layout.destroyDrawingCache();
        }

        return bitmap;
    }


    public static void showRemoveWatermarkDialog(CreatePosterActivity activity) {

        // Premium users skip the question and go straight on through proceedWithoutWatermark,
        // which requests permissions.
        if (activity.flipController.isPremium() != true) {
            Dialog dialog = new Dialog(activity, R.style.DialogRateTheme);

            LayoutInflater inflater = activity.getLayoutInflater();
            ButtonPairBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.dialog_remove_watermark, null, false);

            dialog.setContentView(binding.getRoot());

            // The dialog is 90% of the screen width and wraps its height (-2 is WRAP_CONTENT).
            dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9), -2);

            String noText = activity.getString(R.string.no);
            MaterialButton rightButton = binding.btnRight;
            rightButton.setText(noText);

            // The left button goes to DialogClickListener mode 6 and the right one, relabelled
            // with the "no" string, to DialogActionListener mode 1; both get the dialog.
            DialogClickListener leftListener = new DialogClickListener(activity, 6, dialog);
            binding.btnLeft.setOnClickListener(leftListener);
            rightButton.setOnClickListener(new DialogActionListener(activity, dialog, 1));

            // Showing a dialog on a finishing activity can throw a BadTokenException, so it is
            // skipped then.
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
        // runOnUiThread runs hideBorders at once when called on the UI thread and posts it
        // otherwise, so other elements lose their selection before the new sticker becomes the
        // selected one.
        runOnUiThread(this::hideBorders);
        // A "white" background path shows bottomLayout and hides the hue controls; any other path
        // does the reverse.
        if (this.backImagePath.equals("white")) {
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.stickHueLayout.setVisibility(View.GONE);
        } else {
            this.bottomLayout.setVisibility(View.GONE);
            this.stickHueLayout.setVisibility(View.VISIBLE);
        }
        // The hue bar starts at 1 and that value is copied into STC_HUE below.
        this.hueSeekBar.setProgress(1);
        resetToolPanels();
        ElementInfo elementInfo = new ElementInfo();
        // Centre minus 70 dp, half of the 140 dp size, so the sticker is centred: on a 1080-wide
        // canvas at density 3 that is 540 − 210 = 330.
        elementInfo.setPOS_X((float) ((this.canvasLayout.getWidth() / 2) - BitmapUtils.dpToPx(this, 70.0f)));
        elementInfo.setPOS_Y((float) ((this.canvasLayout.getHeight() / 2) - BitmapUtils.dpToPx(this, 70.0f)));
        elementInfo.setWIDTH(BitmapUtils.dpToPx(this, 140.0f));
        elementInfo.setHEIGHT(BitmapUtils.dpToPx(this, 140.0f));
        elementInfo.setROTATION(0.0f);
        elementInfo.setRES_ID(str);
        elementInfo.setBITMAP(bitmap);
        elementInfo.setCOLORTYPE(this.backImagePath);
        elementInfo.setTYPE("STICKER");
        // New stickers start fully opaque (255) with no tint.
        elementInfo.setSTC_OPACITY(255);
        elementInfo.setSTC_COLOR(0);
        elementInfo.setSTKR_PATH(str2);
        elementInfo.setSTC_HUE(this.hueSeekBar.getProgress());
        elementInfo.setFIELD_TWO("0,0");
        // The sticker gets the canvas size twice: setCanvasSize takes the background size,
        // mainWidth and mainHeight take canvasLayout's laid-out size.
        StickerView stickerView = new StickerView(this);
        stickerView.setCanvasSize(this.canvasWidth, this.canvasHeight);
        float parentWidth = this.canvasLayout.getWidth();
        float parentHeight = this.canvasLayout.getHeight();
        stickerView.mainWidth = parentWidth;
        stickerView.mainHeight = parentHeight;
        stickerView.setFromAddText(true);
        stickerView.setComponentInfo(elementInfo);

        int resourceId = AnimationConstants.defaultValue;
        stickerView.setId(View.generateViewId());

        // Added last, so the new sticker sits on top of every other element.
        elementContainer.addView(stickerView);
        // The activity receives this sticker's colour panel callbacks; the border is then shown to
        // mark it as selected.
        stickerView.colorPanelListener = this;
        stickerView.setBorderVisibility(true);
    }


    public final void showAddTextDialog(final TextInfo textInfo) {
        // A non-cancelable dialog with an auto-fitting text field, filled from textInfo when
        // editing and empty for a new text. TextAddClickListener mode 0 takes the typed text with
        // the info and the dialog, and DialogActionListener mode 0 handles Cancel.
        final Dialog dialog = new Dialog(this, R.style.DialogRateTheme);
        dialog.setContentView(R.layout.dialog_add_text_popup);
        dialog.setCancelable(false);

        FitEditText editText = dialog.findViewById(R.id.auto_fit_edit_text);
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
        // An empty ratio skips cropping. The named cases and the default give the same result; the
        // default splits any other "w:h" text, so "5:4" crops to 5:4, while text without a colon
        // or with non-numbers throws.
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
                    String[] parts = ratio.split(":");
                    int a = Integer.parseInt(parts[0]);
                    int b = Integer.parseInt(parts[1]);

                    processedBitmap = cropToRatio(bitmap, a, b);
                    break;
            }
            bitmap = processedBitmap;
        }

        // BitmapUtils.resizeBitmap fits the (possibly cropped) image to canvasWidth × canvasHeight
        // before it becomes the background.
        Bitmap finalBitmap = BitmapUtils.resizeBitmap(bitmap, (int) this.canvasWidth, (int) this.canvasHeight);
        Bitmap finalBitmap2;

        // "created" marks a template background, so applyBitmap goes on to load the template's
        // elements; "nonCreated" does not. Independently, a type of "Texture" runs
        // ClickCounter.applyTexture with the tail bar first.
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
        // Set before the check, so a result 808 updates the top-most text view instead of adding a
        // new one.
        editingText = true;

        ViewGroup container = elementContainer;
        // getChildAt returns null for an index out of range, so on an empty container the
        // instanceof test is false and nothing opens.
        if (container != null && (container.getChildAt(container.getChildCount() - 1) instanceof
                StickerTextView)) {
            StickerTextView stickerTextView = (StickerTextView) elementContainer.getChildAt(elementContainer.getChildCount() - 1);
            TextInfo textInfo = stickerTextView.getTextInfo();
            // The text and sticker panels close before the edit dialog opens over the canvas.
            this.bottomEffectPanel.setVisibility(View.GONE);
            this.bottomPanel.setVisibility(View.GONE);
            this.layerPanel.setVisibility(View.GONE);
            showAddTextDialog(textInfo);
        }
    }

    public final void loadBackgroundImage(String ratio, String type, String coloredStr) {
        // Loading starts only when a file exists at backImageUrl. Otherwise the progress dialog is
        // dismissed, a toast is shown through the static instance and nothing is processed.
        if (new File(this.backImageUrl).exists()) {
            // submit() starts the load without a view target; Glide calls the listener when it
            // ends. The type argument reaches processAndApply as its texture switch and coloredStr
            // passes through to applyBitmap.
            Glide.with(getApplicationContext()).asBitmap().load(this.backImageUrl).apply(new RequestOptions()).listener(new RequestListener<Bitmap>() {

                @Override
                public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    Bitmap bitmap = (Bitmap) resource;
                    // The bitmap goes to processAndApply on Glide's callback thread;
                    // processAndApply and applyBitmap post view work through runOnUiThread where
                    // they touch views.
                    int height = CreatePosterActivity.previewHeight;
                    CreatePosterActivity.this.processAndApply(ratio, type, bitmap, coloredStr);
                    return false;
                }

                @Override
                public final boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    CreatePosterActivity activity = CreatePosterActivity.this;
                    // Failure dismisses the shared progress dialog, which the caller must have
                    // created, and shows a toast.
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, "Something wrong...", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }).submit();
        } else {
            progressDialog.dismiss();
            // The toast uses the static instance, which onCreate set to this activity.
            Toast.makeText(instance, "Error Find This ", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Order matters: canvas sizes are measured first, init binds the views, and only then do the
     * branches use backgroundView, pickers and panels. The intent chooses the source: catId ≠ 0
     * loads a downloaded template; 'loadUserFrame' builds a user background from a ratio and
     * profile, or from a colour, gradient, pattern, gallery image or BitmapHolder; anything else
     * loads a saved template from the database.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_poster);
        instance = this;
        preferenceStore = new SharedPrefsStore(getApplicationContext());
        flipController = new PosterPrefs(this);

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        canvasWidth = displayMetrics.widthPixels;
        // 105 dp is taken off the screen height for the background: on a 2400 px high screen at
        // density 3 that leaves 2400 − 315 = 2085 px.
        canvasHeight = displayMetrics.heightPixels - BitmapUtils.dpToPx(this, 105.0F);
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        previewWidth = getResources().getDisplayMetrics().widthPixels;
        previewHeight = getResources().getDisplayMetrics().heightPixels;
        // Float division, for example 1080 / 2400 = 0.45; CategoryLoadTask divides 1080 by it to
        // get 2400 again.
        previewScale = (float) previewWidth / previewHeight;
        init();
        flipView = findViewById(R.id.easyFlipView);
        // inScaled false keeps decoded bitmaps at their own pixel size instead of scaling by
        // screen density.
        decodeOptions.inScaled = false;
        this.isNewTemplate = getIntent().getIntExtra("isNewTemplate", 0);
        this.catId = getIntent().getIntExtra("catId", 0);
        this.posId = getIntent().getIntExtra("pos_id", 0);
        // Only the first PosterCo in the 'template' list is used; its back image serves both as
        // the URL to load and as backImagePath.
        if (this.catId != 0) {
            ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("template");
            textInfoItems = getIntent().getParcelableArrayListExtra("text");
            stickerInfos = getIntent().getParcelableArrayListExtra("sticker");
            profile = getIntent().getStringExtra("profile");
            backImageUrl = ((PosterCo) parcelableArrayListExtra.get(0)).getBack_image();
            PosterCo posterCo = (PosterCo) parcelableArrayListExtra.get(0);
            this.categoryId = posterCo.getPost_id();
            backImagePath = posterCo.getBack_image();
            ratio = posterCo.getRatio();
            // The dialog is created before loadBackgroundImage, whose failure paths dismiss it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            if (!isFinishing()) {
                progressDialog.show();
            }
            // profile is passed as the type, so a "Texture" profile adds the texture; "created"
            // makes applyBitmap load the template's elements.
            loadBackgroundImage(ratio, profile, "created");
        } else if (getIntent().getBooleanExtra("loadUserFrame", false)) {
            Bundle extras = getIntent().getExtras();
            // Any ratio other than "cropImg" is a frame loaded from the profile path through
            // loadBackground; "cropImg" means the background was prepared on the previous screen
            // and is fetched by profile name.
            if (!extras.getString("ratio").equals("cropImg")) {
                ratio = extras.getString("ratio");
                extras.getString("position");
                profile = extras.getString("profile");
                hexColor = extras.getString("hex");
                loadBackground(ratio, profile, "nonCreated");
            } else if (extras.getString("ratio").equals("cropImg")) {
                // An empty ratio means no crop in processAndApply, and onItemPicked then locks
                // UCrop to ActivityDynamicPoster's two values instead.
                ratio = "";
                hexColor = "";
                profile = getIntent().getStringExtra("profile");
                switch (profile) {
                    case "bgDynamicColor": {
                        try {
                            Bitmap createBitmap;
                            // Colour 0 selects the tbg1 drawable scaled to the chosen dynamic
                            // size; any other colour int fills a bitmap of that size. Both are
                            // then fitted to the canvas.
                            if (getIntent().getIntExtra("bgDynamicColor", 0) == 0) {
                                createBitmap = BitmapUtils.resizeBitmap(BitmapUtils.loadScaledBitmap(this, R.drawable.tbg1, ActivitySelectSize.dynamicWidth, ActivitySelectSize.dynamicHeight), (int) canvasWidth, (int) canvasHeight);
                            } else {
                                createBitmap = Bitmap.createBitmap(ActivitySelectSize.dynamicWidth, ActivitySelectSize.dynamicHeight, Bitmap.Config.ARGB_8888);
                                createBitmap.eraseColor(getIntent().getIntExtra("bgDynamicColor", 0));
                                createBitmap = BitmapUtils.resizeBitmap(createBitmap, (int) canvasWidth, (int) canvasHeight);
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
                        // API 33 added the typed getSerializableExtra; older versions need the
                        // untyped call and a cast.
                        if (Build.VERSION.SDK_INT >= 33) {
                            gradientLinearRadial = getIntent().getSerializableExtra("bgDynamicGradient", GradientLinearRadial.class);
                        } else {
                            gradientLinearRadial = (GradientLinearRadial) getIntent().getSerializableExtra("bgDynamicGradient");
                        }
                        if (gradientLinearRadial != null) {
                            Bitmap gradientBitmap = Bitmap.createBitmap(ActivitySelectSize.dynamicWidth, ActivitySelectSize.dynamicHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(gradientBitmap);
                            // Type 0 draws a left-to-right linear gradient, type 1 a radial one
                            // 100 px in radius from the centre; any other type, or a missing
                            // extra, leaves no background applied.
                            if (gradientLinearRadial.getGradientType() == 0) {
                                gradientDrawable.setColors(gradientLinearRadial.getColors());
                                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                                gradientDrawable.setBounds(0, 0, ActivitySelectSize.dynamicWidth, ActivitySelectSize.dynamicHeight);
                                gradientDrawable.draw(canvas);
                                applyBitmap(BitmapUtils.resizeBitmap(gradientBitmap, (int) canvasWidth, (int) canvasHeight), "nonCreated");
                            } else if (gradientLinearRadial.getGradientType() == 1) {
                                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                                gradientDrawable.setColors(gradientLinearRadial.getColors());
                                gradientDrawable.setGradientRadius(100.0F);
                                gradientDrawable.setGradientCenter(0.5f, 0.5f);
                                gradientDrawable.setBounds(0, 0, ActivitySelectSize.dynamicWidth, ActivitySelectSize.dynamicHeight);
                                gradientDrawable.draw(canvas);
                                applyBitmap(BitmapUtils.resizeBitmap(gradientBitmap, (int) canvasWidth, (int) canvasHeight), "nonCreated");
                            }
                        }
                        break;
                    }
                    case "Background": {
                        try {
                            // A plain white background whose size is ActivityDynamicPoster's two
                            // static values, used as width and height.
                            Bitmap createBitmap = Bitmap.createBitmap(ActivityDynamicPoster.cropRequestCode, ActivityDynamicPoster.selectedRequestCode, Bitmap.Config.ARGB_8888);
                            createBitmap.eraseColor(getResources().getColor(R.color.white));
                            Bitmap scaledBitmap = BitmapUtils.resizeBitmap(createBitmap, (int) canvasWidth, (int) canvasHeight);
                            applyBitmap(scaledBitmap, "nonCreated");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case "bgDynamicPattern": {
                        try {
                            // The cached pattern is stretched to the dynamic size without
                            // filtering, then fitted to the canvas.
                            applyBitmap(BitmapUtils.resizeBitmap(Bitmap.createScaledBitmap(ActivitySelectSize.cachedBitmap, ActivitySelectSize.dynamicWidth, ActivitySelectSize.dynamicHeight, false), (int) canvasWidth, (int) canvasHeight), "nonCreated");
                            break;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            break;
                        }
                    }
                    // Same steps as the pattern, using ActivityDynamicPoster's preview bitmap.
                    case "bgDynamicGallery": {
                        try {
                            applyBitmap(BitmapUtils.resizeBitmap(Bitmap.createScaledBitmap(ActivityDynamicPoster.previewBitmap, ActivitySelectSize.dynamicWidth, ActivitySelectSize.dynamicHeight, false), (int) canvasWidth, (int) canvasHeight), "nonCreated");
                            break;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            break;
                        }
                    }
                    default: {
                        try {
                            // Any other profile uses the bitmap in BitmapHolder; profile becomes
                            // "Temp_Path", the value the other user-image paths also use.
                            profile = "Temp_Path";
                            applyBitmap(BitmapUtils.resizeBitmap(BitmapHolder.bitmap, (int) canvasWidth, (int) canvasHeight), "nonCreated");
                            break;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            break;
                        }
                    }
                }
            }
        } else {
            // A saved template: the list is read now, and the 'position' index is handed to
            // ExecuteTaskRunnable, posted to centerLayout so it runs on a later UI pass rather
            // than inside onCreate.
            PosterDbHelper dbHelper = PosterDbHelper.getInstance(getApplicationContext());
            this.savedItems = dbHelper.loadSavedItems();
            dbHelper.close();
            int intExtra = getIntent().getIntExtra("position", 0);
            centerLayout.post(new ExecuteTaskRunnable(this, intExtra));
        }
        // Non-premium users see the premium badges on the removal and draw entries.
        if (!flipController.isPremium()) {
            findViewById(R.id.imgAiPremium).setVisibility(View.VISIBLE);
            findViewById(R.id.imgDrawPremium).setVisibility(View.VISIBLE);
        }
        // The palette strings are parsed once into colour ints shared by all four pickers.
        int length = presetColors.length;
        int[] array = new int[length];
        for (int i = 0; i < length; ++i) {
            array[i] = Color.parseColor(presetColors[i]);
        }
        borderColorPicker.setColors(array);
        borderColorPicker2.setColors(array);
        shadowColorPicker.setColors(array);
        bgColorPicker.setColors(array);
        // Text and sticker pickers start at white (colorU and borderColor); shadow and background
        // pickers start at palette index 5.
        borderColorPicker.setSelectedColor(colorU);
        borderColorPicker2.setSelectedColor(borderColor);
        shadowColorPicker.setSelectedColor(array[5]);
        bgColorPicker.setSelectedColor(array[5]);
        int selectedColor = borderColorPicker2.getColor();
        // These calls change only bordered children, so on the empty start-up container they have
        // no effect beyond picker state.
        applyTextColor(borderColorPicker.getColor());
        applyTextColor(selectedColor);
        applyShadowColor(shadowColorPicker.getColor());
        applyBgColor(bgColorPicker.getColor());
        // The picker listeners are attached after the initial selection, so setting the starting
        // colours does not reach them.
        borderColorPicker2.setOnColorChangedListener(new ColorPickCallback(this, 0));
        borderColorPicker.setOnColorChangedListener(new PosterBackgroundPicker(this, 0));
        shadowColorPicker.setOnColorChangedListener(new PickerCallback(this, 0));
        bgColorPicker.setOnColorChangedListener(new PosterCallbacks(this, 0));
        // Each arrow button repeats while held through RepeatTouchListener; the plain arrows and
        // the "S" arrows use different listener classes and modes.
        findViewById(R.id.btnLeft).setOnTouchListener(new RepeatTouchListener(gridLine, new PosterClickListener(this, 0)));
        findViewById(R.id.btnUp).setOnTouchListener(new RepeatTouchListener(gridLine, new PosterActionClickListener(this, 1)));
        findViewById(R.id.btnRight).setOnTouchListener(new RepeatTouchListener(gridLine, new PosterNudgeClickListener(this, 1)));
        findViewById(R.id.btnDown).setOnTouchListener(new RepeatTouchListener(gridLine, new IncrementYClickListener(this, 1)));
        findViewById(R.id.btnLeftS).setOnTouchListener(new RepeatTouchListener(gridLine, new ViewClickListener(9, this)));
        findViewById(R.id.btnRightS).setOnTouchListener(new RepeatTouchListener(gridLine, new PosterActionClickListener(this, 0)));
        findViewById(R.id.btnUpS).setOnTouchListener(new RepeatTouchListener(gridLine, new PosterNudgeClickListener(this, 0)));
        findViewById(R.id.btnDownS).setOnTouchListener(new RepeatTouchListener(gridLine, new IncrementYClickListener(this, 0)));
        handler = new Handler();
        // The runnable only reschedules itself every 50 ms; nothing here posts it.
        refreshTask = new Runnable() {
            @Override
            public final void run() {
                handler.postDelayed(this, 50L);
            }
        };
    }

    /**
     * Drops view, animation and adapter references and empties the data lists and elementMap.
     * Static fields such as instance, elementContainer and containerLayout keep their values.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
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
            bottomLayout2 = null;
            bottomPanel = null;
            layerPanel = null;
            handleTailsLayout = null;
            fadeInAnimation = null;
            fadeOutAnimation = null;
            alphaSeekBar = null;
            opacitySeekBar2 = null;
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
            presetColors = null;
            progressText = null;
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
            bottomLayout = null;
            bgControlPanel = null;
            colorToolsLayout = null;
            fontAdapter = null;
            mainFragment = null;
            // Glide requires clearDiskCache off the main thread, hence the new thread; clearMemory
            // must run on the main thread and is called directly.
            new Thread(
                    () -> Glide.get(getApplicationContext()).clearDiskCache()).start();
            Glide.get(this).clearMemory();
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
        // (true, false) is what moveSelected passes when the element's centre matches the canvas
        // centre horizontally only.
        gridLine.showGuides(true, false);
    }

    @Override
    public void onMidXY(View view) {
        // Both flags on, as moveSelected does when the centre matches on both axes.
        gridLine.showGuides(true, true);
    }

    @Override
    public void onMidY(View view) {
        // (false, true): the centre matches vertically only.
        gridLine.showGuides(false, true);
    }

    /**
     * One handler for the activity's bars, chosen by id. alpha_seekBar and hue_seekBar act on
     * bordered stickers; seekShadowBlur, seekLineSpacing, seekLetterSpacing, seekBar3, seekBar2
     * and seekBar_shadow act on bordered text; 'seek' sets the overlay alpha and seek_tailys
     * records seekValue. Other ids return without effect.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id != R.id.alpha_seekBar) {
            if (id != R.id.hue_seekBar) {
                switch (id) {
                    default:
                        switch (id) {
                            default:
                                // Inside the nested default, ids other than the shadow-blur and
                                // tail bars return; the two listed cases below it handle line and
                                // letter spacing.
                                if (id != R.id.seekShadowBlur) {
                                    if (id != R.id.seek_tailys)
                                        return;
                                    // Dragging the tail bar hides the blur layer;
                                    // onStopTrackingTouch rebuilds it once the finger lifts.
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
                                                // Applies the blur value as shadow opacity to each
                                                // bordered text.
                                                stickerTextView.setTextShadowOpacity(progress);
                                            }
                                        }
                                    }
                                    break;
                                }
                            case R.id.seekLineSpacing:
                                // Integer division before the cast: progress 7 gives 3.0 px of
                                // extra line spacing.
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
                                // offsetY holds the letter-spacing value: progress / 3 in whole
                                // steps, so progress 10 gives 3.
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
                                                    for (int j = 0; j < stickerTextView.text.length(); ++j) {
                                                        sb.append(stickerTextView.text.charAt(j));
                                                        if (j + 1 < stickerTextView.text.length()) {
                                                            sb.append('\u00a0');
                                                        }
                                                    }
                                                    // Spans go on the odd indices, which are the
                                                    // inserted spaces: "AB" becomes A, space, B, and
                                                    // with letterSpacing 3 index 1 gets ScaleXSpan((3 +
                                                    // 1) / 10) = 0.4, a narrowed space. Letter spacing 0
                                                    // gives 0.1.
                                                    final SpannableString text = new SpannableString(sb.toString());
                                                    if (sb.toString().length() > 1) {
                                                        for (int k = 1; k < sb.toString().length(); k += 2) {
                                                            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                                                            text.setSpan(new ScaleXSpan((letterSpacing + 1.0f) / 10.0f), k, k + 1, 33);
                                                        }
                                                    }
                                                    // Only the displayed text changes;
                                                    // stickerTextView.text is not modified here, so each
                                                    // bar change rebuilds the spacing from it.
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
                        // seekBar3 sets the background alpha of each bordered text and remembers
                        // the last value in bgAlpha.
                        int childCount = elementContainer.getChildCount();
                        for (int i = 0; i < childCount; ++i) {
                            View child = elementContainer.getChildAt(i);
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
                        // seekBar2 is text opacity; savedProgress lets showEditPanels restore it
                        // when a text is opened again.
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
                        // Overlay image alpha, 0 to 255 from the 'seek' bar's maximum set in init.
                        imageAlpha = progress;
                        backgroundImage.setImageAlpha(progress);
                        break;
                    case R.id.seekBar_shadow:
                        int childCount3 = elementContainer.getChildCount();
                        for (int i = 0; i < childCount3; ++i) {
                            View child = elementContainer.getChildAt(i);
                            if (child instanceof StickerTextView) {
                                StickerTextView stickerTextView2 = (StickerTextView) child;
                                if (stickerTextView2.getBorderVisibility()) {
                                    // Shadow strength for each bordered text; shadowProgress keeps
                                    // the last value.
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
                            // Hue bar: each bordered sticker gets the value.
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
                        // Alpha bar: each bordered sticker gets the value.
                        stickerView.setAlphaProg(progress);
                    }
                }
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both branches hide flipView; for non-premium users it is also reset to its front side
        // and starts a 2.5 s flip.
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
        // Only the tail bar acts on release: SaveImageTask gets the current background and the
        // blur view once per drag instead of on every progress step.
        if (seekBar.getId() == R.id.seek_tailys) {
            blurBackgroundView.setVisibility(View.GONE);
            new SaveImageTask(this, previewBitmap, blurBackgroundView).execute("");
        }
    }

    @Override
    public void onTouchMoveUpClick(View view) {
        // The end of a drag hides the guides and records an undo snapshot.
        handleTouchMoveUp();
    }

    @Override
    public void onXY(View view) {
        gridLine.showGuides(false, false);
    }
    /**
     * Marks spaceTab, which init binds to txtStyleControl, as the selected label and every other
     * text-tool label as unselected; styleIcon gets its pressed image and the other icons their
     * plain ones.
     */
    public final void resetEditorTabs() {

        util.ViewStyler.applyTextColor(this, getResources(), R.color.text_select, spaceTab);
        util.ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, colorMenuLabel);
        util.ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, editControlLabel);
        util.ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, editLabel);
        util.ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, opacityTab);
        util.ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, controlMenuLabel);
        util.ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, fontsTab);
        util.ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, shadowControlLabel);
        util.ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, bgControlLabel);

        styleIcon.setImageResource(R.drawable.btn_style_press);
        colorIcon.setImageResource(R.drawable.btn_color_2);
        fontsIcon.setImageResource(R.drawable.btn_fonts);
        editIcon.setImageResource(R.drawable.btn_edit);

        spaceIcon.setImageResource(R.drawable.btn_space);
        controlIcon.setImageResource(R.drawable.btn_control);
        opacityIcon.setImageResource(R.drawable.btn_opacity);
        shadowIcon.setImageResource(R.drawable.btn_shadow);
        backgroundIcon.setImageResource(R.drawable.btn_bg);


    }

    /**
     * Binds views by id, wires click and seek listeners to this activity, sets bar ranges and
     * starting values, builds the overlay, font and text-background lists, and puts
     * LayerListFragment into lay_container. The static view fields are set here, so the static
     * helpers work only after init has run.
     */
    public final void init() {

        // containerLayout, elementContainer and controlsButton are static; each new activity's
        // init overwrites them.
        containerLayout = findViewById(R.id.lay_container);
        elementContainer = findViewById(R.id.txt_stick_rel);
        gridLine = findViewById(R.id.gridLine);

        centerLayout = findViewById(R.id.center_rel);

        leftLayout = findViewById(R.id.lay_remove);
        layerPanel = findViewById(R.id.lay_TextMain);
        bottomPanel = findViewById(R.id.lay_StickMain);

        canvasLayout = findViewById(R.id.main_rel);

        backgroundView = findViewById(R.id.background_img);
        blurBackgroundView = findViewById(R.id.background_blur);

        bottomSelectImageLayout = findViewById(R.id.llBottomSelectImage);
        aiRemovalLayout = findViewById(R.id.llAiRemoval);
        drawLayout = findViewById(R.id.llDraw);
        bottomBgLayout = findViewById(R.id.llBottomBg);
        bottomEffectLayout = findViewById(R.id.llBottomEffect);
        bottomStickerLayout = findViewById(R.id.llBottomSticker);
        bottomAddTextLayout = findViewById(R.id.llBottomAddText);


        stickControlsLayout = findViewById(R.id.lay_sticker_controls);
        colorToolLayout = findViewById(R.id.lay_sticker_opacity);
        flipViewLayout = findViewById(R.id.flipViewOne);
        bottomEffectPanel = findViewById(R.id.lay_effects);
        handleTailsLayout = findViewById(R.id.lay_handletails);
        aiRemovalPanel = findViewById(R.id.seekbar_container);
        tailSeekBar = findViewById(R.id.seek_tailys);

        alphaSeekBar = findViewById(R.id.alpha_seekBar);
        alphaSeekBar2 = findViewById(R.id.seekBar3);
        shadowSeekBar = findViewById(R.id.seekBar_shadow);
        hueSeekBar = findViewById(R.id.hue_seekBar);
        shadowBlurSeekBar = findViewById(R.id.seekShadowBlur);
        backgroundImage = findViewById(R.id.trans_img);
        opacitySeekBar2 = findViewById(R.id.seek);
        bottomLayout2 = findViewById(R.id.lay_filter);
        dupTextLayout = findViewById(R.id.lay_dupText);
        colorToolsLayout = findViewById(R.id.lay_dupStick);
        captureLayout = findViewById(R.id.logo_ll);
        progressText = findViewById(R.id.imgSavePoster);

        // Static so showLayerHint and the static helpers can reach it.
        controlsButton = findViewById(R.id.btn_layControls);
        alignToolsLayout = findViewById(R.id.lay_textEdit);

        opacitySeekBar = findViewById(R.id.seekBar2);
        borderColorPicker = findViewById(R.id.picker);
        borderColorPicker2 = findViewById(R.id.picker1);
        shadowColorPicker = findViewById(R.id.pickerShadow);
        bgColorPicker = findViewById(R.id.pickerBg);

        bottomLayout = findViewById(R.id.lay_color);
        stickHueLayout = findViewById(R.id.lay_stick_hue);
        letterSpacingSeekBar = findViewById(R.id.seekLetterSpacing);
        lineSpacingSeekBar = findViewById(R.id.seekLineSpacing);

        fontsPanel = findViewById(R.id.fontsShow);
        fontsSpacingLayout = findViewById(R.id.fontsSpacing);
        colorShowLayout = findViewById(R.id.colorShow);
        shadowPanel = findViewById(R.id.shadowShow);
        bgControlPanel = findViewById(R.id.bgShow);
        controlsShowLayout = findViewById(R.id.controlsShow);

        centerToolsLayout = findViewById(R.id.llTextSpace);
        rightToolsLayout = findViewById(R.id.llTextStyle);

        controlMenuLabel = findViewById(R.id.txt_text_controls);
        editControlLabel = findViewById(R.id.txtEditControl);
        // Field names do not follow the ids: spaceTab is txtStyleControl, opacityTab
        // txtSpaceControl, editLabel txtFontsControl and fontsTab txtOpacityControl. The tab
        // helpers use the fields, so keep this pairing when changing them.
        spaceTab = findViewById(R.id.txtStyleControl);
        opacityTab = findViewById(R.id.txtSpaceControl);
        editLabel = findViewById(R.id.txtFontsControl);

        fontsTab = findViewById(R.id.txtOpacityControl);
        colorMenuLabel = findViewById(R.id.txtColorsControl);
        shadowControlLabel = findViewById(R.id.txtShadowControl);
        bgControlLabel = findViewById(R.id.txtBgControl);

        // backgroundImage2 is the undo button and redoButton the redo button; both click through
        // onClick.
        backgroundImage2 = findViewById(R.id.edit_undo);
        redoButton = findViewById(R.id.edit_redo);
        editIcon = findViewById(R.id.imgEditControl);

        fontsIcon = findViewById(R.id.imgFontControl);
        colorIcon = findViewById(R.id.imgColorControl);
        styleIcon = findViewById(R.id.imgStyleControl);

        spaceIcon = findViewById(R.id.imgSpaceControl);
        controlIcon = findViewById(R.id.imgTextControl);
        opacityIcon = findViewById(R.id.imgOpacityControl);
        shadowIcon = findViewById(R.id.imgShadowControl);
        backgroundIcon = findViewById(R.id.imgBgControl);

        controlTabLabel = findViewById(R.id.txtStickTextControl);
        shadowTabLabel = findViewById(R.id.txtStickHueControl);

        colorTabLabel = findViewById(R.id.txtStickColorsControl);
        opacityTabLabel = findViewById(R.id.txtStickOpacityControl);
        rotation3dControlLabel = findViewById(R.id.txt3dRotationControl);
        controlTabIcon = findViewById(R.id.imgStickTextControl);
        shadowTabIcon = findViewById(R.id.imgStickHueControl);
        colorTabIcon = findViewById(R.id.imgStickColorControl);
        opacityTabIcon = findViewById(R.id.imgStickOpacityControl);
        rotation3dControlIcon = findViewById(R.id.img3dRotationControl);
        rotation3dLayout = findViewById(R.id.con3dRotation);

        backgroundImage2.setOnClickListener(this);
        redoButton.setOnClickListener(this);

        (findViewById(R.id.iconBack)).setOnClickListener(this);
        (findViewById(R.id.btnEditControlShadowColor)).setOnClickListener(this);
        (findViewById(R.id.btnEditControlBg)).setOnClickListener(this);

        alphaSeekBar.setOnSeekBarChangeListener(this);
        alphaSeekBar2.setOnSeekBarChangeListener(this);
        shadowSeekBar.setOnSeekBarChangeListener(this);
        hueSeekBar.setOnSeekBarChangeListener(this);

        tailSeekBar.setOnSeekBarChangeListener(this);

        // Starting values: hue 1, overlay alpha 80 of 255, shadow 0 and text background alpha 255.
        hueSeekBar.setProgress(1);
        opacitySeekBar2.setMax(255);
        opacitySeekBar2.setProgress(80);
        shadowSeekBar.setProgress(0);
        alphaSeekBar2.setProgress(255);

        backgroundImage.setImageAlpha(imageAlpha);

        // The tail bar runs 0 to 290 and starts at 90, the same as seekValue's initial value.
        tailSeekBar.setMax(290);
        tailSeekBar.setProgress(90);

        opacitySeekBar2.setOnSeekBarChangeListener(this);
        controlsButton.setOnClickListener(this);
        dupTextLayout.setOnClickListener(this);
        colorToolsLayout.setOnClickListener(this);
        progressText.setOnClickListener(this);

        bottomSelectImageLayout.setOnClickListener(this);
        bottomBgLayout.setOnClickListener(this);
        aiRemovalLayout.setOnClickListener(this);
        drawLayout.setOnClickListener(this);
        bottomEffectLayout.setOnClickListener(this);
        bottomStickerLayout.setOnClickListener(this);
        bottomAddTextLayout.setOnClickListener(this);
        findViewById(R.id.lay_fonts_Spacing).setOnClickListener(this);
        findViewById(R.id.llStickControls).setOnClickListener(this);
        findViewById(R.id.llStickHueControl).setOnClickListener(this);
        findViewById(R.id.llStickColorControl).setOnClickListener(this);
        findViewById(R.id.llStickOpacityControl).setOnClickListener(this);
        findViewById(R.id.llStick3dRotationControl).setOnClickListener(this);

        findViewById(R.id.btnEditControlColor).setOnClickListener(this);
        findViewById(R.id.btnAlignMeantFont).setOnClickListener(this);
        findViewById(R.id.btnCenterFont).setOnClickListener(this);
        findViewById(R.id.btnRightFont).setOnClickListener(this);
        findViewById(R.id.btnBoldFont).setOnClickListener(this);
        findViewById(R.id.btnUnderlineFont).setOnClickListener(this);
        findViewById(R.id.btnItalicFont).setOnClickListener(this);
        findViewById(R.id.btnShadowTop).setOnClickListener(this);
        findViewById(R.id.btnShadowBottom).setOnClickListener(this);
        findViewById(R.id.btnShadowLeft).setOnClickListener(this);
        findViewById(R.id.btnShadowRight).setOnClickListener(this);
        findViewById(R.id.lay_edit).setOnClickListener(this);
        findViewById(R.id.lay_fonts_control).setOnClickListener(this);
        findViewById(R.id.lay_colors_control).setOnClickListener(this);
        findViewById(R.id.lay_controls_style).setOnClickListener(this);
        findViewById(R.id.lay_controls_space).setOnClickListener(this);
        findViewById(R.id.lay_controls_control).setOnClickListener(this);
        findViewById(R.id.lay_shadow_control).setOnClickListener(this);
        findViewById(R.id.lay_bg_control).setOnClickListener(this);

        findViewById(R.id.btnFlipHorizontal).setOnClickListener(this);
        findViewById(R.id.btnFlipVertical).setOnClickListener(this);
        findViewById(R.id.easyFlipView).setOnClickListener(this);

        leftLayout.setOnClickListener(this);
        centerLayout.setOnClickListener(this);

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_view);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down_view);

        opacitySeekBar.setOnSeekBarChangeListener(this);

        final RecyclerView filter = findViewById(R.id.rcyEffectOverlay);
        filter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filter.setHasFixedSize(true);

        // Overlay choices come from ClickCounter.overlayItems; taps go to PickerCallback mode 2
        // through RecyclerTapListener.
        filter.setAdapter(new ImageOverlayAdapter(this, ClickCounter.overlayItems));

        filter.addOnItemTouchListener(new RecyclerTapListener(this, new PickerCallback(this, 2)));

        letterSpacingSeekBar.setOnSeekBarChangeListener(this);
        lineSpacingSeekBar.setOnSeekBarChangeListener(this);
        shadowBlurSeekBar.setOnSeekBarChangeListener(this);


        // The font list comes from the fonts_array resource.
        FontAdapter fontAdapter = new FontAdapter(this,
                getResources().getStringArray(R.array.fonts_array));
        this.fontAdapter = fontAdapter;
        // Preselect the first font
        fontAdapter.selectedPosition = 0;
        // notifyDataSetChanged redraws the list so the first font shows as selected.
        fontAdapter.notifyDataSetChanged();

        RecyclerView guideLayout = ((RecyclerView) findViewById(R.id.font_gridview));

        guideLayout.setAdapter(fontAdapter);
        fontAdapter.setEditor(new ColorPickCallback(this, 1));


        colorAdapter = new TextBgAdapter(this, ClickCounter.textBgItems);

        final RecyclerView filter2 = findViewById(R.id.recyTextBg);
        filter2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filter2.setHasFixedSize(true);

        filter2.setAdapter(colorAdapter);

        // Text-background taps go to PosterBackgroundPicker mode 1.
        filter2.addOnItemTouchListener(new RecyclerTapListener(this, new PosterBackgroundPicker(this, 1)));

        mainFragment = new LayerListFragment();
        FragmentManager manager = getSupportFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();
        // commit is asynchronous; mainFragment is used later through btn_layControls, by which
        // time the transaction has run.
        transaction.replace(R.id.lay_container, mainFragment, "fragment");
        transaction.commit();

    }
    /**
     * Dispatches every click registered in init by view id. Bottom-bar entries share a pattern:
     * count the tap in ClickCounter.count, close tool panels and borders, then open their own
     * panel, picker or fragment. Text-format buttons act on each bordered StickerTextView, sticker
     * buttons on each bordered StickerView.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.imgSavePoster:
                ClickCounter.count++;
                // Borders, panels and guides are hidden before the capture, so none of them end up
                // in the saved image.
                hideBorders();
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                layerPanel.setVisibility(View.GONE);
                resetToolPanels();

                if (aiRemovalPanel.getVisibility() == View.VISIBLE) {
                    aiRemovalPanel.startAnimation(fadeOutAnimation);
                    aiRemovalPanel.setVisibility(View.GONE);
                }
                if (layerPanel.getVisibility() == View.VISIBLE) {
                    layerPanel.startAnimation(fadeOutAnimation);
                    layerPanel.setVisibility(View.GONE);
                }
                if (bottomPanel.getVisibility() == View.VISIBLE) {
                    bottomPanel.startAnimation(fadeOutAnimation);
                    bottomPanel.setVisibility(View.GONE);
                }
                gridLine.setVisibility(View.GONE);
                backgroundBitmap = captureBitmap(canvasLayout);
                // The logo layout is shown just long enough to copy its drawing cache, then hidden
                // again.
                captureLayout.setVisibility(View.VISIBLE);
                captureLayout.setDrawingCacheEnabled(true);
                // createBitmap copies the cache, so the copy stays valid after the cache is turned
                // off on the next line, which drops it.
                Bitmap captureBitmap = Bitmap.createBitmap(captureLayout.getDrawingCache());
                captureLayout.setDrawingCacheEnabled(false);
                captureLayout.setVisibility(View.INVISIBLE);
                posterPreview = backgroundBitmap;
                // Without the 'removeWatermark' preference the logo capture is stamped onto
                // backgroundBitmap; posterPreview still holds the unstamped picture.
                if (!preferenceStore.prefs.getBoolean("removeWatermark", false)) {
                    backgroundBitmap = BitmapUtils.addWatermark(backgroundBitmap, captureBitmap);
                }
                // Leads to the watermark question, then the permission request and the save sheet.
                savePoster();
                break;

            case R.id.iconBack:
                ClickCounter.count++;
                onBackPressed();
                break;

            case R.id.lay_dupText:
                if (elementContainer != null) {
                    // count taken once, so the copies added below are not visited again
                    int childCount = elementContainer.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View v3 = elementContainer.getChildAt(i);

                        if (v3 instanceof StickerTextView) {
                            StickerTextView sticker = (StickerTextView) v3;
                            if (sticker.getBorderVisibility()) {
                                final StickerTextView newSticker = new StickerTextView(this);
                                // The copy is added on top, takes the source's TextInfo and is
                                // given a border, so both the source and the copy show borders
                                // afterwards.
                                elementContainer.addView(newSticker);
                                resetToolPanels();
                                newSticker.setTextInfo(sticker.getTextInfo());
                                float tx = this.canvasLayout.getWidth();
                                float ty = this.canvasLayout.getHeight();
                                newSticker.mainWidth = tx;
                                newSticker.mainHeight = ty;
                                int ii = AnimationConstants.defaultValue;
                                newSticker.setId(View.generateViewId());
                                newSticker.setOnTouchCallbackListener(this);
                                newSticker.setBorderVisibility(true);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_dupStick:
                if (elementContainer != null) {
                    // count taken once, so the copies added below are not visited again
                    int childCount = elementContainer.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childView = elementContainer.getChildAt(i);

                        if (childView instanceof StickerView) {
                            StickerView stickerView = (StickerView) childView;
                            if (stickerView.getBorderVisbilty()) {
                                StickerView stickerView2 = new StickerView(this);
                                // The copy takes its info from getComponentInfoUR and, like the
                                // text copy, ends up bordered next to its source.
                                stickerView2.setComponentInfo(stickerView.getComponentInfoUR());
                                int ii = AnimationConstants.defaultValue;
                                stickerView2.setId(View.generateViewId());
                                float tx = this.canvasLayout.getWidth();
                                float ty = this.canvasLayout.getHeight();
                                stickerView2.mainWidth = tx;
                                stickerView2.mainHeight = ty;
                                elementContainer.addView(stickerView2);
                                resetToolPanels();
                                stickerView2.colorPanelListener = this;
                                stickerView2.setBorderVisibility(true);
                            }
                        }
                    }
                }
                break;

            // Shows the background tools and marks their label and icon as selected, with every
            // other label and icon plain.
            case R.id.lay_bg_control:
                this.fontsPanel.setVisibility(View.GONE);
                this.fontsSpacingLayout.setVisibility(View.GONE);
                this.colorShowLayout.setVisibility(View.GONE);
                this.shadowPanel.setVisibility(View.GONE);
                this.bgControlPanel.setVisibility(View.VISIBLE);
                this.controlsShowLayout.setVisibility(View.GONE);
                this.centerToolsLayout.setVisibility(View.GONE);
                this.rightToolsLayout.setVisibility(View.GONE);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_select, this.bgControlLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.controlMenuLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.editLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.shadowControlLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.colorMenuLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.fontsTab);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.editControlLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.spaceTab);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.opacityTab);
                this.backgroundIcon.setImageResource(R.drawable.btn_bg_press);
                this.shadowIcon.setImageResource(R.drawable.btn_shadow);
                this.opacityIcon.setImageResource(R.drawable.btn_opacity);
                this.controlIcon.setImageResource(R.drawable.btn_control);
                this.spaceIcon.setImageResource(R.drawable.btn_space);
                this.styleIcon.setImageResource(R.drawable.btn_style);
                this.colorIcon.setImageResource(R.drawable.btn_color_2);
                this.fontsIcon.setImageResource(R.drawable.btn_fonts);
                this.editIcon.setImageResource(R.drawable.btn_edit);

                break;
            case R.id.lay_fonts_control:
                this.fontsPanel.setVisibility(View.VISIBLE);
                this.fontsSpacingLayout.setVisibility(View.GONE);
                this.colorShowLayout.setVisibility(View.GONE);
                this.shadowPanel.setVisibility(View.GONE);
                this.bgControlPanel.setVisibility(View.GONE);
                this.controlsShowLayout.setVisibility(View.GONE);
                this.centerToolsLayout.setVisibility(View.GONE);
                this.rightToolsLayout.setVisibility(View.GONE);
                // highlightEditLabel marks editLabel, which is bound to txtFontsControl, and the
                // pressed fonts icon.
                highlightEditLabel();
                break;
            case R.id.easyFlipView:
                // Non-premium users get the watermark dialog and return early; premium users fall
                // through with no action.
                if (!this.flipController.isPremium()) {
                    this.showWatermarkDialog();
                    return;
                }
                break;

            case R.id.center_rel:
                // A tap on the empty canvas area closes the panels and guides and returns to the
                // main bar.
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                gridLine.setVisibility(View.GONE);
                showMainPanel();
                break;

            case R.id.btn_layControls:
                ClickCounter.count++;
                resetToolPanels();

                // Text and sticker panels close before the layer list opens or closes.
                if (layerPanel.getVisibility() == View.VISIBLE) {
                    layerPanel.startAnimation(fadeOutAnimation);
                    layerPanel.setVisibility(View.GONE);
                }
                if (bottomPanel.getVisibility() == View.VISIBLE) {
                    bottomPanel.startAnimation(fadeOutAnimation);
                    bottomPanel.setVisibility(View.GONE);
                }


                // From GONE the list is refreshed and the panel slides in to its left edge;
                // otherwise it slides out over 200 ms and SwapVisibilityRunnable mode 0 runs when
                // the slide ends.
                if (containerLayout.getVisibility() == View.GONE) {
                    mainFragment.updateLayerList();
                    containerLayout.setVisibility(View.VISIBLE);
                    containerLayout.animate().
                            translationX(containerLayout.getLeft()).
                            setDuration(200)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                } else {
                    containerLayout.setVisibility(View.VISIBLE);
                    containerLayout.animate().
                            translationX(-containerLayout.getRight()).
                            setDuration(200)
                            .setInterpolator(new AccelerateInterpolator())
                            .start();

                    Handler handler = new Handler();
                    Runnable displayClick = new SwapVisibilityRunnable(0);
                    handler.postDelayed(displayClick, 200);
                }


                break;
            case R.id.edit_redo:
                ClickCounter.count++;
                showMainPanel();
                if (layerPanel.getVisibility() == View.VISIBLE) {
                    layerPanel.setVisibility(View.GONE);
                } else if (bottomPanel.getVisibility() == View.VISIBLE) {
                    bottomPanel.setVisibility(View.GONE);
                }
                // The redo action goes to TemplateRestoreTask mode 0. runOnUiThread runs it at
                // once here, since onClick is on the UI thread, so updateFilterColors then sees
                // the updated lists.
                runOnUiThread(new TemplateRestoreTask(this, 0));
                updateFilterColors();
                break;
            //when click on undo button
            case R.id.edit_undo:
                ClickCounter.count++;
                showMainPanel();
                if (layerPanel.getVisibility() == View.VISIBLE) {
                    layerPanel.setVisibility(View.GONE);
                } else if (bottomPanel.getVisibility() == View.VISIBLE) {
                    bottomPanel.setVisibility(View.GONE);
                }
                // undoTemplate runs at once for the same reason, before the buttons are tinted.
                runOnUiThread(this::undoTemplate);
                updateFilterColors();
                break;

            case R.id.lay_shadow_control:
                this.fontsPanel.setVisibility(View.GONE);
                this.fontsSpacingLayout.setVisibility(View.GONE);
                this.colorShowLayout.setVisibility(View.GONE);
                this.shadowPanel.setVisibility(View.VISIBLE);
                this.bgControlPanel.setVisibility(View.GONE);
                this.controlsShowLayout.setVisibility(View.GONE);
                this.centerToolsLayout.setVisibility(View.GONE);
                this.rightToolsLayout.setVisibility(View.GONE);
                // selectShadowTab marks the shadow label and icon as selected.
                selectShadowTab();
                break;
            case R.id.lay_colors_control:
                this.fontsPanel.setVisibility(View.GONE);
                this.fontsSpacingLayout.setVisibility(View.GONE);
                this.colorShowLayout.setVisibility(View.VISIBLE);
                this.shadowPanel.setVisibility(View.GONE);
                this.bgControlPanel.setVisibility(View.GONE);
                this.controlsShowLayout.setVisibility(View.GONE);
                this.centerToolsLayout.setVisibility(View.GONE);
                this.rightToolsLayout.setVisibility(View.GONE);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_select, this.colorMenuLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.editControlLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.editLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.spaceTab);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.opacityTab);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.controlMenuLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.shadowControlLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.fontsTab);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.bgControlLabel);
                this.colorIcon.setImageResource(R.drawable.btn_color_2_press);
                this.fontsIcon.setImageResource(R.drawable.btn_fonts);
                this.editIcon.setImageResource(R.drawable.btn_edit);
                this.styleIcon.setImageResource(R.drawable.btn_style);
                this.spaceIcon.setImageResource(R.drawable.btn_space);
                this.controlIcon.setImageResource(R.drawable.btn_control);
                this.opacityIcon.setImageResource(R.drawable.btn_opacity);
                this.shadowIcon.setImageResource(R.drawable.btn_shadow);
                this.backgroundIcon.setImageResource(R.drawable.btn_bg);
                break;
            case R.id.lay_controls_control:
                this.fontsPanel.setVisibility(View.GONE);
                this.fontsSpacingLayout.setVisibility(View.GONE);
                this.colorShowLayout.setVisibility(View.GONE);
                this.shadowPanel.setVisibility(View.GONE);
                this.bgControlPanel.setVisibility(View.GONE);
                this.controlsShowLayout.setVisibility(View.VISIBLE);
                this.centerToolsLayout.setVisibility(View.GONE);
                this.rightToolsLayout.setVisibility(View.GONE);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_select, this.controlMenuLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.editLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.colorMenuLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.editControlLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.spaceTab);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.opacityTab);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.shadowControlLabel);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.fontsTab);
                ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, this.bgControlLabel);
                this.controlIcon.setImageResource(R.drawable.btn_control_press);
                this.spaceIcon.setImageResource(R.drawable.btn_space);
                this.styleIcon.setImageResource(R.drawable.btn_style);
                this.colorIcon.setImageResource(R.drawable.btn_color_2);
                this.fontsIcon.setImageResource(R.drawable.btn_fonts);
                this.editIcon.setImageResource(R.drawable.btn_edit);
                this.opacityIcon.setImageResource(R.drawable.btn_opacity);
                this.shadowIcon.setImageResource(R.drawable.btn_shadow);
                this.backgroundIcon.setImageResource(R.drawable.btn_bg);
                break;
            case R.id.lay_controls_space:
                this.fontsPanel.setVisibility(View.GONE);
                this.fontsSpacingLayout.setVisibility(View.GONE);
                this.colorShowLayout.setVisibility(View.GONE);
                this.shadowPanel.setVisibility(View.GONE);
                this.bgControlPanel.setVisibility(View.GONE);
                this.controlsShowLayout.setVisibility(View.GONE);
                this.centerToolsLayout.setVisibility(View.VISIBLE);
                this.rightToolsLayout.setVisibility(View.GONE);
                // showSpaceTab marks opacityTab, bound to txtSpaceControl, as selected.
                showSpaceTab();
                break;
            case R.id.lay_controls_style:
                this.fontsPanel.setVisibility(View.GONE);
                this.fontsSpacingLayout.setVisibility(View.GONE);
                this.colorShowLayout.setVisibility(View.GONE);
                this.shadowPanel.setVisibility(View.GONE);
                this.bgControlPanel.setVisibility(View.GONE);
                this.controlsShowLayout.setVisibility(View.GONE);
                this.centerToolsLayout.setVisibility(View.GONE);
                this.rightToolsLayout.setVisibility(View.VISIBLE);
                // resetEditorTabs marks the style entry as selected.
                resetEditorTabs();
                break;
            case R.id.lay_fonts_Spacing:
                this.fontsSpacingLayout.setVisibility(View.VISIBLE);
                this.fontsPanel.setVisibility(View.GONE);
                this.colorShowLayout.setVisibility(View.GONE);
                this.shadowPanel.setVisibility(View.GONE);
                this.bgControlPanel.setVisibility(View.GONE);
                this.controlsShowLayout.setVisibility(View.GONE);
                this.centerToolsLayout.setVisibility(View.GONE);
                this.rightToolsLayout.setVisibility(View.GONE);
                // selectOpacityTab marks fontsTab, bound to txtOpacityControl, as selected.
                selectOpacityTab();
                break;
            case R.id.btnCenterFont:
                if (elementContainer != null) {
                    for (int i4 = 0; i4 < elementContainer.getChildCount(); i4++) {
                        View child = elementContainer.getChildAt(i4);

                        if (child instanceof StickerTextView) {
                            StickerTextView stickerView = (StickerTextView) child;
                            if (stickerView.getBorderVisibility()) {
                                // Each bordered text is centred inside its text view.
                                stickerView.textView.setGravity(Gravity.CENTER);
                            }
                        }
                    }
                }
                break;
            case R.id.btnAlignMeantFont:
                if (elementContainer != null) {
                    for (int i2 = 0; i2 < elementContainer.getChildCount(); i2++) {
                        View v2 = elementContainer.getChildAt(i2);

                        if (v2 instanceof StickerTextView) {
                            StickerTextView stickerView = (StickerTextView) v2;
                            if (stickerView.getBorderVisibility()) {
                                // Left alignment keeps the text vertically centred; the right
                                // button below does the same on the right.
                                stickerView.textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                            }
                        }
                    }
                }
                break;
            case R.id.llDraw:
                ClickCounter.count++;
                resetToolPanels();
                hideBorders();
                if (aiRemovalPanel.getVisibility() == View.VISIBLE) {
                    aiRemovalPanel.startAnimation(fadeOutAnimation);
                    aiRemovalPanel.setVisibility(View.GONE);
                }
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                layerPanel.setVisibility(View.GONE);

                flipView.setVisibility(View.GONE);
                // The canvas is captured with borders and panels hidden, so DrawPosterTask works
                // on a clean picture.
                backgroundBitmap = captureBitmap(canvasLayout);

                ProgressDialog progressDialog = new ProgressDialog(CreatePosterActivity.this);
                progressDialog.setMessage(getResources().getString(R.string.please_wait));
                progressDialog.setCancelable(false);
                progressDialog.show();

                // DrawPosterTask mode 3 runs on its own thread and receives the non-cancelable
                // dialog.
                new Thread(new DrawPosterTask(this, 3, progressDialog)).start();

                break;
            case R.id.llStickColorControl:
                // Each sticker tab marks its label, shows its own layout and hides the other five
                // layouts.
                showColorTab();
                bottomLayout.setVisibility(View.VISIBLE);
                stickHueLayout.setVisibility(View.GONE);
                stickControlsLayout.setVisibility(View.GONE);
                colorToolLayout.setVisibility(View.GONE);
                flipViewLayout.setVisibility(View.GONE);
                rotation3dLayout.setVisibility(View.GONE);
                break;
            case R.id.llStickHueControl:
                showShadowTab();
                stickHueLayout.setVisibility(View.VISIBLE);
                stickControlsLayout.setVisibility(View.GONE);
                colorToolLayout.setVisibility(View.GONE);
                flipViewLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                rotation3dLayout.setVisibility(View.GONE);
                break;

            case R.id.llStickControls:
                stickControlsLayout.setVisibility(View.VISIBLE);
                colorToolLayout.setVisibility(View.GONE);
                flipViewLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                stickHueLayout.setVisibility(View.GONE);
                rotation3dLayout.setVisibility(View.GONE);
                showControlTab();
                break;

            case R.id.llStickOpacityControl:
                showOpacityTab();
                colorToolLayout.setVisibility(View.VISIBLE);
                flipViewLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                stickHueLayout.setVisibility(View.GONE);
                stickControlsLayout.setVisibility(View.GONE);
                rotation3dLayout.setVisibility(View.GONE);
                break;
            case R.id.llStick3dRotationControl:
                showRotationTab();
                rotation3dLayout.setVisibility(View.VISIBLE);
                // The 3D rotation tab also shows the flip buttons, and the rotation listeners are
                // bound again each time it opens.
                flipViewLayout.setVisibility(View.VISIBLE);
                colorToolLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                stickHueLayout.setVisibility(View.GONE);
                stickControlsLayout.setVisibility(View.GONE);
                setupRotationControls();
                break;

            case R.id.lay_remove:
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                gridLine.setVisibility(View.GONE);
                showMainPanel();
                break;
            case R.id.lay_edit:
                // Opens the edit dialog for the top-most text and marks the edit label; every text
                // sub-panel closes.
                openTextEditor();
                highlightEditControl();
                fontsSpacingLayout.setVisibility(View.GONE);
                fontsPanel.setVisibility(View.GONE);
                colorShowLayout.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                bgControlPanel.setVisibility(View.GONE);
                controlsShowLayout.setVisibility(View.GONE);
                centerToolsLayout.setVisibility(View.GONE);
                rightToolsLayout.setVisibility(View.GONE);
                break;
            case R.id.btnRightFont:
                if (elementContainer != null) {
                    for (int i3 = 0; i3 < elementContainer.getChildCount(); i3++) {
                        View child = elementContainer.getChildAt(i3);

                        if (child instanceof StickerTextView) {
                            StickerTextView stickerView = (StickerTextView) child;
                            if (stickerView.getBorderVisibility()) {
                                stickerView.textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                            }
                        }
                    }
                }
                break;
            case R.id.btnBoldFont:
                if (elementContainer != null) {
                    for (int i = 0; i < elementContainer.getChildCount(); i++) {
                        View v5 = elementContainer.getChildAt(i);

                        if (v5 instanceof StickerTextView) {
                            StickerTextView stickerView = (StickerTextView) v5;
                            if (stickerView.getBorderVisibility()) {
                                // isMoving serves as the bold flag: it is toggled and the typeface
                                // switched between DEFAULT and DEFAULT_BOLD, which replaces any
                                // italic or custom typeface the view had.
                                if (stickerView.isMoving) {

                                    stickerView.isMoving = false;
                                    stickerView.textView.setTypeface(Typeface.DEFAULT);
                                } else {

                                    stickerView.isMoving = true;
                                    stickerView.textView.setTypeface(Typeface.DEFAULT_BOLD);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.btnItalicFont:
                if (elementContainer != null) {
                    for (int i = 0; i < elementContainer.getChildCount(); i++) {
                        View v5 = elementContainer.getChildAt(i);

                        if (v5 instanceof StickerTextView) {
                            StickerTextView stickerView = (StickerTextView) v5;
                            if (stickerView.getBorderVisibility()) {
                                // isSelected serves as the italic flag. A throwaway TextView
                                // supplies a default typeface and setTypeface(tf, style) derives
                                // the style, so with bold set the result is BOLD_ITALIC and
                                // without it ITALIC.
                                if (stickerView.isSelected) {
                                    stickerView.isSelected = false;
                                    TextView styledText = new TextView(stickerView.context);
                                    styledText.setText(stickerView.text);
                                    if (stickerView.isMoving) {
                                        styledText.setTypeface(styledText.getTypeface(), Typeface.BOLD);
                                    } else {
                                        styledText.setTypeface(styledText.getTypeface(), Typeface.NORMAL);
                                    }
                                    stickerView.textView.setTypeface(styledText.getTypeface());
                                } else {
                                    stickerView.isSelected = true;
                                    TextView styledText = new TextView(stickerView.context);
                                    styledText.setText(stickerView.text);
                                    if (stickerView.isMoving) {
                                        styledText.setTypeface(styledText.getTypeface(), Typeface.BOLD_ITALIC);
                                    } else {
                                        styledText.setTypeface(styledText.getTypeface(), Typeface.ITALIC);
                                    }
                                    stickerView.textView.setTypeface(styledText.getTypeface());
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.btnUnderlineFont:
                if (elementContainer != null) {
                    for (int i = 0; i < elementContainer.getChildCount(); i++) {
                        View v5 = elementContainer.getChildAt(i);

                        if (v5 instanceof StickerTextView) {
                            StickerTextView stickerView = (StickerTextView) v5;
                            if (stickerView.getBorderVisibility()) {
                                // isLocked serves as the underline flag: the shown text becomes
                                // stickerView.text wrapped in u tags and parsed as HTML, or the
                                // tags are stripped; stickerView.text itself is not changed.
                                if (stickerView.isLocked) {
                                    stickerView.isLocked = false;
                                    stickerView.textView.setText(Html.fromHtml(stickerView.text.replace("<u>", "").replace("</u>", "")));
                                } else {
                                    stickerView.isLocked = true;
                                    stickerView.textView.setText(Html.fromHtml("<u>" + stickerView.text + "</u>"));
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.btnEditControlColor:
                // AmbilWarnaDialog opens at accentColor; PosterPickListener, PosterFontListener
                // and PosterColorListener receive the chosen colour for the text-colour,
                // background and shadow-colour buttons.
                new AmbilWarnaDialog(this, accentColor, new PosterPickListener(this)).show();
                break;
            case R.id.btnEditControlBg:
                new AmbilWarnaDialog(this, accentColor, new PosterFontListener(this)).show();
                break;
            case R.id.btnEditControlShadowColor:
                new AmbilWarnaDialog(this, accentColor, new PosterColorListener(this)).show();
                break;

            case R.id.llBottomAddText:
                ClickCounter.count++;
                resetToolPanels();
                hideBorders();
                if (aiRemovalPanel.getVisibility() == View.VISIBLE) {
                    aiRemovalPanel.startAnimation(fadeOutAnimation);
                    aiRemovalPanel.setVisibility(View.GONE);
                }
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                layerPanel.setVisibility(View.GONE);
                // A null info opens the dialog empty, so its result adds a new text.
                showAddTextDialog(null);
                break;
            case R.id.llBottomEffect:
                ClickCounter.count++;
                resetToolPanels();
                hideBorders();
                // The effects panel toggles, fading in when opening and out when closing.
                if (bottomEffectPanel.getVisibility() != View.VISIBLE) {
                    bottomEffectPanel.setVisibility(View.VISIBLE);
                    bottomEffectPanel.startAnimation(fadeInAnimation);
                } else {
                    bottomEffectPanel.setVisibility(View.GONE);
                    bottomEffectPanel.startAnimation(fadeOutAnimation);
                }
                bottomPanel.setVisibility(View.GONE);
                layerPanel.setVisibility(View.GONE);
                break;
            case R.id.llBottomSticker:
                ClickCounter.count++;
                resetToolPanels();
                hideBorders();
                // If the removal panel was open it is only closed; otherwise the top buttons are
                // shown again. In both cases the sticker store opens.
                if (aiRemovalPanel.getVisibility() == View.VISIBLE) {
                    aiRemovalPanel.startAnimation(fadeOutAnimation);
                    aiRemovalPanel.setVisibility(View.GONE);
                } else {
                    progressText.setVisibility(View.VISIBLE);
                    backgroundImage2.setVisibility(View.VISIBLE);
                    redoButton.setVisibility(View.VISIBLE);
                    controlsButton.setVisibility(View.VISIBLE);
                }
                showStickerFragment();
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                layerPanel.setVisibility(View.GONE);
                break;
            case R.id.llBottomBg:
                ClickCounter.count++;
                hideBorders();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setReorderingAllowed(true);
                // MainFragment replaces the background container and goes on the back stack, so
                // Back closes it before anything else.
                fragmentTransaction.replace(R.id.frameContainerBackground, new MainFragment(), "fragBg");
                fragmentTransaction.addToBackStack("fragBg");
                fragmentTransaction.commit();
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                layerPanel.setVisibility(View.GONE);
                break;
            case R.id.llBottomSelectImage:
                ClickCounter.count++;
                resetToolPanels();
                hideBorders();
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                layerPanel.setVisibility(View.GONE);
                pickImage();
                break;
            case R.id.llAiRemoval:
                ClickCounter.count++;
                resetToolPanels();
                hideBorders();

                if (aiRemovalPanel.getVisibility() == View.VISIBLE) {
                    aiRemovalPanel.startAnimation(fadeOutAnimation);
                    aiRemovalPanel.setVisibility(View.GONE);
                }
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                layerPanel.setVisibility(View.GONE);

                // A GET_CONTENT image request; imagePickerLauncher hands the result to
                // MultiCallback mode 5.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                imagePickerLauncher.launch(intent);
                break;

            case R.id.btnShadowBottom:
                if (elementContainer != null) {
                    // Each tap moves the shared offset 4 px and gives the same value to every
                    // bordered text: two taps give 8.
                    topBottomShadow += 4;
                    for (int k = 0; k < elementContainer.getChildCount(); k++) {
                        View view = elementContainer.getChildAt(k);
                        if (view instanceof StickerTextView) {
                            StickerTextView stickerView = (StickerTextView) view;
                            if (stickerView.getBorderVisibility()) {
                                stickerView.setTopBottomShadow(topBottomShadow);
                            }
                        }
                    }
                }
                break;
            case R.id.btnShadowTop:
                if (elementContainer != null) {
                    // Top is the same offset moved the other way, −4 per tap.
                    topBottomShadow -= 4;
                    for (int j = 0; j < elementContainer.getChildCount(); j++) {
                        View view = elementContainer.getChildAt(j);
                        if (view instanceof StickerTextView) {
                            StickerTextView stickerView = (StickerTextView) view;
                            if (stickerView.getBorderVisibility()) {
                                stickerView.setTopBottomShadow(topBottomShadow);
                            }
                        }
                    }
                }
                break;
            case R.id.btnShadowRight:
                if (elementContainer != null) {
                    // Right and left change leftRightShadow by +4 and −4 per tap in the same way.
                    leftRightShadow += 4;
                    for (int i = 0; i < elementContainer.getChildCount(); i++) {
                        View view = elementContainer.getChildAt(i);
                        if (view instanceof StickerTextView) {
                            StickerTextView stickerView = (StickerTextView) view;
                            if (stickerView.getBorderVisibility()) {
                                stickerView.setLeftRightShadow(leftRightShadow);
                            }
                        }
                    }
                }
                break;
            case R.id.btnShadowLeft:
                if (elementContainer != null) {
                    leftRightShadow -= 4;
                    for (int i = 0; i < elementContainer.getChildCount(); i++) {
                        View view = elementContainer.getChildAt(i);
                        if (view instanceof StickerTextView) {
                            StickerTextView stickerView = (StickerTextView) view;
                            if (stickerView.getBorderVisibility()) {
                                stickerView.setLeftRightShadow(leftRightShadow);
                            }
                        }
                    }
                }
                break;


            case R.id.btnFlipVertical:
                for (int i = 0; i < elementContainer.getChildCount(); i++) {
                    View view = elementContainer.getChildAt(i);
                    if (view instanceof StickerView) {
                        StickerView stickerView = (StickerView) view;
                        if (stickerView.getBorderVisbilty()) {
                            // Vertical flipping is left to StickerView.flipVertical for each
                            // bordered sticker.
                            stickerView.flipVertical();
                        }
                    }
                }
                break;
            case R.id.btnFlipHorizontal:
                for (int i = 0; i < elementContainer.getChildCount(); i++) {
                    View view = elementContainer.getChildAt(i);
                    if (view instanceof StickerView) {
                        StickerView stickerView = (StickerView) view;
                        if (stickerView.getBorderVisbilty()) {
                            // Horizontal flip toggles the image's Y rotation between −180 and 0
                            // degrees; any start value other than −180 goes to −180.
                            float currentRotationY = stickerView.mainImageView.getRotationY();
                            float targetRotationY = -180.0f;
                            if (currentRotationY == -180.0f) {
                                targetRotationY = 0.0f;
                            }
                            stickerView.mainImageView.setRotationY(targetRotationY);
                            stickerView.mainImageView.invalidate();
                            // invalidate redraws the image and requestLayout lets the sticker lay
                            // out again after the change.
                            stickerView.requestLayout();
                        }
                    }
                }
                break;
        }
    }
    /**
     * Marks fontsTab (bound to txtOpacityControl) and the pressed opacity icon as selected, with
     * every other text label and icon plain.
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
     * Marks the shadow label and pressed shadow icon as selected, with the others plain.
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
     * Binds the 3D rotation panel. Each tab listener gets its own tab and indicator first, then
     * the other two. Each seek listener gets the other two bars and its own last, and the
     * subclasses fix the axis as 0, 1 or 2.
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
     * A cancelable dialog: Leave goes to PosterActionClickListener2 mode 0, Continue and the outer
     * area dismiss it, and DialogDismissListener3 handles the dismissal.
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

    /**
     * Full-width, wrap-height dialog; Gallery uses MultiActionClickListener2 mode 4 and Camera
     * PosterActionClickListener2 mode 1, each with the dialog.
     */
    public final void showImagePickerDialog() {
        Dialog imagePickerDialog = new Dialog(this, R.style.DialogRateTheme);
        imagePickerDialog.setCancelable(true);
        imagePickerDialog.setContentView(R.layout.dialog_select_image);
        imagePickerDialog.getWindow().setLayout(-1, -2);
        imagePickerDialog.findViewById(R.id.llGallery).setOnClickListener(new MultiActionClickListener2(this, 4, imagePickerDialog));
        imagePickerDialog.findViewById(R.id.llCamera).setOnClickListener(new PosterActionClickListener2(this, imagePickerDialog, 1));
        imagePickerDialog.show();
    }

    /**
     * Handles startActivityForResult and UCrop.start results: 807 is the gallery pick from
     * pickImage and 805 the camera shot from openCamera, both sent to UCrop; 69 is read with
     * UCrop.getOutput, so it carries the crop; 808 carries a text element; 809 and 4 replace the
     * background.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other result code than RESULT_OK falls through to the else branch, where only
        // request 808 clears editingText.
        if (resultCode == RESULT_OK) {
            // Any successful result first closes the sticker panel.
            bottomPanel.setVisibility(View.GONE);
            // A missing intent is accepted only for 805, 4 and 808: the camera writes its picture
            // to outputFile instead of returning data. Any other successful code without data gets
            // the "pick up image" alert.
            if (intent != null || requestCode == 805 || requestCode == 4 || requestCode == 808) {
                if (requestCode == 808 && intent != null) {
                    Bundle extras = intent.getExtras();
                    TextInfo textInfo = new TextInfo();
                    textInfo.setPOS_X(extras.getFloat("X", 0.0f));
                    textInfo.setPOS_Y(extras.getFloat("Y", 0.0f));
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
                    // The activity's text state follows the new text so the tools open with its
                    // values.
                    fontName = extras.getString("font_Name", "");
                    extras.getInt("textColor", Color.parseColor("#4149b6"));
                    extras.getInt("textShadowColor", Color.parseColor("#7641b6"));
                    shadowProgress = extras.getInt("textShadowProg", 0);
                    textAlpha = extras.getInt("textAlpha", 100);
                    backgroundDrawable = extras.getString("backgroundDrawable", "0");
                    bgAlpha = extras.getInt("backgroundAlpha", 255);
                    extras.getFloat("rotation", 0.0f);
                    extras.getInt("backgroundColor", 0);
                    // editingText means the dialog edited the top-most text view, which receives
                    // the new info and its border; otherwise the bars are reset and a new,
                    // selected text view is added on top.
                    if (editingText) {
                        ((StickerTextView) elementContainer.getChildAt(elementContainer.getChildCount() - 1)).setTextInfo(textInfo);
                        ((StickerTextView) elementContainer.getChildAt(elementContainer.getChildCount() - 1)).setBorderVisibility(true);
                        editingText = false;
                    } else {
                        opacitySeekBar.setProgress(100);
                        shadowSeekBar.setProgress(0);
                        alphaSeekBar2.setProgress(255);
                        StickerTextView stickerTextView = new StickerTextView(this);
                        elementContainer.addView(stickerTextView);
                        stickerTextView.setTextInfo(textInfo);
                        float containerWidth = canvasLayout.getWidth();
                        float containerHeight = canvasLayout.getHeight();
                        stickerTextView.mainWidth = containerWidth;
                        stickerTextView.mainHeight = containerHeight;
                        stickerTextView.setFromAddText(true);
                        int idCounter = AnimationConstants.defaultValue;
                        stickerTextView.setId(View.generateViewId());
                        stickerTextView.setOnTouchCallbackListener(this);
                        stickerTextView.setBorderVisibility(true);
                    }
                    // After a text result the text panel opens with a fade if it was hidden.
                    if (layerPanel.getVisibility() == View.GONE) {
                        layerPanel.setVisibility(View.VISIBLE);
                        layerPanel.startAnimation(fadeInAnimation);
                    }
                }
                if (requestCode == 807) {
                    try {
                        progressText.setVisibility(View.VISIBLE);
                        // A timestamped cache file name gives each crop its own output file.
                        Uri fromFile = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + System.currentTimeMillis() + ".png"));
                        UCrop.Options options = new UCrop.Options();
                        options.setToolbarColor(getResources().getColor(R.color.white));
                        // UCrop aspect presets, with index 0 (1:1) selected first; free-style
                        // cropping is also enabled and output is PNG.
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
                        // The camera wrote to outputFile, so UCrop reads it through the
                        // FileProvider URI for '<package>.provider'.
                        UCrop.of(FileProvider.getUriForFile(this, getPackageName() + ".provider", outputFile), fromFile2).withOptions(options).start(this);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                Bitmap bitmap = null;
                if (requestCode == 809) {
                    try {
                        progressText.setVisibility(View.VISIBLE);
                        // The canvas size is taken from backgroundView, replacing the sizes set in
                        // onCreate.
                        canvasWidth = (float) backgroundView.getWidth();
                        canvasHeight = (float) backgroundView.getHeight();
                        Bitmap bitmap2 = ClickCounter.decodeBitmap(this, intent.getData(), canvasWidth, canvasHeight);
                        float f2 = (int) canvasWidth;
                        float f3 = (int) canvasHeight;
                        // Scale to cover the target area, centred
                        float min = Math.max(f2 / ((float) bitmap2.getWidth()), f3 / ((float) bitmap2.getHeight()));
                        // For a 2000×1000 image into 1080×1920: max(0.54, 1.92) = 1.92 gives
                        // 3840×1920, drawn from x = −1380, so the middle 1080 columns show.
                        float width2 = (float) bitmap2.getWidth() * min;
                        float height2 = min * ((float) bitmap2.getHeight());
                        float f4 = (f2 - width2) / 2.0f;
                        float f5 = (f3 - height2) / 2.0f;
                        RectF rectF = new RectF(f4, f5, width2 + f4, height2 + f5);
                        Bitmap createBitmap = Bitmap.createBitmap((int) canvasWidth, (int) canvasHeight, bitmap2.getConfig());
                        new Canvas(createBitmap).drawBitmap(bitmap2, null, rectF, null);
                        // The result is kept in ClickCounter.selectedBitmap and becomes a user
                        // background ("Temp_Path", not created).
                        ClickCounter.selectedBitmap = createBitmap;
                        sourceCreated = false;
                        profile = "Temp_Path";
                        currentTag = "";
                        applyBitmap(createBitmap, "nonCreated");
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                if (requestCode == 69) {
                    progressText.setVisibility(View.VISIBLE);
                    // The top fragment is popped before the crop is used.
                    if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                        getSupportFragmentManager().popBackStack();
                    }
                    Uri output = UCrop.getOutput(intent);
                    // A crop with no output returns here, before cropped is cleared.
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
                            // The longer canvas side caps the decode: a 1080×2085 canvas gives
                            // 2085.
                            int maxSize = !(canvasWidth > canvasHeight) ? (int) canvasHeight : (int) canvasWidth;
                            try {
                                bitmap = BitmapUtils.scaleToMaxSize(maxSize, BitmapUtils.getBitmapFromUri(this, output));
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }
                            // profile is "Temp_Path", not "Texture", so no texture is added; a
                            // failed decode leaves bitmap null for processAndApply.
                            processAndApply(ratio, profile, bitmap, "nonCreated");
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    } else {
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // An existing EditorFragment is removed first so only one uses the tag;
                        // the new one receives the crop URI as text.
                        EditorFragment editorFragment = (EditorFragment) supportFragmentManager.findFragmentByTag("editing_frgm");
                        if (editorFragment != null) {
                            transaction.remove(editorFragment);
                        }
                        Fragment editorFragment2 = new EditorFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("uri", output.toString());
                        editorFragment2.setArguments(bundle);
                        transaction.add(R.id.frameContainerEditing, editorFragment2, "editing_frgm");
                        transaction.addToBackStack("editing_frgm");
                        try {
                            // commitAllowingStateLoss avoids the exception a plain commit throws
                            // when state has already been saved, which can happen while results
                            // are being delivered.
                            transaction.commitAllowingStateLoss();
                        } catch (Exception e6) {
                            e6.printStackTrace();
                        }
                    }
                    // Cleared whichever way the crop was used, so the next crop opens the editor
                    // unless onItemPicked sets it again.
                    cropped = false;
                }
                if (requestCode == 4) {
                    sourceCreated = false;
                    ratio = "";
                    profile = "Temp_Path";
                    currentTag = "";
                    // Request 4 uses ClickCounter.selectedBitmap and clears ratio, so later crops
                    // are not locked to the old ratio.
                    applyBitmap(BitmapUtils.resizeBitmap(ClickCounter.selectedBitmap, (int) canvasWidth, (int) canvasHeight), "nonCreated");
                }
                return;
            }
            new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog).setMessage(ClickCounter.getString(this, R.string.picUpImg)).setPositiveButton(ClickCounter.getString(this, R.string.ok), new DismissDialogClickListener()).create().show();
        } else if (requestCode == 808) {
            editingText = false;
        }
    }

    /**
     * Each press closes one layer of interface in order: fragment back stack, text panel, sticker
     * panel, removal panel, effects panel, layer list; only with nothing open does the exit dialog
     * appear. With the text panel open but its align tools hidden, the exit dialog shows instead.
     */
    @Override
    public final void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        } else if (layerPanel.getVisibility() == View.VISIBLE) {
            if (alignToolsLayout.getVisibility() == View.VISIBLE) {
                layerPanel.startAnimation(fadeOutAnimation);
                alignToolsLayout.setVisibility(View.GONE);
                layerPanel.requestLayout();
                layerPanel.postInvalidate();
                // Hiding is posted so the fade-out starts before the panel disappears.
                layerPanel.post(() -> layerPanel.setVisibility(View.GONE));
            } else {
                showExitDialog();
            }
        } else if (bottomPanel.getVisibility() == View.VISIBLE) {
            if (aiRemovalPanel.getVisibility() == View.VISIBLE) {
                aiRemovalPanel.setVisibility(View.GONE);
                bottomPanel.startAnimation(fadeOutAnimation);
                bottomPanel.requestLayout();
                bottomPanel.postInvalidate();
                // CreatePosterRunnable mode 0 is posted after the fade starts, as with the text
                // panel above.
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
            containerLayout.animate().translationX((float) (-containerLayout.getRight())).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
            // SwapVisibilityRunnable mode 1 runs when the 200 ms slide ends.
            new Handler().postDelayed(new SwapVisibilityRunnable(1), 200);
        } else {
            showExitDialog();
        }
    }
    /**
     * A background image picked in a fragment goes to UCrop with a locked aspect:
     * ActivityDynamicPoster's two values when ratio is empty, otherwise the "w:h" parts. cropped
     * is set first so result 69 applies the crop as the background. A null path only shows the
     * controls button and hides the text panel.
     */
    @Override
    public final void onItemPicked(int position, String path) {

        controlsButton.setVisibility(View.VISIBLE);

        if (layerPanel.getVisibility() == View.VISIBLE) {
            layerPanel.startAnimation(fadeOutAnimation);
            layerPanel.setVisibility(View.GONE);
        }

        if (path != null) {
            cropped = true;
            Uri sourceUri = Uri.fromFile(new File(path));

            // The crop is written to a timestamped PNG in the app's files folder.
            Uri destinationUri = Uri.fromFile(new File(getFilesDir().getAbsolutePath(), "Crop" + System.currentTimeMillis() + ".png"));
            if (ratio.equals("")) {

                int finalCropRatioX = ActivityDynamicPoster.cropRequestCode;
                int finalCropRatioY = ActivityDynamicPoster.selectedRequestCode;
                UCrop.Options options = new UCrop.Options();
                options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                options.setToolbarColor(getResources().getColor(R.color.white));
                options.setActiveControlsWidgetColor(getResources().getColor(R.color.colorPrimary));
                options.setFreeStyleCropEnabled(false);
                UCrop.of(sourceUri, destinationUri).withOptions(options).withAspectRatio(finalCropRatioX, finalCropRatioY).start(this);

            } else {

                String ratio = this.ratio;
                String[] ratio2 = ratio.split(":");
                int cropPixelWidth = Integer.parseInt(ratio2[0]);
                int cropPixelHeight = Integer.parseInt(ratio2[1]);
                UCrop.Options options = new UCrop.Options();
                options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                options.setToolbarColor(getResources().getColor(R.color.white, getTheme()));
                options.setActiveControlsWidgetColor(getResources().getColor(R.color.colorPrimary, getTheme()));
                options.setFreeStyleCropEnabled(false);
                UCrop.of(sourceUri, destinationUri).withOptions(options).withAspectRatio(cropPixelWidth, cropPixelHeight).start(this);

            }
        }
    }

    /**
     * Called when an element is touched. "hideboder" clears all borders first; the shadow offsets
     * and scroll are reset, then the element's values are loaded into the pickers and bars. Both
     * element types close the three bottom panels.
     */
    public final void selectView(View view, String str) {

        selectedView = view;

        if (str.equals("hideboder")) {
            hideBorders();
        }

        leftRightShadow = 0;

        topBottomShadow = 0;

        selectedView = view;
        resetScrollOffset();

        if (view instanceof StickerView) {

            bottomEffectPanel.setVisibility(View.GONE);
            layerPanel.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.GONE);

            StickerView mStickerView = (StickerView) view;

            // The sticker's tint, alpha and hue go to the picker and bars, so they show its
            // values.
            borderColor = mStickerView.getColor();
            borderColorPicker2.setSelectedColor(borderColor);
            alphaSeekBar.setProgress(mStickerView.getAlphaProg());
            hueSeekBar.setProgress(mStickerView.getHueProg());

        }

        if (view instanceof StickerTextView) {

            bottomEffectPanel.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.GONE);
            layerPanel.setVisibility(View.GONE);

            StickerTextView mStickerTextView = (StickerTextView) view;

            colorU = mStickerTextView.getTextColor();
            borderColorPicker.setSelectedColor(colorU);

            fontName = mStickerTextView.getFontName();
            int textColor = mStickerTextView.getTextColor();

            int textShadowColor = mStickerTextView.getTextShadowColor();

            shadowProgress = mStickerTextView.getTextShadowProg();
            textAlpha = mStickerTextView.getTextAlpha();
            backgroundDrawable = mStickerTextView.getBgDrawable();
            bgAlpha = mStickerTextView.getBgAlpha();

            float textRotation = mStickerTextView.getRotation();

            int bgColor = mStickerTextView.getBgColor();

            // No drawable or zero alpha selects position 500 in colorAdapter; otherwise the number
            // after "btxt" is selected, "btxt12" giving 12.
            if (backgroundDrawable.equals("0") || bgAlpha == 0) {
                colorAdapter.selectedPosition = 500;
                colorAdapter.notifyDataSetChanged();
            } else {
                int backgroundIndex = Integer.parseInt(backgroundDrawable.replace("btxt", ""));
                colorAdapter.selectedPosition = backgroundIndex;
                colorAdapter.notifyDataSetChanged();
            }

            // The text's opacity, shadow and background alpha are loaded into their bars.
            opacitySeekBar.setProgress(textAlpha);
            shadowSeekBar.setProgress(shadowProgress);
            alphaSeekBar2.setProgress(bgAlpha);
        }

        // The guide overlay is shown while an element is selected.
        if (gridLine.getVisibility() == View.GONE) {
            gridLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies a sticker's alpha and hue into the bars. Any view closes the sticker panel, and
     * stickers and texts also close the effect and text panels.
     */
    public final void updatePanels(View view) {

        boolean isSticker = view instanceof StickerView;

        if (isSticker) {

            StickerView stickerView = (StickerView) view;

            int alphaProgress = stickerView.getAlphaProg();
            int hueProgress = stickerView.getHueProg();

            alphaSeekBar.setProgress(alphaProgress);
            hueSeekBar.setProgress(hueProgress);

        } else {
            bottomPanel.setVisibility(View.GONE);
        }

        if (isSticker) {
            bottomEffectPanel.setVisibility(View.GONE);
            layerPanel.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.GONE);
        }

        if (view instanceof StickerTextView) {
            bottomEffectPanel.setVisibility(View.GONE);
            layerPanel.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the list in a LoadingScreen fragment on the background container, replacing an earlier
     * one with the same tag, and adds it to the back stack so Back closes it.
     */
    @Override
    public final void onListLoaded(List list) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LoadingScreen loadingScreen = (LoadingScreen) fragmentManager.findFragmentByTag("back_category_frgm_2");
        if (loadingScreen != null) {
            fragmentTransaction.remove(loadingScreen);
        }
        fragmentTransaction.add(R.id.frameContainerBackground, new LoadingScreen(list), "back_category_frgm_2");
        fragmentTransaction.addToBackStack("back_category_frgm_2");
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the panel for the touched element and scrolls the canvas so the element stays above
     * it. Text opens the text panel when hidden and restores the saved opacity; a sticker opens
     * its panel with colour or hue tools by its colour type.
     */
    public final void showEditPanels(View view) {

        if (selectedView != null) {
            aiRemovalPanel.setVisibility(View.VISIBLE);
            alignToolsLayout.setVisibility(View.VISIBLE);
        }

        if (view instanceof StickerTextView) {

            float textRotation = view.getRotation();

            if (layerPanel.getVisibility() == View.GONE) {
                layerPanel.setVisibility(View.VISIBLE);
                layerPanel.startAnimation(fadeInAnimation);

                // Posted so the panel has been laid out before its position is measured.
                layerPanel.post(() -> scrollIntoView(view));
            }

            if (savedProgress != 0) {
                opacitySeekBar.setProgress(savedProgress);
            }
        }

        if (view instanceof StickerView && bottomPanel.getVisibility() == View.GONE) {

            // Appending an empty string turns a null colour type into "null", so the comparison
            // cannot throw.
            String type = ((StickerView) view).getColorType() + "";

            if (type.equals("white")) {
                bottomLayout.setVisibility(View.VISIBLE);
                stickHueLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.GONE);
                stickHueLayout.setVisibility(View.VISIBLE);
            }

            bottomPanel.setVisibility(View.VISIBLE);
            bottomPanel.startAnimation(fadeInAnimation);

            bottomPanel.post(() -> scrollIntoView(view));
        }

        // The guides hide while a panel is open.
        if (gridLine.getVisibility() == View.VISIBLE) {
            gridLine.setVisibility(View.GONE);
        }

        if (aiRemovalPanel.getVisibility() == View.GONE) {
            aiRemovalPanel.startAnimation(fadeOutAnimation);
            aiRemovalPanel.setVisibility(View.GONE);
        }
    }

    public void removeScrollViewPosition(View view) {

        int viewLocation[] = new int[2];

        float viewWidth = view.getWidth();
        float viewHeight = view.getHeight();

        float viewAngle;
        if (view instanceof StickerView) {
            viewAngle = view.getRotation();
        } else {
            viewAngle = view.getRotation();
        }

        float viewX = view.getX();
        float viewY = view.getY();

        float positionX = viewX;
        float positionY = viewY + viewLocation[1] - bgIndex;

        float x1 = positionX;
        float x3 = positionX + viewWidth;

        float y1 = positionY;
        float y3 = positionY + viewHeight;

        // Rotating the view's rectangle about its centre and taking mapRect's result gives the
        // axis-aligned box the rotated view covers; rectTop is its upper edge.
        Matrix matrix = new Matrix();
        RectF sourceRect = new RectF(x1, y1, x3, y3);

        float centerFrameX = x1 + viewWidth / 2;
        float centerFrameY = y1 + viewHeight / 2;

        matrix.postRotate(viewAngle, centerFrameX, centerFrameY);
        matrix.mapRect(sourceRect);

        float rectTop = Math.min(sourceRect.top, sourceRect.bottom);

        if (viewLocation[1] > rectTop) {

            int deltaY = (int) (viewLocation[1] - rectTop);

            int animateTo = 0;

            if (viewLocation[1] > 0) {

                try {

                    if (viewLocation[1] - (int) (deltaY) / 4 >= 0) {
                        return;
                    } else {
                        animateTo = 0;
                    }

                    bgIndex = animateTo;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Colours each bordered text's background, using the current background alpha bar.
     * backgroundDrawable becomes "0" and each matching child adds an undo snapshot.
     */
    public final void applyBgColor(int color) {
        int childCount = elementContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = elementContainer.getChildAt(i);
            if ((childAt instanceof StickerTextView) && ((StickerTextView) childAt).getBorderVisibility()) {
                ((StickerTextView) childAt).setBgAlpha(alphaSeekBar2.getProgress());
                ((StickerTextView) childAt).setBgColor(color);
                backgroundDrawable = "0";
                refreshElements();
            }
        }
    }

    // Works out how far the canvas has to scroll so the rotated element stays above the open edit panel.
    public void stickerScrollView(View view) {

        // Works in screen coordinates: the view's rotated bounding box is compared with the top of
        // the panel that opens for it, the removal panel for stickers and the align tools for
        // text. When the box bottom goes below that top, bgIndex becomes the overlap, enlarged
        // when it reaches maxTranslation.
        if (view != null) {

            // A 70 dp margin, 210 px at density 3.
            float dp100 = BitmapUtils.dpToPx(this, 70f);

            int[] viewLocation = new int[2];
            view.getLocationOnScreen(viewLocation);

            float viewWidth = view.getWidth();
            float viewHeight = view.getHeight();

            boolean isSticker = view instanceof StickerView;

            float rotation;
            if (isSticker) {
                rotation = view.getRotation();
            } else {
                rotation = view.getRotation();
            }

            float viewX = view.getX();
            float viewY = view.getY();

            // The on-screen y plus the view's y in its parent.
            float top = viewLocation[1] + viewY;

            float maxTranslation = viewLocation[1] - dp100;

            Matrix matrix = new Matrix();
            RectF sourceRect = new RectF(viewX, top, viewX + viewWidth, top + viewHeight);

            float centerX = viewX + viewWidth / 2;
            float centerY = top + viewHeight / 2;

            // The rectangle is rotated about its centre, and its bottom is the lower edge of the
            // covered area.
            matrix.postRotate(rotation, centerX, centerY);
            matrix.mapRect(sourceRect);

            float rectBottom = Math.max(sourceRect.top, sourceRect.bottom);

            int[] toolsLoc = new int[2];
            if (isSticker) {
                aiRemovalPanel.getLocationOnScreen(toolsLoc);
            } else {
                alignToolsLayout.getLocationOnScreen(toolsLoc);
            }

            float toolsTop = toolsLoc[1];

            if (rectBottom > toolsTop) {

                int deltaY = (int) (rectBottom - toolsTop);

                int newPos = deltaY;

                bgIndex = (int) newPos;

                if (!(bgIndex < maxTranslation)) {

                    // Example: box bottom 1800, panel top 1500 and on-screen y 400 at density 3
                    // give an overlap of 300 and maxTranslation 190; 300 is not under 190, so
                    // bgIndex becomes 300 + (1800 − 190 − 1500) = 410.
                    newPos = deltaY + (int) (rectBottom - maxTranslation - toolsTop);
                }
                bgIndex = (int) newPos;
            }
        }
    }

    /**
     * Colours each bordered element: text gets the text colour and its picker is updated, stickers
     * get the tint and theirs. Each match also calls refreshElements, so the undo list gains one
     * snapshot per changed element.
     */
    public final void applyTextColor(int color) {
        ViewGroup viewGroup = elementContainer;
        if (viewGroup != null) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = elementContainer.getChildAt(i);
                if ((childAt instanceof StickerTextView) && ((StickerTextView) childAt).getBorderVisibility()) {
                    ((StickerTextView) childAt).setTextColor(color);
                    this.colorU = color;
                    borderColorPicker.setSelectedColor(color);
                    refreshElements();
                }
                if ((childAt instanceof StickerView) && ((StickerView) childAt).getBorderVisbilty()) {
                    ((StickerView) childAt).setColor(color);
                    this.borderColor = color;
                    borderColorPicker2.setSelectedColor(color);
                    refreshElements();
                }
            }
        }
    }

    /**
     * Moves each bordered element 2 px in the named direction ("incrX", "decX", "incrY", "decY";
     * other text moves nothing), then updates the centre guides for it.
     */
    public final void moveSelected(String str) {
        int childCount = elementContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = elementContainer.getChildAt(i);
            if ((childAt instanceof StickerTextView) && ((StickerTextView) childAt).getBorderVisibility()) {
                if (str.equals("incrX")) {
                    childAt.setX(childAt.getX() + 2.0f);
                }
                if (str.equals("decX")) {
                    childAt.setX(childAt.getX() - 2.0f);
                }
                if (str.equals("incrY")) {
                    childAt.setY(childAt.getY() + 2.0f);
                }
                if (str.equals("decY")) {
                    childAt.setY(childAt.getY() - 2.0f);
                }
            }
            if ((childAt instanceof StickerView) && ((StickerView) childAt).getBorderVisbilty()) {
                if (str.equals("incrX")) {
                    childAt.setX(childAt.getX() + 2.0f);
                }
                if (str.equals("decX")) {
                    childAt.setX(childAt.getX() - 2.0f);
                }
                if (str.equals("incrY")) {
                    childAt.setY(childAt.getY() + 2.0f);
                }
                if (str.equals("decY")) {
                    childAt.setY(childAt.getY() - 2.0f);
                }
            }
            // Non-bordered children skip the guide update.
            if (!((childAt instanceof StickerTextView && ((StickerTextView) childAt).getBorderVisibility()) || (childAt instanceof StickerView && ((StickerView) childAt).getBorderVisbilty()))) continue;
            // Show the centre guide lines when the element's centre lies within a pixel of the canvas centre.
            float measuredHeight = (float) canvasLayout.getHeight();
            // Element centre in the canvas, using integer halves of its size.
            int centerX = (int) (childAt.getX() + ((float) (childAt.getWidth() / 2)));
            int centerY = (int) (childAt.getY() + ((float) (childAt.getHeight() / 2)));
            float elementCenterX = (float) centerX;
            float halfWidth = ((float) canvasLayout.getWidth()) / 2.0f;
            boolean showHorizontal = true;
            Boolean centeredY = null;
            // The centre counts as matched within 1 px: on a 1080-wide canvas a centre x strictly
            // between 539 and 541 shows the guide.
            Boolean centeredX = elementCenterX <= halfWidth + -1.0f || elementCenterX >= halfWidth + 1.0f ? null : Boolean.TRUE;
            float elementCenterY = (float) centerY;
            float halfHeight = measuredHeight / 2.0f;
            if (!(elementCenterY <= -1.0f + halfHeight || elementCenterY >= halfHeight + 1.0f)) {
                centeredY = Boolean.TRUE;
            }
            // Both matched shows both guides; only x shows (true, false); otherwise (false, true)
            // when y matches and (false, false) when neither does.
            if (centeredX != null && centeredY != null) {
                gridLine.showGuides(true, true);
            } else if (centeredX != null) {
                gridLine.showGuides(true, false);
            } else {
                GridLine line = gridLine;
                if (centeredY == null) {
                    showHorizontal = false;
                }
                line.showGuides(false, showHorizontal);
            }
        }
    }

    /**
     * Stores the bitmap as previewBitmap, lets showBackground display it on the UI thread, and
     * records how much the background shrinks to fit centerLayout so restored elements can scale
     * by the same ratios.
     */
    public final void applyBitmap(Bitmap bitmap, String str) {
        try {
            previewBitmap = bitmap;

            runOnUiThread(this::showBackground);

            try {

                float largeWidth = bitmap.getWidth();
                float largeHeight = bitmap.getHeight();

                // scaleY is the fitted width ÷ full width and zoomScale the fitted height ÷ full
                // height; if fitting fails the previous ratios stay.
                Bitmap mNewBitmap2 = BitmapUtils.resizeBitmap(bitmap, centerLayout.getWidth(), centerLayout.getHeight());

                float smallWidth = mNewBitmap2.getWidth();
                float smallHeight = mNewBitmap2.getHeight();

                scaleY = smallWidth / largeWidth;
                zoomScale = smallHeight / largeHeight;

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Any new background hides the blur layer.
            blurBackgroundView.setVisibility(View.GONE);
            if (str.equals("created")) {
                // a template's background: the main panel shows its blur bar
                sourceCreated = true;
                // StickerLoadTask clears the container and starts CategoryLoadTask, which places
                // the template's elements.
                new StickerLoadTask().execute("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyShadowColor(int color) {
        int childCount = elementContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = elementContainer.getChildAt(i);
            if ((childAt instanceof StickerTextView) && ((StickerTextView) childAt).getBorderVisibility()) {
                ((StickerTextView) childAt).setTextShadowColor(color);
                refreshElements();
            }
        }
    }

    /**
     * The sticker store replaces the sticker container and goes on the back stack, so Back or a
     * picked sticker closes it.
     */
    public final void showStickerFragment() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.replace(R.id.frameContainerSticker, new StickerCategoryFragment(), "frgSticker");
        fragmentTransaction.addToBackStack("frgSticker");
        fragmentTransaction.commit();
    }

    /**
     * Clears the container on the UI thread and starts CategoryLoadTask with categoryId. Only when
     * the sticker folder exists but listFiles returns null is no task started; every other branch
     * starts the same task.
     */
    public final class StickerLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // No background work; the result only triggers onPostExecute.
            return "yes";
        }

        @Override
        protected void onPostExecute(String s) {

            // Old elements go before the template's elements are added.
            elementContainer.removeAllViews();

            if (backImageUrl.equals("")) {

                new CategoryLoadTask().execute(new String[]{"" + categoryId});

            } else {

                final File external2 = new File(getFilesDir().getAbsolutePath(), ".Poster Design Stickers/category1");

                if (external2.exists()) {
                    File[] stkrList = external2.listFiles();

                    if (stkrList != null) {

                        if (stkrList.length >= 7) {

                            new CategoryLoadTask().execute(new String[]{"" + categoryId});

                        } else {
                            if (new File(backImageUrl).exists()) {

                                new CategoryLoadTask().execute(new String[]{"" + categoryId});

                            } else {

                                new CategoryLoadTask().execute(new String[]{"" + categoryId});
                            }
                        }
                    }
                } else {

                    if (new File(backImageUrl).exists()) {

                        new CategoryLoadTask().execute(new String[]{"" + categoryId});

                    } else {

                        new CategoryLoadTask().execute(new String[]{"" + categoryId});

                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {

        }
    }

    /**
     * Rebuilds the canvas after applyTemplate: doInBackground merges textInfoList and elementInfos
     * into elementMap by ORDER, and onPostExecute clears the container and adds views in ascending
     * ORDER, so undo and redo restore the layering.
     */
    public final class ElementLoadTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {

            // Built on the worker thread; AsyncTask runs onPostExecute only after doInBackground
            // returns, so the map is complete when read.
            elementMap = new HashMap<>();

            for (int i = 0; i < textInfoList.size(); i++) {

                TextInfo textInfo = textInfoList.get(i);

                elementMap.put(textInfo.getORDER(), textInfo);
            }

            for (int i = 0; i < elementInfos.size(); i++) {

                ElementInfo textInfo = elementInfos.get(i);

                elementMap.put(textInfo.getORDER(), textInfo);
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            elementContainer.removeAllViews();

            List<Integer> keys = new ArrayList<>(elementMap.keySet());

            // Sorted keys give bottom-to-top order, the order views must be added in.
            Collections.sort(keys);
            int size = keys.size();

            for (int i = 0; i < size; i++) {

                final Object obj = elementMap.get(keys.get(i));
                if (obj instanceof ElementInfo) {

                    final ElementInfo elementInfoObj = ((ElementInfo) obj);

                    String stickerName = elementInfoObj.getSTKR_PATH();

                    // An empty STKR_PATH means there is no file to check, so the view is added
                    // directly.
                    if (stickerName.equals("")) {

                        StickerView stickerView = new StickerView(CreatePosterActivity.this);
                        elementContainer.addView(stickerView);
                        stickerView.setCanvasSize(canvasWidth, canvasHeight);

                        float stageWidth = canvasLayout.getWidth();
                        float stageHeight = canvasLayout.getHeight();

                        stickerView.mainWidth = stageWidth;
                        stickerView.mainHeight = stageHeight;

                        stickerView.setComponentInfo(elementInfoObj);

                        int testId = AnimationConstants.defaultValue;
                        stickerView.setId(View.generateViewId());

                        // Scales the stored geometry by the background's fit ratios from
                        // applyBitmap.
                        stickerView.resize(scaleY, zoomScale);

                        stickerView.colorPanelListener = CreatePosterActivity.this;

                        // Restored elements start unselected.
                        stickerView.setBorderVisibility(false);
                        elementCount++;

                    } else {

                        final File external = new File(getFilesDir().getAbsolutePath() + ".Invitation Stickers/category1");
                        if (!external.exists()) {
                            // If the folder cannot be made, a toast shows and the loop stops, so
                            // the remaining elements and the button update are skipped.
                            if (!external.mkdirs()) {
                                Toast.makeText(CreatePosterActivity.this, getResources().getString(R.string.create_dir_err), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        if (new File(getFilesDir().getAbsolutePath() + ".Invitation Stickers/category1").exists()) {

                            File mFile = new File(stickerName);

                            if (mFile.exists()) {
                                StickerView stickerView = new StickerView(CreatePosterActivity.this);
                                elementContainer.addView(stickerView);

                                stickerView.setCanvasSize(canvasWidth, canvasHeight);

                                float stageWidth = canvasLayout.getWidth();
                                float stageHeight = canvasLayout.getHeight();

                                stickerView.mainWidth = stageWidth;
                                stickerView.mainHeight = stageHeight;

                                stickerView.setComponentInfo(elementInfoObj);

                                int testId = AnimationConstants.defaultValue;
                                stickerView.setId(View.generateViewId());

                                stickerView.resize(scaleY, zoomScale);

                                stickerView.colorPanelListener = CreatePosterActivity.this;

                                stickerView.setBorderVisibility(false);
                                elementCount++;
                            } else {
                                String name = mFile.getName().replace(".png", "");

                                // A missing file named under 7 characters (without ".png") sets
                                // canRender false and is skipped; a longer name counts as handled
                                // and shows the error toast once.
                                if (name.length() < 7) {

                                    canRender = false;

                                } else {

                                    if (canShowError) {
                                        canRender = true;
                                        Toast.makeText(CreatePosterActivity.this, "Something wrong 6...", Toast.LENGTH_SHORT).show();
                                        canShowError = false;
                                    }
                                    elementCount++;
                                }
                            }
                        } else {

                            File mFile = new File(stickerName);

                            if (mFile.exists()) {
                                StickerView stickerView = new StickerView(CreatePosterActivity.this);
                                elementContainer.addView(stickerView);

                                stickerView.setCanvasSize(canvasWidth, canvasHeight);

                                float stageWidth = canvasLayout.getWidth();
                                float stageHeight = canvasLayout.getHeight();

                                stickerView.mainWidth = stageWidth;
                                stickerView.mainHeight = stageHeight;

                                stickerView.setComponentInfo(elementInfoObj);

                                int testId = AnimationConstants.defaultValue;
                                stickerView.setId(View.generateViewId());

                                stickerView.resize(scaleY, zoomScale);

                                stickerView.colorPanelListener = CreatePosterActivity.this;

                                stickerView.setBorderVisibility(false);
                                elementCount++;
                            } else {
                                String name = mFile.getName().replace(".png", "");

                                if (name.length() < 7) {

                                    canRender = false;

                                } else {

                                    if (canShowError) {
                                        canRender = true;
                                        Toast.makeText(CreatePosterActivity.this, "Something wrong 7...", Toast.LENGTH_SHORT).show();
                                        canShowError = false;
                                    }
                                    elementCount++;
                                }
                            }
                        }
                    }

                } else {

                    // Text entries become text views with their stored info, scaled by the same
                    // ratios.
                    StickerTextView stickerText = new StickerTextView(CreatePosterActivity.this);
                    elementContainer.addView(stickerText);

                    TextInfo textInfo = ((TextInfo) obj);

                    stickerText.setTextInfo(textInfo);
                    int testId = AnimationConstants.defaultValue;
                    stickerText.setId(View.generateViewId());
                    stickerText.resize(scaleY, zoomScale);
                    stickerText.setOnTouchCallbackListener(CreatePosterActivity.this);
                    stickerText.setBorderVisibility(false);

                    // The activity's text state follows each restored text, so the last one in
                    // ORDER wins.
                    fontName = textInfo.getFONT_NAME();

                    int textColor = textInfo.getTEXT_COLOR();

                    int textShadowColor = textInfo.getSHADOW_COLOR();

                    shadowProgress = textInfo.getSHADOW_PROG();
                    textAlpha = textInfo.getTEXT_ALPHA();
                    backgroundDrawable = textInfo.getBG_DRAWABLE();
                    bgAlpha = textInfo.getBG_ALPHA();
                    float textRotation = textInfo.getROTATION();

                    int bgColor = textInfo.getBG_COLOR();

                    elementCount++;
                }
            }

            // Undo and redo buttons are shown once the canvas is rebuilt.
            backgroundImage2.setVisibility(View.VISIBLE);
            redoButton.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
    /**
     * Loads a background and hands it to processAndApply with key as the ratio. When no file
     * exists at profile, Glide loads url and the type becomes "Background"; a local file is
     * decoded, capped at the longer canvas side, and keeps url as the type.
     */
    public final void loadBackground(String key, String url, String extra) {
        File file = new File(profile);
        if (!file.exists()) {
            // No local file: load the background through Glide
            try {
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(url)
                        .apply(new RequestOptions())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                progressDialog.dismiss();
                                Toast.makeText(CreatePosterActivity.this, "Something wrong...", Toast.LENGTH_SHORT).show();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // previewBitmap holds the raw download until applyBitmap replaces
                                // it with the processed one.
                                previewBitmap = resource;
                                processAndApply(key, "Background", previewBitmap, extra);
                                return false;
                            }
                        }).submit();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            Uri uri = Uri.parse(profile);
            // The longer canvas side caps the decode, as in request 69.
            int maxDim = (int) Math.max(canvasWidth, canvasHeight);
            Bitmap bitmap;
            try {
                bitmap = BitmapUtils.scaleToMaxSize(maxDim, BitmapUtils.getBitmapFromUri(this, uri));
            } catch (Exception e) {
                e.printStackTrace();
                // A failed decode leaves bitmap null, and nothing is applied below.
                bitmap = null;
            }
            if (bitmap == null) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(this, "Something wrong...", Toast.LENGTH_SHORT).show();
                return;
            }
            processAndApply(key, url, bitmap, extra);

        }
    }

    public final int percentOfHeight(float topPercent, float bottomPercent) {
        // Converts a top and bottom in percent of canvas height to pixels and adds half again: 10
        // and 30 on a 2000 px canvas give 400 + 200 = 600.
        float heightDiff = (bottomPercent - topPercent) * canvasLayout.getHeight() / 100f;
        return (int) (heightDiff / 2f + (int) heightDiff);
    }

    public final int percentOfWidth(float leftPercent, float rightPercent) {
        // Width in pixels between two percents: 10 and 60 on a 1080 px canvas give 540.
        float widthDiff = (rightPercent - leftPercent) * canvasLayout.getWidth() / 100f;
        return (int) widthDiff;
    }

    public final void updateFilterColors() {
        // Undo is lit only with at least two snapshots, since the first is the base state; redo is
        // lit when the redo list is not empty.
        if (backgroundTemplates.size() > 1) {
            backgroundImage2.setColorFilter(getResources().getColor(R.color.select_ur, getTheme()));
        } else {
            backgroundImage2.setColorFilter(getResources().getColor(R.color.unselect_ur, getTheme()));
        }

        if (templates.size() > 0) {
            redoButton.setColorFilter(getResources().getColor(R.color.select_ur, getTheme()));
        } else {
            redoButton.setColorFilter(getResources().getColor(R.color.unselect_ur, getTheme()));
        }
    }

    /**
     * Copies a snapshot back into the activity's state and rebuilds the views through
     * ElementLoadTask; the background bitmap is not reloaded here.
     */
    public final void applyTemplate(TemplateInfo templateInfo) {
        categoryId = templateInfo.getTEMPLATE_ID();
        frameName = templateInfo.getFRAME_NAME();
        backImageUrl = templateInfo.getTEMP_PATH();
        ratio = templateInfo.getRATIO();
        profile = templateInfo.getPROFILE_TYPE();
        currentTag = templateInfo.getTEMPCOLOR();
        overlayName = templateInfo.getOVERLAY_NAME();
        // SEEK_VALUE must be integer text, as refreshElements writes it.
        seekValue = Integer.parseInt(templateInfo.getSEEK_VALUE());
        textInfoList = templateInfo.getTextInfoArrayList();
        elementInfos = templateInfo.getElementInfoArrayList();
        new ElementLoadTask().execute(categoryId + "");
    }

    public final void openCamera() {
        // The photo goes to a hidden file in the public DCIM folder, shared with the camera app
        // through the '<package>.provider' FileProvider; result 805 sends it to UCrop.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".temp.jpg");
        String auth = getPackageName() + ".provider";
        Uri outputUri = FileProvider.getUriForFile(this, auth, outputFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(cameraIntent, 805);
    }

    /**
     * Deletes each bordered element. The loop runs from the top index down, so a removal does not
     * shift the indices still to visit; postRefresh then records the result and the main bar
     * returns.
     */
    public final void clearSelection() {
        if (bottomPanel.getVisibility() == View.VISIBLE) {
            bottomPanel.startAnimation(fadeOutAnimation);
            bottomPanel.setVisibility(View.GONE);
        }
        if (layerPanel.getVisibility() == View.GONE) {
            layerPanel.startAnimation(fadeOutAnimation);
            layerPanel.setVisibility(View.GONE);
        }
        gridLine.setVisibility(View.GONE);
        int count = elementContainer.getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            View child = elementContainer.getChildAt(i);
            if (child instanceof StickerTextView && ((StickerTextView) child).getBorderVisibility()) {
                elementContainer.removeView(child);
            }
            if (child instanceof StickerView && ((StickerView) child).getBorderVisbilty()) {
                elementContainer.removeView(child);
            }
        }
        postRefresh();
        showMainPanel();
    }

    public final void pickImage() {
        // Result 807 sends the picked image to UCrop.
        Intent intent = new Intent();
        // Show only images, no videos or anything else
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // Always show the chooser
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), 807);
    }

    /**
     * Returns to the main bar: closes the sticker and text panels, shows the tail controls for
     * template backgrounds, fades in the removal panel if hidden, then clears borders and tool
     * panels.
     */
    public final void showMainPanel() {
        if (bottomPanel.getVisibility() == View.VISIBLE) {
            bottomPanel.startAnimation(fadeOutAnimation);
            bottomPanel.setVisibility(View.GONE);
        }
        if (layerPanel.getVisibility() == View.VISIBLE) {
            layerPanel.startAnimation(fadeOutAnimation);
            layerPanel.setVisibility(View.GONE);
        }
        // Only a template background ("created") shows the tail controls.
        if (sourceCreated) {
            handleTailsLayout.setVisibility(View.VISIBLE);
        }
        if (aiRemovalPanel.getVisibility() == View.GONE) {
            aiRemovalPanel.clearAnimation();
            layerPanel.clearAnimation();
            aiRemovalPanel.setVisibility(View.VISIBLE);
            aiRemovalPanel.startAnimation(fadeInAnimation);
        }
        bottomPanel.clearAnimation();
        layerPanel.clearAnimation();
        hideBorders();
        resetToolPanels();
    }

    /**
     * Deselects everything. Tools find their target by border visibility, so after this call no
     * tool acts on any element.
     */
    public final void hideBorders() {
        gridLine.setVisibility(View.GONE);
        if (elementContainer != null) {
            int count = elementContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = elementContainer.getChildAt(i);
                if (child instanceof StickerTextView) {
                    ((StickerTextView) child).setBorderVisibility(false);
                }
                if (child instanceof StickerView) {
                    ((StickerView) child).setBorderVisibility(false);
                }
            }
        }
    }

    /**
     * The same watermark layout as showRemoveWatermarkDialog, but the left button goes to
     * BottomSheetClickListener mode 1 and "no" only dismisses.
     */
    public final void showWatermarkDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogRateTheme);
        final ButtonPairBinding widgetSettingDialogBinding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.dialog_remove_watermark, null, false);
        dialog.setContentView(widgetSettingDialogBinding.getRoot());
        final int width = this.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setLayout((int) (width * 0.9), -2);
        widgetSettingDialogBinding.btnRight.setText(this.getString(R.string.no));
        widgetSettingDialogBinding.btnLeft.setOnClickListener(new BottomSheetClickListener(this, 1, dialog));
        widgetSettingDialogBinding.btnRight.setOnClickListener(new DialogDismissListener2(dialog, 0));
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * From API 33 media access uses READ_MEDIA_IMAGES instead of the storage permissions, so the
     * requested set depends on the version. All granted leads to the save sheet, any permanently
     * denied to the settings dialog; these cannot both happen. The rationale step continues the
     * request at once.
     */
    public final void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 33) { // API 33
            Dexter.withContext(this)
                    .withPermissions(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                onPermissionsGranted();
                            }

                            if (report.isAnyPermissionPermanentlyDenied()) {
                                showPermissionDialog(CreatePosterActivity.this);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    })
                    .withErrorListener(new ColorPickCallback(this, 2))
                    .onSameThread()
                    .check();
        } else {
            // Below API 33
            Dexter.withContext(this)
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                onPermissionsGranted();
                            }
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                showPermissionDialog(CreatePosterActivity.this);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    })
                    .withErrorListener(new PosterBackgroundPicker(this, 2))
                    .onSameThread()
                    .check();
        }

    }

    /**
     * Posts the undo snapshot, or runs it at once on the UI thread.
     */
    public final void postRefresh() {
        runOnUiThread(this::refreshElements);
    }

    public final void saveWithFormat(int format) {
        // 1 is PNG, 2 JPG and 3 PDF; any other value keeps the previous extension.
        switch (format) {
            case 1:
                outputExtension = ".png";
                break;
            case 2:
                outputExtension = ".jpg";
                break;
            case 3:
                outputExtension = ".pdf";
                break;
        }
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.please_wait));
        pd.setCancelable(false);
        pd.show();
        // SaveRunnable mode 6 runs on a new thread with the progress dialog;
        // SaveDialogDismissListener gets the dismissal.
        new Thread(new SaveRunnable(this, 6, pd)).start();
        pd.setOnDismissListener(new SaveDialogDismissListener(this));
    }

    /**
     * PNG and original size start highlighted and the checkbox checked. Each format and size
     * listener gets the save button and its own view first, then the others, and the save button
     * goes to BottomSheetClickListener with the dialog.
     */
    public final void showSaveDialog() {
        // Initialize the BottomSheetDialog
        BottomSheetDialog dialog = new BottomSheetDialog(this);

        // Inflate the custom layout
        View view1 = getLayoutInflater().inflate(R.layout.dialog_save_template, null);
        dialog.setContentView(view1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // Init Views
        AppCompatTextView jpgBtn = view1.findViewById(R.id.txtJpg);
        AppCompatTextView pngBtn = view1.findViewById(R.id.txtPng);
        AppCompatTextView pdfBtn = view1.findViewById(R.id.txtPdf);
        AppCompatTextView originalSize = view1.findViewById(R.id.txtOriginalDimension);
        AppCompatTextView hdSize = view1.findViewById(R.id.txtHdDimension);
        MaterialCheckBox checkBox = view1.findViewById(R.id.mtrSetDefault);
        MaterialButton saveButton = view1.findViewById(R.id.btnSaveTemplate);
        saveSheetShown = true;
        pngBtn.setTextColor(getResources().getColor(R.color.white, getTheme()));
        pngBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_select_formate));
        // The original size is the captured canvas size.
        if (backgroundBitmap != null) {
            originalSize.setText("Original (" + backgroundBitmap.getWidth() + " x " + backgroundBitmap.getHeight() + ")");
        }
        originalSize.setTextColor(getResources().getColor(R.color.white, getTheme()));
        originalSize.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_original));
        checkBox.setChecked(true);
        jpgBtn.setOnClickListener(new FormatSelectListener(this, saveButton, jpgBtn, pngBtn, pdfBtn));
        pngBtn.setOnClickListener(new PngSelectListener(this, saveButton, pngBtn, jpgBtn, pdfBtn));
        pdfBtn.setOnClickListener(new PdfSelectListener(this, saveButton, pdfBtn, jpgBtn, pngBtn));
        originalSize.setOnClickListener(new ButtonStyleClickListener(this, saveButton, originalSize, hdSize));
        hdSize.setOnClickListener(new TextAddClickListener(this, saveButton, hdSize, originalSize, 1));
        view1.findViewById(R.id.imgCloseSave).setOnClickListener(v -> dialog.dismiss());
        view1.findViewById(R.id.btnSaveTemplate).setOnClickListener(new BottomSheetClickListener(this, dialog));
        if (!isFinishing()) {
            dialog.show();
        }
    }


    @Override
    public final void onImagePicked(Uri uri) {
        // Closes the top fragment, then loads the URI through Glide with ImageTransformation;
        // BitmapLoadListener receives the bitmap.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        }
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(this).asBitmap().load(uri);
        ImageTransformation bitmapTransform = new ImageTransformation(this);
        bitmapRequest.apply(new RequestOptions().transform(bitmapTransform)).listener(new BitmapLoadListener(this)).submit();
    }

    /**
     * Marks the edit label and pressed edit icon as selected, with every other text label and icon
     * plain.
     */
    public final void highlightEditControl() {
        TextView title = this.editControlLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_select, title);

        final TextView title2 = this.editLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title2);

        final TextView title3 = this.colorMenuLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title3);

        final TextView title4 = this.spaceTab;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title4);

        final TextView title5 = this.opacityTab;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title5);

        final TextView title6 = this.controlMenuLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title6);

        final TextView title7 = this.fontsTab;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title7);

        final TextView title8 = this.shadowControlLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title8);

        final TextView title9 = this.bgControlLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title9);
        this.editIcon.setImageResource(R.drawable.btn_edit_press);
        this.fontsIcon.setImageResource(R.drawable.btn_fonts);
        this.colorIcon.setImageResource(R.drawable.btn_color_2);
        this.styleIcon.setImageResource(R.drawable.btn_style);
        this.spaceIcon.setImageResource(R.drawable.btn_space);
        this.controlIcon.setImageResource(R.drawable.btn_control);
        this.opacityIcon.setImageResource(R.drawable.btn_opacity);
        this.shadowIcon.setImageResource(R.drawable.btn_shadow);
        this.backgroundIcon.setImageResource(R.drawable.btn_bg);

    }

    /**
     * Marks editLabel (bound to txtFontsControl) and the pressed fonts icon as selected, with the
     * rest plain.
     */
    public final void highlightEditLabel() {
        TextView title = this.editLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_select, title);

        final TextView title2 = this.editControlLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title2);

        final TextView title3 = this.colorMenuLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title3);

        final TextView title4 = this.spaceTab;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title4);

        final TextView title5 = this.opacityTab;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title5);

        final TextView title6 = this.controlMenuLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title6);

        final TextView title7 = this.fontsTab;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title7);

        final TextView title8 = this.shadowControlLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title8);

        final TextView title9 = this.bgControlLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title9);

        this.fontsIcon.setImageResource(R.drawable.btn_fonts_press);
        this.editIcon.setImageResource(R.drawable.btn_edit);
        this.colorIcon.setImageResource(R.drawable.btn_color_2);
        this.styleIcon.setImageResource(R.drawable.btn_style);
        this.spaceIcon.setImageResource(R.drawable.btn_space);
        this.controlIcon.setImageResource(R.drawable.btn_control);
        this.opacityIcon.setImageResource(R.drawable.btn_opacity);
        this.shadowIcon.setImageResource(R.drawable.btn_shadow);
        this.backgroundIcon.setImageResource(R.drawable.btn_bg);
    }
    /**
     * Marks opacityTab, bound to txtSpaceControl, and the pressed space icon as selected.
     */
    public final void showSpaceTab() {
        ViewStyler.applyTextColor(this, getResources(), R.color.text_select, opacityTab);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, spaceTab);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, colorMenuLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, editControlLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, editLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, controlMenuLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, fontsTab);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, shadowControlLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, bgControlLabel);
        this.spaceIcon.setImageResource(R.drawable.btn_space_press);
        this.styleIcon.setImageResource(R.drawable.btn_style);
        this.colorIcon.setImageResource(R.drawable.btn_color_2);
        this.fontsIcon.setImageResource(R.drawable.btn_fonts);
        this.editIcon.setImageResource(R.drawable.btn_edit);
        this.controlIcon.setImageResource(R.drawable.btn_control);
        this.opacityIcon.setImageResource(R.drawable.btn_opacity);
        this.shadowIcon.setImageResource(R.drawable.btn_shadow);
        this.backgroundIcon.setImageResource(R.drawable.btn_bg);
    }

    /**
     * Sticker tabs: marks the control tab and icon as selected, with the other four plain.
     */
    public final void showControlTab() {
        this.controlTabIcon.setImageResource(R.drawable.btn_control_press);
        this.shadowTabIcon.setImageResource(R.drawable.btn_shadow);
        this.colorTabIcon.setImageResource(R.drawable.btn_color_2);
        this.opacityTabIcon.setImageResource(R.drawable.btn_opacity);
        this.rotation3dControlIcon.setImageResource(R.drawable.btn_rotation_3d);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_select, controlTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, shadowTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, colorTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, opacityTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, rotation3dControlLabel);
    }

    @Override
    public final void onTextChanged(String text) {
        // Non-empty text becomes a new selected text element with no font change; backImagePath
        // becomes "colored" and the top fragment closes. Empty text does nothing.
        if (!text.equals("")) {
            this.backImagePath = "colored";
            applyTextEdit(null, "", text);
            getSupportFragmentManager().popBackStack();
        }
    }


    /**
     * Marks the 3D rotation tab as selected, with the other sticker tabs plain.
     */
    public final void showRotationTab() {
        this.rotation3dControlIcon.setImageResource(R.drawable.btn_rotation_3d_press);
        this.opacityTabIcon.setImageResource(R.drawable.btn_opacity);
        this.colorTabIcon.setImageResource(R.drawable.btn_color_2);
        this.shadowTabIcon.setImageResource(R.drawable.btn_shadow);
        this.controlTabIcon.setImageResource(R.drawable.btn_control);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_select, rotation3dControlLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, opacityTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, colorTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, shadowTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, controlTabLabel);
    }


    /**
     * Marks the colour tab as selected.
     */
    public final void showColorTab() {
        this.colorTabIcon.setImageResource(R.drawable.btn_color_2_press);
        this.shadowTabIcon.setImageResource(R.drawable.btn_shadow);
        this.controlTabIcon.setImageResource(R.drawable.btn_control);
        this.opacityTabIcon.setImageResource(R.drawable.btn_opacity);
        this.rotation3dControlIcon.setImageResource(R.drawable.btn_rotation_3d);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_select, colorTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, shadowTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, controlTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, opacityTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, rotation3dControlLabel);
    }


    /**
     * Marks the hue tab, which uses the shadow icon, as selected.
     */
    public final void showShadowTab() {
        this.shadowTabIcon.setImageResource(R.drawable.btn_shadow_press);
        this.controlTabIcon.setImageResource(R.drawable.btn_control);
        this.colorTabIcon.setImageResource(R.drawable.btn_color_2);
        this.opacityTabIcon.setImageResource(R.drawable.btn_opacity);
        this.rotation3dControlIcon.setImageResource(R.drawable.btn_rotation_3d);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_select, shadowTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, controlTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, colorTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, opacityTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, rotation3dControlLabel);
    }

    /**
     * Marks the opacity tab as selected.
     */
    public final void showOpacityTab() {
        this.opacityTabIcon.setImageResource(R.drawable.btn_opacity_press);
        this.colorTabIcon.setImageResource(R.drawable.btn_color_2);
        this.shadowTabIcon.setImageResource(R.drawable.btn_shadow);
        this.controlTabIcon.setImageResource(R.drawable.btn_control);
        this.rotation3dControlIcon.setImageResource(R.drawable.btn_rotation_3d);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_select, opacityTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, colorTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, shadowTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, controlTabLabel);
        ViewStyler.applyTextColor(this, getResources(), R.color.text_unselect, rotation3dControlLabel);
    }
    /**
     * Copies a saved template's fields from savedItems into the activity in doInBackground and,
     * for "USER" templates, starts the background load in onPostExecute; other types leave the
     * progress dialog up.
     */
    public final class TemplateLoadTask extends AsyncTask {
        public int templateIndex = 0;

        public TemplateLoadTask() {
        }

        @Override
        public final Object doInBackground(Object... objects) {
            // A raw AsyncTask: callers must pass Strings, the first being the savedItems index
            // when catId is 0.
            String[] strArr = (String[]) objects;
            if (CreatePosterActivity.this.catId == 0) {
                this.templateIndex = Integer.parseInt(strArr[0]);
            } else {
                this.templateIndex = 0;
            }
            // An index past savedItems throws here on the worker thread.
            TemplateInfo template_info = (TemplateInfo) CreatePosterActivity.this.savedItems.get(this.templateIndex);
            CreatePosterActivity.this.categoryId = template_info.getTEMPLATE_ID();
            CreatePosterActivity.this.frameName = template_info.getFRAME_NAME();
            CreatePosterActivity.this.backImageUrl = template_info.getTEMP_PATH();
            CreatePosterActivity.this.ratio = template_info.getRATIO();
            CreatePosterActivity.this.profile = template_info.getPROFILE_TYPE();
            String seekVal = template_info.getSEEK_VALUE();
            CreatePosterActivity.this.currentTag = template_info.getTEMPCOLOR();
            CreatePosterActivity.this.overlayName = template_info.getOVERLAY_NAME();
            CreatePosterActivity.this.seekValue = Integer.parseInt(seekVal);
            return Boolean.TRUE;
        }

        @Override
        public final void onPostExecute(Object objects) {
            Boolean success = (Boolean) objects;
            super.onPostExecute(success);
            TemplateInfo template_info = (TemplateInfo) CreatePosterActivity.this.savedItems.get(this.templateIndex);
            // With catId set, the frame name is loaded through loadBackground; otherwise
            // loadBackgroundImage loads backImageUrl with it also as the type.
            if (template_info.getTYPE().equals("USER")) {
                if (CreatePosterActivity.this.catId != 0) {
                    CreatePosterActivity.this.loadBackground(CreatePosterActivity.this.ratio, CreatePosterActivity.this.frameName, "created");
                } else {
                    CreatePosterActivity.this.loadBackgroundImage(CreatePosterActivity.this.ratio, CreatePosterActivity.this.backImageUrl, "created");
                }
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            CreatePosterActivity.this.progressDialog = new ProgressDialog(CreatePosterActivity.this);
            CreatePosterActivity.this.progressDialog.setMessage(CreatePosterActivity.this.getResources().getString(R.string.please_wait));
            CreatePosterActivity.this.progressDialog.setCancelable(false);
            if (!CreatePosterActivity.this.isFinishing()) {
                CreatePosterActivity.this.progressDialog.show();
            }
        }
    }

    /**
     * Builds the text and sticker infos for the current template: from the database by categoryId
     * when catId is 0, or from the intent extras, with contact placeholders replaced by the saved
     * business profile. onPostExecute adds one view per element in ascending ORDER and closes the
     * dialog once each element is counted.
     */
    public final class CategoryLoadTask extends AsyncTask {
        public CategoryLoadTask() {
        }

        @Override
        public final Object doInBackground(Object... objects) {
            ArrayList<TextInfo> textInfos;
            ArrayList<ElementInfo> elementInfos;
            String[] strArr = (String[]) objects;
            try {
                PosterDbHelper db = new PosterDbHelper(CreatePosterActivity.this.getApplicationContext());
                if (CreatePosterActivity.this.catId == 0) {
                    textInfos = db.getTextInfos(CreatePosterActivity.this.categoryId);
                    elementInfos = db.getElementInfos(CreatePosterActivity.this.categoryId);
                } else {
                    textInfos = new ArrayList<>();
                    elementInfos = new ArrayList<>();
                    Gson gsonHelper = new Gson();
                    String businessList = CreatePosterActivity.this.flipController.getBusinessList();
                    Object obj = gsonHelper.fromJson(businessList, BusinessProfile.class);
                    // Primitives.wrap returns a non-primitive class unchanged, so this is a
                    // checked cast; Gson returns null for a null JSON string.
                    BusinessProfile businessProfile = (BusinessProfile) Primitives.wrap(BusinessProfile.class).cast(obj);
                    if (CreatePosterActivity.this.isNewTemplate == 0) {
                        // Positions and sizes are given in percent of the canvas
                        for (int i2 = 0; i2 < CreatePosterActivity.this.stickerInfos.size(); i2++) {
                            // t3 = (width% − x%) × canvas width / 100: x 10 and width 60 on a 1080
                            // px canvas give 540.
                            int t3 = (int) (((Float.valueOf(((Sticker_info) CreatePosterActivity.this.stickerInfos.get(i2)).getSt_width()) - Float.valueOf(((Sticker_info) CreatePosterActivity.this.stickerInfos.get(i2)).getSt_x_pos())) * CreatePosterActivity.getCanvasLayout(CreatePosterActivity.this).getWidth()) / 100.0f);
                            int t4 = (int) (((Float.valueOf(((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i2)).getSt_height()) - Float.valueOf(((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i2)).getSt_y_pos())) * CreatePosterActivity.getCanvasLayout(CreatePosterActivity.this).getHeight()) / 100.0f);
                            // Sizes under 10 become 20 and 11 to 20 become 35; exactly 10 and
                            // anything above 20 stay.
                            int t5 = t3 < 10 ? 20 : (t3 <= 10 || t3 > 20) ? t3 : 35;
                            int t6 = t4 < 10 ? 20 : (t4 <= 10 || t4 > 20) ? t4 : 35;
                            String firstSticker = ((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i2)).getSt_field2() != null ? ((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i2)).getSt_field2() : "null";
                            // A blank or missing rotation means 0.
                            float rotation = ((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i2)).getSt_rotation() == null || ((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i2)).getSt_rotation().equals("") ? 0.0f : Float.parseFloat(((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i2)).getSt_rotation());
                            // The position is x% and y% of the canvas; ORDER comes from
                            // getSt_order, which must be integer text.
                            ElementInfo element_info = new ElementInfo(CreatePosterActivity.getPosId(CreatePosterActivity.this), (CreatePosterActivity.this.canvasLayout.getWidth() * Float.parseFloat(((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i2)).getSt_x_pos())) / 100.0f, (CreatePosterActivity.this.canvasLayout.getHeight() * Float.parseFloat(((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i2)).getSt_y_pos())) / 100.0f,
                                    t5, t6, rotation, 0.0f,
                                    "", "STICKER", Integer.parseInt(((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i2)).getSt_order()),
                                    0, 255, 0, 0,
                                    0, 0, ((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i2)).getSt_image(),
                                    "colored", 1, 0,
                                    firstSticker, "", "",
                                    null, null);
                            elementInfos.add(element_info);
                        }
                        for (int i = 0; i < CreatePosterActivity.this.textInfoItems.size(); i++) {
                            String txtReplace;
                            if (businessProfile != null) {
                                if (CreatePosterActivity.this.textInfoItems.get(i).getText().contains("+123")){
                                    txtReplace = ((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getText().replace(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getText(), businessProfile.bMoNumber);
                                } else if (((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getText().contains("info@")) {
                                    txtReplace = ((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getText().replace(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getText(), businessProfile.bEmail);
                                } else if (((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getText().contains("WWW.") || ((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getText().contains("www.")) {
                                    txtReplace = ((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getText().replace(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getText(), businessProfile.bWebsite);
                                } else {
                                    txtReplace = ((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getText();
                                }
                            } else {
                                txtReplace = CreatePosterActivity.this.textInfoItems.get(i).getText();
                            }
                            // -16777216 is 0xFF000000, opaque black. Width uses percentOfWidth and
                            // height percentOfHeight from the percents.
                            TextInfo textInfo = new TextInfo(CreatePosterActivity.getPosId(CreatePosterActivity.this), txtReplace, ((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getFont_family(), Color.parseColor(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getTxt_color()), 100, -16777216,
                                    0, "0",
                                    -16777216, 0, (CreatePosterActivity.this.canvasLayout.getWidth() * Float.parseFloat(CreatePosterActivity.this.textInfoItems.get(i).getTxt_x_pos())) / 100.0f, (CreatePosterActivity.this.canvasLayout.getHeight() * Float.parseFloat(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getTxt_y_pos())) / 100.0f, CreatePosterActivity.this.percentOfWidth(Float.parseFloat(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getTxt_x_pos()), Float.parseFloat(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getTxt_width())), CreatePosterActivity.this.percentOfHeight(Float.parseFloat(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getTxt_y_pos()), Float.parseFloat(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getTxt_height())), Float.parseFloat(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getTxt_rotation()), "TEXT", Integer.parseInt(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i)).getTxt_order()), 0, 0,
                                    0, 0,
                                    0, "", "",
                                    "");
                            textInfos.add(textInfo);
                        }
                    } else {
                        // Positions and sizes are given in pixels of a 1080 wide poster
                        for (int i1 = 0; i1 < CreatePosterActivity.this.stickerInfos.size(); i1++) {
                            // Width scales by screen width / 1080, height by screen height / (1080
                            // / previewScale) with the divisor truncated to int. On a 1080×2400
                            // screen the divisor is 2400, so design pixels map one to one.
                            int t1 = (int) ((Float.parseFloat(((Sticker_info) CreatePosterActivity.this.stickerInfos.get(i1)).getSt_width()) / 1080.0f) * CreatePosterActivity.previewWidth);
                            int t2 = (int) ((Float.parseFloat(((Sticker_info) CreatePosterActivity.this.stickerInfos.get(i1)).getSt_height()) / ((int) (1080.0f / CreatePosterActivity.previewScale))) * CreatePosterActivity.previewHeight);
                            // The same small-size rules as the percent branch.
                            int t7 = t1 < 10 ? 20 : (t1 <= 10 || t1 > 20) ? t1 : 35;
                            int t8 = t2 < 10 ? 20 : (t2 <= 10 || t2 > 20) ? t2 : 35;
                            String firstSticker = ((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i1)).getSt_field2() != null ? ((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i1)).getSt_field2() : "null";
                            float rotation = ((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i1)).getSt_rotation() == null || ((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i1)).getSt_rotation().equals("") ? 0.0f : Float.parseFloat(((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i1)).getSt_rotation());
                            ElementInfo elementInfo = new ElementInfo(CreatePosterActivity.getPosId(CreatePosterActivity.this), (Float.parseFloat(((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i1)).getSt_x_pos()) / 1080.0f) * CreatePosterActivity.previewWidth, (Float.parseFloat(((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i1)).getSt_y_pos()) / ((int) (1080.0f / CreatePosterActivity.previewScale))) * CreatePosterActivity.previewHeight, t7, t8, rotation, 0.0f, "", "STICKER", Integer.parseInt(((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i1)).getSt_order()), 0, 255, 0, 0, 0, 0, ((Sticker_info) CreatePosterActivity.getStickerInfos(CreatePosterActivity.this).get(i1)).getSt_image(), "colored", 1, 0, firstSticker, "", "", null, null);
                            elementInfos.add(elementInfo);
                        }

                        for (int i3 = 0; i3 < CreatePosterActivity.this.textInfoItems.size(); i3++) {
                            String textInfoName;
                            if (businessProfile != null) {
                                if (CreatePosterActivity.this.textInfoItems.get(i3).getText().contains("+123")){
                                    textInfoName = CreatePosterActivity.this.textInfoItems.get(i3).getText().replace(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getText(), businessProfile.bMoNumber);
                                } else if (CreatePosterActivity.this.textInfoItems.get(i3).getText().contains("info@")){
                                    textInfoName = ((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getText().replace(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getText(), businessProfile.bEmail);
                                } else if (((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getText().contains("WWW.") || ((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getText().contains("www.")){
                                    textInfoName = ((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getText().replace(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getText(), businessProfile.bWebsite);
                                } else {
                                    textInfoName = ((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getText();
                                }
                            } else
                                textInfoName = CreatePosterActivity.this.textInfoItems.get(i3).getText();

                            TextInfo textInfo2 = new TextInfo(CreatePosterActivity.getPosId(CreatePosterActivity.this), textInfoName, ((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getFont_family(),
                                    Color.parseColor(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getTxt_color()), 100, -16777216, 0, "0",
                                    -16777216, 0, (Float.valueOf(CreatePosterActivity.this.textInfoItems.get(i3).getTxt_x_pos()) / 1080.0f) * CreatePosterActivity.previewWidth, (Float.valueOf(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getTxt_y_pos()) / ((int) (1080.0f / CreatePosterActivity.previewScale))) * CreatePosterActivity.previewHeight,
                                    (int) ((Float.valueOf(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getTxt_width()) / 1080.0f) * CreatePosterActivity.previewWidth), (int) ((Float.valueOf(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getTxt_height()) / ((int) (1080.0f / CreatePosterActivity.previewScale))) * CreatePosterActivity.previewHeight),
                                    Float.parseFloat(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getTxt_rotation()),
                                    "TEXT", Integer.parseInt(((Text_info) CreatePosterActivity.getTextInfoItems(CreatePosterActivity.this).get(i3)).getTxt_order()), 0, 0, 0,
                                    0, 0,
                                    "", "", "");
                            textInfos.add(textInfo2);
                        }
                    }
                }
                db.close();
                // Results are kept, then merged into elementMap.
                CreatePosterActivity.this.elementList = elementInfos;
                CreatePosterActivity.this.pendingTextInfos = textInfos;
                // Texts go in first, so a sticker with the same ORDER replaces the text.
                CreatePosterActivity.this.elementMap = new HashMap<>();
                Iterator it = textInfos.iterator();
                while (it.hasNext()) {
                    TextInfo t = (TextInfo) it.next();
                    CreatePosterActivity.this.elementMap.put(t.getORDER(), t);
                }
                Iterator it1 = elementInfos.iterator();
                while (it1.hasNext()) {
                    ElementInfo e = (ElementInfo) it1.next();
                    CreatePosterActivity.this.elementMap.put(e.getORDER(), e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // TRUE is returned even after an exception; onPostExecute then works with whatever
            // elementMap holds.
            return Boolean.TRUE;
        }

        @Override
        public final void onPostExecute(Object result) {
            Boolean success = (Boolean) result;
            super.onPostExecute(success);
            try {
                // An empty map closes the dialog at once.
                if (CreatePosterActivity.this.elementMap == null || CreatePosterActivity.this.elementMap.size() == 0) {
                    CreatePosterActivity.this.progressDialog.dismiss();
                }
                // The layer hint shows after each load until 'poster_showcase' is set.
                if (!CreatePosterActivity.this.flipController.prefs.getBoolean("poster_showcase", false)) {
                    CreatePosterActivity.showLayerHint(CreatePosterActivity.this);
                }
                if (CreatePosterActivity.this.elementMap.size() != 0) {
                    ArrayList arrayList = new ArrayList(CreatePosterActivity.this.elementMap.keySet());
                    Collections.sort(arrayList);
                    int n = arrayList.size();
                    for (int i = 0; i < n; i++) {
                        Object object = CreatePosterActivity.this.elementMap.get(arrayList.get(i));
                        if (object instanceof ElementInfo) {
                            ElementInfo element_info = (ElementInfo) object;
                            String str = element_info.getSTKR_PATH();
                            // An empty STKR_PATH means no file to check; the view is added
                            // directly.
                            if (str.equals("")) {
                                try {
                                    StickerView stickerView = new StickerView(CreatePosterActivity.this);
                                    CreatePosterActivity.elementContainer.addView(stickerView);
                                    stickerView.setCanvasSize(CreatePosterActivity.this.canvasWidth, CreatePosterActivity.this.canvasHeight);
                                    float layout_width = CreatePosterActivity.this.canvasLayout.getWidth();
                                    float layout_height = CreatePosterActivity.this.canvasLayout.getHeight();
                                    stickerView.mainWidth = layout_width;
                                    stickerView.mainHeight = layout_height;
                                    stickerView.setFromAddText(false);
                                    stickerView.setComponentInfo((ElementInfo) object);
                                    int id = AnimationConstants.defaultValue;
                                    stickerView.setId(View.generateViewId());
                                    stickerView.resize(CreatePosterActivity.this.scaleY, CreatePosterActivity.this.zoomScale);
                                    stickerView.colorPanelListener = CreatePosterActivity.this;
                                    stickerView.setBorderVisibility(false);
                                    CreatePosterActivity.this.elementCount++;
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                File file = new File(CreatePosterActivity.this.getFilesDir().getAbsolutePath(), ".Poster Design Stickers/category1");
                                // The sticker folder is created on demand; failing that, a toast
                                // shows, the dialog closes and the remaining elements are not
                                // added.
                                if (file.exists() || file.mkdirs()) {
                                    if (new File(CreatePosterActivity.this.getFilesDir().getAbsolutePath(), ".Poster Design Stickers/category1").exists()) {
                                        File file2 = new File(str);
                                        if (file2.exists()) {
                                            StickerView stickerView = new StickerView(CreatePosterActivity.this);
                                            CreatePosterActivity.elementContainer.addView(stickerView);
                                            stickerView.setCanvasSize(CreatePosterActivity.this.canvasWidth, CreatePosterActivity.this.canvasHeight);
                                            float layout_width = CreatePosterActivity.this.canvasLayout.getWidth();
                                            float layout_height = CreatePosterActivity.this.canvasLayout.getHeight();
                                            stickerView.mainWidth = layout_width;
                                            stickerView.mainHeight = layout_height;
                                            stickerView.setFromAddText(false);
                                            stickerView.setComponentInfo(element_info);
                                            int id = AnimationConstants.defaultValue;
                                            stickerView.setId(View.generateViewId());
                                            stickerView.resize(CreatePosterActivity.this.scaleY, CreatePosterActivity.this.zoomScale);
                                            stickerView.colorPanelListener = CreatePosterActivity.this;
                                            stickerView.setBorderVisibility(false);
                                            CreatePosterActivity.this.elementCount++;
                                        } else if (file2.getName().replace(".png", "").length() < 7) {
                                            CreatePosterActivity.this.canRender = false;
                                            CreatePosterActivity.this.new StickerLoadTask2(object).execute(new String[]{file2.getName().replace(".png", "")});
                                        } else if (CreatePosterActivity.this.canShowError) {
                                            CreatePosterActivity.this.canRender = true;
                                            Toast.makeText(CreatePosterActivity.this, "Something wrong 4...", Toast.LENGTH_SHORT).show();
                                            CreatePosterActivity.this.canShowError = false;
                                            CreatePosterActivity.this.elementCount++;
                                        } else {
                                            CreatePosterActivity.this.elementCount++;
                                        }
                                    } else {
                                        File file3 = new File(str);
                                        if (file3.exists()) {
                                            StickerView stickerView = new StickerView(CreatePosterActivity.this);
                                            CreatePosterActivity.elementContainer.addView(stickerView);
                                            stickerView.setCanvasSize(CreatePosterActivity.this.canvasWidth, CreatePosterActivity.this.canvasHeight);
                                            float layout_width2 = CreatePosterActivity.this.canvasLayout.getWidth();
                                            float layout_height2 = CreatePosterActivity.this.canvasLayout.getHeight();
                                            stickerView.mainWidth = layout_width2;
                                            stickerView.mainHeight = layout_height2;
                                            stickerView.setFromAddText(false);
                                            stickerView.setComponentInfo(element_info);
                                            int id = AnimationConstants.defaultValue;
                                            stickerView.setId(View.generateViewId());
                                            stickerView.resize(CreatePosterActivity.this.scaleY, CreatePosterActivity.this.zoomScale);
                                            stickerView.colorPanelListener = CreatePosterActivity.this;
                                            stickerView.setBorderVisibility(false);
                                            CreatePosterActivity.this.elementCount++;
                                        } else if (file3.getName().replace(".png", "").length() < 7) {
                                            CreatePosterActivity.this.canRender = false;
                                            CreatePosterActivity.this.new StickerLoadTask2(object).execute(new String[]{file3.getName().replace(".png", "")});
                                        } else if (CreatePosterActivity.this.canShowError) {
                                            CreatePosterActivity.this.canRender = true;
                                            Toast.makeText(CreatePosterActivity.this, "Something wrong 5...", Toast.LENGTH_SHORT).show();
                                            CreatePosterActivity.this.canShowError = false;
                                            CreatePosterActivity.this.elementCount++;
                                        } else {
                                            CreatePosterActivity.this.elementCount++;
                                        }
                                    }
                                } else {
                                    Toast.makeText(CreatePosterActivity.this, CreatePosterActivity.this.getResources().getString(R.string.create_dir_err), Toast.LENGTH_SHORT).show();
                                    CreatePosterActivity.this.progressDialog.dismiss();
                                    return;
                                }
                            }
                        } else {
                            // Text entries become text views, scaled by the background's fit
                            // ratios.
                            StickerTextView textView1 = new StickerTextView(CreatePosterActivity.this);
                            CreatePosterActivity.elementContainer.addView(textView1);
                            float layout_width3 = CreatePosterActivity.this.canvasLayout.getWidth();
                            float layout_height3 = CreatePosterActivity.this.canvasLayout.getHeight();
                            textView1.mainWidth = layout_width3;
                            textView1.mainHeight = layout_height3;
                            textView1.setFromAddText(false);
                            TextInfo textInfo3 = (TextInfo) object;
                            textView1.setTextInfo(textInfo3);
                            int id2 = AnimationConstants.defaultValue;
                            textView1.setId(View.generateViewId());
                            textView1.resize(CreatePosterActivity.this.scaleY, CreatePosterActivity.this.zoomScale);
                            textView1.setOnTouchCallbackListener(CreatePosterActivity.this);
                            textView1.setBorderVisibility(false);
                            CreatePosterActivity.this.fontName = textInfo3.getFONT_NAME();
                            textInfo3.getTEXT_COLOR();
                            textInfo3.getSHADOW_COLOR();
                            CreatePosterActivity.this.shadowProgress = textInfo3.getSHADOW_PROG();
                            CreatePosterActivity.this.textAlpha = textInfo3.getTEXT_ALPHA();
                            CreatePosterActivity.this.backgroundDrawable = textInfo3.getBG_DRAWABLE();
                            CreatePosterActivity.this.bgAlpha = textInfo3.getBG_ALPHA();
                            textInfo3.getROTATION();
                            textInfo3.getBG_COLOR();
                            CreatePosterActivity.this.elementCount++;
                        }
                    }
                    // Runs once after the loop: the dialog closes only when every element is
                    // counted and no StickerLoadTask2 is pending; otherwise that task closes it.
                    if (CreatePosterActivity.this.elementMap.size() == CreatePosterActivity.this.elementCount && CreatePosterActivity.this.canRender) {
                        CreatePosterActivity.this.progressDialog.dismiss();
                        // A short shake of the container shows the loaded template.
                        YoYo.with(Techniques.Shake).duration(700L).repeat(1).playOn(CreatePosterActivity.elementContainer);
                    }
                    // TemplateRestoreTask mode 1 runs at once, since this is the UI thread.
                    CreatePosterActivity.this.runOnUiThread(new TemplateRestoreTask(CreatePosterActivity.this, 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
                CreatePosterActivity.this.progressDialog.dismiss();
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }
    // Saves a drawable sticker to its path, then adds a sticker view for it to the container.
    public final class StickerLoadTask2 extends AsyncTask<String, Void, Boolean> {
        /**
         * STKR_PATH of the element: the file that doInBackground writes and the sticker view then
         * uses.
         */
        public String stickerPath;
        /**
         * The ElementInfo to add once the file exists; typed Object because it comes from
         * elementMap.
         */
        public final Object elementInfo;

        public StickerLoadTask2(Object obj) {
            this.elementInfo = obj;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(String... strArr) {
            CreatePosterActivity activity = CreatePosterActivity.this;
            String str = strArr[0];
            this.stickerPath = ((ElementInfo) this.elementInfo).getSTKR_PATH();
            try {
                // The argument is a drawable resource name; an unknown name yields a null bitmap
                // or an exception, and the task reports false either way.
                Bitmap decodeResource = BitmapFactory.decodeResource(activity.getResources(), activity.getResources().getIdentifier(str, "drawable", activity.getPackageName()));
                if (decodeResource != null) {
                    return Boolean.valueOf(BitmapUtils.saveBitmap(activity, decodeResource, this.stickerPath));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Boolean.FALSE;
        }

        @Override
        public final void onPostExecute(Boolean valueOf) {
            super.onPostExecute(valueOf);
            CreatePosterActivity activity = CreatePosterActivity.this;

                // The element is counted before success is checked, so a failed save still counts.
                activity.elementCount++;
                // Equal counts release canRender, so the dialog may close.
                if (activity.elementMap.size() == activity.elementCount) {
                    activity.canRender = true;
                }
                if (valueOf.booleanValue()) {

                StickerView componentView = new StickerView(activity);

                    CreatePosterActivity.elementContainer.addView(componentView);
                    componentView.setCanvasSize(activity.canvasWidth, activity.canvasHeight);
                    float parentWidth = activity.canvasLayout.getWidth();
                    float parentHeight = activity.canvasLayout.getHeight();
                    componentView.mainWidth = parentWidth;
                    componentView.mainHeight = parentHeight;
                    {
                        componentView.setComponentInfo((ElementInfo) this.elementInfo);
                        int generateViewId = AnimationConstants.defaultValue;
                        componentView.setId(View.generateViewId());
                        componentView.resize(activity.scaleY, activity.zoomScale);
                        componentView.colorPanelListener = activity;

                        componentView.setBorderVisibility(false);
                    }
                }
                // Only the task that completes the count closes the dialog.
                if (activity.canRender) {
                    activity.progressDialog.dismiss();
                }

        }

    }

    /**
     * Shows the bitmap that applyBitmap stored as the poster background, with the canvas sized to
     * it, so element positions are measured against the picture.
     */
    public final void showBackground() {
        // A null previewBitmap clears the image and leaves the canvas size as it was.
        backgroundView.setImageBitmap(previewBitmap);
        if (previewBitmap != null) {
            ViewGroup.LayoutParams params = canvasLayout.getLayoutParams();
            params.width = previewBitmap.getWidth();
            params.height = previewBitmap.getHeight();
            canvasLayout.setLayoutParams(params);
        }
    }

    /**
     * Closes the text and sticker tool panels and the effect panel, and brings back the main bar.
     */
    public final void resetToolPanels() {
        // onDestroy sets these fields to null; the checks keep a late call from throwing.
        if (bottomEffectPanel != null) {
            bottomEffectPanel.setVisibility(View.GONE);
        }
        if (alignToolsLayout != null) {
            alignToolsLayout.setVisibility(View.GONE);
        }
        if (containerLayout != null && containerLayout.getVisibility() == View.VISIBLE) {
            hideContainer();
        }
    }

    /**
     * Records the current canvas as a template on the undo list; a new edit empties the redo list.
     */
    public final void refreshElements() {
        // Children are read in index order and each info gets its index as ORDER, so restoring
        // keeps the stacking.
        TemplateInfo templateInfo = new TemplateInfo();
        templateInfo.setTEMPLATE_ID(categoryId);
        templateInfo.setFRAME_NAME(frameName);
        templateInfo.setTEMP_PATH(backImageUrl);
        templateInfo.setRATIO(ratio);
        templateInfo.setPROFILE_TYPE(profile);
        templateInfo.setTEMPCOLOR(currentTag);
        templateInfo.setOVERLAY_NAME(overlayName);
        templateInfo.setSEEK_VALUE(String.valueOf(seekValue));
        ArrayList<TextInfo> texts = new ArrayList<>();
        ArrayList<ElementInfo> elements = new ArrayList<>();
        for (int i = 0; i < elementContainer.getChildCount(); i++) {
            View child = elementContainer.getChildAt(i);
            if (child instanceof StickerTextView) {
                TextInfo textInfo = ((StickerTextView) child).getTextInfo();
                textInfo.setORDER(i);
                textInfo.setTYPE("TEXT");
                texts.add(textInfo);
            } else if (child instanceof StickerView) {
                ElementInfo elementInfo = ((StickerView) child).getComponentInfo();
                elementInfo.setORDER(i);
                elementInfo.setTYPE("STICKER");
                elements.add(elementInfo);
            }
        }
        templateInfo.setTextInfoArrayList(texts);
        templateInfo.setElementInfoArrayList(elements);
        // The history has no size limit, and any new snapshot empties the redo list.
        backgroundTemplates.add(templateInfo);
        templates.clear();
        updateFilterColors();
    }

    /**
     * Steps back to the template before the newest one; the newest goes to the redo list.
     */
    public final void undoTemplate() {
        // With [A, B, C], undo leaves [A, B], puts C on the redo list and rebuilds from B.
        if (backgroundTemplates.size() > 1) {
            templates.add(backgroundTemplates.remove(backgroundTemplates.size() - 1));
            applyTemplate(backgroundTemplates.get(backgroundTemplates.size() - 1));
        }
    }

    // Shifts the canvas up by the offset stickerScrollView works out, so the element stays above
    // the panel that opened for it.
    public final void scrollIntoView(View view) {
        stickerScrollView(view);
        // Moves the canvas up by bgIndex px over 200 ms; zero keeps it in place.
        centerLayout.animate().translationY(-bgIndex).setDuration(200).start();
    }

    public final void resetScrollOffset() {
        bgIndex = 0;
        // Clears the offset and moves the canvas back.
        centerLayout.animate().translationY(0.0f).setDuration(200).start();
    }

    public final void handleTouchMoveUp() {
        // After a drag: guides hide and an undo snapshot is taken.
        gridLine.showGuides(false, false);
        refreshElements();
    }

    // The deleted text leaves the canvas when its zoom-out ends; RemoveViewOnAnimationEnd takes
    // the undo snapshot then.
    public final void onStickerRemoved() {
        // The main bar returns when a text is removed.
        showMainPanel();
    }

    // The save button: the watermark question first, then the storage permission and the sheet.
    public final void savePoster() {
        // The watermark question leads to the permission request.
        showRemoveWatermarkDialog(this);
    }

    public final void proceedWithoutWatermark() {
        // Premium users and users who confirm both reach the permission request.
        requestStoragePermissions();
    }

    public final void onDialogConfirmed() {
        requestStoragePermissions();
    }

    public final void onPermissionsGranted() {
        // With all permissions granted, the format sheet opens.
        showSaveDialog();
    }

    // A sticker file from the sticker store: the store closes and the sticker goes on the canvas.
    @Override
    public final void openFile(String path) {
        // Pops only when a fragment is on the back stack; "colored" shows the hue tools for the
        // new sticker.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        }
        backImagePath = "colored";
        addStickerElement(BitmapFactory.decodeFile(path), "", path);
    }

    // Text typed on the text screen goes on the canvas as a new text element.
    public final void applyTextEdit(TextInfo textInfo, String fontName, String text) {
        // A given TextInfo is changed in place, a null one replaced by a new one; an empty
        // fontName leaves the font as it was.
        TextInfo info = textInfo != null ? textInfo : new TextInfo();
        info.setTEXT(text);
        if (!fontName.equals("")) {
            info.setFONT_NAME(fontName);
        }
        StickerTextView stickerTextView = new StickerTextView(this);
        elementContainer.addView(stickerTextView);
        stickerTextView.setTextInfo(info);
        stickerTextView.mainWidth = canvasLayout.getWidth();
        stickerTextView.mainHeight = canvasLayout.getHeight();
        stickerTextView.setId(View.generateViewId());
        stickerTextView.setOnTouchCallbackListener(this);
        stickerTextView.setBorderVisibility(true);
        // The new text is selected and recorded for undo.
        refreshElements();
    }

    /**
     * Turns the selected sticker about one axis. Each listener is given the other two bars first
     * and its own bar last.
     */
    public class AxisRotationSeekListener implements SeekBar.OnSeekBarChangeListener {
        public final SeekBar first, second, own;
        private final int axis;

        AxisRotationSeekListener(int axis, SeekBar first, SeekBar second, SeekBar own) {
            this.axis = axis;
            this.first = first;
            this.second = second;
            this.own = own;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Each step rotates every bordered sticker; the snapshot waits for release, so one
            // drag adds one undo entry.
            rotateSelected(axis, progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            refreshElements();
        }
    }

    public final class XRotationSeekListener extends AxisRotationSeekListener {
        public XRotationSeekListener(SeekBar first, SeekBar second, SeekBar own) {
            // Axis 0 (X).
            super(0, first, second, own);
        }
    }

    public final class YRotationSeekListener extends AxisRotationSeekListener {
        public YRotationSeekListener(SeekBar first, SeekBar second, SeekBar own) {
            // Axis 1 (Y).
            super(1, first, second, own);
        }
    }

    public final class ZRotationSeekListener extends AxisRotationSeekListener {
        public ZRotationSeekListener(SeekBar first, SeekBar second, SeekBar own) {
            // Axis 2 (Z).
            super(2, first, second, own);
        }
    }

    // Axis 0 is X, 1 is Y and 2 is Z; the bar's progress is the angle, centred on its middle.
    public final void rotateSelected(int axis, int progress) {
        // Only bordered stickers turn; text views are not rotated here.
        for (int i = 0; i < elementContainer.getChildCount(); i++) {
            View child = elementContainer.getChildAt(i);
            if (child instanceof StickerView && ((StickerView) child).getBorderVisbilty()) {
                ((StickerView) child).setRotationProg(axis, progress);
            }
        }
    }
}
