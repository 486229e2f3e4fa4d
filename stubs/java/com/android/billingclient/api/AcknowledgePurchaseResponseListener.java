// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener (the registry does not serve it).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
