package tasks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.vector.logomaker.postermaker.activity.ActivityDraw;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The draw button's thread: writes the captured poster (backgroundBitmap) to the cache and opens
 * the draw screen on it (intent data), whose result comes back to onActivityResult as request 809.
 */
public final class DrawPosterTask implements Runnable {
    public static final int REQUEST_DRAW = 809;
    public final CreatePosterActivity activity;
    public final int kind;
    public final ProgressDialog progressDialog;

    public DrawPosterTask(CreatePosterActivity activity, int kind, ProgressDialog progressDialog) {
        this.activity = activity;
        this.kind = kind;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        CreatePosterActivity activity = this.activity;
        File file = new File(activity.getCacheDir(), "draw_poster.png");
        boolean saved = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved = activity.backgroundBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final boolean ok = saved;
        activity.runOnUiThread(() -> {
            progressDialog.dismiss();
            if (ok) {
                Intent intent = new Intent(activity, ActivityDraw.class);
                intent.setData(Uri.fromFile(file));
                activity.startActivityForResult(intent, REQUEST_DRAW);
            }
        });
    }
}
