package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

/**
 * Selects the first of three tabs in the poster editor whichever view was clicked, since the
 * clicked view is never read. The first tab label gets the highlight background and white text,
 * and the other two lose their background and turn black. Only the first panel stays visible.
 */
public final class TabClickListener implements View.OnClickListener {

    /**
     * Tab labels restyled on every click; tabOne is always the highlighted one.
     */
    public final AppCompatTextView tabOne;
    public final AppCompatTextView tabTwo;
    public final AppCompatTextView tabThree;

    /**
     * Panels paired with the tabs by order. panelOne is shown, and the other two are set to GONE
     * so they take no layout space.
     */
    public final View panelOne;
    public final View panelTwo;
    public final View panelThree;

    /**
     * Used as the context for loading the drawable and the colors.
     */
    public final CreatePosterActivity activity;

    public TabClickListener(CreatePosterActivity activity,
                            AppCompatTextView tabOne,
                            AppCompatTextView tabTwo,
                            AppCompatTextView tabThree,
                            View v1,
                            View v2,
                            View v3) {

        this.activity = activity;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.panelOne = v1;
        this.panelTwo = v2;
        this.panelThree = v3;
    }

    @Override
    public void onClick(View view) {

        // ---------- Tab 1 ----------
        tabOne.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_rotation));
        tabOne.setTextColor(activity.getResources().getColor(R.color.white));

        // ---------- Tab 2 ----------
        tabTwo.setBackground(null);
        tabTwo.setTextColor(activity.getResources().getColor(R.color.black));

        // ---------- Tab 3 ----------
        tabThree.setBackground(null);
        tabThree.setTextColor(activity.getResources().getColor(R.color.black));

        // ---------- Panels ----------
        panelOne.setVisibility(View.VISIBLE);
        panelTwo.setVisibility(View.GONE);
        panelThree.setVisibility(View.GONE);
    }
}
