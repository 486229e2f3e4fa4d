/*
 * Serves four callbacks from one object, and each method casts target to the type it expects. A
 * picked-image result opens uCrop for a DynamicBackgroundFragment, and a purchase query
 * acknowledges completed purchases for ActivityPremium. A chosen index and URL on a LoadingScreen
 * shows a blocking loading dialog and queues a Volley image download, and a Dexter permission
 * error shows a toast on ActivityHome. Calling a method whose cast does not match target throws
 * ClassCastException.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.volley.toolbox.ImageRequest;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.utils.AppController;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

import app.background.DynamicBackgroundFragment;
import app.background.LoadingScreen;
import kotlin.jvm.internal.Intrinsics;
import poster.touch.IndexNameListener;
import utils.ToastUtils;

/**
 * Like MultiCallback, target is cast to a different type in each interface method.
 */
public final class DelegateCallback implements PermissionRequestErrorListener,
      PurchasesResponseListener, ActivityResultCallback<ActivityResult>, IndexNameListener {
   public final int kind;
   public final Object target;

   public DelegateCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onActivityResult(ActivityResult activityResult) {
      DynamicBackgroundFragment fragment = (DynamicBackgroundFragment)this.target;
      // A cancelled pick, or an OK result with no data Intent, does nothing.
      if (activityResult.getResultCode() == Activity.RESULT_OK) {
         Intent data = activityResult.getData();
         if (data != null) {
            String fileName = "cropped_image" + System.currentTimeMillis() + ".jpg";
            // The cropped output goes to the cache directory under a name made unique by the
            // current time.
            Uri destination = Uri.fromFile(new File(fragment.requireContext().getCacheDir(), fileName));
            UCrop.Options options = new UCrop.Options();
            Context context = fragment.requireContext();
            options.setToolbarColor(ContextCompat.getColor(context, R.color.white));
            options.setFreeStyleCropEnabled(true);
            options.setCompressionFormat(Bitmap.CompressFormat.PNG);
            Uri source = data.getData();
            // checkNotNull throws if the result Intent carries no URI, so a null source fails here
            // rather than inside UCrop.
            Intrinsics.checkNotNull(source);
            Intent intent = UCrop.of(source, destination).withOptions(options).getIntent(fragment.requireContext());
            // The crop result comes back through the fragment's settings launcher, not through
            // this callback.
            fragment.getSettingsLauncher().launch(intent);
         }
      }
   }

   /**
    * Purchases are examined only when the response code is 0; any other value leaves the list
    * untouched. Only purchased, unacknowledged ones are acknowledged.
    */
   @Override
   public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
      ActivityPremium self = (ActivityPremium)this.target;
      if (billingResult.getResponseCode() == 0) {
         for (Purchase purchase : list) {
            // a pending purchase is left alone
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                  && !purchase.isAcknowledged()) {
               self.acknowledgePurchase(purchase);
            }
         }
      }
   }

   @Override
   public final void onIndexNameSet(int index, String url) {
      Fragment self = (LoadingScreen)this.target;
      // The dialog cannot be dismissed with back or an outside tap, so it stays until a download
      // listener closes it: DialogBitmapCallback dismisses it on success, and the error listener
      // is handed the same dialog.
      Dialog dialog = new Dialog(self.requireContext(), R.style.DialogRateTheme);
      dialog.setContentView(R.layout.dialog_loading);
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
      // With width and height of 0, Volley decodes the image at full size, so CENTER_INSIDE has no
      // limit to fit. The index travels to DialogBitmapCallback so the saved file can be reported
      // for the chosen position.
      AppController.getInstance()
            .addToRequestQueue(new ImageRequest(url, new DialogBitmapCallback(dialog, index, self), 0, 0,
                  ImageView.ScaleType.CENTER_INSIDE, null, new ListenerAdapter(0, dialog)));
   }

   @Override
   public final void onError(DexterError error) {
      ActivityHome self = (ActivityHome)this.target;
      // The toast shows a fixed message; the DexterError's details are not shown to the user.
      ToastUtils.showToast(self, "Error occurred! ");
   }
}
