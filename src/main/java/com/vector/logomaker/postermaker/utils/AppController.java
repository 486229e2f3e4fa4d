package com.vector.logomaker.postermaker.utils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;

/**
 * The app's Application: the singleton, the one "a full-screen ad is showing" flag, and the Volley
 * request queue that the image requests go through.
 */
public class AppController extends Application {
    public static final String TAG = "AppController";

    public static AppController instance;

    /** Set while a full-screen ad is (or is about to be) on screen; AppOpenManager then waits. */
    public boolean isAdShowing;

    public AppOpenManager appOpenManager;

    private RequestQueue requestQueue;

    public static synchronized AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MobileAds.initialize(this);
        appOpenManager = new AppOpenManager(this);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        getRequestQueue().add(request);
    }
}
