package app.util;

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

import app.background.PatternFragment;
import app.dialog.DialogCallback;
import app.view.ViewListener;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityBgCollection;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivitySelectSize;
import com.vector.logomaker.postermaker.activity.ActivitySplash;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import poster.touch.BackgroundType;
import poster.touch.IndexNameListener;
import ui.support.PosterPrefs;

/**
 * Shared callback whose behaviour depends on the type of the wrapped target.
 */
public final class DelegateCallback implements InputConnectionCompat.OnCommitContentListener, n9.b_2, o7.d_2, o7.f,
        DialogCallback, ActivityResultCallback<ActivityResult>, o7.e_2, IndexNameListener, ViewListener, i9.e_2 {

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
        if (Build.VERSION.SDK_INT >= 25
                && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContentInfo.unwrap();
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData data = new ClipData(inputContentInfo.getDescription(),
                new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(data, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfo.getLinkUri())
                .setExtras(opts)
                .build();
        return ViewCompat.performReceiveContent(view, payload) == null;
    }

    @Override
    public void d(n9.a_2 handler) {
        k9.a_2 proxy = (k9.a_2) target;
        synchronized (proxy) {
            if (proxy.b instanceof n9.c_2) {
                proxy.c.add(handler);
            }
            proxy.b.d(handler);
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ActivityDynamicPoster activity = (ActivityDynamicPoster) target;
        if (result.getResultCode() == -1) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                Uri destination = Uri.fromFile(new File(activity.getCacheDir(),
                        "SampleCropImage" + currentTimeMillis + ".png"));
                UCrop.Options options = new UCrop.Options();
                options.setToolbarColor(ContextCompat.getColor(activity, R.color.white));
                options.setFreeStyleCropEnabled(true);
                options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                String authority = activity.getPackageName() + ".provider";
                File file = activity.imageFile;
                UCrop crop = UCrop.of(FileProvider.getUriForFile(activity, authority, file), destination)
                        .withOptions(options);
                activity.cropLauncher.launch(crop.getIntent(activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void c(Object value) {
        ((bf.l_2) target).c(value);
    }

    @Override
    public void g(o7.i_2 task) {
        com.google.firebase.messaging.i0_2.b((Intent) target);
    }

    @Override
    public void markReady() {
        ActivityBgCollection activity = (ActivityBgCollection) target;
        activity.ready = true;
    }

    @Override
    public void dismissLoading() {
        ((Dialog) target).dismiss();
    }

    @Override
    public void onFailure(Exception e) {
        ActivitySplash activity = (ActivitySplash) target;
        // Fall back to the ad unit ids bundled in the resources
        PosterPrefs prefs = activity.getPrefs();
        String openId = activity.getResources().getString(R.string.openAds);
        prefs.editor.putString("admobOpenId", openId).commit();
        String interstitialId = activity.getResources().getString(R.string.interAds);
        SharedPreferences.Editor editor = prefs.editor;
        editor.putString("admobInterstitialId", interstitialId).commit();
        editor.putString("admobRewardId", activity.getResources().getString(R.string.rewardAds)).commit();
        activity.continueStartup();
    }

    public void onBillingResult(com.android.billingclient.api.e_2 result) {
        ActivityPremium activity = (ActivityPremium) target;
        if (result.a == 0) {
            PosterPrefs prefs = activity.prefs;
            if (prefs != null) {
                prefs.editor.putBoolean("poster_premium", true).apply();
            }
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
        Intent intent = new Intent(fragment.requireActivity(), ActivitySelectSize.class);
        intent.putExtra("dynamicPoster", BackgroundType.Pattern);
        intent.putExtra("bgDynamicPattern", value);
        fragment.startActivity(intent);
    }

    @Override
    public Object f(i9.w_2 container) {
        return target;
    }
}
