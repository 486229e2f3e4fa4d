package support;

import android.graphics.Bitmap;

/**
 * Holds the picture an earlier screen hands to the editor as a blank poster's background.
 */
public final class BitmapHolder {
    public static Bitmap bitmap;
}
