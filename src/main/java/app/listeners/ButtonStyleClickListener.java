/*
 * Handles a click on one of two paired style tabs in the poster editor. It sets the activity's two
 * premium flags, decides whether the button shows a premium icon, and restyles the two text views
 * so the title looks selected and the subtitle plain.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import androidx.core.content.ContextCompat;

public final class ButtonStyleClickListener implements View.OnClickListener {
    public final CreatePosterActivity activity;
    public final MaterialButton button;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public ButtonStyleClickListener(CreatePosterActivity createPosterActivity, MaterialButton materialButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.activity = createPosterActivity;
        this.button = materialButton;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    @Override
    public final void onClick(View view) {
        // The two flags are set to opposite values together, recording this choice for code that
        // reads them later.
        this.activity.hasPremiumExtras = true;
        this.activity.hasPremiumItems = false;
        // The premium icon appears only when scaleFactor is 3 and flipController reports no
        // premium access. Every other scale clears the icon.
        if (this.activity.scaleFactor == 3) {
            if (this.activity.flipController.isPremium()) {
                this.button.setIcon((Drawable) null);
            } else {
                this.button.setIcon(ContextCompat.getDrawable(this.activity, R.drawable.icon_premium_pro));
            }
        } else {
            this.button.setIcon((Drawable) null);
        }
        // The getColor overload that takes a theme requires API level 23 or later.
        this.titleView.setTextColor(this.activity.getResources().getColor(R.color.white, this.activity.getTheme()));
        AppCompatTextView appCompatTextView = this.titleView;
        // The title gets white text over the shape background, while the subtitle gets black text
        // with no background. This contrast marks the title as the active tab.
        appCompatTextView.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.shape_original));
        this.subtitleView.setTextColor(this.activity.getResources().getColor(R.color.black, this.activity.getTheme()));
        this.subtitleView.setBackground((Drawable) null);
    }
}
