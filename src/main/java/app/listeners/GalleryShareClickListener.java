/*
 * Handles two kinds of click in one class, and the constructor used decides which. Mode 0 closes a
 * bottom sheet and opens the share screen for one saved image. Mode 1 sends a chosen gradient to
 * the adapter's listener. The untyped first and second fields hold the two objects each mode needs
 * and are cast back in onClick, so they must match the constructor that set the mode.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivitySavePost;
import com.vector.logomaker.postermaker.activity.ActivityShareImage;
import com.vector.logomaker.postermaker.pojoClass.GradientLinearRadial;

import app.adapter.GradientAdapter;
import kotlin.jvm.internal.Intrinsics;
import poster.touch.GradientListener;
import ui.support.ClickCounter;

public final class GalleryShareClickListener implements View.OnClickListener {
    public final Object first;
    public final int index;
    public final Object second;
    public final int mode;

    /**
     * Share mode: index selects an entry of the activity's saved-files array, and the dialog is
     * the sheet that is closed on click.
     */
    public GalleryShareClickListener(int index, com.google.android.material.bottomsheet.BottomSheetDialog first, ActivitySavePost activity) {
        this.mode = 0;
        this.first = first;
        this.second = activity;
        this.index = index;
    }
    public GalleryShareClickListener(GradientAdapter adapter, int position, GradientLinearRadial gradient) {
        this.mode = 1;
        this.first = adapter;
        this.index = position;
        this.second = gradient;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.second;
        Object obj2 = this.first;
        // Any mode other than 0 takes the gradient branch.
        switch (i) {
            case 0:
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) obj2;
                ActivitySavePost activitySavePost = (ActivitySavePost) obj;
                ClickCounter.count++;
                // The sheet is dismissed before the share activity starts.
                bottomSheetDialog.dismiss();
                Intent intent = new Intent(activitySavePost, ActivityShareImage.class);
                // The index is looked up in the saved-files array when the click happens, so it
                // must still be inside that array then.
                intent.putExtra("uri", activitySavePost.getSavedFiles()[index].getAbsolutePath());
                intent.putExtra("way", "Gallery");
                activitySavePost.startActivity(intent);
                activitySavePost.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            default:
                GradientAdapter gradientAdapter = (GradientAdapter) obj2;
                GradientLinearRadial gradientLinearRadial = (GradientLinearRadial) obj;

                GradientListener gradientListener = gradientAdapter.listener;
                // If the adapter has no listener, the click does nothing.
                if (gradientListener != null) {
                    gradientListener.onGradientChanged(gradientLinearRadial);
                }


                return;
        }

    }
}
