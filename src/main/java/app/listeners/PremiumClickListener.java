package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vector.logomaker.postermaker.activity.ActivityPremium;

import collections.ArrayBackedList;
import collections.FixedList;
import strings.StringConcat;
import ui.support.ClickCounter;

/**
 * Mode 0 opens the privacy policy page. Every other mode starts a subscription request for the
 * product the activity has selected.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityPremium activity;

    public PremiumClickListener(ActivityPremium activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityPremium activity = this.activity;
        // Both branches add to the shared click counter before doing anything else.
        switch (this.mode) {
            case 0:
                ClickCounter.clickCount++;
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://policies.example/android/LOGOMAKER/privacy.html")));
                return;
            default:
                ClickCounter.clickCount++;
                String productId = activity.selectedProductId;
                com.android.billingclient.api.k_2.b_2.a_2 productBuilder = new com.android.billingclient.api.k_2.b_2.a_2();
                productBuilder.a = productId;
                // The product is always requested as a subscription ("subs"), whatever id is
                // selected.
                productBuilder.b = "subs";
                com.android.billingclient.api.k_2.b_2 product = productBuilder.a();
                FixedList.Cursor emptyCursor = FixedList.EMPTY_CURSOR;
                Object[] products = new Object[1];
                int index = 0;
                products[0] = product;
                // The product list may not hold null entries.
                for (; index < 1; index++) {
                    if (products[index] == null) {
                        throw new NullPointerException(StringConcat.of(20, "at index ", index));
                    }
                }
                ArrayBackedList productList = FixedList.fromArray(1, products);
                com.android.billingclient.api.k_2.a_2 paramsBuilder = new com.android.billingclient.api.k_2.a_2();
                paramsBuilder.a(productList);
                com.android.billingclient.api.k_2 params = new com.android.billingclient.api.k_2(paramsBuilder);
                com.android.billingclient.api.b_2 billingClient = activity.billingClient;
                // With no billing client the click only raises the counter and sends no request.
                if (billingClient != null) {
                    billingClient.f0(params, new BillingListener(activity));
                }
                return;
        }
    }
}
