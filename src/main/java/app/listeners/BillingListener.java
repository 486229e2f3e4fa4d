/*
 * Receives Play Billing callbacks for the premium screen. Product details returned by a
 * subscription query are passed to the activity to start a purchase flow. Purchases reported as
 * updated are handed to the activity for acknowledgement. PremiumClickListener creates a new
 * instance for each product query, so the details response arrives after the user taps to
 * subscribe.
 */
package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.vector.logomaker.postermaker.activity.ActivityPremium;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BillingListener implements ProductDetailsResponseListener, PurchasesUpdatedListener {
    public final ActivityPremium activity;

    public BillingListener(ActivityPremium activityPremium) {
        this.activity = activityPremium;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        ActivityPremium activity = this.activity;
        for (ProductDetails details : productDetailsList) {
            // The three id checks are independent of each other. A response holding several
            // matching products would therefore launch one purchase flow for each of them.
            if (Intrinsics.areEqual(details.getProductId(), "weekly_posterpro")) {
                activity.launchPurchaseFlow(details);
            }
            String productId = details.getProductId();
            if (Intrinsics.areEqual(productId, "yearly_pro")) {
                activity.launchPurchaseFlow(details);
            }
            if (Intrinsics.areEqual(productId, "monthly_pro")) {
                activity.launchPurchaseFlow(details);
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        ActivityPremium activity = this.activity;
        // Response code 0 means the purchase went through.
        if (billingResult.getResponseCode() == 0 && list != null) {
            // A successful result with a null list is skipped. Every purchase in the list is
            // acknowledged, and its purchase state is not checked here.
            for (Purchase purchase : list) {
                activity.acknowledgePurchase(purchase);
            }
        }
    }
}
