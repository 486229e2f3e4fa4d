// Stand-in for ShowCaseView's GuideView (the guide-popup library; the registry does not serve it):
// a small working overlay. It dims the activity's window except the target view, shows a white
// message box with the title and text next to the target, joins them with a pointer line, and is
// dismissed by a touch as its DismissType says; the GuideListener then gets onDismiss(target).
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {
    private final View target;
    private final float density;
    private final Paint dimPaint = new Paint();
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    private final LinearLayout messageView;
    private final TextView titleView;
    private final TextView contentView;

    private Gravity gravity = Gravity.auto;
    private DismissType dismissType = DismissType.targetView;
    private PointerType pointerType = PointerType.circle;
    private GuideListener guideListener;
    private boolean showing;

    private GuideView(Context context, View target) {
        super(context);
        this.target = target;
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        dimPaint.setColor(0xB2000000);
        pointerPaint.setColor(Color.WHITE);
        pointerPaint.setStrokeWidth(2 * density);

        int pad = Math.round(12 * density);
        messageView = new LinearLayout(context);
        messageView.setOrientation(LinearLayout.VERTICAL);
        messageView.setPadding(pad, pad, pad, pad);
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setCornerRadius(8 * density);
        messageView.setBackground(box);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(android.view.Gravity.CENTER);
        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(android.view.Gravity.CENTER);
        messageView.addView(titleView);
        messageView.addView(contentView);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }

    public void setContentText(String contentText) {
        contentView.setText(contentText);
    }

    public void setTitleTextSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setContentTextSize(int size) {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleTypeFace(Typeface typeface) {
        titleView.setTypeface(typeface);
    }

    public void setContentTypeFace(Typeface typeface) {
        contentView.setTypeface(typeface);
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        setClickable(false);
        // The overlay appears at once here, unlike the library's GuideView, which fades in when
        // shown.
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        showing = false;
        if (guideListener != null) {
            guideListener.onDismiss(target);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationOnScreen(self);
        target.getLocationOnScreen(at);
        float x = at[0] - self[0];
        float y = at[1] - self[1];
        targetRect.set(x, y, x + target.getWidth(), y + target.getHeight());

        float gap = 32 * density;
        float boxWidth = messageView.getWidth();
        float boxHeight = messageView.getHeight();
        float boxX = gravity == Gravity.center ? (getWidth() - boxWidth) / 2f : targetRect.centerX() - boxWidth / 2f;
        boxX = Math.max(0, Math.min(getWidth() - boxWidth, boxX));
        boolean below = targetRect.bottom + gap + boxHeight <= getHeight() || targetRect.top - gap - boxHeight < 0;
        messageView.setX(boxX);
        messageView.setY(below ? targetRect.bottom + gap : targetRect.top - gap - boxHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the dim layer around the target, in four bands, so the target stays clear
        canvas.drawRect(0, 0, getWidth(), targetRect.top, dimPaint);
        canvas.drawRect(0, targetRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, targetRect.top, targetRect.left, targetRect.bottom, dimPaint);
        canvas.drawRect(targetRect.right, targetRect.top, getWidth(), targetRect.bottom, dimPaint);
        if (pointerType != PointerType.none) {
            boolean below = messageView.getY() >= targetRect.bottom;
            float fromY = below ? targetRect.bottom : targetRect.top;
            float toY = below ? messageView.getY() : messageView.getY() + messageView.getHeight();
            canvas.drawLine(targetRect.centerX(), fromY, targetRect.centerX(), toY, pointerPaint);
            // PointerType.arrow gets only the straight line here, unlike the library, which draws
            // an arrow head for it.
            if (pointerType == PointerType.circle) {
                canvas.drawCircle(targetRect.centerX(), fromY, 4 * density, pointerPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        boolean onTarget = targetRect.contains(x, y);
        boolean onMessage = x >= messageView.getX() && x <= messageView.getX() + messageView.getWidth()
                && y >= messageView.getY() && y <= messageView.getY() + messageView.getHeight();
        switch (dismissType) {
            case outside:
                if (!onMessage) dismiss();
                break;
            case anywhere:
                dismiss();
                break;
            case targetView:
                if (onTarget) {
                    target.performClick();
                    dismiss();
                }
                break;
        }
        return true;
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private Gravity gravity;
        private DismissType dismissType;
        private PointerType pointerType;
        private GuideListener guideListener;
        private int titleTextSize;
        private int contentTextSize;
        private Typeface titleTypeFace;
        private Typeface contentTypeFace;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            this.targetView = view;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTitleTextSize(int size) {
            this.titleTextSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder setTitleTypeFace(Typeface typeFace) {
            this.titleTypeFace = typeFace;
            return this;
        }

        public Builder setContentTypeFace(Typeface typeFace) {
            this.contentTypeFace = typeFace;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setPointerType(PointerType pointerType) {
            this.pointerType = pointerType;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            GuideView guideView = new GuideView(context, targetView);
            guideView.gravity = gravity != null ? gravity : Gravity.auto;
            guideView.dismissType = dismissType != null ? dismissType : DismissType.targetView;
            guideView.pointerType = pointerType != null ? pointerType : PointerType.circle;
            guideView.setTitle(title);
            if (contentText != null) guideView.setContentText(contentText);
            if (titleTextSize != 0) guideView.setTitleTextSize(titleTextSize);
            if (contentTextSize != 0) guideView.setContentTextSize(contentTextSize);
            if (titleTypeFace != null) guideView.setTitleTypeFace(titleTypeFace);
            if (contentTypeFace != null) guideView.setContentTypeFace(contentTypeFace);
            guideView.guideListener = guideListener;
            return guideView;
        }
    }
}
