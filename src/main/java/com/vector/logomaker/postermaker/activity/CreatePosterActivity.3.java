package com.vector.logomaker.postermaker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vector.logomaker.postermaker.R;

import binding.CreatePosterBinding;

import util.ViewStyler;

import poster.touch.ImageListener;
import poster.touch.TextListener;

import sticker.ColorPanel;
import poster.sticker.StickerTextView;

/**
 * Editor screen for a poster. It serves as the listener for its own clicks, seek bars, colour
 * panel, sticker touches, image picks and text entry. The show*Tab methods restyle the tab bars in
 * place and do not switch panels.
 */
public class CreatePosterActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ImageListener, ColorPanel.ColorPanelListener, StickerTextView.StickerTouchCallback, TextListener {

    public TextView shadowTabLabel;
    public TextView colorTabLabel;
    public TextView opacityTabLabel;
    public TextView rotation3dControlLabel;
    public CreatePosterBinding binding;
    public ImageView editIcon;
    public ImageView fontsIcon;
    public ImageView colorIcon;
    public String backImagePath;
    public ImageView styleIcon;
    public ImageView spaceIcon;
    public ImageView controlIcon;
    public ImageView opacityIcon;
    public ImageView shadowIcon;
    public ImageView backgroundIcon;
    public ImageView controlTabIcon;
    public ImageView shadowTabIcon;
    public ImageView colorTabIcon;
    public ImageView opacityTabIcon;
    public ImageView rotation3dControlIcon;
    public RelativeLayout flipViewLayout;
    public RelativeLayout colorToolLayout;
    public RelativeLayout canvasLayout;
    public RelativeLayout stickerControlsLayout;
    public LinearLayout bgControlPanel;
    public LinearLayout controlsShowLayout;
    public TextView bgControlLabel;
    public TextView colorMenuLabel;
    public TextView editLabel;
    public TextView shadowControlLabel;
    public TextView controlMenuLabel;
    public TextView editControlLabel;
    public TextView spaceTab;
    public TextView opacityTab;
    public TextView fontsTab;
    public TextView controlTabLabel;

    /**
     * Marks the space tool as chosen in the main toolbar. Its icon gets the pressed drawable and
     * the other eight icons get their plain drawables. A new toolbar icon has to be added here, or
     * it keeps whatever state it last had.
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
     * The five sticker-control tabs (control, shadow, color, opacity, 3D rotation) share one rule.
     * Exactly one shows its _press icon and text_select colour, and the other four are reset. Each
     * of the five show methods resets all the others, so adding a tab means editing every one of
     * them.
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

    /**
     * Text coming back from the text-entry screen. Null input throws here, because equals is
     * called on it.
     */
    @Override
    public final void onTextChanged(String text) {
        // Empty text is ignored. No edit is applied and the back-stack call below is skipped, so
        // the current screen stays open.
        if (!text.equals("")) {
            // Set before applyTextEdit runs, so that call already sees "colored" as the background
            // path.
            this.backImagePath = "colored";
            applyTextEdit(null, "", text);
            // Runs only after the edit has been applied.
            getSupportFragmentManager().N();
        }
    }


    /**
     * Selects the 3D rotation tab and resets the other four, following the same one-selected rule
     * as showControlTab.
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
     * Selects the color tab. The plain drawable for the color icon is btn_color_2, and the other
     * methods reset it to that.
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
     * Selects the shadow tab and resets the other four to their plain icons and text_unselect.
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
     * Selects the opacity tab. The other four icons and labels are reset so only one tab looks
     * active.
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
}
