// Stand-in for the Play Billing library's ProductDetailsResponseListener (the registry does not serve it).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
