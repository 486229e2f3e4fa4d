package app.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.vector.logomaker.postermaker.activity.ActivityPremium;

import app.callbacks.DelegateCallback;

/**
 * Billing setup of the premium screen: once the client is ready, the "subs" purchases are
 * queried as onResume does, so unacknowledged ones get acknowledged.
 */
public final class PremiumBillingListener implements BillingClientStateListener {
    public final ActivityPremium activity;

    public PremiumBillingListener(ActivityPremium activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        BillingClient client = activity.getBillingClient();
        if (billingResult.getResponseCode() == 0 && client != null) {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                    new DelegateCallback(6, activity));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
