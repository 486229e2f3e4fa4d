/*
 * Builds a text sticker for the poster editor that can be moved, rotated, resized, deleted and
 * restored. It is a RelativeLayout stacking a background image, a border image and an auto-sizing
 * text view, with delete, rotate and scale handles in the top-left, bottom-left and bottom-right
 * corners. Each setter updates a child view and keeps the value in a plain field; getTextInfo
 * copies those fields into a TextInfo and setTextInfo reads one back and replays the setters. Body
 * drags go through a TouchDragListener sharing the gesture detector, the handles have their own
 * listeners, and events reach the editor through touchCallback, cast to CreatePosterActivity.
 */
package poster.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.pojoClass.TextInfo;
import com.vector.logomaker.postermaker.stickerlibrary.ResizeTextView;

import java.io.File;

import app.listeners.ActionClickListener2;
import androidx.core.graphics.ColorUtils;

public final  class StickerTextView extends RelativeLayout implements TouchDragListener.DragCallback {
    public static final int DEFAULT_TAG;
    public int minWidth;
    public int lastWidth;
    public int lastHeight;
    public boolean isDragging;
    public int startX;
    public int startY;
    public int startZ;
    public boolean touchEnabled;
    /**
     * Rotation pivot in screen pixels, written on each press of the rotate handle and read on each
     * move.
     */
    public float centerX;
    public float centerY;
    /**
     * Degrees added to the finger's angle to get the sticker rotation while the rotate handle is
     * dragged.
     */
    public double angleOffset;
    public float mainHeight;
    /**
     * Shared by setText and setBorderVisibility: it starts false, so the first of those calls
     * skips its animation unless fromAddText is set; each call sets it, so later calls animate.
     */
    public boolean animationPlayed;
    public double initialRotation;
    public float mainWidth;
    /**
     * Background opacity, 0 to 255.
     */
    public int bgAlpha;
    /**
     * Background color; 0 counts as none when a sticker is restored.
     */
    public int bgColor;
    /**
     * Name of a drawable resource tiled behind the text, or "0" for none.
     */
    public String bgDrawable;
    /**
     * Saved as "left,top" margins in pixels, such as "0,0"; setTextInfo applies them and an empty
     * string means none.
     */
    public String margins;
    /**
     * "default" or the name of a font file, resolved by setTextFont.
     */
    public String textFont;
    public GestureDetector gestureDetector;
    public boolean borderVisible;
    public boolean fromAddText;
    public boolean isSelected;
    public boolean isLocked;
    /**
     * Bold state of the text, toggled by the bold button.
     */
    public boolean isMoving;
    public int touchSlop;
    public float shadowDx;
    public StickerTouchCallback touchCallback;
    public int textShadowColor;
    /**
     * Alpha, 0 to 255, merged into the shadow color by the shadow setters.
     */
    public int textShadowOpacity;
    public int textShadowRadius;
    /**
     * Text opacity on a 0 to 100 scale, unlike bgAlpha's 0 to 255.
     */
    public int textAlpha;
    public int textColor;
    public String text;
    public float shadowDy;
    public int textPadding;
    public Context context;
    public ResizeTextView textView;
    public ImageView scaleView;
    public ImageView textBorderImageView;
    public ImageView bgView;
    public ImageView delView;
    public ImageView rotateView;
    /**
     * Handle size in pixels (30 dp); the scale handle keeps each side at twice this or more.
     */
    public int dim;
    /**
     * Sticker size in pixels; the scale handle and setTextInfo write it along with the layout
     * size, and getTextInfo saves it.
     */
    public int width;
    public int height;
    public Animation scale_view;
    public Animation scaleZoomout;
    public Animation zoomIn;

    static  {
        DEFAULT_TAG = 0;
    }

