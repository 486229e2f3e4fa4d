/*
 * Dispatches a toolbar click to one of nine actions chosen by the integer code given at
 * construction. It casts the single untyped target to the activity or fragment that action needs,
 * so a target of the wrong class throws ClassCastException. Codes 0 and 7 share an image file
 * through a FileProvider URI, codes 1 and 3 start another screen or a picker through the host's
 * launchers, and code 2 undoes a drawing step. Codes 4 and 5 act on the home and profile screens,
 * while code 6 and the default reset the eraser background cover to a drawable. Several branches
 * add to the shared ClickCounter.count before acting.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityAutoBgShareImage;
import com.vector.logomaker.postermaker.activity.ActivityAutoRemoval;
import com.vector.logomaker.postermaker.activity.ActivityDraw;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityMyBusiness;
import com.vector.logomaker.postermaker.activity.ActivityProfile;
import com.vector.logomaker.postermaker.activity.ActivityRefineEdges;
import com.vector.logomaker.postermaker.activity.ActivityShareImage;

import app.background.EditorFragment;
import app.databinding.EraserBinding;
import app.databinding.EraserSecondaryBinding;
import ui.support.BitmapUtils;
import com.vector.logomaker.postermaker.drawPaint.BrushDrawingView;
import com.vector.logomaker.postermaker.drawPaint.PhotoEditor;
import utils.ToastUtils;
import ui.support.ClickCounter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public final class ToolbarActionListener implements View.OnClickListener {

    // Selects the action that onClick runs
    public final int actionId;
    /**
     * Host object whose class is fixed by actionId; for example, code 2 needs an ActivityDraw, and
     * any code above 7 or below 0 needs an EditorFragment.
     */
    public final Object target;

    public ToolbarActionListener(int specialAction, Object target) {
        this.actionId = specialAction;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {

            // ===========================
            // 0 : AutoBgShareImage
            // ===========================
            case 0:
                ActivityAutoBgShareImage act0 = (ActivityAutoBgShareImage) target;

                ClickCounter.count++;

                try {
                    // The authority is the package name plus .provider and must match a
                    // FileProvider the app declares. Otherwise getUriForFile throws
                    // IllegalArgumentException, which the catch below absorbs.
                    String prov = act0.getPackageName() + ".provider";
                    String path = act0.getImageUri();

                    File img = new File(path);
                    Uri fileUri = FileProvider.getUriForFile(act0, prov, img);

                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    sendIntent.setType("image/*");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

                    // The chooser lists the apps that can receive the image each time, rather than
                    // sending it to a default app.
                    act0.startActivity(Intent.createChooser(sendIntent, "Share Image Using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // ===========================
            // 1 : AutoRemoval
            // ===========================
            case 1:
                ActivityAutoRemoval act1 = (ActivityAutoRemoval) target;

                // Launches only when a file URI exists; the URI is passed to the refine screen as
                // a string extra named uri, and the result returns through the activity's
                // launcher.
                if (act1.getFileUri() != null) {
                    Intent i = new Intent(act1, ActivityRefineEdges.class)
                            .putExtra("uri", String.valueOf(act1.getFileUri()));

                    act1.getResultLauncher().launch(i);
                }
                break;


            // ===========================
            // 2 : Draw
            // ===========================
            case 2:
                ActivityDraw act2 = (ActivityDraw) target;

                act2.getClass();

                ClickCounter.count++;

                // The undo below runs only when the photo editor has a brush view.
                BrushDrawingView b2 = act2.getPhotoEditor().brushDrawingView;

                if (b2 != null) {
                    // Undo takes back the most recent stroke (it moves to the redo list) and the
                    // most recently added view, then redraws.
                    act2.getPhotoEditor().undo();
                }
                break;


            // ===========================
            // 3 : DynamicPoster
            // ===========================
            case 3:
                ActivityDynamicPoster act3 = (ActivityDynamicPoster) target;

                ClickCounter.count++;

                Intent pick = new Intent();
                pick.setType("image/*");
                pick.setAction("android.intent.action.GET_CONTENT");

                // Same image picker as case 0 of ActionClickListener, but the result goes to this
                // activity's gallery launcher.
                act3.getGalleryLauncher().launch(pick);
                break;


            // ===========================
            // 4 : Home
            // ===========================
            case 4:
                ActivityHome act4 = (ActivityHome) target;

                ClickCounter.count++;

                act4.updateBottomBarIcons();
                break;


            // ===========================
            // 5 : Profile
            // ===========================
            case 5:
                ActivityProfile act5 = (ActivityProfile) target;

                ClickCounter.count++;

                // Starts the business screen, applies the slide transition to that start, and then
                // asks the profile activity to show an interstitial ad.
                act5.startActivity(new Intent(act5, ActivityMyBusiness.class));
                act5.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                act5.showInterstitialAd();

                break;


            // ===========================
            // 6 : RefineEdges
            // ===========================
            case 6:
                ActivityRefineEdges act6 = (ActivityRefineEdges) target;

                // Clears the cover image first and then sets a copy of the tbg drawable scaled to
                // screen width by canvas height. The binding and the view are null-checked again
                // before each step.
                EraserBinding binding1 = act6.getBinding();
                if (binding1 != null) {
                    AppCompatImageView blank2 = binding1.imageViewBackgroundCover;
                    if (blank2 != null) {
                        blank2.setImageBitmap(null);
                    }
                }

                EraserBinding binding2 = act6.getBinding();
                if (binding2 != null) {
                    AppCompatImageView blank3 = binding2.imageViewBackgroundCover;
                    if (blank3 != null) {
                        blank3.setImageBitmap(
                                BitmapUtils.loadScaledBitmap(act6, R.drawable.tbg, act6.getScreenWidth(), act6.getCanvasHeight())
                        );
                    }
                }

                BitmapUtils.loadBitmap(act6, R.drawable.tbg);
                break;

            // ===========================
            // 7 : ShareImage
            // ===========================
            case 7:
                ActivityShareImage act7 = (ActivityShareImage) target;
                ClickCounter.count++;

                // imgFile must not be null, or getPath throws; a new File is built from that path
                // for the provider URI.
                File imgFile = act7.getImageFile();

                String absPath = imgFile.getPath();

                PackageManager pm = act7.getApplicationContext().getPackageManager();
                // getLaunchIntentForPackage returns null when Instagram is not installed or has no
                // launcher activity, which leads to the toast branch.
                Intent inst = pm.getLaunchIntentForPackage("com.instagram.android");

                if (inst != null) {
                    try {
                        String authN = act7.getPackageName() + ".provider";
                        File imgInst = new File(absPath);
                        Uri instUri = FileProvider.getUriForFile(act7, authN, imgInst);

                        Intent feedIntent = new Intent(Intent.ACTION_SEND);
                        feedIntent.setType("image/*");
                        feedIntent.putExtra(Intent.EXTRA_STREAM, instUri);
                        // setPackage sends the share straight to Instagram without a chooser;
                        // startActivity can still throw if that app has no matching activity, and
                        // the catch absorbs it.
                        feedIntent.setPackage("com.instagram.android");

                        act7.startActivity(feedIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(act7, "Instagram not installed");
                }
                break;

            // ===========================
            // default : Editor fragment
            // ===========================
            default:
                // The fragment version of case 6: it uses the fragment's own binding, screen width
                // and canvas height, and loads the tbg5 drawable instead of tbg.
                EditorFragment frag = (EditorFragment) target;

                EraserSecondaryBinding secBin1 = frag.binding;
                if (secBin1 != null) {
                    AppCompatImageView cov = secBin1.imageViewBackgroundCover;
                    if (cov != null) {
                        cov.setImageBitmap(null);
                    }
                }

                EraserSecondaryBinding secBin2 = frag.binding;
                if (secBin2 != null) {
                    AppCompatImageView cov2 = secBin2.imageViewBackgroundCover;
                    if (cov2 != null) {
                        cov2.setImageBitmap(
                                BitmapUtils.loadScaledBitmap(frag.getContext(), R.drawable.tbg5, frag.screenWidth, frag.canvasHeight)
                        );
                    }
                }

                BitmapUtils.loadBitmap(frag.getContext(), R.drawable.tbg5);
                break;
        }
    }
}
