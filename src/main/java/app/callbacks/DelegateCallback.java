package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.google.firebase.firestore.FirebaseFirestore;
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
import checks.ParamChecks;
import common.ToastUtils;
import compat.AppColors;
import configclient.RemoteConfigClient;
import configdata.ConfigContainer;
import eventstore.EventStoreAccess;
import functions.Function;
import guard.Guard;
import home.HomeCompanion;
import imaging.BitmapRequest;
import local.RowDecoder;
import poster.touch.IndexNameListener;
import snapshots.QueryResult;
import tasks.Continuation;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.Tasks;
import ui.DialogErrorListener;
import views.ViewSnapshot;

/**
 * Like MultiCallback, target is cast to a different type in each interface method. Only
 * thenOnSuccess reads kind.
 */
public final class DelegateCallback implements Guard.Section, Continuation, Function, SuccessContinuation, PermissionRequestErrorListener,
      com.android.billingclient.api.i_2, androidx.activity.result.a_2, IndexNameListener {
   public final int kind;
   public final Object target;

   public DelegateCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Crops a picked image for the fragment. An OK result without data does nothing, while an OK
    * result with data must carry a source URI.
    */
   @Override
   public final void a(Object result) {
      DynamicBackgroundFragment fragment = (DynamicBackgroundFragment)this.target;
      ActivityResult activityResult = (ActivityResult)result;
      int tabIndex = DynamicBackgroundFragment.DEFAULT_TAB_INDEX;
      ParamChecks.checkNotNullParam("this$0", fragment);
      ParamChecks.checkNotNullParam("result", activityResult);
      // -1 is Activity.RESULT_OK
      if (activityResult.getResultCode() == -1) {
         Intent data = activityResult.getData();
         if (data != null) {
            String fileName = "cropped_image" + System.currentTimeMillis() + ".jpg";
            Uri destination = Uri.fromFile(new File(fragment.requireContext().getCacheDir(), fileName));
            UCrop.Options options = new UCrop.Options();
            Context context = fragment.requireContext();
            Object palette = AppColors.palette;
            options.setToolbarColor(AppColors.ColorCompat.getColor(context, R.color.white));
            options.setFreeStyleCropEnabled(true);
            options.setCompressionFormat(Bitmap.CompressFormat.PNG);
            Uri source = data.getData();
            ParamChecks.checkNotNull(source);
            Intent intent = UCrop.of(source, destination).getIntent(fragment.requireContext());
            fragment.settingsLauncher.a(intent);
         }
      }
   }

   /**
    * Decodes one row, reading column 0 as an int and column 1 as a blob.
    */
   @Override
   public final Object apply(Object cursorObject) {
      RowDecoder decoder = (RowDecoder)this.target;
      Cursor cursor = (Cursor)cursorObject;
      decoder.getClass();
      return decoder.decode(cursor.getInt(0), cursor.getBlob(1));
   }

   /**
    * Kind 3 fetches the activated and default configs and continues on the client's executor once
    * both tasks have completed. Any other kind ignores the incoming config and resolves with the
    * captured response.
    */
   @Override
   public final Task thenOnSuccess(Object value) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 3: {
            RemoteConfigClient client = (RemoteConfigClient)target;
            Void ignored = (Void)value;
            Task<ConfigContainer> activatedTask = client.activatedConfigs.get();
            Task<ConfigContainer> defaultTask = client.defaultConfigs.get();
            Task allComplete = Tasks.whenAllComplete(activatedTask, defaultTask);
            com.google.firebase.messaging.m_2 continuation = new com.google.firebase.messaging.m_2(client, activatedTask, defaultTask);
            return allComplete.continueWithTask(client.executor, continuation);
         }
         default: {
            com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3)target;
            ConfigContainer container = (ConfigContainer)value;
            int[] sharedValues = com.google.firebase.remoteconfig.internal.a_2.j;
            return Tasks.forResult(response);
         }
      }
   }

   /**
    * Purchases are examined only when billingResult.a is 0; any other value leaves the list
    * untouched. A purchase missing purchaseState counts as not pending. A purchase missing
    * acknowledged counts as already acknowledged and is skipped.
    */
   @Override
   public final void d(com.android.billingclient.api.e_2 billingResult, List list) {
      ActivityPremium self = (ActivityPremium)this.target;
      int none = ActivityPremium.NONE;
      ParamChecks.checkNotNullParam("this$0", self);
      ParamChecks.checkNotNullParam("billingResult", billingResult);
      ParamChecks.checkNotNullParam("list", list);
      if (billingResult.a == 0) {
         for (Purchase purchase : (List<Purchase>)list) {
            // purchase state 4 means pending; only purchased, unacknowledged ones are acknowledged
            if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1
                  && !purchase.c.optBoolean("acknowledged", true)) {
               self.acknowledgePurchase(purchase);
            }
         }
      }
   }

   /**
    * Wraps the snapshot in a QueryResult, with a new wrapper built from the query's two fields and
    * the same Firestore instance.
    */
   @Override
   public final Object then(Task task) {
      com.google.firebase.firestore.d_2 query = (com.google.firebase.firestore.d_2)this.target;
      FirebaseFirestore firestore;
      return new QueryResult(new com.google.firebase.firestore.d_2(query.a, firestore = query.b), (ViewSnapshot)task.getResult(), firestore);
   }

   /**
    * The loading dialog cannot be dismissed by the user. It is handed to both callbacks of the
    * bitmap request, and DialogBitmapCallback dismisses it on success.
    */
   @Override
   public final void onIndexNameSet(int index, String url) {
      Fragment self = (LoadingScreen)this.target;
      int position = LoadingScreen.DEFAULT_POSITION;
      ParamChecks.checkNotNullParam("this$0", self);
      Dialog dialog = new Dialog(self.requireContext(), R.style.DialogRateTheme);
      dialog.setContentView(R.layout.dialog_loading);
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
      AppController.getInstance()
            .addToRequestQueue(new BitmapRequest(url, new DialogBitmapCallback(dialog, index, self), ImageView.ScaleType.CENTER_INSIDE, new DialogErrorListener(dialog)));
   }

   /**
    * Every permission request error gets the same generic toast; the error itself is not
    * inspected.
    */
   @Override
   public final void onError(DexterError error) {
      ActivityHome self = (ActivityHome)this.target;
      HomeCompanion companion = ActivityHome.interstitialAd;
      ParamChecks.checkNotNullParam("this$0", self);
      ToastUtils.show(self, "Error occurred! ");
   }

   @Override
   public final Object execute() {
      return ((EventStoreAccess)target).cleanUp();
   }
}