    public StickerTextView(Context context) {
        super(context);
        this.touchEnabled =  true;
        this.centerX =  0.0f;
        this.centerY =  0.0f;
        this.angleOffset =  0.0;
        this.mainHeight = 0.0f;
        this.animationPlayed =  false;
        this.initialRotation = 0.0;
        this.mainWidth = 0.0f;
        this.bgAlpha = 255;
        this.bgColor = 0;
        this.bgDrawable = "0";
        this.margins = "0,0";
        this.textFont = "";
        this.gestureDetector = null;
        this.borderVisible = false;
        this.fromAddText = false;
        this.isSelected = false;
        this.isLocked = false;
        this.touchSlop = 0;
        this.shadowDx = 0.0f;
        this.touchCallback = null;

        final RotateTouchListener rotateTouchListener = new RotateTouchListener(this);
        this.textShadowColor = 0;
        this.textShadowOpacity = 255;
        this.textShadowRadius = 0;
        this.textAlpha = 100;
        this.textColor = -16777216;
        this.text = "";
        this.shadowDy = 0.0f;
        this.textPadding = 0;
        final ScaleTouchListener scaleTouchListener = new ScaleTouchListener();
        this.context = context;
        ((Activity)this.context).getWindowManager().getDefaultDisplay().getSize(new Point());
        this.textView = new ResizeTextView(this.context);


        this.scaleView = new ImageView(this.context);
        this.textBorderImageView = new ImageView(this.context);
        this.bgView = new ImageView(this.context);
        this.delView = new ImageView(this.context);
        this.rotateView = new ImageView(this.context);
        // At density 2.0 these give a 60 px handle and a 400 by 400 px sticker.
        this.dim = (int)dpToPx(this.context, 30.0f);
        this.width = (int)dpToPx(this.context, 200.0f);
        this.height = (int)dpToPx(this.context, 200.0f);

        this.scaleView.setImageResource(R.drawable.sticker_scale);
        this.bgView.setImageResource(0);
        this.rotateView.setImageResource(R.drawable.sticker_rotate);
        this.delView.setImageResource(R.drawable.sticker_delete1);

        final RelativeLayout.LayoutParams relativeLayout$LayoutParams = new RelativeLayout.LayoutParams(this.width, this.height);
        final RelativeLayout.LayoutParams relativeLayout$LayoutParams2 = new RelativeLayout.LayoutParams(this.dim, this.dim);
        // Rules 12 and 11 (align parent bottom and right) put the scale handle in the bottom-right
        // corner.
        relativeLayout$LayoutParams2.addRule(12);
        relativeLayout$LayoutParams2.addRule(11);
        final RelativeLayout.LayoutParams relativeLayout$LayoutParams3 = new RelativeLayout.LayoutParams(this.dim, this.dim);
        // Bottom and left: the rotate handle's corner.
        relativeLayout$LayoutParams3.addRule(12);
        relativeLayout$LayoutParams3.addRule(9);
        final RelativeLayout.LayoutParams relativeLayout$LayoutParams4 = new RelativeLayout.LayoutParams(-1, -1);
        relativeLayout$LayoutParams4.addRule(17);
        final RelativeLayout.LayoutParams relativeLayout$LayoutParams5 = new RelativeLayout.LayoutParams(this.dim, this.dim);
        // Top and left: the delete handle's corner.
        relativeLayout$LayoutParams5.addRule(10);
        relativeLayout$LayoutParams5.addRule(9);
        final RelativeLayout.LayoutParams relativeLayout$LayoutParams6 = new RelativeLayout.LayoutParams(-1, -1);
        final RelativeLayout.LayoutParams relativeLayout$LayoutParams7 = new RelativeLayout.LayoutParams(-1, -1);
        this.setLayoutParams(relativeLayout$LayoutParams);
        this.setBackgroundResource(R.drawable.border_gray);
        // Children are added back to front, so the handles, added last, draw over the text and get
        // touches first.
        this.addView(this.bgView);
        this.bgView.setLayoutParams(relativeLayout$LayoutParams7);
        this.bgView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.addView(this.textBorderImageView);
        this.textBorderImageView.setLayoutParams(relativeLayout$LayoutParams6);
        this.textBorderImageView.setTag("border_iv");
        this.addView(this.textView);
        this.textView.setText(this.text);
        this.textView.setTextColor(this.textColor);
        this.textView.setTextSize(800.0f);
        this.textView.setLayoutParams(relativeLayout$LayoutParams4);
        // Gravity 17 centres the text in the sticker.
        this.textView.setGravity(17);
        this.textView.setMinTextSize(10.0f);
        this.addView(this.delView);
        this.delView.setLayoutParams(relativeLayout$LayoutParams5);
        this.delView.setOnClickListener(new ActionClickListener2(8, this));
        this.addView(this.rotateView);
        this.rotateView.setLayoutParams(relativeLayout$LayoutParams3);
        this.rotateView.setOnTouchListener(rotateTouchListener);
        this.addView(this.scaleView);
        this.scaleView.setLayoutParams(relativeLayout$LayoutParams2);
        this.scaleView.setTag("scale_iv");
        this.scaleView.setOnTouchListener(scaleTouchListener);

        this.getRotation();
        this.scale_view = AnimationUtils.loadAnimation(this.getContext(), R.anim.textlib_scale_anim_view);
        this.scaleZoomout = AnimationUtils.loadAnimation(this.getContext(), R.anim.textlib_scale_zoom_out_view);
        this.zoomIn = AnimationUtils.loadAnimation(this.getContext(), R.anim.textlib_scale_zoom_in_view);
        this.gestureDetector = new GestureDetector(this.context, new StickerGestureListener());
        // The detector must exist before this call, which hands it to the drag listener; with true
        // it returns true, so touchEnabled stays true.
        this.touchEnabled = this.updateTouchListener(true);
    }


