/*
 * Handles clicks from premium prompts, the export-size sheet and two list adapters, switching on
 * an integer type and casting two untyped objects per branch. The objects change roles between
 * branches: in type 1 the dialog field holds the activity and owner holds the dialog, while in
 * type 3 and the default the dialog field holds an adapter and owner holds its view holder. The
 * second constructor fixes type 2 for the export sheet of CreatePosterActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityFeedback;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivitySearch;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import app.adapter.FeedCategoryAdapter;
import app.adapter.ImageOverlayAdapter;
import ui.support.ClickCounter;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object dialog;

    /**
     * Arguments arrive as dialog, type, owner, unlike the field order, and each case casts them to
     * its own classes.
     */
    public BottomSheetClickListener(Object dialog,int type, Object owner) {
        this.type = type;
        this.dialog = dialog;
        this.owner = owner;
    }

    public BottomSheetClickListener(CreatePosterActivity owner, BottomSheetDialog dialog) {
        this.type = 2;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CreatePosterActivity activity;
        switch (type) {
            case 0:
                androidx.appcompat.app.AppCompatDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                ActivitySearch activitySearch = (ActivitySearch) owner;
                ClickCounter.count++;
                bottomSheetDialog.dismiss();
                Intent intent = new Intent(activitySearch, ActivityPremium.class);
                activitySearch.startActivity(intent);
                return;
            case 1:
                // Roles are swapped in this branch: the dialog argument must be the activity and
                // owner the dialog to dismiss.
                activity = (CreatePosterActivity) dialog;
                Dialog dialog2 = (Dialog) owner;
                activity.getClass();
                dialog2.dismiss();
                Intent intent2 = new Intent(activity, ActivityPremium.class);
                activity.startActivity(intent2);
                return;
            case 2:
                activity = (CreatePosterActivity) owner;
                androidx.appcompat.app.AppCompatDialog bottomSheetDialog2 = (BottomSheetDialog) dialog;
                activity.getClass();
                ClickCounter.count++;
                bottomSheetDialog2.dismiss();
                // Locked premium content leads to the premium screen instead of exporting.
                // scale factors 1, 2 and 3 (HD) are the ordinals 0, 1 and 2 of the export size
                int ordinal = activity.scaleFactor - 1;
                // Sizes 1 and 2 are locked only by hasPremiumItems, size 3 also by
                // hasPremiumExtras, and any other scaleFactor, e.g. 0 or 4, exports nothing.
                // Example: scaleFactor 3 with only extras and no premium status opens the premium
                // screen with a slide.
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal == 2 && (activity.hasPremiumItems || activity.hasPremiumExtras)) {
                        // A premium user exports at the chosen scale despite locked content.
                        if (activity.flipController.isPremium()) {
                            activity.saveWithFormat(activity.scaleFactor);
                            return;
                        }
                        activity.startActivity(new Intent(activity, ActivityPremium.class));
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return;
                    }
                    return;
                } else if (activity.hasPremiumItems) {
                    if (activity.flipController.isPremium()) {
                        activity.saveWithFormat(activity.scaleFactor);
                        return;
                    }
                    activity.startActivity(new Intent(activity, ActivityPremium.class));
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else {
                    activity.saveWithFormat(activity.scaleFactor);
                    return;
                }
            case 3:
                FeedCategoryAdapter feedCategoryAdapter = (FeedCategoryAdapter) dialog;
                FeedCategoryAdapter.FeedCategoryHolder feedCategoryHolder = (FeedCategoryAdapter.FeedCategoryHolder) owner;
                // Records the tapped row, gives the feedback screen the category string at that
                // row, then rebinds the whole list so both the old and the new selection redraw.
                int adapterPosition = feedCategoryHolder.getAdapterPosition();
                feedCategoryAdapter.setSelectedPosition(adapterPosition);
                ActivityFeedback listener = feedCategoryAdapter.getSelectionListener();
                if (listener != null) {
                    String bean = feedCategoryAdapter.getFeedCatList().get(adapterPosition);
                    ActivityFeedback activity2 = listener;
                    activity2.setSelectedCategory(bean);
                }
                feedCategoryAdapter.notifyDataSetChanged();
                return;
            default:
                ImageOverlayAdapter imageOverlayAdapter = (ImageOverlayAdapter) dialog;
                ImageOverlayAdapter.OverlayViewHolder overlayViewHolder = (ImageOverlayAdapter.OverlayViewHolder) owner;
                // Rebinds the old selected row before moving the selection, then the new one, so
                // only two items redraw; the order matters because getSelectedPosition must still
                // return the old row.
                imageOverlayAdapter.notifyItemChanged(imageOverlayAdapter.getSelectedPosition());
                int adapterPosition2 = overlayViewHolder.getAdapterPosition();
                imageOverlayAdapter.setSelectedPosition(adapterPosition2);
                imageOverlayAdapter.notifyItemChanged(adapterPosition2);
                return;
        }
    }
}
