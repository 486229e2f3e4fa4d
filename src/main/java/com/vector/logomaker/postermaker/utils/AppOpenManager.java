/*
 * Registers itself for both activity callbacks and the process lifecycle in its constructor. The
 * activity callbacks keep track of the activity currently on screen; the process ON_START event
 * calls showAdIfAvailable, which either shows the loaded ad on that activity or starts a load for
 * a later return. fetchAd stores the loaded ad in appOpenAd. Showing is skipped while the static
 * isShowingAd or AppController.isAdShowing is set.
 */
package com.vector.logomaker.postermaker.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ui.support.AppOpenAdCallback;
import ui.support.PosterPrefs;

/**
 * Loads an app-open ad and shows it when the app comes back to the foreground, unless the user is
 * premium or another full-screen ad is showing. AppOpenAdCallback clears and reloads it.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static boolean isShowingAd = false;

    private final AppController application;
    public AppOpenAd appOpenAd = null;
    /**
     * Set on start and resume, cleared on destroy only when it is the destroyed one, so an older
     * activity's late destroy does not erase a newer activity.
     */
    private Activity currentActivity;

    public AppOpenManager(AppController application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void fetchAd() {
        PosterPrefs prefs = new PosterPrefs(application);
        // An ad already held, or a premium user, means no request; this keeps repeated foregrounds
        // from stacking loads.
        if (appOpenAd != null || prefs.isPremium()) {
            return;
        }
        AppOpenAd.load(application, prefs.appOpenAdId(), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    // A failed load leaves appOpenAd null, so the next foreground return tries
                    // fetchAd again.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    }
                });
    }

    public void showAdIfAvailable() {
        // No activity to show on, or another full-screen ad in progress, skips showing without
        // fetching.
        if (isShowingAd || application.isAdShowing || currentActivity == null) {
            return;
        }
        // With no ad yet, a load is started and this foreground passes without an ad; the loaded
        // one is shown on a later return.
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        // The callback is attached before show so the ad's dismiss and failure events reach this
        // manager.
        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // The process reaches ON_START when its first activity starts after all were stopped, so
        // this fires on launch and on each return from the background.
        showAdIfAvailable();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
