package com.vector.logomaker.postermaker.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.w_2;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.cpicker.LineColorPicker;
import com.vector.logomaker.postermaker.pojoClass.ElementInfo;
import com.vector.logomaker.postermaker.view.EasyFlipView;
import com.vector.logomaker.postermaker.view.GridLine;

import java.io.File;
import java.util.ArrayList;

import app.listeners.MultiCallback;
import app.listeners.PosterColorListener;
import app.listeners.PosterFontListener;
import app.listeners.PosterPickListener;
import app.listeners.SwapVisibilityRunnable;
import app.listeners.TemplateRestoreTask;

import app.background.LayerListFragment;
import app.background.MainFragment;

import poster.touch.ImageListener;
import poster.touch.TextListener;

import poster.sticker.StickerTextView;
import poster.sticker.StickerView;

import ui.support.AnimationConstants;
import ui.support.BitmapUtils;
import ui.support.ClickCounter;
import ui.support.PosterPrefs;
import ui.support.SharedPrefsStore;

import styling.ViewStyler;

import picker.ColorPickerDialog;

import tasks.DrawPosterTask;

/**
 * Editor screen for one poster. A child of elementContainer counts as selected when its border is
 * visible, and each style, align, shadow, flip and duplicate action applies to every child
 * selected that way.
 */
public class CreatePosterActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ImageListener, StickerView.ColorPanelListener, StickerTextView.StickerTouchCallback, TextListener {

    public static FrameLayout containerLayout;
    public static ImageView controlsButton;
    public static RelativeLayout elementContainer;
    /**
     * Starting colour for each of the three colour pickers opened below.
     */
    public final int accentColor = Color.parseColor("#4149b6");
    public TextView opacityTab;
    public TextView spaceTab;
    public TextView fontsTab;
    public TextView colorMenuLabel;
    public TextView editControlLabel;
    public TextView controlMenuLabel;
    public TextView editLabel;
    public TextView bgControlLabel;
    public TextView shadowControlLabel;
    public ImageView opacityIcon;
    public ImageView spaceIcon;
    public ImageView fontsIcon;
    public ImageView styleIcon;
    public ImageView colorIcon;
    public ImageView controlIcon;
    public ImageView editIcon;
    public ImageView backgroundIcon;
    public ImageView shadowIcon;
    public LinearLayout fontsPanel;

    public LineColorPicker borderColorPicker, borderColorPicker2;
    public RelativeLayout stickHueLayout;
    public RelativeLayout stickControlsLayout, controlsLayout;
    public RelativeLayout colorToolLayout, flipViewLayout, bottomLayout;
    public ConstraintLayout rotation3dLayout;
    public EasyFlipView flipView;
    public PosterPrefs flipController;
    public float zoomScale = 1.0F;
    /**
     * Horizontal text-shadow offset carried across clicks. The shadow buttons change it in steps
     * of 4 and apply it to the selected text stickers.
     */
    public int leftRightShadow = 0;

    /**
     * Vertical text-shadow offset, handled the same way as leftRightShadow.
     */
    public int topBottomShadow = 0;
    public RelativeLayout layerPanel, bottomPanel, canvasLayout;
    public LinearLayout bgControlPanel, shadowPanel, controlsShowLayout, colorShowLayout, fontsSpacingLayout, centerToolsLayout, rightToolsLayout;
    public LinearLayout optionsLayout;
    /**
     * Static, so it is shared by every instance of this activity. It holds the canvas capture from
     * the last save, taken before the watermark is added.
     */
    public static Bitmap posterPreview;

    public Animation fadeInAnimation, fadeOutAnimation;
    public LinearLayout bottomEffectPanel;

    public AppCompatImageView backgroundImage2, redoButton;
    public LinearLayout aiRemovalPanel;

    public AppCompatTextView progressText;
    public int bgIndex;
    public LayerListFragment mainFragment;
    public String currentTag;

    public LinearLayout captureLayout;
    public Bitmap backgroundBitmap;
    public GridLine gridLine;
    public File outputFile;

