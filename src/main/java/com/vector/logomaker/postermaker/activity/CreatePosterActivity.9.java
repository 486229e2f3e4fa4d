package com.vector.logomaker.postermaker.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.pojoClass.BusinessProfile;
import com.vector.logomaker.postermaker.pojoClass.ElementInfo;
import com.vector.logomaker.postermaker.pojoClass.Sticker_info;
import com.vector.logomaker.postermaker.pojoClass.TemplateInfo;
import com.vector.logomaker.postermaker.pojoClass.TextInfo;
import com.vector.logomaker.postermaker.pojoClass.Text_info;
import com.vector.logomaker.postermaker.view.EasyFlipView;

import app.adapter.FontAdapter;
import app.adapter.TextBgAdapter;
import app.compat.AppUtils;
import database.PosterDbHelper;
import json.GsonHelper;
import app.listeners.TemplateRestoreTask;
import poster.sticker.StickerTextView;
import poster.sticker.StickerView;
import ui.support.AnimationConstants;
import ui.support.PosterPrefs;
import poster.touch.ImageListener;
import poster.touch.TextListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Poster editor screen. Templates load in two steps: TemplateLoadTask reads one template's
 * settings, then CategoryLoadTask builds its stickers and texts and adds them as views in
 * ascending order.
 */
public class CreatePosterActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ImageListener, StickerView.ColorPanelListener, StickerTextView.StickerTouchCallback, TextListener {
    /**
     * These preview fields are static, so every instance shares them. The 1080-based conversions
     * in CategoryLoadTask read previewWidth, previewHeight and previewScale from here.
     */
    public static float previewScale;
    public static int previewWidth;
    /**
     * Static container that all restored sticker and text views are added to.
     */
    public static RelativeLayout elementContainer;
    public static int previewHeight;
    public int catId;
    public FontAdapter fontAdapter;
    public TextBgAdapter textBgAdapter;
    public String profileType;
    public Bitmap bitmap;
    public String ratio;
    public LinearLayout bottomLayout;
    public float canvasHeight;
    public String filePath;
    public float canvasWidth;
    public ProgressDialog progressDialog;
    public String currentTag;
    public HashMap<Integer, Object> elementMap;
    public RelativeLayout mainLayout;
    public RelativeLayout canvasLayout;
    public AppCompatImageView backgroundImage;
    public EasyFlipView flipView;
    public PosterPrefs flipController;
    public int categoryId;
    public LinearLayout colorIndicator;
    public int isNewTemplate;
    public float zoomScale = 1.0F;
    public final ArrayList<TemplateInfo> templateList = new ArrayList<>();
    public final int themeColor = Color.parseColor("#4149b6");
    public float scaleY = 1.0F;
    public String backgroundDrawable = "0";
    public String fontName = "";
    public String frameName = "";
    public String overlayName = "";
    public int seekValue = 90;
    public int elementCount = 0;
    public String backImageUrl = "";
    public ArrayList<Sticker_info> stickerInfos = new ArrayList<>();
    public ArrayList savedItems = new ArrayList<>();
    public ArrayList<ElementInfo> elementInfoList = new ArrayList<>();
    public ArrayList<ElementInfo> elementList = new ArrayList<>();
    public ArrayList<TextInfo> textInfoList2 = new ArrayList<>();
    public ArrayList<Text_info> textInfoItems = new ArrayList<>();
    public int bgAlpha = 0;
    public int textAlpha = 100;
    public int shadowProgress = 0;
    public int selectedIndex = 1;
    public boolean canShowError1 = true;
    public boolean canRender = true;


    /**
     * Reads the settings of one saved template into the activity fields, then starts loading it if
     * its type is "USER".
     */
    public final class TemplateLoadTask extends AsyncTask {
        public int templateIndex = 0;

        public TemplateLoadTask() {
        }

