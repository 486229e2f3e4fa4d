/*
 * Hands FormatScaleListener the value 1 in its first argument, with the editor, the format's icon
 * button and three labels, the picked label ahead of the two others; it adds no behaviour of its
 * own.
 */
package listeners;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

/** Picks PNG on the save sheet: scaleFactor becomes 1. */
public final class PngSelectListener extends FormatScaleListener {
    public PngSelectListener(CreatePosterActivity activity, MaterialButton iconButton, AppCompatTextView selectedText, AppCompatTextView otherText1, AppCompatTextView otherText2) {
        super(1, activity, iconButton, selectedText, otherText1, otherText2);
    }
}
