/*
 * Routes clicks from many screens through one listener: actionId picks a switch branch, and target
 * is cast to the activity or fragment that branch expects, so a mismatched pair throws
 * ClassCastException at click time. Most branches first bump the shared static ClickCounter.count.
 * The return-home branch (7) compares that counter with the threshold stored in PosterPrefs to
 * decide when to show an interstitial ad, then resets it. The other branches reset forms, share or
 * pick images, start screens, switch editor panels or pop the sticker back stack. Ids outside 0 to
 * 10 fall to the sticker branch.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityAddBusiness;
import com.vector.logomaker.postermaker.activity.ActivityAutoBgShareImage;
import com.vector.logomaker.postermaker.activity.ActivityAutoRemoval;
import com.vector.logomaker.postermaker.activity.ActivityBusinessProfile;
import com.vector.logomaker.postermaker.activity.ActivityDraw;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityMyBusiness;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivityProfile;
import app.adapter.BrushColorAdapter;
import app.background.ColorPickerListener;
import app.background.ColorFragment;
import app.background.DynamicBackgroundFragment;
import app.background.EditorFragment;
import app.background.StickerCategoryFragment;
import yuku.ambilwarna.AmbilWarnaDialog;
import app.databinding.BusinessEditBinding;
import app.databinding.EditorScreenBinding;
import app.databinding.EraserSecondaryBinding;
import app.databinding.RemoveBgBinding;
import com.vector.logomaker.postermaker.drawPaint.BrushDrawingView;
import ui.support.BitmapUtils;
import utils.ToastUtils;
import ui.support.ClickCounter;
import ui.support.PosterPrefs;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.vector.logomaker.postermaker.utils.AppController;

import java.io.File;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 10 each have their own branch, and any other value runs
     * the sticker back-stack branch.
     */
    public final int actionId;
    /**
     * Activity or fragment the chosen branch acts on; its runtime type must match that branch's
     * cast.
     */
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        View shownView = null;
        Object target = this.target;
        switch (actionId) {
            case 0: {
                // Clears the logo and all five text fields of the add-business form; with a null
                // binding only the click is counted, and the stored logo URI is left as it was.
                ActivityAddBusiness business = (ActivityAddBusiness) target;
                ClickCounter.count++;
                BusinessEditBinding binding = business.getBinding();
                if (binding != null) {
                    // reset the whole business form
                    business.setLogoUri(null);
                    binding.ivLogo.setImageURI(null);
                    // getText can return null, so each field is checked before clear is called.
                    Editable nameText = binding.edtBusinessName.getText();
                    if (nameText != null) {
                        nameText.clear();
                    }
                    Editable phoneText = binding.edtMobile.getText();
                    if (phoneText != null) {
                        phoneText.clear();
                    }
                    Editable emailText = binding.edtEmail.getText();
                    if (emailText != null) {
                        emailText.clear();
                    }
                    Editable websiteText = binding.edtWebLink.getText();
                    if (websiteText != null) {
                        websiteText.clear();
                    }
                    Editable addressText = binding.edtAddress.getText();
                    if (addressText != null) {
                        addressText.clear();
                    }
                }
                return;
            }
            case 1: {
                ActivityAutoBgShareImage image = (ActivityAutoBgShareImage) target;
                ClickCounter.count++;
                // The share intent is pinned to one fixed package with setPackage; the check below
                // asks the package manager for that package's launch intent, and if there is none
                // a toast is shown instead of sharing.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setPackage("com.facebook.katana");
                if (image.getApplicationContext().getPackageManager()
                        .getLaunchIntentForPackage("com.facebook.katana") != null) {
                    try {
                        // The FileProvider authority is the app package plus ".provider".
                        // getUriForFile throws IllegalArgumentException for a file outside the
                        // provider's configured paths, and that is caught below and only printed.
                        String authority = image.getPackageName() + ".provider";
                        String path = image.getImageUri();
                        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(image, authority, new File(path)));
                        intent.setType("image/*");
                        // The read grant lets the receiving app open the content URI it is handed.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        image.startActivity(Intent.createChooser(intent, "Share Gif."));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(image, "Facebook not installed");
                }
                return;
            }
            case 2: {
                ActivityAutoRemoval removal = (ActivityAutoRemoval) target;
                ClickCounter.count++;
                RemoveBgBinding binding = removal.getBinding();
                if (binding != null) {
                    shownView = binding.animationView;
                }
                // The loading view shows at once. AutoBgRemoveTask runs on the main thread 2000 ms
                // later, even when the binding is null.
                if (shownView != null) {
                    shownView.setVisibility(View.VISIBLE);
                }
                Looper mainLooper = Looper.getMainLooper();
                AutoBgRemoveTask task = new AutoBgRemoveTask(removal);
                // The Handler is bound to the main looper, so the task runs on the UI thread and
                // may touch views.
                new Handler(mainLooper).postDelayed(task::run, 2000L);
                return;
            }
            case 3: {
                // Switches the drawing screen to the line tool: the colour list is shown and reset
                // to its first colour, the size controls are shown, the eraser panel is hidden,
                // and only the neon background image is highlighted.
                ActivityDraw draw = (ActivityDraw) target;
                ClickCounter.count++;
                draw.getBinding().colorRecycler.setVisibility(View.VISIBLE);
                BrushColorAdapter adapter = (BrushColorAdapter) draw.getBinding().colorRecycler.getAdapter();
                if (adapter != null) {
                    // The selection goes back to position 0 and the list scrolls there before
                    // notifyDataSetChanged redraws it, so the highlighted first colour is in view.
                    adapter.setSelectedPosition(0);
                }
                draw.getBinding().colorRecycler.scrollToPosition(0);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                draw.getBinding().colorRecycler.setVisibility(View.VISIBLE);
                draw.getBinding().sizeLayout.setVisibility(View.VISIBLE);
                draw.getBinding().eraserLayout.setVisibility(View.GONE);
                draw.getBinding().imageViewPaintBg.setImageResource(R.color.transparent);
                draw.getBinding().imageViewNeonBg.setImageResource(R.drawable.ic_select_line_in_act_bg);
                draw.getBinding().imageViewEraserBg.setImageResource(R.color.transparent);
                // Draw mode 2 is set and brush drawing turned on, then the brush seek bar is set
                // to 20.
                draw.getPhotoEditor().brushDrawingView.setDrawMode(2);
                BrushDrawingView brushView = draw.getPhotoEditor().brushDrawingView;
                if (brushView != null) {
                    brushView.setBrushDrawingMode(true);
                }
                draw.getBinding().brushSeekBar.setProgress(20);
                return;
            }
            case 4: {
                // Not counted. When Home holds a Play Core AppUpdateManager, completeUpdate asks
                // it to finish a pending in-app update; with no manager nothing happens.
                ActivityHome home = (ActivityHome) target;
                AppUpdateManager updateManager = home.updateManager;
                if (updateManager != null) {
                    updateManager.completeUpdate();
                }
                return;
            }
            case 5: {
                // Opens the business profile screen. overridePendingTransition must follow
                // startActivity at once to apply the slide to that launch.
                ActivityMyBusiness business = (ActivityMyBusiness) target;
                ClickCounter.count++;
                business.startActivity(new Intent(business, ActivityBusinessProfile.class));
                business.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 6: {
                ActivityProfile profile = (ActivityProfile) target;
                ClickCounter.count++;
                // ActivityProfile keeps no picker of its own; the system image picker opens.
                profile.startActivity(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
                return;
            }
            case 7: {
                // ActivityShareImage, or ActivityAutoBgShareImage, whose Home does the same.
                Activity image = (Activity) target;
                // Home is started first and this screen is finished last, whatever the ad check
                // decides.
                ClickCounter.count++;
                image.startActivity(new Intent(image, ActivityHome.class));
                // show the interstitial once enough clicks have been counted
                if (ClickCounter.count >= new PosterPrefs(image).getUserClickCounter()) {
                    try {
                        InterstitialAd interstitialAd = ActivityHome.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(image);
                            ClickCounter.count = 0;
                        }
                        AppController.instance.isAdShowing = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                image.finish();
                return;
            }
            case 8: {
                // Premium users get a colour dialog that starts at #4149b6 and reports its result
                // to ColorPickerListener; other users are sent to the premium screen.
                ColorFragment fragment = (ColorFragment) target;
                ClickCounter.count++;
                if (fragment.getHelperLazy().getValue().isPremium()) {
                    Activity activity = fragment.getActivity();
                    int parseColor = Color.parseColor("#4149b6");
                    ColorPickerListener listener = new ColorPickerListener(fragment);
                    new AmbilWarnaDialog(activity, parseColor, listener).getDialog().show();
                } else {
                    Activity activity = fragment.getActivity();
                    fragment.startActivity(new Intent(activity, ActivityPremium.class));
                    // getActivity is read again and null-checked because a detached fragment has
                    // no activity to animate.
                    Activity current = fragment.getActivity();
                    if (current != null) {
                        current.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
                return;
            }
            case 9: {
                // Resets the search screen: the text is cleared, the button, viewID and progress
                // bar are hidden, and the scroll view is shown. fragment.binding is re-read and
                // null-checked before each step, so a null binding skips every step except the
                // count.
                DynamicBackgroundFragment fragment = (DynamicBackgroundFragment) target;
                ClickCounter.count++;
                EditorScreenBinding inputBinding = fragment.binding;
                if (inputBinding != null) {
                    AppCompatEditText searchInput = inputBinding.editText;
                    if (searchInput != null) {
                        Editable searchText = searchInput.getText();
                        if (searchText != null) {
                            searchText.clear();
                        }
                    }
                }
                EditorScreenBinding clearBinding = fragment.binding;
                View clearView;
                if (clearBinding != null) {
                    clearView = clearBinding.button;
                } else {
                    clearView = null;
                }
                if (clearView != null) {
                    clearView.setVisibility(View.GONE);
                }
                EditorScreenBinding resultBinding = fragment.binding;
                View resultView;
                if (resultBinding != null) {
                    resultView = resultBinding.viewID;
                } else {
                    resultView = null;
                }
                if (resultView != null) {
                    resultView.setVisibility(View.GONE);
                }
                EditorScreenBinding emptyBinding = fragment.binding;
                View emptyView;
                if (emptyBinding != null) {
                    emptyView = emptyBinding.progressBar;
                } else {
                    emptyView = null;
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                EditorScreenBinding listBinding = fragment.binding;
                if (listBinding != null) {
                    shownView = listBinding.scrollView;
                }
                if (shownView != null) {
                    shownView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 10: {
                EditorFragment fragment = (EditorFragment) target;
                // The click is not counted. The preview is cleared, then set to tbg3 scaled to
                // screenWidth by canvasHeight.
                EraserSecondaryBinding binding = fragment.binding;
                // The clear runs only when both the binding and its image view exist.
                if (binding != null) {
                    AppCompatImageView preview = binding.imageViewBackgroundCover;
                    if (preview != null) {
                        preview.setImageBitmap(null);
                    }
                }
                EraserSecondaryBinding currentBinding = fragment.binding;
                if (currentBinding != null) {
                    AppCompatImageView preview = currentBinding.imageViewBackgroundCover;
                    if (preview != null) {
                        preview.setImageBitmap(BitmapUtils.loadScaledBitmap(fragment.getContext(), R.drawable.tbg3, fragment.screenWidth, fragment.canvasHeight));
                    }
                }
                BitmapUtils.loadBitmap(fragment.getContext(), R.drawable.tbg3);
                return;
            }
            default: {
                // Any other actionId closes the sticker category screen by popping the host
                // activity's back stack; requireActivity throws IllegalStateException when the
                // fragment is not attached.
                Fragment fragment = (StickerCategoryFragment) target;
                ClickCounter.count++;
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
        }
    }
}