        @Override
        public final Object doInBackground(Object... objects) {
            // The cast only works if the caller passes a real String[], e.g. execute(new
            // String[]{"3"}). A plain execute("3") passes an Object[] and throws
            // ClassCastException.
            String[] strArr = (String[]) objects;
            // With catId 0 the template index comes from the first argument. Otherwise the first
            // saved item, index 0, is always used and the argument is ignored.
            if (CreatePosterActivity.this.catId == 0) {
                this.templateIndex = Integer.parseInt(strArr[0]);
            } else {
                this.templateIndex = 0;
            }
            TemplateInfo template_info = (TemplateInfo) CreatePosterActivity.this.savedItems.get(this.templateIndex);
            CreatePosterActivity.this.categoryId = template_info.getTEMPLATE_ID();
            CreatePosterActivity.this.frameName = template_info.getFRAME_NAME();
            CreatePosterActivity.this.backImageUrl = template_info.getTEMP_PATH();
            CreatePosterActivity.this.ratio = template_info.getRATIO();
            CreatePosterActivity.this.profileType = template_info.getPROFILE_TYPE();
            String seekVal = template_info.getSEEK_VALUE();
            CreatePosterActivity.this.currentTag = template_info.getTEMPCOLOR();
            CreatePosterActivity.this.overlayName = template_info.getOVERLAY_NAME();
            // parseInt throws on a null or non-numeric seek value, and nothing here catches it.
            CreatePosterActivity.this.seekValue = Integer.parseInt(seekVal);
            return Boolean.TRUE;
        }

        @Override
        public final void onPostExecute(Object objects) {
            Boolean success = (Boolean) objects;
            super.onPostExecute(success);
            // Reads the same index chosen in doInBackground. Any type other than "USER" loads
            // nothing, and this task never dismisses the progress dialog opened in onPreExecute.
            TemplateInfo template_info = (TemplateInfo) CreatePosterActivity.this.savedItems.get(this.templateIndex);
            if (template_info.getTYPE().equals("USER")) {
                if (CreatePosterActivity.this.catId != 0) {
                    CreatePosterActivity.this.loadBusinessTemplate(CreatePosterActivity.this.ratio, CreatePosterActivity.this.frameName, "created");
                } else {
                    CreatePosterActivity.this.loadTemplate(CreatePosterActivity.this.ratio, CreatePosterActivity.this.backImageUrl, "created");
                }
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            CreatePosterActivity.this.progressDialog = new ProgressDialog(CreatePosterActivity.this);
            CreatePosterActivity.this.progressDialog.setMessage(CreatePosterActivity.this.getResources().getString(R.string.please_wait));
            CreatePosterActivity.this.progressDialog.setCancelable(false);
            // The dialog is only shown while the activity is not finishing, because a window
            // cannot be shown for an activity that is going away.
            if (!CreatePosterActivity.this.isFinishing()) {
                CreatePosterActivity.this.progressDialog.show();
            }
        }
    }

