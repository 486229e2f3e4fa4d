/*
 * Handles clicks on the premium screen. Mode 0 opens the privacy policy web page with a VIEW
 * intent. Any other mode asks Play Billing for details of the currently selected subscription. A
 * new BillingListener receives that answer and starts the purchase flow. Both modes increment the
 * shared click counter.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vector.logomaker.postermaker.activity.ActivityPremium;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;

import ui.support.ClickCounter;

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
        switch (this.mode) {
            case 0:
                ClickCounter.count++;
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://policies.example/android/LOGOMAKER/privacy.html")));
                return;
            default:
                ClickCounter.count++;
                String productId = activity.getSelectedProductId();
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId(productId);
                // "subs" is the Play Billing subscription product type. Each query asks for
                // exactly one product.
                productBuilder.setProductType("subs");
                QueryProductDetailsParams.Product product = productBuilder.build();
                List<QueryProductDetailsParams.Product> productList = Collections.singletonList(product);
                QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                paramsBuilder.setProductList(productList);
                QueryProductDetailsParams params = paramsBuilder.build();
                BillingClient billingClient = activity.getBillingClient();
                // With no billing client, the tap only increments the counter and nothing else
                // happens.
                if (billingClient != null) {
                    // The query is asynchronous. Its result is delivered later to
                    // onProductDetailsResponse of the new listener.
                    billingClient.queryProductDetailsAsync(params, new BillingListener(activity));
                }
                return;
        }
    }
}
