package com.vector.logomaker.postermaker.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.cpicker.LineColorPicker;
import com.vector.logomaker.postermaker.pojoClass.TextInfo;
import com.vector.logomaker.postermaker.view.GridLine;
import java.util.ArrayList;

import app.adapter.FontAdapter;
import app.adapter.ImageOverlayAdapter;
import app.adapter.TextBgAdapter;

import app.background.LayerListFragment;

import app.listeners.ColorPickCallback;
import app.listeners.PickerCallback;
import app.listeners.PosterBackgroundPicker;

import poster.sticker.StickerTextView;
import poster.sticker.StickerView;

import poster.touch.ImageListener;
import poster.touch.TextListener;

import ui.support.ClickCounter;
import ui.support.RecyclerTapListener;

/**
 * Editor screen that is its own listener for clicks, seek bars, sticker touches and text events;
 * init() points every control at this instance, so one handler set serves the whole layout.
 */
public class CreatePosterActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, ImageListener, StickerView.ColorPanelListener,
        StickerTextView.StickerTouchCallback, TextListener {

    /**
     * These are shared statics assigned in init(). Each one holds the view from the most recent
     * init() call.
     */
    public static ImageView controlsButton;
    public static FrameLayout containerLayout;
    public static RelativeLayout elementContainer;

    /**
     * Image alpha on the 0 to 255 scale, applied to backgroundImage in init(). For example, 80
     * gives about 31% opacity (80 / 255). It matches the 80 that opacitySeekBar2 starts at, so the
     * slider and the image agree on first show.
     */
    public int imageAlpha = 80;

    public ConstraintLayout rotation3dLayout;
    public AppCompatTextView progressText;
    public SeekBar opacitySeekBar;

    public SeekBar opacitySeekBar2;
    public ImageView backgroundView, blurBackgroundView;

    public SeekBar alphaSeekBar;

    public LineColorPicker borderColorPicker, borderColorPicker2, shadowColorPicker, bgColorPicker;

    public SeekBar alphaSeekBar2;

    public SeekBar shadowSeekBar;

    public SeekBar hueSeekBar;

    public SeekBar shadowBlurSeekBar;

    public SeekBar tailSeekBar;


    public SeekBar letterSpacingSeekBar, lineSpacingSeekBar;

    public LinearLayout dupTextLayout, aiRemovalPanel, captureLayout;

    public LinearLayout colorToolsLayout, fontsPanel, fontsSpacingLayout, colorShowLayout,
            bottomLayout2, bgControlPanel, shadowPanel;

    public LinearLayout centerToolsLayout, rightToolsLayout;

    public LinearLayout bottomBgLayout, bottomEffectPanel, bottomStickerLayout,
            bottomAddTextLayout, bottomEffectLayout, bottomSelectImageLayout, aiRemovalLayout,
            drawLayout;

    public LinearLayout controlsShowLayout, alignToolsLayout;
    public RelativeLayout stickControlsLayout, colorToolLayout, flipViewLayout,
            handleTailsLayout, stickHueLayout, bottomLayout;
    public TextView controlMenuLabel, spaceTab, opacityTab, editLabel, fontsTab, colorMenuLabel,
            shadowControlLabel, bgControlLabel, controlTabLabel, shadowTabLabel, colorTabLabel,
            opacityTabLabel, editControlLabel, rotation3dControlLabel;

    public AppCompatImageView backgroundImage2, redoButton;
    public ImageView editIcon, fontsIcon, colorIcon, styleIcon, spaceIcon, controlIcon,
            opacityIcon, shadowIcon, backgroundIcon, controlTabIcon, shadowTabIcon, colorTabIcon,
            opacityTabIcon, rotation3dControlIcon;


    /**
     * Starts empty on every activity instance.
     */
    public ArrayList<TextInfo> textInfoList = new ArrayList<>();
    public RelativeLayout centerLayout, leftLayout, layerPanel, bottomPanel, canvasLayout;

    public FontAdapter dataStore;
    public TextBgAdapter colorAdapter;

    /**
     * Slide-up and slide-down animations loaded in init(). They are null before init() runs.
     */
    public Animation fadeInAnimation, fadeOutAnimation;

    public GridLine gridLine;

    public LayerListFragment mainFragment;

    public ImageView backgroundImage;

    /**
     * Marks the label held in spaceTab (txtStyleControl) as selected and every other label as
     * unselected, and gives styleIcon the pressed drawable. Call it only after init(), because
     * every view field it touches is null until then.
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
     * Binds every view field and registers this activity as its listener. It must run after the
     * content view is set, or findViewById finds nothing.
     */
    public final void init() {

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
        // Field names and view ids do not line up here: spaceTab is the style label, opacityTab
        // the space label, editLabel the fonts label and fontsTab the opacity label.
        // resetEditorTabs works on the fields, so check the id before reusing one.
        spaceTab = findViewById(R.id.txtStyleControl);
        opacityTab = findViewById(R.id.txtSpaceControl);
        editLabel = findViewById(R.id.txtFontsControl);

        fontsTab = findViewById(R.id.txtOpacityControl);
        colorMenuLabel = findViewById(R.id.txtColorsControl);
        shadowControlLabel = findViewById(R.id.txtShadowControl);
        bgControlLabel = findViewById(R.id.txtBgControl);

        // backgroundImage2 holds the undo button, not an image.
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

        hueSeekBar.setProgress(1);
        // setMax comes before setProgress because progress is clamped to the current max.
        // Reversing the order for a larger start value would silently cut it down.
        opacitySeekBar2.setMax(255);
        opacitySeekBar2.setProgress(80);
        shadowSeekBar.setProgress(0);
        alphaSeekBar2.setProgress(255);

        backgroundImage.setImageAlpha(imageAlpha);

        // The tail range is 0 to 290 and starts at 90.
        tailSeekBar.setMax(290);
        tailSeekBar.setProgress(90);

        // This listener is attached after the initial setProgress(80), so that first value never
        // reaches onProgressChanged. The seek bars registered above it are attached before their
        // setProgress calls, so any call that changes their value does fire the callback, with
        // fromUser false.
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
        // Horizontal strip. setHasFixedSize holds as long as item changes do not resize the
        // RecyclerView itself.
        filter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filter.setHasFixedSize(true);

        filter.setAdapter(new ImageOverlayAdapter(this, ClickCounter.overlayItems));

        // Overlay taps go through an item touch listener on the RecyclerView, not through the
        // adapter's own click handling.
        filter.addOnItemTouchListener(new RecyclerTapListener(this, new PickerCallback(this, 2)));

        letterSpacingSeekBar.setOnSeekBarChangeListener(this);
        lineSpacingSeekBar.setOnSeekBarChangeListener(this);
        shadowBlurSeekBar.setOnSeekBarChangeListener(this);


        // The first font is marked selected before the adapter is attached, so the first bind
        // already shows it highlighted.
        FontAdapter fontAdapter = new FontAdapter(this,
                getResources().getStringArray(R.array.fonts_array));
        dataStore = fontAdapter;
        // Preselect the first font
        fontAdapter.selectedPosition = 0;
        fontAdapter.notifyDataSetChanged();

        RecyclerView guideLayout = ((RecyclerView) findViewById(R.id.font_gridview));

        guideLayout.setAdapter(dataStore);
        // The listener is set after setAdapter, so font taps reach this activity only once this
        // line has run.
        dataStore.listener = new ColorPickCallback(this, 1);


        colorAdapter = new TextBgAdapter(this, ClickCounter.textBgItems);

        final RecyclerView filter2 = findViewById(R.id.recyTextBg);
        filter2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filter2.setHasFixedSize(true);

        filter2.setAdapter(colorAdapter);

        // Taps on text background items go through this touch listener to the picker.
        filter2.addOnItemTouchListener(new RecyclerTapListener(this, new PosterBackgroundPicker(this, 1)));

        // The layer list fragment goes into lay_container, the same view held in containerLayout,
        // under the tag "fragment".
        mainFragment = new LayerListFragment();
        FragmentManager manager = getSupportFragmentManager();

        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
        transaction.e(R.id.lay_container, mainFragment, "fragment");
        transaction.h();

    }
}
