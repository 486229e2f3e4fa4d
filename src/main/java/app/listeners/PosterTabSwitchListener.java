/*
 * Click listener for the create-poster screen with the same effect as PosterTabListener: tab one
 * is highlighted with shape_rotation and white text, tabs two and three are cleared to no
 * background and black text, and panel one becomes the only visible panel. It keeps no state
 * beyond the views passed to its constructor, so repeated clicks leave the same result.
 */
package app.listeners;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import androidx.core.content.ContextCompat;

/** Switches the create-poster tab bar — selects tab one, shows panel one (same as [PosterTabListener]). */
public final class PosterTabSwitchListener implements View.OnClickListener {
    public final CreatePosterActivity activity;
    public final AppCompatTextView tabOne;
    public final AppCompatTextView tabTwo;
    public final AppCompatTextView tabThree;
    public final View firstPanel;
    public final View secondPanel;
    public final View thirdPanel;

    /**
     * The three tabs and the three panels must all be non-null, because each one is used on every
     * click.
     */
    public PosterTabSwitchListener(CreatePosterActivity activity, AppCompatTextView tabOne,
                                   AppCompatTextView tabTwo, AppCompatTextView tabThree, View firstPanel,
                                   View secondPanel, View thirdPanel) {
        this.activity = activity;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
    }

    @Override
    public final void onClick(View view) {
        // Resources are used for the text colours, and ContextCompat for the drawable.
        Resources resources = this.activity.getResources();
        Drawable drawable = ContextCompat.getDrawable(this.activity,
                R.drawable.shape_rotation);
        this.tabOne.setBackground(drawable);
        this.tabOne.setTextColor(resources.getColor(R.color.white));
        // Clearing the background rather than setting another drawable is what marks a tab as
        // unselected.
        this.tabTwo.setBackground(null);
        this.tabTwo.setTextColor(resources.getColor(R.color.black));
        this.tabThree.setBackground(null);
        this.tabThree.setTextColor(resources.getColor(R.color.black));
        // Only panel one takes space in the layout.
        this.firstPanel.setVisibility(View.VISIBLE);
        this.secondPanel.setVisibility(View.GONE);
        this.thirdPanel.setVisibility(View.GONE);
    }
}
