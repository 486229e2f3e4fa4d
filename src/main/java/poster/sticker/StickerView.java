/*
 * A sticker's stored state (ElementInfo) flows in through setComponentInfo, which sets position,
 * layout size, rotations, picture, opacity, tint and hue, and flows out through getComponentInfo,
 * which reads the live view back into a fresh copy. The tint and the hue turn share the picture's
 * one colour filter: a non-zero color takes the filter, and the hue only applies while color is 0.
 * The three rotation bars keep their progress in rotationProg, centred on 180. The border and the
 * delete handle are shown and hidden together.
 */
package poster.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.pojoClass.ElementInfo;

import java.io.File;

import poster.touch.PosterTouchListener;

/**
 * An image sticker on the poster canvas: a border frame (child 0), the picture (child 1) and a
 * delete handle (child 2). Its state is saved and restored through ElementInfo; dragging and
 * rotating go through PosterTouchListener, which reports to colorPanelListener.
 */
public final class StickerView extends RelativeLayout implements PosterTouchListener.TouchCallback {
    public final Context context;
    public ColorPanelListener colorPanelListener;
    public final ImageView borderView;
    public final ImageView mainImageView;
    public final ImageView delView;
    public float mainWidth;
    public float mainHeight;
    public float canvasWidth;
    public float canvasHeight;
    /**
     * Holds what updateTouchListener returned, so it is true exactly while a drag listener is
     * installed.
     */
    public boolean touchEnabled;
    public boolean borderVisible;
    public boolean fromAddText;
    /**
     * Starts as an empty ElementInfo until setComponentInfo replaces it. resize reads its WIDTH
     * and HEIGHT.
     */
    public ElementInfo componentInfo = new ElementInfo();
    /**
     * 0 means no tint; any other value is an ARGB colour applied with SRC_IN.
     */
    public int color;
    /**
     * The picture's image alpha, 0 to 255; 255 is fully opaque.
     */
    public int alphaProg = 255;
    public int hueProg = 1;
    /**
     * Progress of the X, Y and Z rotation bars in that order; 180 means 0 degrees, so 90 gives -90
     * and 270 gives 90.
     */
    public final int[] rotationProg = {180, 180, 180};

    public StickerView(Context context) {
        super(context);
        this.context = context;
        this.borderView = new ImageView(context);
        this.mainImageView = new ImageView(context);
        this.borderView.setBackgroundResource(R.drawable.border_gray);
        this.mainImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The border is added before the picture so the picture draws over it; this fixes the
        // children at border 0, picture 1 and handle 2.
        addView(this.borderView, new RelativeLayout.LayoutParams(-1, -1));
        addView(this.mainImageView, new RelativeLayout.LayoutParams(-1, -1));
        // The delete handle sits at the top left, as StickerTextView's does, and shows with the
        // border; it deletes through the editor's clearSelection.
        this.delView = new ImageView(context);
        this.delView.setImageResource(R.drawable.sticker_delete1);
        // A 30 dp square converted to pixels, so the handle keeps the same physical size on any
        // screen density.
        int dim = (int) StickerTextView.dpToPx(context, 30.0f);
        RelativeLayout.LayoutParams delParams = new RelativeLayout.LayoutParams(dim, dim);
        delParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        delParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        addView(this.delView, delParams);
        this.delView.setVisibility(View.GONE);
        // The cast requires the sticker to be created with a CreatePosterActivity as its context;
        // any other context throws ClassCastException on tap.
        this.delView.setOnClickListener(v -> ((CreatePosterActivity) context).clearSelection());
        // Wrap-content only until setComponentInfo installs the stored fixed size.
        setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        this.touchEnabled = updateTouchListener(true);
    }

    public final void setCanvasSize(float width, float height) {
        this.canvasWidth = width;
        this.canvasHeight = height;
    }

