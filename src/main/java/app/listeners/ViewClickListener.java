/*
 * Serves many buttons through one View.OnClickListener. kind picks the action at click time, and
 * target is the object that action works on, cast to the type that kind expects. Kinds 0 to 10
 * each have their own branch, and every other value runs the EditorFragment reset. Most branches
 * bump the shared ClickCounter before acting. Several forward to an activity's back-press
 * callback, so the button and the system back key behave alike.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.os.SystemClock;
import android.view.View;

import app.background.EditorFragment;
import app.background.PatternFragment;
import ui.support.BitmapUtils;
import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityAddBusiness;
import com.vector.logomaker.postermaker.activity.ActivityAutoRemoval;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivityProfile;
import com.vector.logomaker.postermaker.activity.ActivityRefineEdges;
import com.vector.logomaker.postermaker.activity.ActivitySplash;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import ui.support.ClickCounter;

/**
 * Consolidated handler for simple view click actions.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * The action selector is fixed at construction and must match the runtime type of target, or
     * the cast in onClick throws ClassCastException; for example, kind 4 needs an ActivityHome.
     */
    public final int kind;
    public final Object target;

    /**
     * The pair is not checked here, so a mismatched kind and target only fails when the view is
     * clicked.
     */
    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { // ActivityAddBusiness back
                ActivityAddBusiness this$0 = (ActivityAddBusiness) target;
                ClickCounter.count++;
                // Delegating to the back-pressed callback keeps this button and the system back
                // key on one code path.
                this$0.getBackPressedCallback().handleOnBackPressed();
            }
            break;
