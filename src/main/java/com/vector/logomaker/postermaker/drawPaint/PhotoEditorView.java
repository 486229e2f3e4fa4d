package com.vector.logomaker.postermaker.drawPaint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The drawing surface of the draw screen: the poster picture (imageSource) that strokes are drawn
 * over.
 */
public class PhotoEditorView extends RelativeLayout {
    public final ImageView imageSource;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageSource = new ImageView(context);
        imageSource.setAdjustViewBounds(true);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT, TRUE);
        addView(imageSource, params);
    }

    public ImageView getSource() {
        return imageSource;
    }

    /** The picture now shown, or null when it holds no bitmap. */
    public android.graphics.Bitmap getCurrentBitmap() {
        android.graphics.drawable.Drawable drawable = imageSource.getDrawable();
        return drawable instanceof android.graphics.drawable.BitmapDrawable
                ? ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap() : null;
    }
}
