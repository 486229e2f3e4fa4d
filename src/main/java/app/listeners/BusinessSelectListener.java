package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.vector.logomaker.postermaker.activity.ActivityMyBusiness;
import com.vector.logomaker.postermaker.pojoClass.BusinessProfile;

import cf.ParamChecks;
import app.adapter.BusinessAdapter;
import pb.GsonHelper;
import qe.LazyPreferences;
import ui.support.ClickCounter;
import ui.support.PosterPrefs;

import java.util.ArrayList;

/**
 * Moves the business selection to position, then persists the selected profile and the whole list.
 */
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
        int defaultPosition = ActivityMyBusiness.DEFAULT_POSITION;
        PopupWindow popupWindow = this.popupWindow;
        ParamChecks.checkNotNullParameter("$popupWindow", popupWindow);
        ActivityMyBusiness this$0 = this.activity;
        ParamChecks.checkNotNullParameter("this$0", this$0);
        ClickCounter.count++;
        popupWindow.dismiss();
        // The old flag is cleared before the new one is set, so choosing the already selected row
        // leaves it selected. selectedPosition must be a valid index here.
        this$0.businessProfiles.get(this$0.selectedPosition).isSelect = false;
        ArrayList<BusinessProfile> businessProfiles = this$0.businessProfiles;
        int position = this.position;
        businessProfiles.get(position).isSelect = true;
        this$0.selectedPosition = position;
        ((BusinessAdapter) this$0.adapter.getValue()).notifyDataSetChanged();
        LazyPreferences viewModel = this$0.viewModel;
        PosterPrefs posterPrefs = (PosterPrefs) viewModel.getValue();
        // Two separate keys are written, one for the chosen profile and one for the full list.
        // Both writes go through apply.
        posterPrefs.editor.putString("selectBusinessList", new GsonHelper().toJson(this$0.businessProfiles.get(position))).apply();
        PosterPrefs posterPrefs2 = (PosterPrefs) viewModel.getValue();
        posterPrefs2.editor.putString("businessList", new GsonHelper().toJson(this$0.businessProfiles)).apply();
    }
}
