/*
 * Each instance is bound to one format option and a fixed scale. A click writes that scale into
 * the activity's scaleFactor and restyles the three format labels so the tapped one looks selected
 * and the other two unselected. Subclasses supply the scale; PdfSelectListener passes 3.
 */
package listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

/**
 * Picks a format on the save sheet: scaleFactor becomes the format's scale, the tapped option
 * turns white on the select shape, and the other two turn black on the unselect shape.
 */
public class FormatScaleListener implements View.OnClickListener {
    /**
     * Copied into activity.scaleFactor on every click, overwriting whatever option set it before.
     */
    private final int scale;
    public final CreatePosterActivity activity;
    public final MaterialButton iconButton;
    public final AppCompatTextView selectedText;
    public final AppCompatTextView otherText1;
    public final AppCompatTextView otherText2;

    /**
     * Package-private, so only classes in this package can construct it directly.
     */
    FormatScaleListener(int scale, CreatePosterActivity activity, MaterialButton iconButton, AppCompatTextView selectedText, AppCompatTextView otherText1, AppCompatTextView otherText2) {
        this.scale = scale;
        this.activity = activity;
        this.iconButton = iconButton;
        this.selectedText = selectedText;
        this.otherText1 = otherText1;
        this.otherText2 = otherText2;
    }

    @Override
    public final void onClick(View view) {
        // The local copy shadows the field for the calls below.
        CreatePosterActivity activity = this.activity;
        activity.scaleFactor = scale;
        // getColor with a Theme argument needs API 23 or higher.
        this.selectedText.setTextColor(activity.getResources().getColor(R.color.white, activity.getTheme()));
        this.selectedText.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_select_formate));
        // Both other labels get identical styling, so tapping the already selected option again
        // leaves the same state.
        this.otherText1.setTextColor(activity.getResources().getColor(R.color.black, activity.getTheme()));
        this.otherText1.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_unselect_formate));
        this.otherText2.setTextColor(activity.getResources().getColor(R.color.black, activity.getTheme()));
        this.otherText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_unselect_formate));
    }
}
