package ui.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.widget.SeekBar;

import com.vector.logomaker.postermaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * App-wide static state of the editor and the ad counter: {@code count} is the number of clicks
 * since the last interstitial; screens show an ad when it reaches the user click counter.
 */
public final class ClickCounter {
    public static int count = 0;

    /** The last picked background, kept at canvas size for a later re-apply. */
    public static Bitmap selectedBitmap;

    /** Overlay drawables os1..os6 (PickerCallback loads "os" + (position + 1)). */
    public static final int[] overlayItems = {
            R.drawable.os1, R.drawable.os2, R.drawable.os3, R.drawable.os4, R.drawable.os5, R.drawable.os6
    };

    /** Text background drawables btxt0..btxt5 (PosterBackgroundPicker applies "btxt" + position). */
    public static final int[] textBgItems = {
            R.drawable.btxt0, R.drawable.btxt1, R.drawable.btxt2, R.drawable.btxt3, R.drawable.btxt4, R.drawable.btxt5
    };

    private ClickCounter() {
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /** Saves a template background as PNG in the app's files and returns its path, or null. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        return savePng(context, "Template", bitmap);
    }

    /** Saves a template thumbnail as PNG in the app's files and returns its path, or null. */
    public static String saveThumbnail(Context context, Bitmap bitmap) {
        return savePng(context, "Thumbnail", bitmap);
    }

    private static String savePng(Context context, String folder, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "Poster Maker/" + folder);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, folder + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Tiles the bitmap over a bitmap of its own size; the seek bar sets the tile size in px. */
    public static Bitmap applyTexture(Context context, Bitmap bitmap, SeekBar seekBar) {
        int tile = Math.max(seekBar.getProgress() + 10, 10);
        Bitmap tileBitmap = Bitmap.createScaledBitmap(bitmap, tile, tile, true);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        new Canvas(result).drawRect(0, 0, result.getWidth(), result.getHeight(), paint);
        return result;
    }

    /** Decodes the image at uri, sampled down so it still covers width x height. */
    public static Bitmap decodeBitmap(Context context, Uri uri, float width, float height) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = SampleSizeUtils.calculateInSampleSize(bounds.outWidth, bounds.outHeight,
                    (int) Math.max(width, height));
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