    /**
     * Scales position and size by the x and y factors, as StickerTextView.resize does.
     */
    public final void resize(float scaleX, float scaleY) {
        // Position scales from the current x and y, but size scales from the stored WIDTH and
        // HEIGHT. Two calls with factor 2 therefore move x to four times its value, yet leave the
        // width at twice the stored width.
        setX(getX() * scaleX);
        setY(getY() * scaleY);
        getLayoutParams().width = (int) (this.componentInfo.getWIDTH() * scaleX);
        getLayoutParams().height = (int) (this.componentInfo.getHEIGHT() * scaleY);
        requestLayout();
    }

    public final float getMainWidth() {
        return this.mainWidth;
    }

    public final float getMainHeight() {
        return this.mainHeight;
    }

    public final void setFromAddText(boolean fromAddText) {
        this.fromAddText = fromAddText;
    }

    /**
     * Installs a drag listener reporting to this sticker, or removes it. Returns its argument.
     */
    public final boolean updateTouchListener(boolean enable) {
        if (enable) {
            // A fresh listener on each enable, with this sticker as its callback.
            PosterTouchListener touchListener = new PosterTouchListener();
            touchListener.callback = this;
            setOnTouchListener(touchListener);
            return true;
        }
        setOnTouchListener(null);
        return false;
    }

    public final void setComponentInfo(ElementInfo info) {
        this.componentInfo = info;
        setX(info.getPOS_X());
        setY(info.getPOS_Y());
        // These params replace the wrap-content ones from the constructor, so the stored size
        // holds from here on.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(info.getWIDTH(), info.getHEIGHT());
        setLayoutParams(params);
        setRotation(info.getROTATION());
        // The Y rotation goes on the picture only, so the border and the handle are not mirrored.
        this.mainImageView.setRotationY(info.getY_ROTATION());
        Bitmap bitmap = info.getBITMAP();
        // Picture sources in priority order: the in-memory bitmap, then the file at STKR_PATH if
        // it exists, then a drawable named by RES_ID. When none of them applies, the picture keeps
        // whatever it showed before.
        if (bitmap == null && info.getSTKR_PATH() != null && !info.getSTKR_PATH().equals("") && new File(info.getSTKR_PATH()).exists()) {
            bitmap = BitmapFactory.decodeFile(info.getSTKR_PATH());
        }
        if (bitmap != null) {
            this.mainImageView.setImageBitmap(bitmap);
        } else if (info.getRES_ID() != null && !info.getRES_ID().equals("")) {
            // The drawable is looked up by its name at run time, in this app's package.
            int resId = getResources().getIdentifier(info.getRES_ID(), "drawable", this.context.getPackageName());
            this.mainImageView.setImageResource(resId);
        }
        // Colour must be set before the hue, because setHueProg checks color to decide whether it
        // may touch the filter. A stored colour of 0 skips setColor and keeps the current color.
        setAlphaProg(info.getSTC_OPACITY());
        if (info.getSTC_COLOR() != 0) {
            setColor(info.getSTC_COLOR());
        }
        setHueProg(info.getSTC_HUE());
    }

    /**
     * The stored info brought up to the sticker's current place, size, rotation and colours.
     */
    public final ElementInfo getComponentInfo() {
        // A copy, so an undo snapshot taken from it never changes with the sticker afterwards.
        ElementInfo info = copyOf(this.componentInfo);
        info.setPOS_X(getX());
        info.setPOS_Y(getY());
        // The width comes from the layout params when present, otherwise from the laid-out width.
        info.setWIDTH(getLayoutParams() != null ? getLayoutParams().width : getWidth());
        info.setHEIGHT(getLayoutParams() != null ? getLayoutParams().height : getHeight());
        info.setROTATION(getRotation());
        info.setY_ROTATION(this.mainImageView.getRotationY());
        info.setSTC_COLOR(this.color);
        info.setSTC_OPACITY(this.alphaProg);
        info.setSTC_HUE(this.hueProg);
        info.setXRotateProg(this.rotationProg[0]);
        info.setYRotateProg(this.rotationProg[1]);
        info.setZRotateProg(this.rotationProg[2]);
        return info;
    }

