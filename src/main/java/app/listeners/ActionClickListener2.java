/*
 * Dispatches clicks for several unrelated screens through one class: the constructor stores an
 * integer type and an untyped target, and onClick switches on the type, casts the target to the
 * class that branch expects and acts on it. The branches leave the category list, flatten and
 * return a drawing, pick an image, open feedback, reset an eraser background, share an image to
 * one app package, retry the splash network check, pop a fragment and, for any other type, remove
 * a sticker with an animation. A target of the wrong class throws ClassCastException on click. Six
 * of the nine branches bump the shared static ClickCounter.count.
 */
package app.listeners;

import android.app.Activity;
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
import com.vector.logomaker.postermaker.activity.ActivityAutoBgShareImage;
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
import ui.support.BitmapUtils;
import utils.ToastUtils;
import poster.sticker.RemoveViewOnAnimationEnd;
import poster.sticker.StickerTextView;
import com.vector.logomaker.postermaker.drawPaint.BrushDrawingView;
import ui.support.ClickCounter;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.Objects;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 7 have their own cases, and every other value
     * falls to the sticker-removal default.
     */
    public final int type;
    /**
     * The object the chosen branch acts on; its runtime class must match that branch's cast, e.g.
     * type 4 needs an ActivityRefineEdges.
     */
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
                // Counts the click, then runs the activity's own back-pressed callback, so the
                // button goes through the same handler as a system back press.
                ClickCounter.count++;
                activityCategoryPoster.getBackPressedCallback().handleOnBackPressed();
                return;
            case 1:
                ActivityDraw activityDraw = (ActivityDraw) target;
                activityDraw.getClass();
                ClickCounter.count++;
                BrushDrawingView brushSettings = activityDraw.getPhotoEditor().brushDrawingView;
                // Leaves brush drawing mode before the strokes are flattened into a bitmap.
                if (brushSettings != null) {
                    brushSettings.setBrushDrawingMode(false);
                }
                // Compositing runs only when the editor holds a base image; without one the branch
                // goes straight to clearing the brush state and the delayed finish.
                if (activityDraw.getBinding().photoEditorView.getCurrentBitmap() != null) {
                    Bitmap currentBitmap = activityDraw.getBinding().photoEditorView.getCurrentBitmap();
                    BrushDrawingView brushSettings2 = activityDraw.getPhotoEditor().brushDrawingView;
                    Bitmap currentBitmap2 = activityDraw.getBinding().photoEditorView.getCurrentBitmap();
                    // The stroke layer takes the brush view's size, not the image's: a 1080x1350
                    // view over a 540x675 image gives a 1080x1350 layer, with the image stretched
                    // to fill it through the RectF destination.
                    int i5 = brushSettings2.getWidth();
                    int i6 = brushSettings2.getHeight();
                    Bitmap createBitmap = Bitmap.createBitmap(i5, i6, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    canvas.drawBitmap(currentBitmap2, (Rect) null, new RectF(0.0f, 0.0f, i5, i6), (Paint) null);
                    // Replays each recorded path with its own paint over the stretched image;
                    // entries whose paintedPath is null are skipped, and a null entry makes
                    // requireNonNull throw NullPointerException.
                    Iterator<BrushDrawingView.DrawPath> it = brushSettings2.drawPaths.iterator();
                    while (it.hasNext()) {
                        BrushDrawingView.DrawPath next = it.next();
                        Objects.requireNonNull(next);
                        BrushDrawingView.PaintedPath paintedPath = next.paintedPath;
                        if (paintedPath != null) {
                            canvas.drawPath(paintedPath.path, paintedPath.paint);
                        }
                    }
                    try {
                        // Brings the layer back to the base image's size: both drawables get the
                        // image's bounds, so the 1080x1350 layer from the example is scaled to
                        // 540x675 and drawn over the original image.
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
                    // A failure while compositing leaves bitmap null. The activity then stays open
                    // instead of returning RESULT_OK (-1). The editor reads the drawing from the
                    // result's data Uri.
                    if (bitmap != null) {
                        Intent intent2 = new Intent();
                        // Uses a fixed name in the cache directory, so each save overwrites the
                        // last one; the quality of 100 has no effect on PNG, which is lossless.
                        File drawn = new File(activityDraw.getCacheDir(), "draw_result.png");
                        boolean saved = false;
                        // try-with-resources closes the stream whether compress returns or throws.
                        try (java.io.FileOutputStream out = new java.io.FileOutputStream(drawn)) {
                            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        } catch (java.io.IOException e) {
                            saved = false;
                            e.printStackTrace();
                        }
                        // The result is set and the activity finished only when compress returned
                        // true and no IOException was thrown.
                        if (saved) {
                            intent2.setData(Uri.fromFile(drawn));
                            activityDraw.setResult(Activity.RESULT_OK, intent2);
                            activityDraw.finish();
                        }
                    }
                }
                // Empties undo history, recorded paths and touch points, wipes the backing canvas
                // and redraws the view; this runs whether or not a result was saved.
                BrushDrawingView brushSettings3 = activityDraw.getPhotoEditor().brushDrawingView;
                if (brushSettings3 != null) {
                    brushSettings3.undonePaths.clear();
                    brushSettings3.drawPaths.clear();
                    brushSettings3.touchPoints.clear();
                    Canvas canvas3 = brushSettings3.drawCanvas;
                    if (canvas3 != null) {
                        // Color 0 with PorterDuff CLEAR sets every pixel of the stroke bitmap to
                        // transparent.
                        canvas3.drawColor(0, PorterDuff.Mode.CLEAR);
                    }
                    brushSettings3.invalidate();
                }
                // Schedules finish 300 ms later on the editor view; every path through this branch
                // reaches this line, with or without a result set.
                activityDraw.getBinding().photoEditorView.postDelayed(activityDraw::finish, 300L);
                return;
            case 2:
                ActivityDynamicPoster activityDynamicPoster = (ActivityDynamicPoster) target;
                ClickCounter.count++;
                Intent intent3 = new Intent();
                intent3.setType("image/*");
                intent3.setAction("android.intent.action.GET_CONTENT");
                activityDynamicPoster.getSettingsLauncher().launch(intent3);
                return;
            case 3:
                ActivityProfile activityProfile = (ActivityProfile) target;
                ClickCounter.count++;
                Intent intent4 = new Intent(activityProfile, ActivityFeedback.class);
                activityProfile.startActivity(intent4);
                // The slide transition applies to the activity just started, so it must come
                // straight after startActivity.
                activityProfile.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case 4:
                ActivityRefineEdges activityRefineEdges = (ActivityRefineEdges) target;
                EraserBinding eraserBinding = activityRefineEdges.getBinding();
                // Clears the cover image, then sets tbg2 scaled to the screen width and canvas
                // height; each step re-reads the binding and is skipped when it or the cover view
                // is null.
                if (eraserBinding != null && (appCompatImageView2 = eraserBinding.imageViewBackgroundCover) != null) {
                    appCompatImageView2.setImageBitmap(null);
                }
                EraserBinding eraserBinding2 = activityRefineEdges.getBinding();
                if (!(eraserBinding2 == null || (appCompatImageView = eraserBinding2.imageViewBackgroundCover) == null)) {
                    appCompatImageView.setImageBitmap(BitmapUtils.loadScaledBitmap(activityRefineEdges, (int) R.drawable.tbg2, activityRefineEdges.getScreenWidth(), activityRefineEdges.getCanvasHeight()));
                }
                BitmapUtils.loadBitmap(activityRefineEdges, R.drawable.tbg2);
                return;
            case 5:
                // Also the WhatsApp button of ActivityAutoBgShareImage, whose image is a file path.
                Activity activityShareImage = (Activity) target;
                ClickCounter.count++;
                // A target that is neither share screen throws ClassCastException here, and
                // checkNotNull throws NullPointerException if the share screen has no file.
                File file = target instanceof ActivityAutoBgShareImage ? new File(((ActivityAutoBgShareImage) target).getImageUri()) : ((ActivityShareImage) target).getImageFile();
                Intrinsics.checkNotNull(file);
                String path = file.getPath();
                // Looks for a launch intent of the named package first, so a device without it
                // gets a toast instead of an ActivityNotFoundException from the package-bound
                // share intent.
                if (activityShareImage.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
                    try {
                        // The authority is the package name plus .provider and must match a
                        // FileProvider declared in the manifest whose paths cover this file;
                        // otherwise getUriForFile throws IllegalArgumentException, which the catch
                        // below prints.
                        String str = activityShareImage.getPackageName() + ".provider";
                        Uri uri = FileProvider.getUriForFile(activityShareImage, str, new File(path));
                        Intent intent5 = new Intent();
                        intent5.setAction("android.intent.action.SEND");
                        intent5.setType("image/*");
                        intent5.putExtra("android.intent.extra.STREAM", uri);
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
                // Both outcomes dismiss the current dialog; only when still offline is
                // showNoInternetDialog posted 500 ms later on the main looper.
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
                    // still offline: the dialog comes back after a short pause
                    new Handler(Looper.getMainLooper()).postDelayed(activitySplash::showNoInternetDialog, 500L);
                }
                // Dismisses whatever dialog the field holds now; the delayed show has not run yet
                // because it was posted for later on the main looper.
                Dialog dialog3 = activitySplash.noInternetDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            case 7:
                LoadingScreen loadingScreen = (LoadingScreen) target;
                ClickCounter.count++;
                // Pops the top back-stack entry of the host activity; requireActivity throws
                // IllegalStateException if the fragment is not attached.
                loadingScreen.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            default:
                // Any type without its own case lands here, so the target must be a
                // StickerTextView.
                StickerTextView stickerTextView = (StickerTextView) target;
                ViewGroup viewGroup = (ViewGroup) stickerTextView.getParent();
                // The RemoveViewOnAnimationEnd listener, given the sticker and its parent, is
                // attached before the animation starts, and the same Animation instance is then
                // started on both the text and background views.
                stickerTextView.scaleZoomout.setAnimationListener(new RemoveViewOnAnimationEnd(stickerTextView, viewGroup));
                stickerTextView.textView.startAnimation(stickerTextView.scaleZoomout);
                stickerTextView.bgView.startAnimation(stickerTextView.scaleZoomout);
                // Marks the animation as played and hides the border at once, while the view is
                // still animating.
                stickerTextView.animationPlayed = true;
                stickerTextView.setBorderVisibility(false);
                StickerTextView.StickerTouchCallback stickerTouchCallback = stickerTextView.touchCallback;
                if (stickerTouchCallback != null) {
                    ((CreatePosterActivity) stickerTouchCallback).onStickerRemoved();
                    return;
                }
                return;
        }
    }
}
