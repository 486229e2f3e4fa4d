/*
 * Routes one click to one of several actions by kind, casting target and extra to the types that
 * kind expects; a mismatched pair fails with a ClassCastException at click time. Kinds 0 and 1
 * restyle a rate-us dialog for a two-star rating. Kind 2 selects the yearly subscription, and kind
 * 4 closes a dialog. Any other kind, 6 among them, reports a tapped popular tag.
 */
package app.listeners;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivityProfile;

import app.adapter.PopularTagAdapter;
import app.databinding.PremiumPlansBinding;
import app.databinding.RateUsDialogBinding;
import ui.support.ClickCounter;

/**
 * One click listener for five callers; kind picks the branch: 0 the second rate-us star on
 * ActivityHome, 1 the same on ActivityProfile, 2 the yearly plan on ActivityPremium, 4 the
 * storage-permission sheet's cancel on ActivitySavePost, 6 a popular-tag chip.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object extra;

    public DialogActionClickListener(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                RateUsDialogBinding binding = (RateUsDialogBinding) target;
                ActivityHome home = (ActivityHome) extra;
                // Second star: feedback text, two stars pressed.
                binding.btnRateUs.setText(home.getString(R.string.feedback));
                // ActivityHome keeps this choice in refreshCount, where kind 1 calls setRating(2)
                // instead.
                home.refreshCount = 2;
                binding.imgRate.setImageResource(R.drawable.rate_emoji_default);
                binding.imgRate.startAnimation(home.createBlinkAnimation());
                // Stars one and two get the pressed drawable and three to five the unpressed one,
                // so choosing two after a higher star also clears the extra stars.
                binding.img1.setImageDrawable(ContextCompat.getDrawable(home, R.drawable.rate_press));
                binding.img2.setImageDrawable(ContextCompat.getDrawable(home, R.drawable.rate_press));
                binding.img3.setImageDrawable(ContextCompat.getDrawable(home, R.drawable.rate_unpress));
                binding.img4.setImageDrawable(ContextCompat.getDrawable(home, R.drawable.rate_unpress));
                binding.img5.setImageDrawable(ContextCompat.getDrawable(home, R.drawable.rate_unpress));
                return;
            }
            case 1: {
                RateUsDialogBinding binding = (RateUsDialogBinding) target;
                ActivityProfile profile = (ActivityProfile) extra;
                // Second star on the profile's rate dialog, as kind 0 with rating and the pulse.
                binding.btnRateUs.setText(profile.getString(R.string.feedback));
                profile.setRating(2);
                binding.imgRate.setImageResource(R.drawable.rate_emoji_default);
                binding.imgRate.startAnimation(profile.createPulseAnimation());
                binding.img1.setImageDrawable(ContextCompat.getDrawable(profile, R.drawable.rate_press));
                binding.img2.setImageDrawable(ContextCompat.getDrawable(profile, R.drawable.rate_press));
                binding.img3.setImageDrawable(ContextCompat.getDrawable(profile, R.drawable.rate_unpress));
                binding.img4.setImageDrawable(ContextCompat.getDrawable(profile, R.drawable.rate_unpress));
                binding.img5.setImageDrawable(ContextCompat.getDrawable(profile, R.drawable.rate_unpress));
                return;
            }
            case 2: {
                // Here target is the activity and extra the tint for the chosen button, the
                // reverse of the roles in kinds 0 and 1.
                ActivityPremium premium = (ActivityPremium) target;
                ColorStateList selectedColor = (ColorStateList) extra;
                ClickCounter.count++;
                // Yearly plan chosen, as the monthly and weekly listeners do for theirs.
                premium.setSelectedProductId("yearly_pro");
                PremiumPlansBinding binding = premium.getBinding();
                // All three radio buttons and backgrounds are set each time, so whichever plan was
                // chosen before loses its check and its active shape.
                binding.rbYear.setChecked(true);
                binding.rbMonth.setChecked(false);
                binding.rbWeek.setChecked(false);
                // Only the yearly button gets the tint passed in as extra; the other two keep
                // whatever tint they last had.
                binding.rbYear.setButtonTintList(selectedColor);
                binding.llYearly.setBackground(ContextCompat.getDrawable(premium, R.drawable.shape_premium_active));
                binding.llMonthly.setBackground(ContextCompat.getDrawable(premium, R.drawable.shape_premium_inactive));
                binding.llWeekly.setBackground(ContextCompat.getDrawable(premium, R.drawable.shape_premium_inactive));
                return;
            }
            case 4: {
                // the sheet can only be closed by its buttons
                ((Dialog) target).dismiss();
                return;
            }
            // Kinds 3 and 5, and any above 6, also land here and cast target to PopularTagAdapter.
            default: {
                PopularTagAdapter adapter = (PopularTagAdapter) target;
                PopularTagAdapter.PopularTagViewHolder holder = (PopularTagAdapter.PopularTagViewHolder) extra;
                // getAdapterPosition returns -1 when the holder is no longer bound, for example
                // during a removal, so a click then is dropped and the list is never indexed with
                // -1.
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    // The listener gets the tag at the current position, not the one at bind time,
                    // so it still matches after the list shifts.
                    adapter.getListener().rvClick(adapter.getPopularTag().get(position));
                }
                return;
            }
        }
    }
}
