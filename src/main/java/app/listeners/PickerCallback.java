/*
 * Serves a poster-editor activity as three callbacks. An item tap loads a numbered overlay
 * drawable into the background image, a color pick is forwarded as the shadow color, and a guide
 * dismissal shows the next guide hint. The mode field only matters in onDismiss: 1 points the next
 * hint at the background panel, and any other value points it at the image panel. Each hint is
 * chained to a PosterCallbacks object with its own code. All the state it changes lives on the
 * activity it was built with.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.cpicker.ColorPickerListener;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;
import ui.support.RecyclerTapListener;
import ui.support.SampleSizeUtils;

public final class PickerCallback
        implements ColorPickerListener,
        GuideListener,
        RecyclerTapListener.OnItemTapListener {

    public final CreatePosterActivity activity;
    public final int mode;

    public PickerCallback(CreatePosterActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public void onItemTap(int pos) {
        activity.getClass();

        // Tap positions start at 0 but overlay names start at 1, so position 0 gives os1 and
        // position 4 gives os5.
        activity.overlayName = "os" + (pos + 1);

        // Looks up the drawable by name at run time; getIdentifier returns 0 when no drawable of
        // that name exists.
        int resourceId = activity.getResources()
                .getIdentifier(activity.overlayName, "drawable", activity.getPackageName());

        activity.bottomLayout2.setVisibility(View.VISIBLE);
        activity.backgroundImage.setVisibility(View.VISIBLE);

        // Simple attempt to load full bitmap
        try {
            // A full-size decode of a large drawable can throw OutOfMemoryError; the catch below
            // retries at a reduced size.
            Bitmap full = BitmapFactory.decodeResource(activity.getResources(), resourceId);
            activity.backgroundImage.setImageBitmap(full);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();

            // Fallback: read the bounds first, then decode with a sample size
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inJustDecodeBounds set, the decode fills outWidth and outHeight without
            // allocating the pixels.
            opts.inJustDecodeBounds = true;

            BitmapFactory.decodeResource(activity.getResources(), resourceId, opts);

            BitmapFactory.Options finalOpts = new BitmapFactory.Options();
            // The sample size comes from the image bounds and the smaller side of the canvas; for
            // example, a 900x1200 canvas passes 900 as the target size.
            finalOpts.inSampleSize =
                    SampleSizeUtils.calculateInSampleSize(
                            opts.outWidth,
                            opts.outHeight,
                            Math.min(activity.canvasLayout.getWidth(), activity.canvasLayout.getHeight())
                    );

            opts.inJustDecodeBounds = false;
            Bitmap reduced = BitmapFactory.decodeResource(activity.getResources(), resourceId, finalOpts);
            activity.backgroundImage.setImageBitmap(reduced);
        }
    }

    @Override
    public void onColorChanged(int color) {
        // Every color picked in the picker goes straight to the activity as the shadow color.
        activity.applyShadowColor(color);
    }

    @Override
    public void onDismiss(View view) {

        // Any mode other than 1 points the next hint at the image-selection panel; mode 1 falls
        // through to the background-panel hint below.
        if (mode != 1) {
            activity.getClass();

            Typeface tf = Typeface.DEFAULT;
            LinearLayout panel = activity.bottomSelectImageLayout;

            // This becomes the hint's guide listener, and its code 6 selects what PosterCallbacks
            // does when this hint is dismissed.
            PosterCallbacks act = new PosterCallbacks(activity, 6);

            GuideView.Builder popup = new GuideView.Builder(activity).setTargetView(panel);
            popup.setGravity(Gravity.center);
            // With DismissType.targetView, the hint closes when the user taps the panel it points
            // at, which then fires the guide listener.
            popup.setDismissType(DismissType.targetView);
            popup.setPointerType(PointerType.arrow);

            float density = activity.getResources().getDisplayMetrics().density;

            popup.setTitle(null);
            popup.setContentText("Pick an Image \n You want to add in your template");
            popup.setTitleTextSize(18);
            popup.setContentTextSize(14);

            if (tf != null) popup.setContentTypeFace(tf);

            popup.setGuideListener(act);
            popup.build().show();

            return;
        }

        // mode == 1: hint for the background store
        activity.getClass();

        Typeface tf = Typeface.DEFAULT;
        LinearLayout panel = activity.bottomBgLayout;

        // Code 2 selects the PosterCallbacks action that runs after the background hint is
        // dismissed.
        PosterCallbacks cb = new PosterCallbacks(activity, 2);

        GuideView.Builder popup = new GuideView.Builder(activity).setTargetView(panel);
        popup.setGravity(Gravity.center);
        popup.setDismissType(DismissType.targetView);
        popup.setPointerType(PointerType.arrow);

        float density = activity.getResources().getDisplayMetrics().density;

        popup.setTitle(null);
        popup.setContentText("Choose the background \n From the store it will automatically \n fit with your template size");
        popup.setTitleTextSize(18);
        popup.setContentTextSize(14);

        if (tf != null) popup.setContentTypeFace(tf);

        popup.setGuideListener(cb);
        popup.build().show();
    }
}
