/*
 * Passes 3 as the scale to FormatScaleListener and adds nothing else, so a click restyles the
 * three labels exactly as the parent does.
 */
package listeners;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

/** Picks PDF on the save sheet: scaleFactor becomes 3. */
public final class PdfSelectListener extends FormatScaleListener {
    /**
     * Public, unlike the parent constructor, so code outside this package can create it.
     */
    public PdfSelectListener(CreatePosterActivity activity, MaterialButton iconButton, AppCompatTextView selectedText, AppCompatTextView otherText1, AppCompatTextView otherText2) {
        super(3, activity, iconButton, selectedText, otherText1, otherText2);
    }
}
