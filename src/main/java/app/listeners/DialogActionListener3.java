/*
 * Closes the row's popup and turns the profile at that position in getBusinessProfiles into JSON
 * with Gson. It then opens ActivityAddBusiness with isEdit true and the JSON under edit, sliding
 * in from the right. Unlike the category screen, the business list stays open under the form.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityAddBusiness;
import com.vector.logomaker.postermaker.activity.ActivityMyBusiness;
import com.vector.logomaker.postermaker.pojoClass.BusinessProfile;

import ui.support.ClickCounter;

/** My-business row popup "edit": opens the business form on that profile (isEdit, edit = its JSON). Written from its caller. */
public final class DialogActionListener3 implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final ActivityMyBusiness activity;
    public final int position;

    public DialogActionListener3(PopupWindow popupWindow, ActivityMyBusiness activity, int position) {
        this.popupWindow = popupWindow;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClickCounter.count++;
        popupWindow.dismiss();
        BusinessProfile profile = activity.getBusinessProfiles().get(position);
        Intent intent = new Intent(activity, ActivityAddBusiness.class);
        intent.putExtra("isEdit", true);
        // The profile travels as a JSON string, so the form works on a separate copy and its edits
        // do not touch the object in this list.
        intent.putExtra("edit", new Gson().toJson(profile));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
