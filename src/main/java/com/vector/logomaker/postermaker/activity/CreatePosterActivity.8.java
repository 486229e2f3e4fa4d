package com.vector.logomaker.postermaker.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.cpicker.LineColorPicker;
import com.vector.logomaker.postermaker.pojoClass.ElementInfo;
import com.vector.logomaker.postermaker.pojoClass.TextInfo;
import com.vector.logomaker.postermaker.pojoClass.Text_info;
import com.vector.logomaker.postermaker.view.EasyFlipView;
import com.vector.logomaker.postermaker.view.GridLine;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.adapter.TextBgAdapter;
import app.background.LoadingScreen;
import app.background.StickerCategoryFragment;
import listener.BgDownloadListener;
import listener.ImagePickListener;
import poster.sticker.StickerTextView;
import poster.sticker.StickerView;
import ui.support.AnimationConstants;
import ui.support.BitmapUtils;

public class CreatePosterActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, ImagePickListener, StickerView.ColorPanelListener,
        StickerTextView.StickerTouchCallback, BgDownloadListener {
    /**
     * Static, so a single value is shared by every instance of this activity.
     */
    public static ImageView controlsButton;
    public static RelativeLayout elementContainer;
    public Bitmap previewBitmap;
    public TextBgAdapter bgAdapter;
    public Animation fadeOutAnimation;
    public ImageView blurBackgroundView;
    public Animation fadeInAnimation;
    public int savedProgress;
    public String ratio;
    public float canvasHeight;
    public float canvasWidth;
    public SeekBar alphaSeekBar;
    public int bgIndex;
    public SeekBar hueSeekBar;
    public SeekBar opacitySeekBar;
    public SeekBar alphaSeekBar2;
    public SeekBar shadowSeekBar;
    public GridLine gridLine;
    public LineColorPicker borderColorPicker;
    public LineColorPicker borderColorPicker2;
    public RelativeLayout centerLayout;
    public RelativeLayout bottomLayout;
    public View selectedView;
    public RelativeLayout stickHueLayout;
    public HashMap<Integer, Object> elementMap;
    public RelativeLayout bottomPanel;
    public RelativeLayout layerPanel;
    public RelativeLayout canvasContainer;
    public AppCompatImageView btnUndo;
    public AppCompatImageView btnRedo;
    public EasyFlipView imageFlip;
    public int categoryId;
    public LinearLayout bottomEffectPanel;
    public LinearLayout alignLayout;
    public LinearLayout layerLayout;
    public LinearLayout shadowLayout;
    public LinearLayout aiEditLayout;
    public LinearLayout colorLayout;
    public TextView textType;
    public float zoomScale = 1.0f;
    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    public float scaleY = 1.0f;
    public String backgroundDrawable = "0";
    public String fontName = "";
    public String imageName = "";
    public int leftRightShadow = 0;
    public int elementCount = 0;
    public String backImageUrl = "";
    public ArrayList<TextInfo> textInfoList = new ArrayList<>();
    public ArrayList<ElementInfo> elementInfos = new ArrayList<>();
    public ArrayList<Text_info> textInfoItems = new ArrayList<>();
    public int borderColor = Color.parseColor("#ffffff");
    public int colorU = Color.parseColor("#ffffff");
    public int bgAlpha = 0;
    public int textAlpha = 100;
    public int shadowProgress = 0;
    public int topBottomShadow = 0;
    public int scaleFactor = 1;
    public boolean canShowError = true;
    public boolean canRender = true;
    public boolean cropped = false;

    @Override
    public final void onItemPicked(int position, String path) {

        controlsButton.setVisibility(View.VISIBLE);

        if (layerPanel.getVisibility() == View.VISIBLE) {
            layerPanel.startAnimation(fadeOutAnimation);
            layerPanel.setVisibility(View.GONE);
        }

        // A null path only hides the panels; no crop is started.
        if (path != null) {
            cropped = true;
            Uri sourceUri = Uri.fromFile(new File(path));

            // The millisecond timestamp gives every crop its own output file in the app files
            // directory.
            Uri destinationUri = Uri.fromFile(new File(getFilesDir().getAbsolutePath(), "Crop" + System.currentTimeMillis() + ".png"));
            // An empty ratio takes the aspect from ActivityDynamicPoster's static values.
            // Otherwise ratio must be "w:h" with integer parts.
            String ratio1 = ratio;
            if (ratio1.equals("")) {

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
                // For example, "4:5" yields 4 and 5. Text without a colon or with non-numeric
                // parts throws before the crop starts.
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

    public final void selectView(View view, String str) {

        selectedView = view;

        // The "hideboder" spelling must match what callers pass in.
        if (str.equals("hideboder")) {
            hideBorder();
        }

        // Shadow offsets start at zero for every newly selected view.
        leftRightShadow = 0;

        topBottomShadow = 0;

        selectedView = view;
        resetScrollOffset();

        if (view instanceof StickerView) {

            bottomEffectPanel.setVisibility(View.GONE);
            layerPanel.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.GONE);

            StickerView mStickerView = (StickerView) view;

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

            // 500 is the adapter position used when the text has no background drawable or a zero
            // background alpha.
            if (backgroundDrawable.equals("0") || bgAlpha == 0) {
                bgAdapter.selectedPosition = 500;
                bgAdapter.notifyDataSetChanged();
            } else {
                // The drawable name is expected to be "btxt" followed by an integer, for example
                // "btxt3" gives position 3. Any other form throws NumberFormatException.
                int backgroundIndex = Integer.parseInt(backgroundDrawable.replace("btxt", ""));
                bgAdapter.selectedPosition = backgroundIndex;
                bgAdapter.notifyDataSetChanged();
            }

            opacitySeekBar.setProgress(textAlpha);
            shadowSeekBar.setProgress(shadowProgress);
            alphaSeekBar2.setProgress(bgAlpha);
        }

        if (gridLine.getVisibility() == View.GONE) {
            gridLine.setVisibility(View.VISIBLE);
        }
    }

    public final void updatePanels(View view) {

        boolean isSticker = view instanceof StickerView;

        // bottomPanel ends up hidden whether or not the view is a sticker.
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

    @Override
    public final void onListLoaded(List list) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        // The same tag is used for the lookup, the add and the back-stack name, so an earlier
        // LoadingScreen is found and passed to the transaction before the new one is added.
        LoadingScreen loadingScreen = (LoadingScreen) fragmentManager.findFragmentByTag("back_category_frgm_2");
        if (loadingScreen != null) {
            fragmentTransaction.n(loadingScreen);
        }
        fragmentTransaction.doAddOp(R.id.frameContainerBackground, new LoadingScreen(list), "back_category_frgm_2", 1);
        fragmentTransaction.addToBackStack("back_category_frgm_2");
        // A failure during commit is only logged, and the screen stays as it was.
        try {
            fragmentTransaction.i();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showEditPanels(View view) {

        if (selectedView != null) {
            aiEditLayout.setVisibility(View.VISIBLE);
            layerLayout.setVisibility(View.VISIBLE);
        }

        if (view instanceof StickerTextView) {

            float textRotation = view.getRotation();

            if (layerPanel.getVisibility() == View.GONE) {
                layerPanel.setVisibility(View.VISIBLE);
                layerPanel.startAnimation(fadeInAnimation);

                layerPanel.post(new androidx.appcompat.app.z(this, 4, view));
            }

            // A savedProgress of 0 leaves the opacity bar unchanged.
            if (savedProgress != 0) {
                opacitySeekBar.setProgress(savedProgress);
            }
        }

        // The sticker panel is configured only while it is hidden, so a panel that is already open
        // keeps its current layout.
        if (view instanceof StickerView && bottomPanel.getVisibility() == View.GONE) {

            String type = ((StickerView) view).getColorType() + "";

            // A colour type of "white" shows the colour row. Any other type, including null (which
            // becomes "null"), shows the hue row.
            if (type.equals("white")) {
                bottomLayout.setVisibility(View.VISIBLE);
                stickHueLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.GONE);
                stickHueLayout.setVisibility(View.VISIBLE);
            }

            bottomPanel.setVisibility(View.VISIBLE);
            bottomPanel.startAnimation(fadeInAnimation);

            bottomPanel.post(new com.google.android.material.datepicker.c_2(this, 9, view));
        }

        if (gridLine.getVisibility() == View.VISIBLE) {
            gridLine.setVisibility(View.GONE);
        }

        if (aiEditLayout.getVisibility() == View.GONE) {
            aiEditLayout.startAnimation(fadeOutAnimation);
            aiEditLayout.setVisibility(View.GONE);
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

        Matrix matrix = new Matrix();
        RectF sourceRect = new RectF(x1, y1, x3, y3);

        float centerFrameX = x1 + viewWidth / 2;
        float centerFrameY = y1 + viewHeight / 2;

        // The same rotation about the centre as in stickerScrollView turns the view's frame into
        // its rotated bounding box.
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

    public final void applyBgColor(int color) {
        int childCount = elementContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = elementContainer.getChildAt(i);
            if ((childAt instanceof StickerTextView) && ((StickerTextView) childAt).getBorderVisibility()) {
                ((StickerTextView) childAt).setBgAlpha(alphaSeekBar2.getProgress());
                ((StickerTextView) childAt).setBgColor(color);
                // A plain colour replaces any background drawable, so the drawable name is reset
                // to "0".
                backgroundDrawable = "0";
                refreshElements();
            }
        }
    }

    // Works out how far the canvas has to scroll so the rotated element stays above the open edit panel.
    public void stickerScrollView(View view) {

        if (view != null) {

            // 70 dp is converted to pixels for the current screen density.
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

            float top = viewLocation[1] + viewY;

            float maxTranslation = viewLocation[1] - dp100;

            Matrix matrix = new Matrix();
            RectF sourceRect = new RectF(viewX, top, viewX + viewWidth, top + viewHeight);

            float centerX = viewX + viewWidth / 2;
            float centerY = top + viewHeight / 2;

            // Rotating about the view's centre and mapping the rect gives the axis-aligned bounds
            // of the rotated view. For example, a 100x50 view at 90 degrees gives a 50x100 box.
            matrix.postRotate(rotation, centerX, centerY);
            matrix.mapRect(sourceRect);

            float rectBottom = Math.max(sourceRect.top, sourceRect.bottom);

            int[] toolsLoc = new int[2];
            // Stickers are measured against aiEditLayout and text against layerLayout, the panel
            // each one opens.
            if (isSticker) {
                aiEditLayout.getLocationOnScreen(toolsLoc);
            } else {
                layerLayout.getLocationOnScreen(toolsLoc);
            }

            float toolsTop = toolsLoc[1];

            // bgIndex changes only when the rotated bottom passes the top of the tool panel. If
            // there is no overlap, it keeps its previous value.
            if (rectBottom > toolsTop) {

                int deltaY = (int) (rectBottom - toolsTop);

                int newPos = deltaY;

                bgIndex = (int) newPos;

                if (!(bgIndex < maxTranslation)) {

                    newPos = deltaY + (int) (rectBottom - maxTranslation - toolsTop);
                }
                bgIndex = (int) newPos;
            }
        }
    }

    public final void applyTextColor(int color) {
        ViewGroup viewGroup = elementContainer;
        // This is the only colour method here that checks elementContainer for null; the others
        // assume it is set.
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
                // A text and a sticker can both be bordered at once. Both receive the colour, and
                // each picker follows its own kind.
                if ((childAt instanceof StickerView) && ((StickerView) childAt).getBorderVisbilty()) {
                    ((StickerView) childAt).setColor(color);
                    this.borderColor = color;
                    borderColorPicker2.setSelectedColor(color);
                    refreshElements();
                }
            }
        }
    }

    public final void moveSelected(String str) {
        int childCount = elementContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = elementContainer.getChildAt(i);
            if ((childAt instanceof StickerTextView) && ((StickerTextView) childAt).getBorderVisibility()) {
                // Each call nudges every bordered element by 2 px. The commands are
                // case-sensitive, and any other string moves nothing.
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
            // Show the centre guide lines when the element's centre lies within a pixel of the canvas centre.
            float measuredHeight = (float) canvasContainer.getHeight();
            // The width and height are halved in integer arithmetic before the centre is
            // truncated. For example, a 101 px wide element at x 10.7 gives a centre of 60.
            int centerX = (int) (childAt.getX() + ((float) (childAt.getWidth() / 2)));
            int centerY = (int) (childAt.getY() + ((float) (childAt.getHeight() / 2)));
            float elementCenterX = (float) centerX;
            float halfWidth = ((float) canvasContainer.getWidth()) / 2.0f;
            boolean showHorizontal = true;
            Boolean centeredY = null;
            // The bounds are strict, so a centre exactly 1 px off the middle does not count as
            // centred.
            Boolean centeredX = elementCenterX <= halfWidth + -1.0f || elementCenterX >= halfWidth + 1.0f ? null : Boolean.TRUE;
            float elementCenterY = (float) centerY;
            float halfHeight = measuredHeight / 2.0f;
            if (!(elementCenterY <= -1.0f + halfHeight || elementCenterY >= halfHeight + 1.0f)) {
                centeredY = Boolean.TRUE;
            }
            if (centeredX != null && centeredY != null) {
                gridLine.showLines(true, true);
            } else if (centeredX != null) {
                gridLine.showLines(true, false);
            } else {
                GridLine line = gridLine;
                if (centeredY == null) {
                    showHorizontal = false;
                }
                line.showLines(false, showHorizontal);
            }
        }
    }

    public final void applyBitmap(Bitmap bitmap, String str) {
        try {
            previewBitmap = bitmap;

            runOnUiThread(new androidx.appcompat.app.g_2(8, this));

            try {

                float largeWidth = bitmap.getWidth();
                float largeHeight = bitmap.getHeight();

                Bitmap mNewBitmap2 = BitmapUtils.scaleBitmap(bitmap, centerLayout.getWidth(), centerLayout.getHeight());

                float smallWidth = mNewBitmap2.getWidth();
                float smallHeight = mNewBitmap2.getHeight();

                // scaleY is the width ratio and zoomScale the height ratio between the view-sized
                // bitmap and the source. For example, a 2000x1000 source scaled to 1000x500 gives
                // 0.5 for both. If scaling throws, both keep their previous values.
                scaleY = smallWidth / largeWidth;
                zoomScale = smallHeight / largeHeight;

            } catch (Exception e) {
                e.printStackTrace();
            }

            blurBackgroundView.setVisibility(View.GONE);
            // Only "created" starts the sticker and element load; any other tag just stores and
            // shows the bitmap.
            if (str.equals("created")) {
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

    public final void showStickerFragment() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.f();
        fragmentTransaction.e(R.id.frameContainerSticker, new StickerCategoryFragment(), "frgSticker");
        fragmentTransaction.addToBackStack("frgSticker");
        fragmentTransaction.h();
    }

    public final class StickerLoadTask extends AsyncTask<String, Void, String> {

        /**
         * No work is done here; the real work runs in onPostExecute on the UI thread.
         */
        @Override
        protected String doInBackground(String... strings) {
            return "yes";
        }

        @Override
        protected void onPostExecute(String s) {

            // Clears the canvas before the category load repopulates it.
            elementContainer.removeAllViews();

            // Every branch below starts the same CategoryLoadTask with categoryId. The one
            // exception is when the folder exists but listFiles returns null, in which case no
            // load is started.
            if (backImageUrl.equals("")) {

                new CategoryLoadTask().execute("" + categoryId);

            } else {

                final File external2 = new File(getFilesDir().getAbsolutePath(), ".Poster Design Stickers/category1");

                if (external2.exists()) {
                    File[] stkrList = external2.listFiles();

                    if (stkrList != null) {

                        if (stkrList.length >= 7) {

                            new CategoryLoadTask().execute("" + categoryId);

                        } else {
                            if (new File(backImageUrl).exists()) {

                                new CategoryLoadTask().execute("" + categoryId);

                            } else {

                                new CategoryLoadTask().execute("" + categoryId);
                            }
                        }
                    }
                } else {

                    if (new File(backImageUrl).exists()) {

                        new CategoryLoadTask().execute("" + categoryId);

                    } else {

                        new CategoryLoadTask().execute("" + categoryId);

                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {

        }
    }

    public final class ElementLoadTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {

            // Each run builds a fresh map keyed by ORDER, reading both lists on the background
            // thread. Texts go in first and elements second, so when a text and an element share
            // an ORDER the element replaces the text. Two entries of the same kind with one ORDER
            // also keep only the later one.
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

            // The canvas is cleared before rebuilding, so running this twice never leaves
            // duplicate views.
            elementContainer.removeAllViews();

            List<Integer> keys = new ArrayList<>(elementMap.keySet());

            // Keys are sorted ascending and views are added in that order. Android draws later
            // children on top, so a higher ORDER ends up above a lower one.
            Collections.sort(keys);
            int size = keys.size();

            for (int i = 0; i < size; i++) {

                final Object obj = elementMap.get(keys.get(i));
                if (obj instanceof ElementInfo) {

                    final ElementInfo elementInfoObj = ((ElementInfo) obj);

                    String stickerName = elementInfoObj.getSTKR_PATH();

                    // An empty STKR_PATH builds the sticker straight away, without any file check.
                    if (stickerName.equals("")) {

                        StickerView stickerView = new StickerView(CreatePosterActivity.this);
                        elementContainer.addView(stickerView);
                        stickerView.resize(canvasWidth, canvasHeight);

                        float stageWidth = canvasContainer.getWidth();
                        float stageHeight = canvasContainer.getHeight();

                        stickerView.containerWidth = stageWidth;
                        stickerView.containerHeight = stageHeight;

                        stickerView.setComponentInfo(elementInfoObj);

                        int testId = AnimationConstants.defaultValue;
                        stickerView.setId(View.generateViewId());

                        stickerView.applyScale(scaleY, zoomScale);

                        stickerView.ownerActivity = CreatePosterActivity.this;

                        stickerView.setBorderVisibility(false);
                        elementCount++;

                    } else {

                        final File external = new File(getFilesDir().getAbsolutePath() + ".Invitation Stickers/category1");
                        if (!external.exists()) {
                            if (!external.mkdirs()) {
                                Toast.makeText(CreatePosterActivity.this, getResources().getString(R.string.create_dir_err), Toast.LENGTH_SHORT).show();
                                // This return ends onPostExecute. The remaining elements are not
                                // added, and the undo and redo buttons keep their current
                                // visibility.
                                return;
                            }
                        }

                        if (new File(getFilesDir().getAbsolutePath() + ".Invitation Stickers/category1").exists()) {

                            File mFile = new File(stickerName);

                            if (mFile.exists()) {
                                StickerView stickerView = new StickerView(CreatePosterActivity.this);
                                elementContainer.addView(stickerView);

                                stickerView.resize(canvasWidth, canvasHeight);

                                float stageWidth = canvasContainer.getWidth();
                                float stageHeight = canvasContainer.getHeight();

                                stickerView.containerWidth = stageWidth;
                                stickerView.containerHeight = stageHeight;

                                stickerView.setComponentInfo(elementInfoObj);

                                int testId = AnimationConstants.defaultValue;
                                stickerView.setId(View.generateViewId());

                                stickerView.applyScale(scaleY, zoomScale);

                                stickerView.ownerActivity = CreatePosterActivity.this;

                                stickerView.setBorderVisibility(false);
                                elementCount++;
                            } else {
                                String name = mFile.getName().replace(".png", "");

                                // A missing file whose name, without ".png", is shorter than 7
                                // characters clears canRender and does not count the element.
                                // Longer names count it even though no view is added.
                                if (name.length() < 7) {

                                    canRender = false;

                                } else {

                                    // canShowError is cleared after the first toast, so this
                                    // instance shows at most one such message.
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

                                stickerView.resize(canvasWidth, canvasHeight);

                                float stageWidth = canvasContainer.getWidth();
                                float stageHeight = canvasContainer.getHeight();

                                stickerView.containerWidth = stageWidth;
                                stickerView.containerHeight = stageHeight;

                                stickerView.setComponentInfo(elementInfoObj);

                                int testId = AnimationConstants.defaultValue;
                                stickerView.setId(View.generateViewId());

                                stickerView.applyScale(scaleY, zoomScale);

                                stickerView.ownerActivity = CreatePosterActivity.this;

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

                    // Only TextInfo and ElementInfo are put in the map, so anything that is not an
                    // ElementInfo is cast to TextInfo.
                    StickerTextView stickerText = new StickerTextView(CreatePosterActivity.this);
                    elementContainer.addView(stickerText);

                    TextInfo textInfo = ((TextInfo) obj);

                    stickerText.setTextInfo(textInfo);
                    int testId = AnimationConstants.defaultValue;
                    stickerText.setId(View.generateViewId());
                    stickerText.resize(scaleY, zoomScale);
                    stickerText.setOnTouchCallbackListener(CreatePosterActivity.this);
                    stickerText.setBorderVisibility(false);

                    // These fields are overwritten for every text, so after the loop they hold the
                    // values of the text with the highest ORDER.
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

            btnUndo.setVisibility(View.VISIBLE);
            btnRedo.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
