/*
 * Handles a tap on one poster-format option. It sets the activity's scaleFactor to 2, shows the
 * premium badge on the icon button unless flipController reports a premium user, and styles the
 * tapped label as selected while resetting the other two.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import androidx.core.content.ContextCompat;

public final class FormatSelectListener implements View.OnClickListener {
    public final CreatePosterActivity activity;
    public final MaterialButton iconButton;
    public final AppCompatTextView selectedText;
    public final AppCompatTextView otherText1;
    public final AppCompatTextView otherText2;

    public FormatSelectListener(CreatePosterActivity createPosterActivity, MaterialButton materialButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.activity = createPosterActivity;
        this.iconButton = materialButton;
        this.selectedText = appCompatTextView;
        this.otherText1 = appCompatTextView2;
        this.otherText2 = appCompatTextView3;
    }

    @Override
    public final void onClick(View view) {
        CreatePosterActivity createPosterActivity = this.activity;
        // The same value, 2, is written on every click rather than added to the previous value.
        createPosterActivity.scaleFactor = 2;
        // A premium user sees no badge; everyone else gets the premium icon on the button.
        if (createPosterActivity.flipController.isPremium()) {
            this.iconButton.setIcon(null);
        } else if (createPosterActivity.flipController.isPremium()) {
            this.iconButton.setIcon(null);
        } else {
            this.iconButton.setIcon(ContextCompat.getDrawable(createPosterActivity, R.drawable.icon_premium_pro));
        }
        // Colours are resolved through getColor with the activity's theme, so themed colour
        // resources follow the current theme.
        this.selectedText.setTextColor(createPosterActivity.getResources().getColor(R.color.white, createPosterActivity.getTheme()));
        this.selectedText.setBackground(ContextCompat.getDrawable(createPosterActivity, R.drawable.shape_select_formate));
        // Both other labels are reset on each click, so afterwards only the tapped label has white
        // text and the selected background.
        this.otherText1.setTextColor(createPosterActivity.getResources().getColor(R.color.black, createPosterActivity.getTheme()));
        this.otherText1.setBackground(ContextCompat.getDrawable(createPosterActivity, R.drawable.shape_unselect_formate));
        this.otherText2.setTextColor(createPosterActivity.getResources().getColor(R.color.black, createPosterActivity.getTheme()));
        this.otherText2.setBackground(ContextCompat.getDrawable(createPosterActivity, R.drawable.shape_unselect_formate));
    }
}
