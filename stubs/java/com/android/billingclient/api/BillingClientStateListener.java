// Stand-in for the Play Billing library's BillingClientStateListener (the registry does not serve it).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
