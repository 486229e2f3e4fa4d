package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.g0_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityAddBusiness;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.ActivityHome;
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
import async.AsyncResult;
import async.EventListener;
import async.MessageListener;
import async.NextStep;
import async.ResultSink;
import checks.ParamChecks;
import crash.NativeComponent;
import crash.NativeComponentProxy;
import display.ViewListener;
import guard.Guard;
import lazy.LateValue;
import lazy.ValueHolder;
import loader.ImageLoadRequest;
import messages.ToastUtils;
import network.Reply;
import poster.touch.GradientListener;
import poster.touch.ImageListener;
import poster.touch.IndexNameListener;
import runners.IndexedRunnable;
import ui.support.PosterPrefs;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * Callback adapter for several listener interfaces; {@code kind} selects the behaviour
 * where one interface serves more than one caller.
 */
public final class ListenerAdapter implements
        Guard.Work,
        LateValue.Handler,
        NextStep,
        EventListener,
        MessageListener,
        ActivityResultCallback,
        PermissionRequestErrorListener,
        ViewListener,
        com.android.billingclient.api.i_2,
        IndexNameListener,
        GradientListener,
        Reply.DialogCallback {

    /**
     * Only 2, 4, 8 and 9 select a branch, each in a different method. Any other value takes every
     * default branch, so target must have the type that the called method casts it to.
     */
    public final int kind;
    public final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object resultObj) {
        switch (kind) {
            case 8:
                {
                    ActivityAddBusiness business = (ActivityAddBusiness) this.target;
                    ActivityResult result = (ActivityResult) resultObj;
                    // -1 is Activity.RESULT_OK. An OK result must carry an intent, or checkNotNull
                    // throws.
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        ParamChecks.checkNotNull(data);
                        Uri output = UCrop.getOutput(data);
                        if (output != null) {
                            // The cropped URI is kept even when there is no binding or preview
                            // view to show it in.
                            business.croppedUri = output;
                            BusinessEditBinding binding = business.binding;
                            if (binding != null) {
                                AppCompatImageView view = binding.previewImage;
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
                    CreatePosterActivity activity = (CreatePosterActivity) this.target;
                    ActivityResult result = (ActivityResult) resultObj;
                    if (result.getResultCode() == -1 && result.getData() != null) {
                        // 8 is View.GONE. The view is hidden only for an OK result with data and
                        // is otherwise left as it is.
                        activity.hideOnResultView.setVisibility(8);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onDialogDone() {
        // For this method, target must be the loading Dialog, whatever kind holds.
        Dialog dialogLoading = (Dialog) this.target;
        dialogLoading.dismiss();
    }

    @Override
    public final void onEvent(Object value) {
        switch (kind) {
            case 4:
                {
                    FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                    g0_2 subscriber = (g0_2) value;
                    // Nothing happens unless e() is true and h.a() is non-null.
                    if (messaging.e() && subscriber.h.a() != null) {
                        boolean running;
                        // g is read while holding the subscriber's monitor. h(0L) is called only
                        // when it was false, after the monitor is released.
                        synchronized (subscriber) {
                            running = subscriber.g;
                        }
                        if (!running) {
                            subscriber.h(0L);
                        }
                    }
                    return;
                }
            default:
                // The Boolean is passed on as it is, null included.
                RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) value);
                return;
        }
    }

    @Override
    public final void d(com.android.billingclient.api.e_2 billingResult, List list) {
        ActivitySplash splash = (ActivitySplash) this.target;
        // Only an a of 0 writes the premium flag. Any other value leaves the stored flag unchanged
        // and posts the third runnable.
        if (billingResult.a == 0) {
            PosterPrefs prefs = splash.getPrefs();
            // list must be non-null here. An empty list stores false and a non-empty one stores
            // true, and the same test picks which runnable runs on the UI thread.
            Collection collection = (Collection) list;
            boolean premium = !collection.isEmpty();
            prefs.editor.putBoolean("poster_premium", premium).apply();
            if (!collection.isEmpty()) {
                splash.runOnUiThread(new androidx.activity.g_2(7, splash));
            } else {
                splash.runOnUiThread(new IndexedRunnable(5, splash));
            }
        } else {
            splash.runOnUiThread(new androidx.emoji2.text.m_2(10, splash));
        }
    }

    @Override
    public final Object proceed(AsyncResult task) throws IOException {
        switch (this.kind) {
            case 2:
                {
                    // A successful task offers its result, even a null one. A failed task offers
                    // its exception only when there is one, so a failure without an exception
                    // never reaches the sink.
                    ResultSink sink = (ResultSink) this.target;
                    if (task.isSuccessful()) {
                        sink.offerResult(task.getResult());
                    } else if (task.getException() != null) {
                        sink.offerFailure(task.getException());
                    }
                    return null;
                }
            default:
                // The checks run in order: a missing bundle, registration_id, unregistered, then
                // error. The first key present decides, so a bundle with both an id and an error
                // returns the id.
                Bundle bundle = (Bundle) task.getResultOrThrow();
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String registrationId = bundle.getString("registration_id");
                if (registrationId != null) {
                    return registrationId;
                }
                String unregistered = bundle.getString("unregistered");
                if (unregistered != null) {
                    return unregistered;
                }
                String error = bundle.getString("error");
                // "RST" becomes INSTANCE_ID_RESET. Any other error string becomes the exception
                // message unchanged.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                // The new Throwable only adds a stack trace to the log. The call still fails with
                // SERVICE_NOT_AVAILABLE.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    @Override
    public final void handle(ValueHolder nativeComponent) {
        NativeComponentProxy crashlytics = (NativeComponentProxy) this.target;
        // The debug line is written only when the tag is loggable at DEBUG. The component is
        // stored either way.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }

        NativeComponent nativeComponentFactory = (NativeComponent) nativeComponent.get();
        crashlytics.component.set(nativeComponentFactory);
    }

    /**
     * cancel(false) does not interrupt, so a run that has already started is allowed to finish.
     * The completed task passed in is ignored.
     */
    @Override
    public final void onMessage(AsyncResult task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override
    public final void onSelectionNone(GradientLinearRadial gradient) {
        FontFragment fontFragment = (FontFragment) this.target;
        fontFragment.applyGradient(gradient);
    }

    @Override
    public final void onFinished() {
        ((ActivityHome) this.target).callbackFinished = true;
    }

    @Override
    public final void onIndexNameSet(int pos, String path) {
        MainFragment mainFrag = (MainFragment) this.target;
        // An empty path reuses the category data already at pos, which must be a valid index into
        // categories. With no dragListener, nothing happens.
        if (ParamChecks.areEqual(path, "")) {
            ImageListener imageListListener = mainFrag.dragListener;
            if (imageListListener != null) {
                imageListListener.onListLoaded(mainFrag.categories.get(pos).getCategoryData());
            }
        } else {
            // Otherwise a modal loading dialog is shown before the request is queued. Neither the
            // back key nor an outside touch can cancel it.
            Dialog dialogLoading = new Dialog(mainFrag.requireContext(), R.style.DialogRateTheme);
            dialogLoading.setContentView(R.layout.dialog_loading);
            dialogLoading.setCancelable(false);
            dialogLoading.setCanceledOnTouchOutside(false);
            dialogLoading.show();
            // The same dialog goes to both callbacks. Nothing in this method dismisses it.
            ImageLoadRequest imageLoadRequest = new ImageLoadRequest(
                    path,
                    new BitmapSaveCallback(dialogLoading, mainFrag, pos),
                    ImageView.ScaleType.CENTER_INSIDE,
                    new DialogDismissCallback(dialogLoading, 1));
            AppController.getInstance().addRequest(imageLoadRequest);
        }
    }

    @Override
    public final void onError(DexterError dexterError) {
        // Both branches show the same text. kind only decides which activity serves as the toast's
        // context.
        switch (this.kind) {
            case 9:
                {
                    ActivityDynamicPoster poster = (ActivityDynamicPoster) this.target;
                    ToastUtils.show(poster, "Error occurred! ");
                    return;
                }
            default:
                {
                    ActivitySavePost post = (ActivitySavePost) this.target;
                    ToastUtils.show(post, "Error occurred! ");
                    return;
                }
        }
    }

    @Override
    public final Object execute() {
        // Resets the runtime's metrics. The method returns null because there is no result.
        EventRuntime eventRuntime = (EventRuntime) this.target;
        eventRuntime.metrics.reset();
        return null;
    }
}
