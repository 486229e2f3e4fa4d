package utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

/**
 * Blurs the poster background by the editor's blur bar (seekValue) off the main thread and shows
 * the result in the blur view over the background.
 */
public final class SaveImageTask extends AsyncTask<String, Void, Bitmap> {
    public final CreatePosterActivity activity;
    public final Bitmap source;
    public final ImageView blurView;

    public SaveImageTask(CreatePosterActivity activity, Bitmap source, ImageView blurView) {
        this.activity = activity;
        this.source = source;
        this.blurView = blurView;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        if (source == null || activity.seekValue <= 0) {
            return null;
        }
        // Shrinking and enlarging again with filtering smooths the picture; a larger bar value
        // shrinks it more. Bar value 90 shrinks it 10 times.
        int factor = 1 + activity.seekValue / 10;
        int width = Math.max(1, source.getWidth() / factor);
        int height = Math.max(1, source.getHeight() / factor);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (result != null) {
            blurView.setImageBitmap(result);
            blurView.setVisibility(View.VISIBLE);
        }
    }
}
