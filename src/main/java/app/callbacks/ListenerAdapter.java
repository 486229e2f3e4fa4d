/*
 * Routes several library callbacks back into the screen, fragment or dialog held in target,
 * casting target to the one type each callback needs. Only onActivityResult and onError branch on
 * kind; every other method ignores it and always assumes a single target type. Each callback then
 * acts on the target's views, preferences or dialogs, in some cases starting further work such as
 * an image download or the open ad. Pairing kind and target correctly at construction decides
 * which callbacks can be used, since a mismatch fails at the cast.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityAddBusiness;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.ActivitySavePost;
import com.vector.logomaker.postermaker.activity.ActivitySplash;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.pojoClass.GradientLinearRadial;
import com.vector.logomaker.postermaker.utils.AppController;
import com.yalantis.ucrop.UCrop;

import app.background.BitmapSaveCallback;
import app.background.FontFragment;
import app.background.MainFragment;
import app.databinding.BusinessEditBinding;
import app.listeners.DialogDismissCallback;
import kotlin.jvm.internal.Intrinsics;
import poster.touch.GradientListener;
import poster.touch.ImageListener;
import poster.touch.IndexNameListener;
import ui.support.PosterPrefs;
import utils.ToastUtils;

import java.util.Collection;
import java.util.List;

/**
 * Callback adapter for several listener interfaces; {@code kind} selects the behaviour
 * where one interface serves more than one caller.
 */
public final class ListenerAdapter implements
        ActivityResultCallback<ActivityResult>,
        PermissionRequestErrorListener,
        PurchasesResponseListener,
        IndexNameListener,
        GradientListener,
        Response.ErrorListener {

    /**
     * Only 8 and 9 select a branch, each in a different method. Any other value takes every
     * default branch, so target must have the type that the called method casts it to.
     */
    public final int kind;
    /**
     * Receiver of every callback; each method casts it without a check, so a wrong type throws
     * ClassCastException only when that callback fires.
     */
    public final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult resultObj) {
        switch (kind) {
            case 8:
                {
                    // Kind 8 reads back a cropped logo: on an OK result the crop library's output
                    // URI is stored on the business screen and shown in its logo view, with each
                    // binding level checked for null so a torn-down view is skipped.
                    ActivityAddBusiness business = (ActivityAddBusiness) this.target;
                    ActivityResult result = resultObj;
                    // An OK result must carry an intent, or checkNotNull throws.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        Intrinsics.checkNotNull(data);
                        Uri output = UCrop.getOutput(data);
                        if (output != null) {
                            business.setLogoUri(output);
                            BusinessEditBinding binding = business.getBinding();
                            if (binding != null) {
                                AppCompatImageView view = binding.ivLogo;
                                if (view != null) {
                                    view.setImageURI(output);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // Every kind other than 8 ends here, so target must then be a
                    // CreatePosterActivity.
                    CreatePosterActivity activity = (CreatePosterActivity) this.target;
                    ActivityResult result = resultObj;
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        // The view is hidden only for an OK result with data and is otherwise
                        // left as it is.
                        activity.progressText.setVisibility(View.GONE);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Kind is not read here: any network error only dismisses the loading dialog held in
        // target.
        Dialog dialogLoading = (Dialog) this.target;
        dialogLoading.dismiss();
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        ActivitySplash splash = (ActivitySplash) this.target;
        // Only a response code of 0 writes the premium flag. Any other value leaves the stored
        // flag unchanged; every path then goes on to the open ad, which reads the flag.
        if (billingResult.getResponseCode() == 0) {
            PosterPrefs prefs = splash.getPrefs();
            // list must be non-null here. An empty list stores false and a non-empty one stores
            // true.
            Collection collection = (Collection) list;
            boolean premium = !collection.isEmpty();
            prefs.editor.putBoolean("poster_premium", premium).apply();
        }
        // runOnUiThread runs the open ad at once when already on the UI thread and otherwise posts
        // it there.
        splash.runOnUiThread(() -> ActivitySplash.showOpenAd(splash));
    }

    @Override
    public final void onGradientChanged(GradientLinearRadial gradient) {
        // Passes the chosen gradient straight on to the font fragment; kind is not read.
        FontFragment fontFragment = (FontFragment) this.target;
        fontFragment.launchWithGradient(gradient);
    }

    @Override
    public final void onIndexNameSet(int pos, String path) {
        MainFragment mainFrag = (MainFragment) this.target;
        // An empty path means the category's data is already at hand, so it goes to the drag
        // listener, if one is set, with no download; for example pos 2 passes the data of the
        // third category.
        if (Intrinsics.areEqual(path, "")) {
            ImageListener imageListListener = mainFrag.dragListener;
            if (imageListListener != null) {
                imageListListener.onListLoaded(mainFrag.getCategories().get(pos).getCategoryData());
            }
        } else {
            // Otherwise a loading dialog that neither back press nor outside touch can close is
            // shown, and the image at path is queued; the success callback receives the dialog,
            // fragment and position, and the error callback receives the dialog.
            Dialog dialogLoading = new Dialog(mainFrag.requireContext(), R.style.DialogRateTheme);
            dialogLoading.setContentView(R.layout.dialog_loading);
            dialogLoading.setCancelable(false);
            dialogLoading.setCanceledOnTouchOutside(false);
            dialogLoading.show();
            // Max width and height of 0 leave the bitmap at its decoded size.
            ImageRequest imageLoadRequest = new ImageRequest(
                    path,
                    new BitmapSaveCallback(dialogLoading, mainFrag, pos),
                    0, 0,
                    ImageView.ScaleType.CENTER_INSIDE, null,
                    new DialogDismissCallback(dialogLoading, 1));
            // The request goes on the app's shared queue, and the dialog stays up until one of the
            // two callbacks handles it.
            AppController.getInstance().addToRequestQueue(imageLoadRequest);
        }
    }

    @Override
    public final void onError(DexterError dexterError) {
        switch (this.kind) {
            // Kind 9 reports permission-request errors on the dynamic poster screen; any other
            // kind assumes an ActivitySavePost, and both show the same message.
            case 9:
                {
                    ActivityDynamicPoster poster = (ActivityDynamicPoster) this.target;
                    ToastUtils.showToast(poster, "Error occurred! ");
                    return;
                }
            default:
                {
                    ActivitySavePost post = (ActivitySavePost) this.target;
                    ToastUtils.showToast(post, "Error occurred! ");
                    return;
                }
        }
    }
}
