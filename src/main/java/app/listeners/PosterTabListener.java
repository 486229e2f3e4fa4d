/*
 * Click listener that makes the first of three text tabs on the create-poster screen the selected
 * one. On each click, tab one gets the shape_rotation background and white text, the other two
 * lose their backgrounds and get black text, and only the first of the three panels stays visible.
 * All seven references are captured at construction, so the listener only ever acts on those exact
 * views.
 */
package app.listeners;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import androidx.core.content.ContextCompat;

/** Switches the create-poster tab bar — selects tab one, shows panel one. */
public final class PosterTabListener implements View.OnClickListener {
    public final CreatePosterActivity activity;
    public final AppCompatTextView tabOne;
    public final AppCompatTextView tabTwo;
    public final AppCompatTextView tabThree;
    public final View firstPanel;
    public final View secondPanel;
    public final View thirdPanel;

    /**
     * None of the six views may be null, since onClick dereferences each of them.
     */
    public PosterTabListener(CreatePosterActivity activity, AppCompatTextView tabOne,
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
        // The drawable and the colours are looked up again on every click rather than cached.
        Resources resources = this.activity.getResources();
        Drawable drawable = ContextCompat.getDrawable(this.activity,
                R.drawable.shape_rotation);
        this.tabOne.setBackground(drawable);
        this.tabOne.setTextColor(resources.getColor(R.color.white));
        // A null background removes the drawable entirely, so unselected tabs show whatever lies
        // behind them.
        this.tabTwo.setBackground(null);
        this.tabTwo.setTextColor(resources.getColor(R.color.black));
        this.tabThree.setBackground(null);
        this.tabThree.setTextColor(resources.getColor(R.color.black));
        // Panels two and three give up their layout space.
        this.firstPanel.setVisibility(View.VISIBLE);
        this.secondPanel.setVisibility(View.GONE);
        this.thirdPanel.setVisibility(View.GONE);
    }
}
