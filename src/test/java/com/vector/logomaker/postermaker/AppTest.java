package com.vector.logomaker.postermaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.eraser.EraserView;
import stubserver.PosterServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts the stand-in server (stubs/server) and points the app at it,
 * gives the machine a Wi-Fi connection, and runs the main looper while the app's background
 * work (OkHttp, Retrofit, threads) comes back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected PosterServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = PosterServer.start(0);
        System.setProperty("poster.server.url", server.apiUrl());
        System.setProperty("poster.pixabay.url", server.pixabayUrl());
        context = RuntimeEnvironment.getApplication();
        setOnline(true);
        // FileProvider keeps each authority's folders in a static: drop an earlier test's data dir
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void stopServer() {
        // a late answer dismissing a dialog still up would do it in the next test, whose looper no longer holds the dialog's frame barrier
        for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
        if (server != null) server.stop();
    }

    /** Online: an active Wi-Fi network; offline: no active network. */
    protected void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            shadowOf(cm).setDefaultNetworkActive(true);
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        } else {
            shadowOf(cm).setDefaultNetworkActive(false);
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    /** Runs the main looper for the given time, letting background threads post back. */
    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds, failing after the timeout. */
    protected static void waitUntil(String what, long timeoutMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle(50);
        }
    }

    /** Starts the activity as the app starts it, with the given intent (its component set). */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the looper until the activity has started another one; returns its intent. */
    protected static Intent waitForStart(Activity activity, long ms) {
        Intent[] next = new Intent[1];
        waitUntil("next activity", ms, () -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    /** The list's view at the position, scrolled to and laid out on a 1080x1920 screen. */
    protected static View itemView(RecyclerView list, int position) {
        return itemView(list, position, 1920);
    }

    /** The list's view at the position, scrolled to and laid out 1080 px wide and the given height. */
    protected static View itemView(RecyclerView list, int position, int height) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no view at position " + position, holder);
        return holder.itemView;
    }

    /** One finger event on the eraser at the point it edits (the view edits offsetPx above the finger). */
    protected static void touch(EraserView eraser, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y + eraser.offsetPx, 0);
        eraser.dispatchTouchEvent(event);
        event.recycle();
        // a frame: the eraser applies the pending stroke when it draws
        eraser.draw(new Canvas(Bitmap.createBitmap(eraser.workBitmap.getWidth(), eraser.workBitmap.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    protected static int alphaAt(Bitmap bitmap, float fx, float fy) {
        return Color.alpha(bitmap.getPixel((int) (bitmap.getWidth() * fx), (int) (bitmap.getHeight() * fy)));
    }
}
