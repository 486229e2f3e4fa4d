/*
 * Acts as one listener object for many unrelated APIs: IME content commits, activity results, Play
 * services task success and failure, rewarded ads, purchase acknowledgement and pattern selection.
 * Each instance serves only the callbacks whose cast matches its target; any other callback fails
 * with a ClassCastException. Most methods then act on the cast activity, fragment or dialog: they
 * write preferences, launch the next screen or forward a value.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.background.PatternFragment;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityBgCollection;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivitySelectSize;
import com.vector.logomaker.postermaker.activity.ActivitySplash;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import kotlin.jvm.functions.Function1;

import poster.touch.BackgroundType;
import poster.touch.IndexNameListener;
import ui.support.PosterPrefs;

/**
 * Shared callback whose behaviour depends on the type of the wrapped target.
 */
public final class DelegateCallback implements InputConnectionCompat.OnCommitContentListener, OnSuccessListener<Object>,
        ActivityResultCallback<ActivityResult>, OnFailureListener, IndexNameListener, OnUserEarnedRewardListener,
        AcknowledgePurchaseResponseListener {

    /**
     * Single shared target; each method casts it to the type it needs, so one instance is only
     * usable for the callbacks that match that type.
     */
    public final Object target;

    public DelegateCallback(Object target) {
        this.target = target;
    }

    /**
     * Forwards content committed by an IME to the view's receive-content handling.
     */
    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        View view = (View) target;
        // The read grant exists only on API 25 and above, and only when the IME set the grant
        // flag; the permission must be held before the content URI is passed on.
        if (Build.VERSION.SDK_INT >= 25
                && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Without the permission the URI cannot be read, so the commit is rejected and
                // nothing reaches the view.
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContentInfo.unwrap();
            // A new or copied bundle is used so the caller's extras are never modified when the
            // platform content info is added.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            // Receivers can retrieve the platform InputContentInfo from the extras under this key,
            // for example to release the permission later.
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData data = new ClipData(inputContentInfo.getDescription(),
                new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(data, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfo.getLinkUri())
                .setExtras(opts)
                .build();
        // performReceiveContent returns the part the view did not consume; null means all of it
        // was taken, so only then is the commit reported as handled.
        return ViewCompat.performReceiveContent(view, payload) == null;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ActivityDynamicPoster activity = (ActivityDynamicPoster) target;
        // Any other result code, such as a cancelled pick, does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                // The timestamp gives each crop its own output file in the cache directory, so
                // earlier results are not overwritten.
                Uri destination = Uri.fromFile(new File(activity.getCacheDir(),
                        "SampleCropImage" + currentTimeMillis + ".png"));
                UCrop.Options options = new UCrop.Options();
                options.setToolbarColor(ContextCompat.getColor(activity, R.color.white));
                options.setFreeStyleCropEnabled(true);
                options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                // The source is exposed as a content URI through the app's FileProvider; this
                // authority must match the provider declared for the app.
                String authority = activity.getPackageName() + ".provider";
                File file = activity.imageFile;
                UCrop crop = UCrop.of(FileProvider.getUriForFile(activity, authority, file), destination)
                        .withOptions(options);
                // The crop result comes back through the activity's cropLauncher; any exception
                // here is only printed, so no crop is started.
                activity.cropLauncher.launch(crop.getIntent(activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Target must be a Kotlin Function1; the task result is passed to it and its return value is
     * discarded.
     */
    @Override
    public void onSuccess(Object value) {
        ((Function1<Object, ?>) target).invoke(value);
    }

    /** The rewarded ad of ActivityBgCollection was watched to the end. */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ActivityBgCollection activity = (ActivityBgCollection) target;
        // Only sets the activity's ready flag; the activity decides what it unlocks.
        activity.ready = true;
    }

    /**
     * Not part of any implemented interface; it requires the target to be a Dialog.
     */
    public void dismissLoading() {
        ((Dialog) target).dismiss();
    }

    @Override
    public void onFailure(Exception e) {
        ActivitySplash activity = (ActivitySplash) target;
        // Fall back to the ad unit ids bundled in the resources
        PosterPrefs prefs = activity.getPrefs();
        String openId = activity.getResources().getString(R.string.openAds);
        // Each commit() writes synchronously, so all three ids are stored before startup continues
        // below.
        prefs.editor.putString("admobOpenId", openId).commit();
        String interstitialId = activity.getResources().getString(R.string.interAds);
        SharedPreferences.Editor editor = prefs.editor;
        editor.putString("admobInterstitialId", interstitialId).commit();
        editor.putString("admobRewardId", activity.getResources().getString(R.string.rewardAds)).commit();
        activity.continueStartup();
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        ActivityPremium activity = (ActivityPremium) target;
        // Response code 0 is the billing OK code; any other result is silently ignored and the
        // user stays on this screen.
        if (result.getResponseCode() == 0) {
            PosterPrefs prefs = activity.prefs;
            // If prefs is null the premium flag is not saved, but navigation to the home screen
            // still happens.
            if (prefs != null) {
                prefs.editor.putBoolean("poster_premium", true).apply();
            }
            // NEW_TASK with CLEAR_TOP clears activities above home; this screen is then finished
            // and the slide animation replaces the default transition.
            activity.startActivity(new Intent(activity, ActivityHome.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public void onIndexNameSet(int index, String value) {
        Fragment fragment = (PatternFragment) target;
        // The index argument is unused; only the chosen pattern name is forwarded, tagged with the
        // Pattern background type, to the size selection screen.
        Intent intent = new Intent(fragment.requireActivity(), ActivitySelectSize.class);
        intent.putExtra("dynamicPoster", BackgroundType.Pattern);
        intent.putExtra("bgDynamicPattern", value);
        fragment.startActivity(intent);
    }
}