case 1: { // ActivityAddBusiness bottom sheet dismiss
final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) target;
ClickCounter.count++;
bottomSheetDialog.dismiss();
}
break;
case 2: { // ActivityAutoRemoval back
ActivityAutoRemoval this$0 = (ActivityAutoRemoval) target;
ClickCounter.count++;
this$0.getBackCallback().handleOnBackPressed();
}
break;
case 3: { // ActivityDynamicPoster back
ActivityDynamicPoster this$0 = (ActivityDynamicPoster) target;
// Unlike the other back buttons, kind 3 does not increment ClickCounter.
this$0.getBackPressCallback().handleOnBackPressed();
}
break;
case 4: { // Home profile tab click
// The profile tab opens ActivityProfile first, then shows an interstitial, and then restyles the
// bottom tabs. Profile gets the pressed icon and the selected text color, while design, category
// and home get their unpressed ones.
ActivityHome activityHome = (ActivityHome) target;
ClickCounter.count++;
Intent intent = new Intent(activityHome, ActivityProfile.class);
activityHome.startActivity(intent);
activityHome.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
activityHome.showInterstitialAd();
// Each tab update re-reads binding and cardSlider and quietly skips if either one, or the target
// view, is null, so a partly bound layout does not throw.
if (activityHome.binding != null) {
    app.databinding.HomeTabsBinding tab1 = activityHome.binding.cardSlider;
    if (tab1!=null){
        androidx.appcompat.widget.AppCompatImageView iv = tab1.imgProfile;
        if (iv!=null) iv.setImageResource(R.drawable.home_press_profile);
    }
}
if (activityHome.binding != null) {
    app.databinding.HomeTabsBinding tab2 = activityHome.binding.cardSlider;
    if (tab2!=null){
        android.widget.TextView txt = tab2.txtProfile;
        if (txt!=null) {
            txt.setTextColor(ContextCompat.getColor(activityHome, R.color.text_bot_select));
        }
    }
}

// Tab Design unpress
if (activityHome.binding != null) {
    app.databinding.HomeTabsBinding tab1 = activityHome.binding.cardSlider;
    if (tab1!=null){
        androidx.appcompat.widget.AppCompatImageView iv = tab1.imgDesign;
        if (iv!=null) iv.setImageResource(R.drawable.home_unpress_design);
    }
}
if (activityHome.binding != null) {
    app.databinding.HomeTabsBinding tab2 = activityHome.binding.cardSlider;
    if (tab2!=null){
        android.widget.TextView txt = tab2.txtDesign;
        if (txt!=null) {
            txt.setTextColor(ContextCompat.getColor(activityHome, R.color.text_bot_unselect));
        }
    }
}

// Tab Category unpress
if (activityHome.binding != null) {
    app.databinding.HomeTabsBinding tab1 = activityHome.binding.cardSlider;
    if (tab1!=null){
        androidx.appcompat.widget.AppCompatImageView iv = tab1.imgCategory;
        if (iv!=null) iv.setImageResource(R.drawable.home_unpress_category);
    }
}
if (activityHome.binding != null) {
    app.databinding.HomeTabsBinding tab2 = activityHome.binding.cardSlider;
    if (tab2!=null){
        android.widget.TextView txt = tab2.txtCategory;
        if (txt!=null) {
            txt.setTextColor(ContextCompat.getColor(activityHome, R.color.text_bot_unselect));
        }
    }
}

// Tab Home unpress
if (activityHome.binding != null) {
    app.databinding.HomeTabsBinding tab1 = activityHome.binding.cardSlider;
    if (tab1!=null){
        androidx.appcompat.widget.AppCompatImageView iv = tab1.imgHome;
        if (iv!=null) iv.setImageResource(R.drawable.home_unpress_home);
    }
}
if (activityHome.binding != null) {
    app.databinding.HomeTabsBinding tab2 = activityHome.binding.cardSlider;
    if (tab2!=null){
        android.widget.TextView txt = tab2.txtHome;
        if (txt!=null) {
            txt.setTextColor(ContextCompat.getColor(activityHome, R.color.text_bot_unselect));
        }
    }
}

}
break;
case 5: { // Premium back
ActivityPremium this$0 = (ActivityPremium) target;
ClickCounter.count++;
this$0.getBackPressCallback().handleOnBackPressed();
}
break;
case 6: { // Profile share
ActivityProfile profile = (ActivityProfile) target;
ClickCounter.count++;
// A share runs only when at least 1000 ms have passed since the stored timestamp. For example,
// with 5000 stored, a click at 5600 gives 600 and is ignored, while a click at 6200 proceeds and
// stores 6200. elapsedRealtime is unaffected by wall-clock changes.
long elapsed = SystemClock.elapsedRealtime() - profile.getTimestamp();
if (elapsed >= 1000) {
    // The timestamp is updated before the chooser starts, so a quick second tap while the chooser
    // opens is ignored.
    profile.setTimestamp(SystemClock.elapsedRealtime());
    Intent intent = new Intent("android.intent.action.SEND");
    String subject = profile.getString(R.string.app_name);
    intent.putExtra("android.intent.extra.SUBJECT", subject);
    // The text joins the app name from resources with a store link, and the chooser offers any app
    // that handles a text/plain SEND.
    String content = "I'm using the wonderful " + profile.getString(R.string.app_name) + "! Get the free app at \n\n https://play.google.com/store/apps/details?id=com.vector.logomaker.postermaker";
    intent.putExtra("android.intent.extra.TEXT", content);
    intent.setType("text/plain");
    profile.startActivity(Intent.createChooser(intent, "Share"));
}
}
break;
case 7: { // ActivityRefineEdges reset background cover
ActivityRefineEdges activityRefineEdges = (ActivityRefineEdges) target;
// clear
if (activityRefineEdges.getBinding() != null) {
    // The cover is cleared first, then set to tbg3 scaled to the screen width and canvas height.
    androidx.appcompat.widget.AppCompatImageView iv = activityRefineEdges.getBinding().imageViewBackgroundCover;
    if (iv!=null) iv.setImageBitmap(null);
}
if (activityRefineEdges.getBinding() != null) {
    androidx.appcompat.widget.AppCompatImageView iv = activityRefineEdges.getBinding().imageViewBackgroundCover;
    if (iv!=null) iv.setImageBitmap(BitmapUtils.loadScaledBitmap(activityRefineEdges, R.drawable.tbg3, activityRefineEdges.getScreenWidth(), activityRefineEdges.getCanvasHeight()));
}
BitmapUtils.loadBitmap(activityRefineEdges, R.drawable.tbg3);

}
break;
case 8: { // Splash retry
ActivitySplash activitySplash = (ActivitySplash) target;
// Retry does nothing while offline, so the no-internet dialog stays up. With a connection, the
// config fetch starts before the dialog is closed.
boolean hasNet = activitySplash.isNetworkAvailable();
if (hasNet) {
    activitySplash.fetchAdsConfig();
    android.app.Dialog dlg = activitySplash.noInternetDialog;
    if (dlg != null) {
        boolean shown = dlg.isShowing();
        if (shown) {
            // Dismiss runs only when the dialog exists and is currently showing.
            android.app.Dialog toClose = activitySplash.noInternetDialog;
            if (toClose != null) toClose.dismiss();

        }
    }
}
}
break;
case 9: { // CreatePoster move dec X
CreatePosterActivity cpa = (CreatePosterActivity) target;
// Kind 9 only forwards the literal decX to moveSelected, with no counter or debounce.
cpa.moveSelected("decX");

}
break;
case 10: { // PatternFragment back
PatternFragment fragment = (PatternFragment) target;
ClickCounter.count++;
// requireActivity throws IllegalStateException if the fragment is detached. popBackStack pops the
// top entry asynchronously, which returns the container to what it showed before the pattern
// picker.
androidx.fragment.app.FragmentManager manager = fragment.requireActivity().getSupportFragmentManager();
manager.popBackStack();

}
break;
default: { // EditorFragment reset background cover
// Mirrors kind 7 for EditorFragment, using tbg and the fragment's own screenWidth and
// canvasHeight; it is also the branch taken for any unknown kind.
EditorFragment editor = (EditorFragment) target;
if (editor.binding != null) {
    androidx.appcompat.widget.AppCompatImageView iv = editor.binding.imageViewBackgroundCover;
    if (iv!=null) iv.setImageBitmap(null);
}
if (editor.binding != null) {
    androidx.appcompat.widget.AppCompatImageView iv = editor.binding.imageViewBackgroundCover;
    if (iv!=null) iv.setImageBitmap(BitmapUtils.loadScaledBitmap(editor.getContext(), R.drawable.tbg, editor.screenWidth, editor.canvasHeight));
}
BitmapUtils.loadBitmap(editor.getContext(), R.drawable.tbg);
}
break;
}
}
}
