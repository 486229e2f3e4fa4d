package ui.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.util.TypedValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The app's bitmap helpers (sizes, scaling, tiled covers, merging, saving). */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** The brush colour palette, as colour strings. */
    public static ArrayList<String> colors() {
        return new ArrayList<>(Arrays.asList("#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0",
                "#3F51B5", "#2196F3", "#00BCD4", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548",
                "#9E9E9E"));
    }

    /** Scales the bitmap to fit inside width x height, keeping its aspect ratio. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int w = Math.round(bitmap.getWidth() * scale);
        int h = Math.round(bitmap.getHeight() * scale);
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** Scales the bitmap down so its longer side is at most maxSize. */
    public static Bitmap scaleToMaxSize(int maxSize, Bitmap bitmap) {
        if (bitmap.getWidth() <= maxSize && bitmap.getHeight() <= maxSize) {
            return bitmap;
        }
        return resizeBitmap(bitmap, maxSize, maxSize);
    }

    public static Bitmap getBitmapFromUri(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    public static Bitmap decodeResource(Context context, int resId, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = SampleSizeUtils.calculateInSampleSize(bounds.outWidth, bounds.outHeight,
                Math.min(width, height));
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    public static Bitmap loadBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** A width x height bitmap tiled with the drawable (the eraser's background cover). */
    public static Bitmap loadScaledBitmap(Context context, int resId, int width, int height) {
        Bitmap tile = loadBitmap(context, resId);
        Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        if (tile != null) {
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            new Canvas(result).drawRect(0, 0, result.getWidth(), result.getHeight(), paint);
        }
        return result;
    }

    /** Keeps the original's pixels where the erased bitmap is still opaque. */
    public static Bitmap combineBitmaps(Bitmap original, Bitmap erased) {
        if (original == null || erased == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(erased.getWidth(), erased.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(erased, 0, 0, paint);
        return result;
    }

    /** Draws the watermark capture over the poster, stretched to the poster's size. */
    public static Bitmap addWatermark(Bitmap poster, Bitmap watermark) {
        Bitmap result = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(poster, 0, 0, null);
        canvas.drawBitmap(watermark, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        return result;
    }

    /** Writes the bitmap as PNG to path; false when that fails. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
