package ui.support;

/** BitmapFactory sampling: the largest power-of-two sample that keeps both sides at least reqSize. */
public final class SampleSizeUtils {
    private SampleSizeUtils() {
    }

    public static int calculateInSampleSize(int width, int height, int reqSize) {
        int inSampleSize = 1;
        if (reqSize <= 0) {
            return inSampleSize;
        }
        while (width / (inSampleSize * 2) >= reqSize && height / (inSampleSize * 2) >= reqSize) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
