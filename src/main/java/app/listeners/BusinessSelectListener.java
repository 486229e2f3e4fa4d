/*
 * Handles a tap on a business-profile popup entry: it dismisses the popup, moves the isSelect flag
 * from the activity's currently selected profile to the profile at the position fixed at
 * construction, records that position as the new selection, redraws the list, and saves both the
 * chosen profile and the full list as JSON in preferences.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.vector.logomaker.postermaker.activity.ActivityMyBusiness;
import com.vector.logomaker.postermaker.pojoClass.BusinessProfile;

import kotlin.jvm.internal.Intrinsics;
import app.adapter.BusinessAdapter;
import com.google.gson.Gson;

import ui.support.ClickCounter;
import ui.support.PosterPrefs;

import java.util.ArrayList;

public final class BusinessSelectListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final ActivityMyBusiness activity;
    public final int position;

    public BusinessSelectListener(PopupWindow popupWindow, ActivityMyBusiness activityMyBusiness, int position) {
        this.popupWindow = popupWindow;
        this.activity = activityMyBusiness;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        PopupWindow popupWindow = this.popupWindow;
        ActivityMyBusiness this$0 = this.activity;
        ClickCounter.count++;
        popupWindow.dismiss();
        // The old flag is cleared before the new one is set, so choosing the row that is already
        // selected (say 2 when selectedPosition is 2) still leaves that row marked true.
        this$0.getBusinessProfiles().get(this$0.getSelectedPosition()).isSelect = false;
        ArrayList<BusinessProfile> businessProfiles = this$0.getBusinessProfiles();
        int position = this.position;
        businessProfiles.get(position).isSelect = true;
        this$0.setSelectedPosition(position);
        this$0.getAdapter().notifyDataSetChanged();
        PosterPrefs posterPrefs = this$0.getViewModel();
        posterPrefs.editor.putString("selectBusinessList", new Gson().toJson(this$0.getBusinessProfiles().get(position))).apply();
        // The whole list is saved too, because the isSelect flags on two of its entries just
        // changed.
        PosterPrefs posterPrefs2 = this$0.getViewModel();
        posterPrefs2.editor.putString("businessList", new Gson().toJson(this$0.getBusinessProfiles())).apply();
    }
}