    /**
     * A copy of the current info, for a duplicate or an undo step.
     */
    public final ElementInfo getComponentInfoUR() {
        // Each call builds a new copy, so the duplicate and the undo entry never share one
        // ElementInfo.
        return getComponentInfo();
    }

    private static ElementInfo copyOf(ElementInfo info) {
        // Copies field by field through ElementInfo's constructor, in that constructor's argument
        // order; a field added to ElementInfo is lost in copies unless it is passed here too.
        return new ElementInfo(info.getTEMPLATE_ID(), info.getPOS_X(), info.getPOS_Y(), info.getWIDTH(), info.getHEIGHT(),
                info.getROTATION(), info.getY_ROTATION(), info.getRES_ID(), info.getTYPE(), info.getORDER(), info.getSTC_COLOR(),
                info.getSTC_OPACITY(), info.getXRotateProg(), info.getYRotateProg(), info.getZRotateProg(), info.getScaleProg(),
                info.getSTKR_PATH(), info.getCOLORTYPE(), info.getSTC_HUE(), info.getFIELD_ONE(), info.getFIELD_TWO(),
                info.getFIELD_THREE(), info.getFIELD_FOUR(), info.getBITMAP(), info.getSTKR_URI());
    }

    public final void setBorderVisibility(boolean visible) {
        this.borderVisible = visible;
        this.borderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.delView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final boolean getBorderVisbilty() {
        return this.borderVisible;
    }

    public final String getColorType() {
        return this.componentInfo.getCOLORTYPE();
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int color) {
        this.color = color;
        // SRC_IN keeps the picture's alpha shape but paints every visible pixel in the colour, and
        // it replaces any hue filter.
        this.mainImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public final int getAlphaProg() {
        return this.alphaProg;
    }

    public final void setAlphaProg(int alpha) {
        this.alphaProg = alpha;
        this.mainImageView.setImageAlpha(alpha);
    }

    public final int getHueProg() {
        return this.hueProg;
    }

    /**
     * Turns the picture's hue by the bar's progress in degrees; 1 and 0 leave it as it is.
     */
    public final void setHueProg(int hue) {
        this.hueProg = hue;
        // The hue is still stored, so getComponentInfo saves it even while a tint hides it.
        if (this.color != 0) {
            return;
        }
        if (hue <= 1) {
            this.mainImageView.clearColorFilter();
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        // Rotates the colours about the red axis by hue degrees; for example, 120 moves greens
        // toward blues.
        matrix.setRotate(0, hue);
        this.mainImageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public final void flipVertical() {
        // Toggles between 0 and -180 about X, which mirrors the picture top to bottom; any other
        // current value goes to -180.
        this.mainImageView.setRotationX(this.mainImageView.getRotationX() == -180.0f ? 0.0f : -180.0f);
        this.mainImageView.invalidate();
    }

    /**
     * Axis 0 turns about X, 1 about Y, 2 about Z; a progress of 180 is no turn.
     */
    public final void setRotationProg(int axis, int progress) {
        // axis must be 0 to 2, or the array write throws. Every axis other than 0 and 1 turns the
        // whole view in its plane, the same rotation that getComponentInfo saves as ROTATION.
        this.rotationProg[axis] = progress;
        float angle = progress - 180;
        if (axis == 0) {
            setRotationX(angle);
        } else if (axis == 1) {
            setRotationY(angle);
        } else {
            setRotation(angle);
        }
    }

    /**
     * Told by PosterTouchListener when a dragged sticker meets the canvas centre lines.
     */
    public interface ColorPanelListener {
        void onMidX(View view);

        void onMidXY(View view);

        void onMidY(View view);

        void onXY(View view);

        void onTouchMoveUpClick(View view);
    }
}
