package app.listeners;

import com.android.billingclient.api.Purchase;
import com.vector.logomaker.postermaker.activity.ActivityPremium;

import java.util.ArrayList;
import java.util.List;

import checks.ParamChecks;

/**
 * Handles the results of ActivityPremium's billing requests and reports back to that activity.
 */
public final class BillingListener implements com.android.billingclient.api.j_2, com.android.billingclient.api.h_2 {
    public final ActivityPremium activity;

    public BillingListener(ActivityPremium activityPremium) {
        this.activity = activityPremium;
    }

    @Override
    public final void a(com.android.billingclient.api.e_2 billingResult, ArrayList productDetailsList) {
        ActivityPremium activity = this.activity;
        // Only the three known plan ids are passed on and other products are skipped. The ids
        // differ, so each entry is handled at most once.
        for (com.android.billingclient.api.g_2 details : (ArrayList<com.android.billingclient.api.g_2>) productDetailsList) {
            if (ParamChecks.areEqual(details.c, "weekly_posterpro")) {
                activity.handleProductDetails(details);
            }
            String productId = details.c;
            if (ParamChecks.areEqual(productId, "yearly_pro")) {
                activity.handleProductDetails(details);
            }
            if (ParamChecks.areEqual(productId, "monthly_pro")) {
                activity.handleProductDetails(details);
            }
        }
    }

    @Override
    public final void c(com.android.billingclient.api.e_2 billingResult, List list) {
        ActivityPremium activity = this.activity;
        // Response code 0 means the purchase went through.
        if (billingResult.a == 0 && list != null) {
            // Every purchase in a successful result is acknowledged. A nonzero code or a null list
            // does nothing.
            for (Purchase purchase : (List<Purchase>) list) {
                activity.acknowledgePurchase(purchase);
            }
        }
    }
}