    /**
     * Uses the system display density, not the context's, and rounds to whole pixels: 30 dp at
     * density 2.75 is 82.5, which rounds to 83.
     */
    public static float dpToPx(final Context context, final float n) {
        context.getResources();
        return (float)Math.round(n * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Fills a new n2 by n3 ARGB bitmap with the drawable of resource id n repeated in both
     * directions; a width or height of zero or less makes createBitmap throw.
     */
    public static Bitmap createRepeatedBitmap(final Context context, final int n, final int n2, final int n3) {
        final Rect rect = new Rect(0, 0, n2, n3);
        final Paint paint = new Paint();
        paint.setShader((Shader)new BitmapShader(BitmapFactory.decodeResource(context.getResources(), n, new BitmapFactory.Options()), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        final Bitmap bitmap = Bitmap.createBitmap(n2, n3, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawRect(rect, paint);
        return bitmap;
    }

    /**
     * Multiplies position and size by separate x and y factors. Size comes from the stored width
     * and height, which stay unchanged, while position compounds: calling twice with 2 doubles the
     * stored size but quadruples X and Y.
     */
    public final void resize(final float n, final float n2) {
        this.setX(this.getX() * n);
        this.setY(this.getY() * n2);
        this.getLayoutParams().width = (int)(this.width * n);
        this.getLayoutParams().height = (int)(this.height * n2);
    }

    /**
     * Returns the new touch-enabled state. True installs a fresh TouchDragListener that reports
     * drags to this sticker and shares its gesture detector; false removes the body's listener,
     * while the handles keep their own.
     */
    public final boolean updateTouchListener(final boolean b) {
        if (b) {
            final TouchDragListener touchDragListener = new TouchDragListener();

            touchDragListener.enabled =  true;
            touchDragListener.callback =  (TouchDragListener.DragCallback)this;
            touchDragListener.gestureDetector =  this.gestureDetector;
            this.setOnTouchListener((View.OnTouchListener)touchDragListener);

            return true;
        }
        this.setOnTouchListener((View.OnTouchListener)null);
        return false;
    }

    public int getBgAlpha() {
        return this.bgAlpha;
    }

    public int getBgColor() {
        return this.bgColor;
    }

    public String getBgDrawable() {
        return this.bgDrawable;
    }

    public boolean getBorderVisibility() {
        return this.borderVisible;
    }

    public String getFontName() {
        return this.textFont;
    }

    public float getMainHeight() {
        return this.mainHeight;
    }

    public float getMainWidth() {
        return this.mainWidth;
    }

    /**
     * Reads the text view, not the text field; the two match after setText or setTextInfo.
     */
    public String getText() {
        return this.textView.getText().toString();
    }

    public int getTextAlpha() {
        return this.textAlpha;
    }

    public int getTextColor() {
        return this.textColor;
    }

    /**
     * Snapshots the stored fields with the current position and rotation. Width and height come
     * from the fields rather than the layout params, the rotate progress values and FIELD_ONE are
     * always 0, and FIELD_THREE and FIELD_FOUR are always empty.
     */
    public TextInfo getTextInfo() {
        final TextInfo textInfo = new TextInfo();
        textInfo.setPOS_X(this.getX());
        textInfo.setPOS_Y(this.getY());
        textInfo.setWIDTH(this.width);
        textInfo.setHEIGHT(this.height);
        textInfo.setTEXT(this.text);
        textInfo.setFONT_NAME(this.textFont);
        textInfo.setTEXT_COLOR(this.textColor);
        textInfo.setTEXT_ALPHA(this.textAlpha);
        textInfo.setSHADOW_COLOR(this.textShadowColor);
        textInfo.setSHADOW_PROG(this.textShadowRadius);
        textInfo.setBG_COLOR(this.bgColor);
        textInfo.setBG_DRAWABLE(this.bgDrawable);
        textInfo.setBG_ALPHA(this.bgAlpha);
        textInfo.setROTATION(this.getRotation());
        textInfo.setXRotateProg(0);
        textInfo.setYRotateProg(0);
        textInfo.setZRotateProg(0);
        textInfo.setCurveRotateProg(0);
        textInfo.setFIELD_ONE(0);
        textInfo.setFIELD_TWO(this.margins);
        textInfo.setFIELD_THREE("");
        textInfo.setFIELD_FOUR("");
        return textInfo;
    }

    public int getTextShadowColor() {
        return this.textShadowColor;
    }

    public int getTextShadowProg() {
        return this.textShadowRadius;
    }

    public void setBgAlpha(final int bgAlpha) {
        // 128 gives a view alpha of about 0.5.
        this.bgView.setAlpha(bgAlpha / 255.0f);
        this.bgAlpha = bgAlpha;
    }

    /**
     * A color replaces any drawable background: the name is reset to "0" and the tiled image
     * cleared.
     */
    public void setBgColor(final int n) {
        this.bgDrawable = "0";
        this.bgColor = n;
        this.bgView.setImageBitmap((Bitmap)null);
        this.bgView.setBackgroundColor(n);
    }

    /**
     * Looks the name up as a drawable in the app package and tiles it at the current width and
     * height. The color is cleared to 0 either way; if loading throws, the trace is printed and
     * the previous image stays, though bgDrawable already holds the new name.
     */
    public void setBgDrawable(final String bgDrawable) {
        this.bgDrawable = bgDrawable;
        this.bgColor = 0;
        try {
            this.bgView.setImageBitmap(createRepeatedBitmap(this.context, this.getResources().getIdentifier(bgDrawable, "drawable", this.context.getPackageName()), this.width, this.height));
        }
        catch (final Exception ex) {
            ex.printStackTrace();
        }
        this.bgView.setBackgroundColor(this.bgColor);
    }

    public void setBorderVisibility(final boolean borderVisible) {
        this.borderVisible = borderVisible;
        // Hiding removes the border, the three handles and the frame background every time.
        if (!borderVisible) {
            this.textBorderImageView.setVisibility(View.GONE);
            this.scaleView.setVisibility(View.GONE);
            this.delView.setVisibility(View.GONE);
            this.rotateView.setVisibility(View.GONE);
            this.setBackgroundResource(0);
            return;
        }
        // Showing only acts when the border view is not VISIBLE (0), so repeated show calls don't
        // replay the animation.
        if (this.textBorderImageView.getVisibility() != 0) {
            this.textBorderImageView.setVisibility(View.VISIBLE);
            this.scaleView.setVisibility(View.VISIBLE);
            this.delView.setVisibility(View.VISIBLE);
            this.rotateView.setVisibility(View.VISIBLE);
            this.setBackgroundResource(R.drawable.border_gray);
            if (this.animationPlayed || this.fromAddText) {
                this.textView.startAnimation(this.scale_view);
            }
            this.animationPlayed = true;
        }
    }

    public void setFromAddText(final boolean fromAddText) {
        this.fromAddText = fromAddText;
    }

    public void setLeftRightShadow(final float shadowDx) {
        // Each shadow setter reapplies the whole layer from the stored radius, offsets and color,
        // so changing one value keeps the other three.
        this.shadowDx = shadowDx;
        this.textView.setShadowLayer((float)this.textShadowRadius, this.shadowDx, this.shadowDy, this.textShadowColor);
    }

    public void setOnTouchCallbackListener(final StickerTouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    public void setText(final String text) {
        this.textView.setText(text);
        this.text = text;
        if (this.animationPlayed || this.fromAddText) {
            this.textView.startAnimation(this.scaleZoomout);
        }
        this.animationPlayed = true;
        this.textView.setIncludeFontPadding(false);
    }

    public void setTextAlpha(final int alpha) {
        // 50 gives a view alpha of 0.5.
        this.textView.setAlpha(alpha / 100.0f);
        this.textAlpha = alpha;
    }

    public void setTextColor(final int textColor) {
        this.textView.setTextColor(textColor);
        this.textColor = textColor;
    }

    /**
     * Tries three sources in turn: "default" loads the bundled Default.ttf asset, any other name
     * is read from the cache's Poster Maker/fonts folder if such a file exists, else from the
     * font/ asset folder. textFont only changes once a typeface loads; any failure prints the
     * trace and keeps the old name. Every path but "default" turns off font padding.
     */
    public void setTextFont(final String textFont) {
        try {
            if (textFont.equals("default")) {
                this.textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "font/Default.ttf"));
                this.textFont = textFont;
                return;
            }
            final File file = new File(this.context.getCacheDir() + "/Poster Maker" + "/fonts/", textFont);
            if (file.exists()) {
                try {
                    this.textView.setTypeface(Typeface.createFromFile(file));
                    this.textFont = textFont;
                    this.textView.setIncludeFontPadding(false);
                }
                catch (Exception t) {
                    t.printStackTrace();
                    this.textView.setIncludeFontPadding(false);
                }
                return;
            }
            this.textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "font/".concat(textFont)));
            this.textFont = textFont;
            this.textView.setIncludeFontPadding(false);
            return;
        }
        catch (Exception t2) {
            t2.printStackTrace();
            this.textView.setIncludeFontPadding(false);
            return;
        }
    }

    /**
     * Restores a sticker from a saved TextInfo. All fields are copied before any setter runs,
     * because setters read other fields: setTextShadowColor uses the stored radius and
     * setBgDrawable the stored width and height.
     */
    public void setTextInfo(final TextInfo comLogoMakerCanvasActivityTextInfo) {
        this.width = comLogoMakerCanvasActivityTextInfo.getWIDTH();
        this.height = comLogoMakerCanvasActivityTextInfo.getHEIGHT();
        this.text = comLogoMakerCanvasActivityTextInfo.getTEXT();
        this.textFont = comLogoMakerCanvasActivityTextInfo.getFONT_NAME();
        this.textColor = comLogoMakerCanvasActivityTextInfo.getTEXT_COLOR();
        this.textAlpha = comLogoMakerCanvasActivityTextInfo.getTEXT_ALPHA();
        this.textShadowColor = comLogoMakerCanvasActivityTextInfo.getSHADOW_COLOR();
        this.textShadowRadius = comLogoMakerCanvasActivityTextInfo.getSHADOW_PROG();
        this.bgColor = comLogoMakerCanvasActivityTextInfo.getBG_COLOR();
        this.bgDrawable = comLogoMakerCanvasActivityTextInfo.getBG_DRAWABLE();
        this.bgAlpha = comLogoMakerCanvasActivityTextInfo.getBG_ALPHA();
        comLogoMakerCanvasActivityTextInfo.getROTATION();
        this.margins = comLogoMakerCanvasActivityTextInfo.getFIELD_TWO();
        this.setText(this.text);
        this.setTextFont(this.textFont);
        this.setTextColor(this.textColor);
        this.setTextAlpha(this.textAlpha);
        this.setTextShadowColor(this.textShadowColor);
        this.setTextShadowProg(this.textShadowRadius);
        // A color of 0 counts as none and only clears the background color. A nonzero color goes
        // through setBgColor, which resets bgDrawable to "0", so when both were saved the drawable
        // check below clears the image and the color wins.
        if (this.bgColor != 0) {
            this.setBgColor(this.bgColor);
        }
        else {
            this.bgView.setBackgroundColor(0);
        }
        if (this.bgDrawable.equals("0")) {
            this.bgView.setImageBitmap((Bitmap)null);
        }
        else {
            this.setBgDrawable(this.bgDrawable);
        }
        this.setBgAlpha(this.bgAlpha);
        this.setRotation(comLogoMakerCanvasActivityTextInfo.getROTATION());
        // An empty margins string means the saved position is used as is.
        if (this.margins.equals("")) {
            this.getLayoutParams().width = this.width;
            this.getLayoutParams().height = this.height;
            this.setX(comLogoMakerCanvasActivityTextInfo.getPOS_X());
            this.setY(comLogoMakerCanvasActivityTextInfo.getPOS_Y());
            return;
        }
        String[] split;
        int n;
        int n2;
        try {
            // For margins "20,30" the left and top margins become 20 and 30 and the view is placed
            // at POS_X minus 20 and POS_Y minus 30. Both numbers parse before anything is set.
            split = this.margins.split(",");
            n = Integer.parseInt(split[0]);
            n2 = Integer.parseInt(split[1]);
            ((RelativeLayout.LayoutParams)this.getLayoutParams()).leftMargin = n;
            ((RelativeLayout.LayoutParams)this.getLayoutParams()).topMargin = n2;
            this.getLayoutParams().width = this.width;
            this.getLayoutParams().height = this.height;
            this.setX(comLogoMakerCanvasActivityTextInfo.getPOS_X() + n * -1);
            this.setY(comLogoMakerCanvasActivityTextInfo.getPOS_Y() + n2 * -1);
        }
        catch (ArrayIndexOutOfBoundsException | NumberFormatException ex) {
            this.getLayoutParams().width = this.width;
            this.getLayoutParams().height = this.height;
            this.setX(comLogoMakerCanvasActivityTextInfo.getPOS_X());
            this.setY(comLogoMakerCanvasActivityTextInfo.getPOS_Y());
            ((Throwable)ex).printStackTrace();
        }
    }

    /**
     * Keeps the color but swaps in the stored opacity as its alpha: opacity 128 turns 0xFF000000
     * into 0x80000000.
     */
    public void setTextShadowColor(int n) {
        this.textShadowColor = n;
        n = ColorUtils.setAlphaComponent(n, this.textShadowOpacity);
        this.textShadowColor = n;
        this.textView.setShadowLayer((float)this.textShadowRadius, this.shadowDx, this.shadowDy, n);
    }

    /**
     * Changes only the alpha of the stored shadow color, keeping its RGB, and remembers the
     * opacity for later color changes; ColorUtils rejects values outside 0 to 255.
     */
    public void setTextShadowOpacity(int n) {
        this.textShadowOpacity = n;
        n = ColorUtils.setAlphaComponent(this.textShadowColor, n);
        this.textShadowColor = n;
        this.textView.setShadowLayer((float)this.textShadowRadius, this.shadowDx, this.shadowDy, n);
    }

    /**
     * A radius of 0 removes the shadow layer from the text view.
     */
    public void setTextShadowProg(final int textShadowRadius) {
        this.textShadowRadius = textShadowRadius;
        this.textView.setShadowLayer((float)textShadowRadius, this.shadowDx, this.shadowDy, this.textShadowColor);
    }

    public void setTopBottomShadow(final float shadowDy) {
        this.shadowDy = shadowDy;
        this.textView.setShadowLayer((float)this.textShadowRadius, this.shadowDx, shadowDy, this.textShadowColor);
    }

    public interface StickerTouchCallback
    {
        void onMidX(View view);

        void onMidXY(View view);

        void onMidY(View view);

        void onXY(View view);
    }

    /**
     * The scale handle: dragging it changes the sticker's width and height by the finger's travel.
     */
    public final class ScaleTouchListener implements View.OnTouchListener {
        /**
         * Last raw screen point, so each move adds only the travel since the previous event.
         */
        public float lastX;
        public float lastY;

        @Override
        public final boolean onTouch(final View view, final MotionEvent motionEvent) {
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    this.lastX = motionEvent.getRawX();
                    this.lastY = motionEvent.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) StickerTextView.this.getLayoutParams();
                    // Each side changes by the finger's travel but never drops below twice the
                    // handle size: with dim 60, a drag that would make the width 90 leaves it at
                    // 120.
                    final int newWidth = Math.max(StickerTextView.this.dim * 2, (int) (params.width + motionEvent.getRawX() - this.lastX));
                    final int newHeight = Math.max(StickerTextView.this.dim * 2, (int) (params.height + motionEvent.getRawY() - this.lastY));
                    params.width = newWidth;
                    params.height = newHeight;
                    // The fields are updated along with the layout so getTextInfo saves the new
                    // size.
                    StickerTextView.this.width = newWidth;
                    StickerTextView.this.height = newHeight;
                    StickerTextView.this.setLayoutParams(params);
                    this.lastX = motionEvent.getRawX();
                    this.lastY = motionEvent.getRawY();
                    return true;
                }
                default:
                    return true;
            }
        }
    }

    /**
     * Gets events through the gesture detector handed to the drag listener; a double tap opens the
     * text editor only when a callback is set.
     */
    public final class StickerGestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public final boolean onDoubleTap(final MotionEvent motionEvent) {
            if (StickerTextView.this.touchCallback != null) {
                ((CreatePosterActivity)StickerTextView.this.touchCallback).openTextEditor();
            }
            return true;
        }

        @Override
        public final boolean onDoubleTapEvent(final MotionEvent motionEvent) {
            return true;
        }

        @Override
        public final boolean onDown(final MotionEvent motionEvent) {
            return true;
        }

        @Override
        public final void onLongPress(final MotionEvent motionEvent) {
            super.onLongPress(motionEvent);
        }
    }
}
