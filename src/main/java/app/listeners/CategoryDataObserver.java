package app.listeners;

import androidx.lifecycle.Observer;

import com.vector.logomaker.postermaker.activity.ActivityBusinessProfile;
import com.vector.logomaker.postermaker.pojoClass.BusinessCategoryData;

import app.adapter.BusinessCategoryAdapter;

/**
 * Business categories from the server: fills the category list of ActivityBusinessProfile and
 * closes its loading dialog (also on an error value). Written from its caller.
 */
public final class CategoryDataObserver implements Observer<Object> {
    public final ActivityBusinessProfile activity;

    public CategoryDataObserver(ActivityBusinessProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (value instanceof BusinessCategoryData) {
            activity.categories = ((BusinessCategoryData) value).getData();
            activity.categoryAdapter = new BusinessCategoryAdapter(activity.categories, activity);
            if (activity.binding != null) {
                activity.binding.businessList.setAdapter(activity.categoryAdapter);
            }
        }
    }
}
