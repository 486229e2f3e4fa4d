// Stand-in for the Play Billing library's PurchasesResponseListener (the registry does not serve it).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
