/*
 * Routes a view click to one of several actions chosen by an integer code given at construction.
 * Each action casts the untyped target and argument to the classes it expects, so a code paired
 * with the wrong objects throws ClassCastException. Codes 0 and 2 and the default branch add to
 * the shared ClickCounter.count before acting. Code 2 builds a rate dialog and gives each of its
 * five star icons a listener, and the fifth star uses code 1 of this class. Codes 1 and 3 fill
 * every star and show the top rating emoji, and code 4 moves the selection in a list adapter.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityAddBusiness;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivityProfile;

import app.adapter.TextBgAdapter;
import app.background.DynamicBackgroundFragment;
import app.databinding.RateUsDialogBinding;
import ui.support.ClickCounter;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 4 have their own cases, and any other value runs the
     * default premium branch.
     */
    public final int actionId;
    /**
     * Host object whose class depends on actionId; for example, code 4 needs a TextBgAdapter here
     * and code 2 needs a Dialog.
     */
    public final Object target;
    /**
     * Companion object for the chosen action; for example, code 4 needs the tapped
     * TextBgViewHolder and codes 1 and 2 need the home activity.
     */
    public final Object argument;

    public ActionClickListener(Object target, int actionId, Object arg) {
        this.actionId = actionId;
        this.target = target;
        this.argument = arg;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {

            // -------------------------------------------------------------
            // Case 0: Handle click inside ActivityAddBusiness
            // -------------------------------------------------------------
            case 0:
                // The target is the activity that owns the image-picker launcher, and the argument
                // is the bottom sheet that offered the choice.
                ActivityAddBusiness addBusiness = (ActivityAddBusiness) target;
                BottomSheetDialog bottomSheet = (BottomSheetDialog) argument;

                ClickCounter.count++;

                Intent pickIntent = new Intent();
                pickIntent.setType("image/*");
                pickIntent.setAction("android.intent.action.GET_CONTENT");

                addBusiness.getPickImageLauncher().launch(pickIntent);
                // The sheet is closed only after the launch has been requested.
                bottomSheet.dismiss();
                break;

            // -------------------------------------------------------------
            // Case 1: Rating animation selection inside ActivityHome
            // -------------------------------------------------------------
            case 1:
                // The target is the binding of the rate dialog built in case 2, and the argument
                // is the home activity that hosts that dialog.
                RateUsDialogBinding binding = (RateUsDialogBinding) target;
                ActivityHome home = (ActivityHome) argument;

                binding.btnRateUs.setText(home.getString(R.string.rate));
                // Stores the five-star choice on the activity, where code outside this listener
                // can read it.
                home.refreshCount = 5;

                AppCompatImageView rateImg = binding.imgRate;
                rateImg.setImageResource(R.drawable.rate_emoji_5);
                // Swaps in the five-star emoji and starts the activity's blink animation on it, so
                // the picked rating is visibly confirmed.
                rateImg.startAnimation(home.createBlinkAnimation());

                // Mark all five stars as pressed
                binding.img1.setImageDrawable(ContextCompat.getDrawable(home, R.drawable.rate_press));
                binding.img2.setImageDrawable(ContextCompat.getDrawable(home, R.drawable.rate_press));
                binding.img3.setImageDrawable(ContextCompat.getDrawable(home, R.drawable.rate_press));
                binding.img4.setImageDrawable(ContextCompat.getDrawable(home, R.drawable.rate_press));
                binding.img5.setImageDrawable(ContextCompat.getDrawable(home, R.drawable.rate_press));
                break;

            // -------------------------------------------------------------
            // Case 2: Open Rate Us dialog from ActivityHome
            // -------------------------------------------------------------
            case 2:
                // The target is the dialog being replaced, which is dismissed before the rate
                // dialog opens, and the argument is the home activity that hosts the new dialog.
                Dialog exitDialog = (Dialog) target;
                ActivityHome activity = (ActivityHome) argument;

                ClickCounter.count++;
                exitDialog.dismiss();

                Dialog rateDialog = new Dialog(activity, R.style.DialogRateTheme);
                RateUsDialogBinding rateBinding =
                        DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_rate_us, null, false);

                rateDialog.setContentView(rateBinding.getRoot());

                Window window = rateDialog.getWindow();
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width
                // and is only as tall as its content.
                window.setLayout(-1, -2);

                // RATE US star click listeners
                rateBinding.img1.setOnClickListener(new MultiActionClickListener2(rateBinding, 0, activity));
                rateBinding.img2.setOnClickListener(new DialogActionClickListener(rateBinding, 0, activity));
                rateBinding.img3.setOnClickListener(new ClickHandler3(rateBinding, 2, activity));
                rateBinding.img4.setOnClickListener(new DialogClickListener(rateBinding, 3, activity));
                rateBinding.img5.setOnClickListener(new ActionClickListener(rateBinding, 1, activity));

                // The close icon and the rate button both get the dialog itself, so each can
                // dismiss it.
                rateBinding.imgClose.setOnClickListener(new DialogDismissListener2(rateDialog, 0));
                rateBinding.btnRateUs.setOnClickListener(new MultiActionClickListener(activity, rateDialog, 2));

                rateDialog.show();
                break;

            // -------------------------------------------------------------
            // Case 3: Very similar to case 1 but for Profile page
            // -------------------------------------------------------------
            case 3:
                // Profile version of case 1: the rating is stored through setRating instead of a
                // field, and a pulse animation is used instead of a blink.
                RateUsDialogBinding b2 = (RateUsDialogBinding) target;
                ActivityProfile profile = (ActivityProfile) argument;

                b2.btnRateUs.setText(profile.getString(R.string.rate));
                profile.setRating(5);

                AppCompatImageView img = b2.imgRate;
                img.setImageResource(R.drawable.rate_emoji_5);
                img.startAnimation(profile.createPulseAnimation());

                // Mark all five stars as pressed
                b2.img1.setImageDrawable(ContextCompat.getDrawable(profile, R.drawable.rate_press));
                b2.img2.setImageDrawable(ContextCompat.getDrawable(profile, R.drawable.rate_press));
                b2.img3.setImageDrawable(ContextCompat.getDrawable(profile, R.drawable.rate_press));
                b2.img4.setImageDrawable(ContextCompat.getDrawable(profile, R.drawable.rate_press));
                b2.img5.setImageDrawable(ContextCompat.getDrawable(profile, R.drawable.rate_press));
                break;

            // -------------------------------------------------------------
            // Case 4: RecyclerView text background selection adapter
            // -------------------------------------------------------------
            case 4:
                TextBgAdapter adapter = (TextBgAdapter) target;
                TextBgAdapter.TextBgViewHolder viewHolder =
                        (TextBgAdapter.TextBgViewHolder) argument;

                // Rebinds the previously selected row first, then stores the tapped row's position
                // and rebinds that row, so both rows redraw against the new selectedPosition.
                // getAdapterPosition returns -1 (NO_POSITION) while the holder is unbound, and
                // that value would then be stored.
                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.selectedPosition = viewHolder.getAdapterPosition();
                adapter.notifyItemChanged(adapter.selectedPosition);
                break;

            // -------------------------------------------------------------
            // Case default: Go to premium page dialog
            // -------------------------------------------------------------
            default:
                // The target is the fragment that shows the premium offer, and the argument is the
                // dialog that offered it.
                DynamicBackgroundFragment fragment = (DynamicBackgroundFragment) target;
                Dialog premiumDialog = (Dialog) argument;

                ClickCounter.count++;

                fragment.startActivity(
                        new Intent(
                                fragment.requireActivity(),
                                ActivityPremium.class
                        )
                );

                // Called right after startActivity so that the slide-in and slide-out animations
                // apply to this transition.
                fragment.requireActivity().overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                );

                // The dialog is dismissed only after the premium screen has been started.
                premiumDialog.dismiss();
                break;
        }
    }
}
