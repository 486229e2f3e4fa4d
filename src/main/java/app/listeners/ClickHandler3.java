/*
 * Serves as one click listener for several unrelated buttons, choosing its behaviour from an
 * integer kind fixed at construction and casting the two stored objects to the types that kind
 * expects. Kinds 0 and 3 act on bottom sheets, by showing a rewarded ad or by opening the premium
 * screen. Kind 1 finishes the home screen, kinds 2 and 5 draw a three-star state in a rate dialog,
 * and kind 4 selects the monthly plan on the premium screen. Any other value opens a see-more
 * dialog for one poster category. Objects that don't match the kind fail with a ClassCastException
 * on click, not at construction.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivityProfile;
import com.vector.logomaker.postermaker.pojoClass.AllCategoryPosterDataList;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import utils.ToastUtils;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import app.adapter.PosterCategoryAdapter;
import app.adapter.SeeMorePosterAdapter;
import app.databinding.CategoryBindingBase;
import app.databinding.PremiumPlansBinding;
import app.databinding.RateUsDialogBinding;
import ui.support.ClickCounter;

import java.util.ArrayList;
import java.util.List;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick; values outside 0 to 5 fall through to the see-more
     * branch.
     */
    public final int kind;
    /**
     * What target and extra hold depends on kind: kind 4, for example, expects the premium
     * activity and a ColorStateList, and the default branch expects a PosterCategoryAdapter and an
     * AllCategoryPosterDataList.
     */
    public final Object target;
    public final Object extra;

    /**
     * The first argument becomes target and the third becomes extra, whatever the parameter name
     * says.
     */
    public ClickHandler3(Object obj, int kind, Object exitBusinessPopup) {
        this.kind = kind;
        this.target = obj;
        this.extra = exitBusinessPopup;
    }

    /**
     * Shortcut for kind 3, which dismisses the sheet and opens ActivityPremium.
     */
    public ClickHandler3(BottomSheetDialog bottomSheetDialog, ActivityHome activityHome) {
        this.kind = 3;
        this.extra = bottomSheetDialog;
        this.target = activityHome;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                ActivityCategoryPoster this$0 = (ActivityCategoryPoster) target;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) extra;
                ClickCounter.count++;
                // The verification options carry a fixed custom-data string and are attached to
                // the ad before it is shown.
                ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
                builder.setCustomData("SAMPLE_CUSTOM_DATA_STRING");
                ServerSideVerificationOptions options = builder.build();
                // With no rewarded ad the user only sees a toast. The sheet is dismissed in both
                // cases, and the ad is read again and null-checked before show is called.
                RewardedAd rewardAd = this$0.getAdManager();
                if (rewardAd != null) {
                    rewardAd.setServerSideVerificationOptions(options);
                    RewardedAd rewardAd2 = this$0.getAdManager();
                    if (rewardAd2 != null) {
                        // earning the reward unlocks the template when the ad closes
                        rewardAd2.show(this$0, rewardItem -> this$0.setRewarded(true));
                    }
                } else {
                    ToastUtils.showToast(this$0, "No ads available");
                }
                bottomSheetDialog.dismiss();
                return;
            case 1:
                ActivityHome activityHome = (ActivityHome) target;
                Dialog dialog = (Dialog) extra;
                // Finishes the home activity first and then closes the dialog that asked for it.
                activityHome.finish();
                dialog.dismiss();
                return;
            case 2:
                RateUsDialogBinding rateUsDialogBinding = (RateUsDialogBinding) target;
                ActivityHome home = (ActivityHome) extra;
                // Draws the three-star state. The button switches to the feedback text,
                // refreshCount becomes 3, and the third emoji blinks. Stars one to three use the
                // pressed image, while four and five use the unpressed one.
                rateUsDialogBinding.btnRateUs.setText(home.getString(R.string.feedback));
                home.refreshCount = 3;
                rateUsDialogBinding.imgRate.setImageResource(R.drawable.rate_emoji_3);
                rateUsDialogBinding.imgRate.startAnimation(home.createBlinkAnimation());
                Activity activity = home;
                rateUsDialogBinding.img1.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_press));
                rateUsDialogBinding.img2.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_press));
                rateUsDialogBinding.img3.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_press));
                rateUsDialogBinding.img4.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_unpress));
                rateUsDialogBinding.img5.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_unpress));
                return;
            case 3:
                BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog) extra;
                ActivityHome homeActivity = (ActivityHome) target;
                ClickCounter.count++;
                bottomSheetDialog2.dismiss();
                Context context = homeActivity;
                // The bottom sheet is closed before the premium screen is started, with the home
                // activity as context.
                context.startActivity(new Intent(context, ActivityPremium.class));
                return;
            case 4:
                ActivityPremium premium = (ActivityPremium) target;
                ColorStateList colorStateList = (ColorStateList) extra;
                ClickCounter.count++;
                // Chooses the monthly plan. The product id is set first; then the month radio is
                // checked and tinted and its row gets the active background, while the yearly and
                // weekly ones are reset.
                premium.setSelectedProductId("monthly_pro");
                PremiumPlansBinding premiumPlansBinding = premium.getBinding();
                // Each getBinding result is checked again. If the binding was never assigned,
                // Kotlin's uninitialized-property exception is thrown, and any views not yet
                // updated stay as they were.
                if (premiumPlansBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                premiumPlansBinding.rbMonth.setChecked(true);
                PremiumPlansBinding premiumPlansBinding2 = premium.getBinding();
                if (premiumPlansBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                premiumPlansBinding2.rbYear.setChecked(false);
                PremiumPlansBinding premiumPlansBinding3 = premium.getBinding();
                if (premiumPlansBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                premiumPlansBinding3.rbWeek.setChecked(false);
                PremiumPlansBinding premiumPlansBinding4 = premium.getBinding();
                if (premiumPlansBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                premiumPlansBinding4.rbMonth.setButtonTintList(colorStateList);
                PremiumPlansBinding premiumPlansBinding5 = premium.getBinding();
                if (premiumPlansBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                premiumPlansBinding5.llMonthly.setBackground(ContextCompat.getDrawable(premium, R.drawable.shape_premium_active));
                PremiumPlansBinding premiumPlansBinding6 = premium.getBinding();
                if (premiumPlansBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                premiumPlansBinding6.llYearly.setBackground(ContextCompat.getDrawable(premium, R.drawable.shape_premium_inactive));
                PremiumPlansBinding premiumPlansBinding7 = premium.getBinding();
                if (premiumPlansBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                premiumPlansBinding7.llWeekly.setBackground(ContextCompat.getDrawable(premium, R.drawable.shape_premium_inactive));
                return;
            case 5:
                RateUsDialogBinding rateUsDialogBinding2 = (RateUsDialogBinding) target;
                ActivityProfile profile = (ActivityProfile) extra;
                // Same three-star drawing as kind 2, but on the profile screen, which stores the
                // rating through setRating and uses a pulse animation instead of a blink.
                rateUsDialogBinding2.btnRateUs.setText(profile.getString(R.string.feedback));
                profile.setRating(3);
                rateUsDialogBinding2.imgRate.setImageResource(R.drawable.rate_emoji_3);
                rateUsDialogBinding2.imgRate.startAnimation(profile.createPulseAnimation());
                Activity activity2 = profile;
                rateUsDialogBinding2.img1.setImageDrawable(ContextCompat.getDrawable(activity2, R.drawable.rate_press));
                rateUsDialogBinding2.img2.setImageDrawable(ContextCompat.getDrawable(activity2, R.drawable.rate_press));
                rateUsDialogBinding2.img3.setImageDrawable(ContextCompat.getDrawable(activity2, R.drawable.rate_press));
                rateUsDialogBinding2.img4.setImageDrawable(ContextCompat.getDrawable(activity2, R.drawable.rate_unpress));
                rateUsDialogBinding2.img5.setImageDrawable(ContextCompat.getDrawable(activity2, R.drawable.rate_unpress));
                return;
            default:
                // Opens a dialog that lists every poster thumbnail of one category in a two-column
                // grid.
                PosterCategoryAdapter adapter = (PosterCategoryAdapter) target;
                AllCategoryPosterDataList posterDataLists = (AllCategoryPosterDataList) extra;
                List arrayList = posterDataLists.getAllCategoryPosterThumbList();
                Integer id = posterDataLists.getId();
                // A missing id becomes 0 and a missing name becomes an empty title, so the adapter
                // and the title view always get values.
                int categoryId = id != null ? id.intValue() : 0;
                String categoryName = posterDataLists.getCategoryName();
                if (categoryName == null) {
                    categoryName = "";
                }
                ActivityCategoryPoster activityCategoryPoster = adapter.getActivity();
                activityCategoryPoster.getClass();
                // A new dialog replaces whatever the activity held, so the later getDialog calls
                // return this one.
                activityCategoryPoster.setDialog(new Dialog(activityCategoryPoster, R.style.DialogTheme));
                LayoutInflater layoutInflater = activityCategoryPoster.getLayoutInflater();
                CategoryBindingBase categoryBindingBase = (CategoryBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_see_more_popup, null, false);
                Dialog dialog2 = activityCategoryPoster.getDialog();
                if (dialog2 != null) {
                    dialog2.setContentView(categoryBindingBase.getRoot());
                }
                // The back icon gets a ClickHandler2 of kind 4 built on the same activity.
                categoryBindingBase.iconBack.setOnClickListener(new ClickHandler2(4, activityCategoryPoster));
                categoryBindingBase.categoryTitle.setText(categoryName);
                // The thumbnails are copied into a new list, so the see-more adapter does not
                // share the category's list object.
                ArrayList arrayList2 = new ArrayList(arrayList);
                RecyclerView recyclerView = categoryBindingBase.categoryRecycler;
                recyclerView.setLayoutManager(new GridLayoutManager(activityCategoryPoster, 2));
                recyclerView.setAdapter(new SeeMorePosterAdapter(categoryId, arrayList2, activityCategoryPoster, categoryName));
                // Nothing is shown if the activity is already finishing, since a dialog window
                // needs a live activity.
                if (activityCategoryPoster.isFinishing()) {
                    return;
                }
                Dialog dialog3 = activityCategoryPoster.getDialog();
                if (dialog3 != null) {
                    dialog3.show();
                    return;
                }
                return;
        }
    }
}