    /**
     * Builds the element and text lists for the current template, keys them by draw order, and
     * then adds the matching views to elementContainer.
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
                // With catId 0 the layers come from the database for the categoryId set by
                // TemplateLoadTask. Otherwise they are built from stickerInfos and textInfoItems,
                // and contact texts are filled from the saved business profile.
                if (CreatePosterActivity.this.catId == 0) {
                    textInfos = db.getTextInfos(CreatePosterActivity.this.categoryId);
                    elementInfos = db.getElementInfos(CreatePosterActivity.this.categoryId);
                } else {
                    textInfos = new ArrayList<>();
                    elementInfos = new ArrayList<>();
                    GsonHelper gsonHelper = new GsonHelper();
                    String businessList = CreatePosterActivity.this.flipController.getBusinessList();
                    Object obj = gsonHelper.fromJson(businessList, BusinessProfile.class);
                    BusinessProfile businessProfile = (BusinessProfile) AppUtils.wrapPrimitiveClass(BusinessProfile.class).cast(obj);
                    // isNewTemplate picks the unit of the stored geometry: 0 means percent of the
                    // canvas, anything else means pixels on a 1080-wide poster.
                    if (CreatePosterActivity.this.isNewTemplate == 0) {
                        // Positions and sizes are given in percent of the canvas
                        for (int i2 = 0; i2 < CreatePosterActivity.this.stickerInfos.size(); i2++) {
                            // Size is the far edge minus the start, in percent, times the preview
                            // size. Example: width 60, x 20, layout 1000 px wide gives (60 - 20) *
                            // 1000 / 100 = 400.
                            int t3 = (int) (((Float.valueOf(((Sticker_info) CreatePosterActivity.this.stickerInfos.get(i2)).getSt_width()) - Float.valueOf(((Sticker_info) CreatePosterActivity.this.stickerInfos.get(i2)).getSt_x_pos())) * CreatePosterActivity.getPreviewLayout(CreatePosterActivity.this).getWidth()) / 100.0f);
                            int t4 = (int) (((Float.valueOf(((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i2)).getSt_height()) - Float.valueOf(((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i2)).getSt_y_pos())) * CreatePosterActivity.getPreviewLayout(CreatePosterActivity.this).getHeight()) / 100.0f);
                            // Small sizes are enlarged: below 10 becomes 20, and 11 to 20 becomes
                            // 35. Exactly 10 and anything above 20 stay unchanged, e.g. 5 -> 20,
                            // 15 -> 35, 10 -> 10, 25 -> 25.
                            int t5 = t3 < 10 ? 20 : (t3 <= 10 || t3 > 20) ? t3 : 35;
                            int t6 = t4 < 10 ? 20 : (t4 <= 10 || t4 > 20) ? t4 : 35;
                            // A missing field2 is stored as the four-letter string "null", not as
                            // null.
                            String firstSticker = ((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i2)).getSt_field2() != null ? ((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i2)).getSt_field2() : "null";
                            // A null or empty rotation counts as 0 degrees. Any other text must
                            // parse as a float or the whole load is aborted by the catch below.
                            float rotation = ((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i2)).getSt_rotation() == null || ((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i2)).getSt_rotation().equals("") ? 0.0f : Float.parseFloat(((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i2)).getSt_rotation());
                            // Position is a percent of the canvas. Example: x 25 on a canvas 800
                            // px wide gives 800 * 25 / 100 = 200.
                            ElementInfo element_info = new ElementInfo(CreatePosterActivity.getPosterId(CreatePosterActivity.this), (CreatePosterActivity.this.canvasLayout.getWidth() * Float.parseFloat(((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i2)).getSt_x_pos())) / 100.0f, (CreatePosterActivity.this.canvasLayout.getHeight() * Float.parseFloat(((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i2)).getSt_y_pos())) / 100.0f,
                                    t5, t6, rotation, 0.0f,
                                    "", "STICKER", Integer.parseInt(((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i2)).getSt_order()),
                                    0, 255, 0, 0,
                                    0, 0, ((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i2)).getSt_image(),
                                    "colored", 1, 0,
                                    firstSticker, "", "",
                                    null, null);
                            elementInfos.add(element_info);
                        }
                        for (int i = 0; i < CreatePosterActivity.this.textInfoItems.size(); i++) {
                            String txtReplace;
                            // Without a business profile every text is kept as stored.
                            if (businessProfile != null) {
                                // The whole text, not only the matched part, is replaced by the
                                // profile value. Phone is tested first, then email, then website,
                                // so a text containing both "+123" and "info@" gets the phone
                                // number.
                                if (CreatePosterActivity.this.textInfoItems.get(i).getText().contains("+123")){
                                    txtReplace = ((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getText().replace(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getText(), businessProfile.bMoNumber);
                                } else if (((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getText().contains("info@")) {
                                    txtReplace = ((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getText().replace(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getText(), businessProfile.bEmail);
                                } else if (((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getText().contains("WWW.") || ((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getText().contains("www.")) {
                                    txtReplace = ((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getText().replace(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getText(), businessProfile.bWebsite);
                                } else {
                                    txtReplace = ((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getText();
                                }
                            } else {
                                txtReplace = CreatePosterActivity.this.textInfoItems.get(i).getText();
                            }
                            // New texts start at alpha 100 with opaque black (-16777216) for the
                            // shadow and background colors. Position is a percent of the canvas;
                            // width and height go through toHorizontalPx and toVerticalPx.
                            TextInfo textInfo = new TextInfo(CreatePosterActivity.getPosterId(CreatePosterActivity.this), txtReplace, ((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getFont_family(), Color.parseColor(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getTxt_color()), 100, -16777216,
                                    0, "0",
                                    -16777216, 0, (CreatePosterActivity.this.canvasLayout.getWidth() * Float.parseFloat(CreatePosterActivity.this.textInfoItems.get(i).getTxt_x_pos())) / 100.0f, (CreatePosterActivity.this.canvasLayout.getHeight() * Float.parseFloat(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getTxt_y_pos())) / 100.0f, CreatePosterActivity.this.toHorizontalPx(Float.parseFloat(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getTxt_x_pos()), Float.parseFloat(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getTxt_width())), CreatePosterActivity.this.toVerticalPx(Float.parseFloat(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getTxt_y_pos()), Float.parseFloat(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getTxt_height())), Float.parseFloat(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getTxt_rotation()), "TEXT", Integer.parseInt(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i)).getTxt_order()), 0, 0,
                                    0, 0,
                                    0, "", "",
                                    "");
                            textInfos.add(textInfo);
                        }
                    } else {
                        // Positions and sizes are given in pixels of a 1080 wide poster
                        for (int i1 = 0; i1 < CreatePosterActivity.this.stickerInfos.size(); i1++) {
                            // Width scales from a 1080-wide poster to the preview. Example: 540 on
                            // a 720 px preview gives 540 / 1080 * 720 = 360.
                            int t1 = (int) ((Float.parseFloat(((Sticker_info) CreatePosterActivity.this.stickerInfos.get(i1)).getSt_width()) / 1080.0f) * CreatePosterActivity.previewWidth);
                            // Height is divided by the poster height in 1080 units, truncated to
                            // int. Example: previewScale 0.75 gives 1440; a height of 360 on a
                            // 1200 px preview gives 360 / 1440 * 1200 = 300.
                            int t2 = (int) ((Float.parseFloat(((Sticker_info) CreatePosterActivity.this.stickerInfos.get(i1)).getSt_height()) / ((int) (1080.0f / CreatePosterActivity.previewScale))) * CreatePosterActivity.previewHeight);
                            // Same enlargement of small sizes as in the percent branch.
                            int t7 = t1 < 10 ? 20 : (t1 <= 10 || t1 > 20) ? t1 : 35;
                            int t8 = t2 < 10 ? 20 : (t2 <= 10 || t2 > 20) ? t2 : 35;
                            String firstSticker = ((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i1)).getSt_field2() != null ? ((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i1)).getSt_field2() : "null";
                            float rotation = ((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i1)).getSt_rotation() == null || ((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i1)).getSt_rotation().equals("") ? 0.0f : Float.parseFloat(((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i1)).getSt_rotation());
                            // x and y use the same 1080-based scaling as width and height. They
                            // are kept as float, while width and height are truncated to int.
                            ElementInfo elementInfo = new ElementInfo(CreatePosterActivity.getPosterId(CreatePosterActivity.this), (Float.parseFloat(((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i1)).getSt_x_pos()) / 1080.0f) * CreatePosterActivity.previewWidth, (Float.parseFloat(((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i1)).getSt_y_pos()) / ((int) (1080.0f / CreatePosterActivity.previewScale))) * CreatePosterActivity.previewHeight, t7, t8, rotation, 0.0f, "", "STICKER", Integer.parseInt(((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i1)).getSt_order()), 0, 255, 0, 0, 0, 0, ((Sticker_info) CreatePosterActivity.getStickerList(CreatePosterActivity.this).get(i1)).getSt_image(), "colored", 1, 0, firstSticker, "", "", null, null);
                            elementInfos.add(elementInfo);
                        }

                        for (int i3 = 0; i3 < CreatePosterActivity.this.textInfoItems.size(); i3++) {
                            String textInfoName;
                            if (businessProfile != null) {
                                // Same whole-text replacement and test order as in the percent
                                // branch.
                                if (CreatePosterActivity.this.textInfoItems.get(i3).getText().contains("+123")){
                                    textInfoName = CreatePosterActivity.this.textInfoItems.get(i3).getText().replace(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i3)).getText(), businessProfile.bMoNumber);
                                } else if (CreatePosterActivity.this.textInfoItems.get(i3).getText().contains("info@")){
                                    textInfoName = ((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i3)).getText().replace(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i3)).getText(), businessProfile.bEmail);
                                } else if (((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i3)).getText().contains("WWW.")){
                                    textInfoName = ((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i3)).getText().replace(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i3)).getText(), businessProfile.bWebsite);
                                } else {
                                    textInfoName = ((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i3)).getText();
                                }
                            } else
                                textInfoName = CreatePosterActivity.this.textInfoItems.get(i3).getText();

                            TextInfo textInfo2 = new TextInfo(CreatePosterActivity.getPosterId(CreatePosterActivity.this), textInfoName, ((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i3)).getFont_family(),
                                    Color.parseColor(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i3)).getTxt_color()), 100, -16777216, 0, "0",
                                    -16777216, 0, (Float.valueOf(CreatePosterActivity.this.textInfoItems.get(i3).getTxt_x_pos()) / 1080.0f) * CreatePosterActivity.previewWidth, (Float.valueOf(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i3)).getTxt_y_pos()) / ((int) (1080.0f / CreatePosterActivity.previewScale))) * CreatePosterActivity.previewHeight,
                                    (int) ((Float.valueOf(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i3)).getTxt_width()) / 1080.0f) * CreatePosterActivity.previewWidth), (int) ((Float.valueOf(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i3)).getTxt_height()) / ((int) (1080.0f / CreatePosterActivity.previewScale))) * CreatePosterActivity.previewHeight),
                                    Float.parseFloat(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i3)).getTxt_rotation()),
                                    "TEXT", Integer.parseInt(((Text_info) CreatePosterActivity.getTextItems(CreatePosterActivity.this).get(i3)).getTxt_order()), 0, 0, 0,
                                    0, 0,
                                    "", "", "");
                            textInfos.add(textInfo2);
                        }
                    }
                }
                // If anything above throws, the catch skips everything from here on. The element
                // lists and elementMap keep their previous values, and the task still returns
                // TRUE.
                db.close();
                CreatePosterActivity.this.elementList = elementInfos;
                CreatePosterActivity.this.textInfoList2 = textInfos;
                // Keyed by ORDER, so each draw order holds one layer. Elements are put after
                // texts, so an element replaces a text with the same order, and of two equal
                // orders of one kind the later one wins.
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
            return Boolean.TRUE;
        }

        @Override
        public final void onPostExecute(Object result) {
            Boolean success = (Boolean) result;
            super.onPostExecute(success);
            try {
                CreatePosterActivity.this.progressDialog.dismiss();
                // The showcase runs only while the "poster_showcase" preference is false or
                // absent.
                if (!CreatePosterActivity.this.flipController.prefs.getBoolean("poster_showcase", false)) {
                    CreatePosterActivity.showShowcase(CreatePosterActivity.this);
                }
                // With no layers, no views are added and TemplateRestoreTask is not posted.
                if (CreatePosterActivity.this.elementMap.size() != 0) {
                    ArrayList arrayList = new ArrayList(CreatePosterActivity.this.elementMap.keySet());
                    // Keys are sorted so views are added from lowest to highest order. A view
                    // added later draws above earlier ones, so a higher order ends up on top.
                    Collections.sort(arrayList);
                    int n = arrayList.size();
                    for (int i = 0; i < n; i++) {
                        Object object = CreatePosterActivity.this.elementMap.get(arrayList.get(i));
                        if (object instanceof ElementInfo) {
                            ElementInfo element_info = (ElementInfo) object;
                            String str = element_info.getSTKR_PATH();
                            // An empty sticker path builds the sticker from its stored info alone,
                            // without a file.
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
                                    // Each view is rescaled by the current scaleY and zoomScale
                                    // after it receives its info.
                                    stickerView.resize(CreatePosterActivity.this.scaleY, CreatePosterActivity.this.zoomScale);
                                    stickerView.touchListener = CreatePosterActivity.this;
                                    stickerView.setBorderVisibility(false);
                                    // elementCount counts layers that are finished or given up on.
                                    // The check after the loop compares it with elementMap's size.
                                    CreatePosterActivity.this.elementCount++;
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The sticker folder is created if missing. If that fails, a toast
                                // is shown and the method returns, so the remaining layers are not
                                // added and TemplateRestoreTask is not posted.
                                File file = new File(CreatePosterActivity.this.getFilesDir().getAbsolutePath(), ".Poster Design Stickers/category1");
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
                                            stickerView.touchListener = CreatePosterActivity.this;
                                            stickerView.setBorderVisibility(false);
                                            CreatePosterActivity.this.elementCount++;
                                        } else if (file2.getName().replace(".png", "").length() < 7) {
                                            CreatePosterActivity.this.canRender = false;
                                            CreatePosterActivity.this.new StickerLoadTask2(object).execute(new String[]{str});
                                        } else if (CreatePosterActivity.this.canShowError1) {
                                            // This sets canRender back to true, which also clears
                                            // the false left by an earlier StickerLoadTask2 start
                                            // in this loop.
                                            CreatePosterActivity.this.canRender = true;
                                            Toast.makeText(CreatePosterActivity.this, "Something wrong 4...", Toast.LENGTH_SHORT).show();
                                            CreatePosterActivity.this.canShowError1 = false;
                                            CreatePosterActivity.this.elementCount++;
                                        } else {
                                            CreatePosterActivity.this.elementCount++;
                                        }
                                    } else {
                                        // Same handling as the branch above.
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
                                            stickerView.touchListener = CreatePosterActivity.this;
                                            stickerView.setBorderVisibility(false);
                                            CreatePosterActivity.this.elementCount++;
                                        } else if (file3.getName().replace(".png", "").length() < 7) {
                                            CreatePosterActivity.this.canRender = false;
                                            CreatePosterActivity.this.new StickerLoadTask2(object).execute(new String[]{str});
                                        } else if (CreatePosterActivity.this.canShowError1) {
                                            CreatePosterActivity.this.canRender = true;
                                            Toast.makeText(CreatePosterActivity.this, "Something wrong 5...", Toast.LENGTH_SHORT).show();
                                            CreatePosterActivity.this.canShowError1 = false;
                                            CreatePosterActivity.this.elementCount++;
                                        } else {
                                            CreatePosterActivity.this.elementCount++;
                                        }
                                    }
                                } else {
                                    Toast.makeText(CreatePosterActivity.this, CreatePosterActivity.this.getResources().getString(R.string.create_dir_err), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        } else {
                            // Text layers always get a view. There is no file to check.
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
                            // These fields end up holding the values of the last text layer added.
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
                    // The dialog is dismissed and the shake plays only once every layer has been
                    // counted and no StickerLoadTask2 start is still blocking.
                    if (CreatePosterActivity.this.elementMap.size() == CreatePosterActivity.this.elementCount && CreatePosterActivity.this.canRender) {
                        CreatePosterActivity.this.progressDialog.dismiss();
                        YoYo.with(Techniques.Shake).duration(700L).repeat(1).playOn(CreatePosterActivity.elementContainer);
                    }
                    // Posted whenever there was at least one layer, whether or not the check above
                    // passed.
                    CreatePosterActivity.this.runOnUiThread(new TemplateRestoreTask(CreatePosterActivity.this, 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }
}
