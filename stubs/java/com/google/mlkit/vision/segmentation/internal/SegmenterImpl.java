// Stand-in for ML Kit's selfie segmenter (the registry does not serve ML Kit; no model here).
// It computes a plain foreground mask from the bitmap itself: the average colour of the image's
// border is taken as the background, and each pixel's confidence of being foreground grows with
// its colour distance from that; transparent pixels are background.
package com.google.mlkit.vision.segmentation.internal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SegmenterImpl implements Segmenter {
    /** Colour distances (0..441) below NEAR are background, above FAR foreground, linear between. */
    private static final float NEAR = 24f;
    private static final float FAR = 96f;

    private final SelfieSegmenterOptions options;
    private boolean closed;

    public SegmenterImpl(SelfieSegmenterOptions options) {
        this.options = options;
    }

    @Override
    public Task<SegmentationMask> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        }
        try {
            return Tasks.forResult(segment(upright(image)));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    private static Bitmap upright(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (image.getRotationDegrees() == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(image.getRotationDegrees());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static SegmentationMask segment(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // average colour of a border band a fiftieth of the shorter side wide (at least 1 px)
        int band = Math.max(1, Math.min(width, height) / 50);
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (x < band || y < band || x >= width - band || y >= height - band) {
                    int c = pixels[y * width + x];
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
            }
        }
        float br = (float) r / n, bg = (float) g / n, bb = (float) b / n;

        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        for (int c : pixels) {
            float confidence = 0f;
            if (Color.alpha(c) >= 16) {
                float dr = Color.red(c) - br, dg = Color.green(c) - bg, db = Color.blue(c) - bb;
                float distance = (float) Math.sqrt(dr * dr + dg * dg + db * db);
                confidence = Math.max(0f, Math.min(1f, (distance - NEAR) / (FAR - NEAR)));
            }
            buffer.putFloat(confidence);
        }
        buffer.rewind();
        return new SegmentationMask(buffer, width, height);
    }
}
