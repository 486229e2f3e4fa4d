/*
 * Passes the chosen category name and icon to ActivityAddBusiness as the categoryName and
 * categoryIcon extras and slides the form in from the right. It then finishes the category screen,
 * so Back from the form does not return to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityAddBusiness;
import com.vector.logomaker.postermaker.activity.ActivityBusinessProfile;

import ui.support.ClickCounter;

/** "Continue" of the business category screen: opens the business form with the chosen category. Written from its caller. */
public final class CategorySelectClickListener implements View.OnClickListener {
    public final ActivityBusinessProfile activity;
    public final String category;
    public final String categoryIcon;

    public CategorySelectClickListener(ActivityBusinessProfile activity, String category, String categoryIcon) {
        this.activity = activity;
        this.category = category;
        this.categoryIcon = categoryIcon;
    }

    @Override
    public void onClick(View view) {
        // Each click bumps the static ClickCounter.count before any navigation.
        ClickCounter.count++;
        Intent intent = new Intent(activity, ActivityAddBusiness.class);
        intent.putExtra("categoryName", category);
        intent.putExtra("categoryIcon", categoryIcon);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        activity.finish();
    }
}