    /**
     * Registered in a field initializer, so it is in place before the activity starts, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MultiCallback(5, this)
    );
    public String backgroundDrawable = "0";
    public float offsetY = 0.0F;
    public SharedPrefsStore preferenceStore;
    public ArrayList<ElementInfo> elementInfos = new ArrayList<>();


    /**
     * Resource ids are not constant in library modules, and this switch relies on them, so that
     * lint check is suppressed.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // A single handler for every clickable control on the screen, dispatched by view id. Ids
        // with no case fall through and are ignored.
        switch (v.getId()) {

            case R.id.imgSavePoster:
                // Incremented only for the main toolbar actions, not for tab switches or text
                // styling.
                ClickCounter.clickCount++;
                deselectAll();
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                layerPanel.setVisibility(View.GONE);
                hideToolPanels();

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
                // The grid and the selection are both cleared before viewToBitmap runs, so the
                // capture reflects the canvas with them turned off.
                gridLine.setVisibility(View.GONE);
                backgroundBitmap = viewToBitmap(canvasLayout);
                captureLayout.setVisibility(View.VISIBLE);
                captureLayout.setDrawingCacheEnabled(true);
                // Bitmap.createBitmap copies the drawing cache here, because turning the cache off
                // on the next line releases it. The copy is the only thing that outlives that
                // call.
                Bitmap captureBitmap = Bitmap.createBitmap(captureLayout.getDrawingCache());
                captureLayout.setDrawingCacheEnabled(false);
                // INVISIBLE rather than GONE keeps captureLayout laid out at its full size, so its
                // drawing cache can be rendered again on the next save.
                captureLayout.setVisibility(View.INVISIBLE);
                // posterPreview keeps the canvas capture from before the watermark step.
                // backgroundBitmap may then be replaced by the watermarked result, so the two can
                // differ after this block.
                posterPreview = backgroundBitmap;
                // The watermark is applied unless the "removeWatermark" preference is stored as
                // true. A missing key counts as false, so the watermark is added.
                if (!preferenceStore.preferences.getBoolean("removeWatermark", false)) {
                    backgroundBitmap = BitmapUtils.addWatermark(backgroundBitmap, captureBitmap);
                }
                savePoster();
                break;

            case R.id.iconBack:
                ClickCounter.clickCount++;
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
                                // Each selected text sticker gets one copy. The copy shares the
                                // source's text info and the canvas size and gets a fresh view id.
                                // The source keeps its border shown, so afterwards both are
                                // selected.
                                final StickerTextView newSticker = new StickerTextView(this);
                                // This copy is attached to the container before its text info is
                                // set. The sticker copy below is attached only after setup.
                                elementContainer.addView(newSticker);
                                hideToolPanels();
                                newSticker.setTextInfo(sticker.getTextInfo());
                                // The canvas size is read at click time, so the copy uses the
                                // current layout size rather than a stored one.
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
                                // The copy takes the source's component info, and its callback is
                                // set after it joins the container.
                                StickerView stickerView2 = new StickerView(this);
                                stickerView2.setComponentInfo(stickerView.getComponentInfoUR());
                                int ii = AnimationConstants.defaultValue;
                                stickerView2.setId(View.generateViewId());
                                float tx = this.canvasLayout.getWidth();
                                float ty = this.canvasLayout.getHeight();
                                stickerView2.mainWidth = tx;
                                stickerView2.mainHeight = ty;
                                elementContainer.addView(stickerView2);
                                hideToolPanels();
                                stickerView2.callbackListener = this;
                                stickerView2.setBorderVisibility(true);
                            }
                        }
                    }
                }
                break;

            // The eight editor panels work as tabs: each tab case leaves exactly one of them
            // VISIBLE. In this case the selected label uses text_select, the others text_unselect,
            // and only the chosen icon gets its pressed drawable.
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
                selectFontsTab();
                break;
            case R.id.easyFlipView:
                // Non-premium users get the premium dialog and leave onClick here. For premium
                // users this case does nothing more.
                if (!this.flipController.isPremium()) {
                    this.showPremiumDialog();
                    return;
                }
                break;

            // Same effect as lay_remove: closes the bottom panels and the grid, then hides the
            // edit panels.
            case R.id.center_rel:
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                gridLine.setVisibility(View.GONE);
                hideEditPanels();
                break;

            case R.id.btn_layControls:
                ClickCounter.clickCount++;
                hideToolPanels();

                if (layerPanel.getVisibility() == View.VISIBLE) {
                    layerPanel.startAnimation(fadeOutAnimation);
                    layerPanel.setVisibility(View.GONE);
                }
                if (bottomPanel.getVisibility() == View.VISIBLE) {
                    bottomPanel.startAnimation(fadeOutAnimation);
                    bottomPanel.setVisibility(View.GONE);
                }


                // GONE means the drawer is closed. The layer list is refreshed before it is shown,
                // so it matches the current children of elementContainer.
                if (containerLayout.getVisibility() == View.GONE) {
                    mainFragment.updateLayerList();
                    containerLayout.setVisibility(View.VISIBLE);
                    // Slides back to the drawer's own left position. A drawer laid out at x = 0
                    // returns to translation 0.
                    containerLayout.animate().
                            translationX(containerLayout.getLeft()).
                            setDuration(200)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                } else {
                    containerLayout.setVisibility(View.VISIBLE);
                    // Shifts the drawer left by its own right edge so it ends fully off screen.
                    // For example, a drawer spanning 0 to 300 px moves by -300.
                    containerLayout.animate().
                            translationX(-containerLayout.getRight()).
                            setDuration(200)
                            .setInterpolator(new AccelerateInterpolator())
                            .start();

                    // A no-argument Handler uses the looper of the calling thread, which here is
                    // the main thread.
                    Handler handler = new Handler();
                    // Posted after the same 200 ms as the slide-out, so it runs about when the
                    // animation ends.
                    Runnable displayClick = new SwapVisibilityRunnable(0);
                    handler.postDelayed(displayClick, 200);
                }


                break;
            case R.id.edit_redo:
                ClickCounter.clickCount++;
                hideEditPanels();
                // Only the first visible panel of the two is hidden, because of the else-if.
                if (layerPanel.getVisibility() == View.VISIBLE) {
                    layerPanel.setVisibility(View.GONE);
                } else if (bottomPanel.getVisibility() == View.VISIBLE) {
                    bottomPanel.setVisibility(View.GONE);
                }
                // Called from onClick, which runs on the UI thread, so runOnUiThread runs the task
                // at once rather than queueing it. refreshUndoRedo therefore sees the restored
                // state.
                runOnUiThread(new TemplateRestoreTask(this, 0));
                refreshUndoRedo();
                break;
            //when click on undo button
            case R.id.edit_undo:
                ClickCounter.clickCount++;
                hideEditPanels();
                if (layerPanel.getVisibility() == View.VISIBLE) {
                    layerPanel.setVisibility(View.GONE);
                } else if (bottomPanel.getVisibility() == View.VISIBLE) {
                    bottomPanel.setVisibility(View.GONE);
                }
                // Same ordering as redo: the task runs right away on the UI thread, before
                // refreshUndoRedo.
                runOnUiThread(new w_2(4, this));
                refreshUndoRedo();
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
                selectOpacityTab();
                break;
            // Gravity is set on every selected text sticker. The left and right cases below also
            // pin the text to the vertical centre.
            case R.id.btnCenterFont:
                if (elementContainer != null) {
                    for (int i4 = 0; i4 < elementContainer.getChildCount(); i4++) {
                        View child = elementContainer.getChildAt(i4);

                        if (child instanceof StickerTextView) {
                            StickerTextView stickerView = (StickerTextView) child;
                            if (stickerView.getBorderVisibility()) {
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
                                stickerView.textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                            }
                        }
                    }
                }
                break;
            case R.id.llDraw:
                ClickCounter.clickCount++;
                hideToolPanels();
                deselectAll();
                if (aiRemovalPanel.getVisibility() == View.VISIBLE) {
                    aiRemovalPanel.startAnimation(fadeOutAnimation);
                    aiRemovalPanel.setVisibility(View.GONE);
                }
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                layerPanel.setVisibility(View.GONE);

                // flipView is hidden before the canvas capture just below.
                flipView.setVisibility(View.GONE);
                backgroundBitmap = viewToBitmap(canvasLayout);

                ProgressDialog progressDialog = new ProgressDialog(CreatePosterActivity.this);
                progressDialog.setMessage(getResources().getString(R.string.please_wait));
                progressDialog.setCancelable(false);
                progressDialog.show();

                // backgroundBitmap is assigned on the UI thread before the worker thread starts.
                // The dialog cannot be cancelled by the user and is handed to the task.
                new Thread(new DrawPosterTask(this, 3, progressDialog)).start();

                break;
            // The sticker sub-tabs leave one layout VISIBLE. The 3D rotation tab is the exception
            // and shows both rotation3dLayout and flipViewLayout.
            case R.id.llStickColorControl:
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
                flipViewLayout.setVisibility(View.VISIBLE);
                colorToolLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                stickHueLayout.setVisibility(View.GONE);
                stickControlsLayout.setVisibility(View.GONE);
                // Runs after both rotation layouts are made visible.
                setupRotationControls();
                break;

            case R.id.lay_remove:
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                gridLine.setVisibility(View.GONE);
                hideEditPanels();
                break;
            case R.id.lay_edit:
                editSelectedText();
                selectEditTab();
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
                                // isMoving holds the bold state of a text sticker in this handler
                                // and the italic one. Each click flips it and sets a plain or bold
                                // default typeface.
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
                                // isSelected holds the italic state. The new style is combined
                                // with the bold flag: bold and italic give BOLD_ITALIC, and bold
                                // alone gives BOLD.
                                if (stickerView.isSelected) {
                                    stickerView.isSelected = false;
                                    // A throwaway TextView is used only to derive a styled
                                    // Typeface through setTypeface(typeface, style). It is never
                                    // added to any layout.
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
                                // isLocked holds the underline state. Only the displayed text
                                // changes; stickerView.text itself is not rewritten.
                                if (stickerView.isLocked) {
                                    stickerView.isLocked = false;
                                    // Removing the underline strips every <u> and </u> tag from
                                    // the text, including any that were already part of it.
                                    stickerView.textView.setText(Html.fromHtml(stickerView.text.replace("<u>", "").replace("</u>", "")));
                                } else {
                                    stickerView.isLocked = true;
                                    // The text is wrapped and parsed as HTML. For example, "Sale"
                                    // becomes "<u>Sale</u>", and any markup characters already in
                                    // the text are read as HTML too.
                                    stickerView.textView.setText(Html.fromHtml("<u>" + stickerView.text + "</u>"));
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.btnEditControlColor:
                // The three pickers differ only in the listener that receives the chosen colour.
                new ColorPickerDialog(this, accentColor, new PosterPickListener(this)).dialog.show();
                break;
            case R.id.btnEditControlBg:
                new ColorPickerDialog(this, accentColor, new PosterFontListener(this)).dialog.show();
                break;
            case R.id.btnEditControlShadowColor:
                new ColorPickerDialog(this, accentColor, new PosterColorListener(this)).dialog.show();
                break;

            case R.id.llBottomAddText:
                ClickCounter.clickCount++;
                hideToolPanels();
                deselectAll();
                if (aiRemovalPanel.getVisibility() == View.VISIBLE) {
                    aiRemovalPanel.startAnimation(fadeOutAnimation);
                    aiRemovalPanel.setVisibility(View.GONE);
                }
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                layerPanel.setVisibility(View.GONE);
                showTextEditor(null);
                break;
            case R.id.llBottomEffect:
                ClickCounter.clickCount++;
                hideToolPanels();
                deselectAll();
                // Toggles the effect panel, fading it in or out to match its new state.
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
                ClickCounter.clickCount++;
                hideToolPanels();
                deselectAll();
                // The progress text, backgroundImage2, redoButton and controlsButton are shown
                // only when the AI removal panel was not open.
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
            // Unlike the other bottom buttons, this one does not call hideToolPanels.
            case R.id.llBottomBg:
                ClickCounter.clickCount++;
                deselectAll();
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
                fragmentTransaction.f();
                fragmentTransaction.e(R.id.frameContainerBackground, new MainFragment(), "fragBg");
                fragmentTransaction.c("fragBg");
                fragmentTransaction.h();
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                layerPanel.setVisibility(View.GONE);
                break;
            case R.id.llBottomSelectImage:
                ClickCounter.clickCount++;
                hideToolPanels();
                deselectAll();
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                layerPanel.setVisibility(View.GONE);
                pickImage();
                break;
            case R.id.llAiRemoval:
                ClickCounter.clickCount++;
                hideToolPanels();
                deselectAll();

                if (aiRemovalPanel.getVisibility() == View.VISIBLE) {
                    aiRemovalPanel.startAnimation(fadeOutAnimation);
                    aiRemovalPanel.setVisibility(View.GONE);
                }
                bottomEffectPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                layerPanel.setVisibility(View.GONE);

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // The picked image comes back through imagePickerLauncher, whose result callback
                // is the MultiCallback registered above.
                imagePickerLauncher.launch(intent);
                break;

            case R.id.btnShadowBottom:
                if (elementContainer != null) {
                    // The shadow offset is one field shared by all text stickers and changes in
                    // steps of 4. It is not bounded, so it can go negative. For example, two
                    // Bottom clicks and one Top click leave 4.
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
                    // Decrements even when no text sticker is selected, so the next selected
                    // sticker picks up the accumulated value.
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
                    // Right adds 4 to the horizontal offset and Left subtracts 4, using the same
                    // unbounded, shared counter as the vertical one.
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
                            // Horizontal mirroring toggles rotationY between 0 and -180. Only an
                            // exact -180 goes back to 0; any other value, 0 included, goes to
                            // -180. The exact float comparison holds because this case only ever
                            // sets those two values.
                            float currentRotationY = stickerView.mainImageView.getRotationY();
                            float targetRotationY = -180.0f;
                            if (currentRotationY == -180.0f) {
                                targetRotationY = 0.0f;
                            }
                            stickerView.mainImageView.setRotationY(targetRotationY);
                            stickerView.mainImageView.invalidate();
                            stickerView.requestLayout();
                        }
                    }
                }
                break;
        }
    }
}
