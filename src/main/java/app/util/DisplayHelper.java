/*
 * Static setters for API 28 platform fields: forces an ImageDecoder onto software memory and sets
 * a window's display-cutout mode.
 */
package app.util;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class DisplayHelper {

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
