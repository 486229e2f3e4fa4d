package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster;
import com.vector.logomaker.postermaker.activity.ActivityDraw;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.ActivityFeedback;
import com.vector.logomaker.postermaker.activity.ActivityProfile;
import com.vector.logomaker.postermaker.activity.ActivityRefineEdges;
import com.vector.logomaker.postermaker.activity.ActivityShareImage;
import com.vector.logomaker.postermaker.activity.ActivitySplash;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import app.background.LoadingScreen;
import app.databinding.EraserBinding;
import app.eraser.BitmapUtils;
import utils.ToastUtils;
import poster.sticker.RemoveViewOnAnimationEnd;
import poster.sticker.StickerTextView;
import drawing.BrushSettings;
import ui.support.ClickCounter;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;

/**
 * One click handler for several screens. The type picks the case, and target must be the matching
 * object for that case; for example, type 3 needs an ActivityProfile. A mismatch throws
 * ClassCastException at click time. Any type above 7 treats target as a StickerTextView.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i2;
        Bitmap bitmap = null;
        AppCompatImageView appCompatImageView;
        AppCompatImageView appCompatImageView2;
        switch (type) {
            case 0:
                ActivityCategoryPoster activityCategoryPoster = (ActivityCategoryPoster) target;
                int i3 = ActivityCategoryPoster.DEFAULT_INDEX;
                cf.j_2.f("this$0", activityCategoryPoster);
                ClickCounter.count++;
                activityCategoryPoster.backPressedCallback.handleBack();
                return;
            case 1:
                ActivityDraw activityDraw = (ActivityDraw) target;
                int i4 = ActivityDraw.DEFAULT_INDEX;
                activityDraw.getClass();
                ClickCounter.count++;
                // Brush mode is switched off before the result is built, so no further strokes are
                // recorded.
                BrushSettings brushSettings = activityDraw.drawController.brushSettings;
                if (brushSettings != null) {
                    brushSettings.setBrushDrawingMode(false);
                }
                if (activityDraw.binding.imageView.getCurrentBitmap() != null) {
                    Bitmap currentBitmap = activityDraw.binding.imageView.getCurrentBitmap();
                    BrushSettings brushSettings2 = activityDraw.drawController.brushSettings;
                    Bitmap currentBitmap2 = activityDraw.binding.imageView.getCurrentBitmap();
                    int i5 = brushSettings2.getWidth();
                    int i6 = brushSettings2.getHeight();
                    // Strokes are in the brush view's size. So the photo is first drawn stretched
                    // to that size, and the paths are painted over it.
                    Bitmap createBitmap = Bitmap.createBitmap(i5, i6, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    canvas.drawBitmap(currentBitmap2, (Rect) null, new RectF(0.0f, 0.0f, i5, i6), (Paint) null);
                    Iterator<BrushSettings.DrawPath> it = brushSettings2.drawPaths.iterator();
                    while (it.hasNext()) {
                        BrushSettings.DrawPath next = it.next();
                        Objects.requireNonNull(next);
                        BrushSettings.PaintedPath paintedPath = next.paintedPath;
                        if (paintedPath != null) {
                            canvas.drawPath(paintedPath.path, paintedPath.paint);
                        }
                    }
                    // Both layers are then stretched to the photo's own size. With a 1000x800
                    // photo and a 500x400 brush view, strokes are scaled by 2 in each direction.
                    try {
                        bitmap = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(bitmap);
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(activityDraw.getResources(), currentBitmap);
                        BitmapDrawable bitmapDrawable2 = new BitmapDrawable(activityDraw.getResources(), createBitmap);
                        bitmapDrawable.setBounds(0, 0, currentBitmap.getWidth(), currentBitmap.getHeight());
                        bitmapDrawable2.setBounds(0, 0, currentBitmap.getWidth(), currentBitmap.getHeight());
                        bitmapDrawable.draw(canvas2);
                        bitmapDrawable2.draw(canvas2);
                    } catch (Exception unused) {
                        // Drawing failures are ignored.
                    }
                    i2 = ActivityDraw.DEFAULT_INDEX;
                    // A failure while compositing leaves bitmap null. The activity then stays open
                    // instead of returning RESULT_OK (-1).
                    if (bitmap != null) {
                        Intent intent2 = new Intent();
                        activityDraw.setResult(-1, intent2);
                        activityDraw.finish();
                    }
                }
                // This cleanup runs whether or not the activity finished. It empties undo history,
                // paths and touch points, and wipes the canvas to transparent with CLEAR.
                BrushSettings brushSettings3 = activityDraw.drawController.brushSettings;
                if (brushSettings3 != null) {
                    brushSettings3.undonePaths.clear();
                    brushSettings3.drawPaths.clear();
                    brushSettings3.touchPoints.clear();
                    Canvas canvas3 = brushSettings3.drawCanvas;
                    if (canvas3 != null) {
                        canvas3.drawColor(0, PorterDuff.Mode.CLEAR);
                    }
                    brushSettings3.invalidate();
                }
                activityDraw.binding.imageView.postDelayed(new androidx.emoji2.text.m_2(7, activityDraw), 300L);
                return;
            case 2:
                ActivityDynamicPoster activityDynamicPoster = (ActivityDynamicPoster) target;
                int i7 = ActivityDynamicPoster.selectedRequestCode;
                cf.j_2.f("this$0", activityDynamicPoster);
                ClickCounter.count++;
                Intent intent3 = new Intent();
                intent3.setType("image/*");
                intent3.setAction("android.intent.action.GET_CONTENT");
                activityDynamicPoster.settingsLauncher.launch(intent3);
                return;
            case 3:
                ActivityProfile activityProfile = (ActivityProfile) target;
                int i8 = ActivityProfile.DEFAULT_INDEX;
                cf.j_2.f("this$0", activityProfile);
                ClickCounter.count++;
                Intent intent4 = new Intent(activityProfile, ActivityFeedback.class);
                activityProfile.startActivity(intent4);
                activityProfile.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case 4:
                ActivityRefineEdges activityRefineEdges = (ActivityRefineEdges) target;
                Bitmap bitmap3 = ActivityRefineEdges.lastResultBitmap;
                cf.j_2.f("this$0", activityRefineEdges);
                // The background is cleared first, then reloaded from tbg2 scaled to the screen
                // width and canvas height. A null binding or image view skips either step.
                EraserBinding eraserBinding = activityRefineEdges.binding;
                if (eraserBinding != null && (appCompatImageView2 = eraserBinding.backgroundImage) != null) {
                    appCompatImageView2.setImageBitmap(null);
                }
                EraserBinding eraserBinding2 = activityRefineEdges.binding;
                if (!(eraserBinding2 == null || (appCompatImageView = eraserBinding2.backgroundImage) == null)) {
                    appCompatImageView.setImageBitmap(BitmapUtils.loadScaledBitmap(activityRefineEdges, (int) R.drawable.tbg2, activityRefineEdges.screenWidth, activityRefineEdges.canvasHeight));
                }
                BitmapUtils.loadBitmap(activityRefineEdges, R.drawable.tbg2);
                return;
            case 5:
                ActivityShareImage activityShareImage = (ActivityShareImage) target;
                int i9 = ActivityShareImage.ZERO;
                cf.j_2.f("this$0", activityShareImage);
                ClickCounter.count++;
                File file = activityShareImage.imageFile;
                cf.j_2.c(file);
                String path = file.getPath();
                cf.j_2.e("pictureFile!!.path", path);
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry. In that case only a toast is shown.
                if (activityShareImage.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
                    try {
                        // The authority is the app's package name plus ".provider"; for example,
                        // "a.b" gives "a.b.provider".
                        String str = activityShareImage.getPackageName() + ".provider";
                        Uri uri = FileProvider.b(activityShareImage, new File(path), str);
                        Intent intent5 = new Intent();
                        intent5.setAction("android.intent.action.SEND");
                        intent5.setType("image/*");
                        intent5.putExtra("android.intent.extra.STREAM", uri);
                        // setPackage sends the share to that one app instead of offering a
                        // chooser. Any failure while sharing is only printed.
                        intent5.setPackage("com.whatsapp");
                        activityShareImage.startActivity(intent5);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(activityShareImage, "WhatsApp not installed");
                }
                return;
            case 6:
                ActivitySplash activitySplash = (ActivitySplash) target;
                int i10 = ActivitySplash.ZERO;
                cf.j_2.f("this$0", activitySplash);
                // The no-internet dialog is dismissed whether or not the network is back. Only
                // when it is still missing is a runnable posted to the main thread after 500 ms.
                if (activitySplash.isNetworkAvailable()) {
                    Dialog dialog = activitySplash.noInternetDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    Dialog dialog2 = activitySplash.noInternetDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.k_2(13, activitySplash), 500L);
                }
                Dialog dialog3 = activitySplash.noInternetDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            case 7:
                LoadingScreen loadingScreen = (LoadingScreen) target;
                int i11 = LoadingScreen.DEFAULT_INDEX;
                cf.j_2.f("this$0", loadingScreen);
                ClickCounter.count++;
                // Counts the click and calls N() on the host activity's support fragment manager.
                // requireActivity throws if the fragment is detached.
                loadingScreen.requireActivity().getSupportFragmentManager().N();
                return;
            default:
                StickerTextView stickerTextView = (StickerTextView) target;
                int i12 = StickerTextView.DEFAULT_TAG;
                // The parent is captured before the animation starts and handed to the end
                // listener together with the sticker.
                ViewGroup viewGroup = (ViewGroup) stickerTextView.getParent();
                stickerTextView.zoomOutAnim.setAnimationListener(new RemoveViewOnAnimationEnd(stickerTextView, viewGroup));
                // The same zoom-out Animation object drives both the text view and the background
                // view.
                stickerTextView.textView.startAnimation(stickerTextView.zoomOutAnim);
                stickerTextView.bgView.startAnimation(stickerTextView.zoomOutAnim);
                stickerTextView.animationPlayed = true;
                stickerTextView.setBorderVisibility(false);
                // The callback is cast to CreatePosterActivity, so any other StickerTouchCallback
                // implementation throws ClassCastException here.
                StickerTextView.StickerTouchCallback stickerTouchCallback = stickerTextView.touchCallback;
                if (stickerTouchCallback != null) {
                    ((CreatePosterActivity) stickerTouchCallback).onStickerRemoved();
                    return;
                }
                return;
        }
    }
}
