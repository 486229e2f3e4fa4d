/*
 * Connects the dynamic poster screen to two events: a tap on a background-type index, and the
 * result of an image pick. Most index taps record the chosen BackgroundType on the poster first.
 * Taps then either swap a fragment into R.id.fragmentContainer, pushing the swap on the back stack
 * under a per-type name, or open the size selection screen for a transparent background. A
 * successful pick is decoded, parked in CreatePosterActivity.croppedBitmap and opened in
 * ActivityAutoRemoval. All of this work runs through the one ActivityDynamicPoster given at
 * construction.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import app.background.ColorFragment;
import app.background.DynamicBackgroundFragment;
import app.background.FontFragment;
import app.background.PatternFragment;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityAutoRemoval;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.ActivitySelectSize;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import ui.support.ClickCounter;
import poster.touch.BackgroundType;
import poster.touch.IndexListener;

import java.io.IOException;

/**
 * Callback implementation for the dynamic poster activity
 */
public final class DynamicPosterCallback implements IndexListener,
                                                       ActivityResultCallback {

    /**
     * The host screen supplies the fragment manager, the content resolver and the picker helper,
     * and every handler here reads or writes it.
     */
    public final ActivityDynamicPoster poster;

    public DynamicPosterCallback(ActivityDynamicPoster poster) {
        this.poster = poster;
    }

    // ActivityResultCallback: handles the picked image result
    @Override
    public final void onActivityResult(Object obj) {
        // The cast assumes this callback was registered with a contract that yields
        // ActivityResult, such as StartActivityForResult; any other result type fails here with
        // ClassCastException.
        ActivityResult result = (ActivityResult) obj;
        // A cancelled pick returns without touching the poster.
        if (result.getResultCode() != Activity.RESULT_OK) return;

        // An OK result can still arrive without an intent, and that case is dropped silently with
        // nothing decoded.
        Intent data = result.getData();
        if (data == null) return;
        try {
            // The decoded image is handed over through the static croppedBitmap before
            // ActivityAutoRemoval starts, with isDynamicAutoBg set to true.
            CreatePosterActivity.croppedBitmap =
                    MediaStore.Images.Media.getBitmap(
                            poster.getContentResolver(), data.getData());
            // ActivityAutoRemoval reads croppedBitmap, so the assignment above must happen before
            // this start; the same right-to-left slide is used for the size screen opened from
            // index 1.
            poster.startActivity(
                    new Intent(poster, ActivityAutoRemoval.class)
                            .putExtra("isDynamicAutoBg", true));
            poster.overridePendingTransition(
                    R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (IOException e) {
            // A decode failure is not recovered here: the IOException is rethrown unchecked, so it
            // leaves onActivityResult and reaches the calling thread.
            throw new RuntimeException(e);
        }
    }

    // IndexListener: routes background type tap based on index
    @Override
    public final void onIndexChanged(int index) {

        // Index 0 opens the dynamic image background picker without changing the picker helper, so
        // whatever BackgroundType was set earlier stays in place.
        if (index == 0) {
            FragmentManager supportFragmentManager = poster.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The named back-stack entry means a back press, or popBackStack, returns
            // fragmentContainer to the fragment it showed before this replace.
            transaction.setReorderingAllowed(true);
            transaction.replace(R.id.fragmentContainer, new DynamicBackgroundFragment(), null);
            transaction.addToBackStack("BgDynamicImage");
            transaction.commit();
        } else if (index == 1) {
            // Only this branch increments the shared ClickCounter, so taps on indices 0, 2, 3 or 4
            // leave the count unchanged.
            ClickCounter.count++;
            poster.setPickerHelper(BackgroundType.Transparent);
            Intent intent = new Intent(poster, ActivitySelectSize.class);
            // The helper was set just above, so the extra carries BackgroundType.Transparent to
            // ActivitySelectSize, provided getPickerHelper returns what setPickerHelper stored.
            intent.putExtra("dynamicPoster", poster.getPickerHelper());
            poster.startActivity(intent);
            poster.overridePendingTransition(
                    R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (index == 2) {
            // Indices 2 to 4 share one shape: set the BackgroundType, then replace
            // fragmentContainer and push a distinct back-stack name.
            poster.setPickerHelper(BackgroundType.Color);
            FragmentManager supportFragmentManager = poster.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.replace(R.id.fragmentContainer, new ColorFragment(), null);
            transaction.addToBackStack("BgColorStack");
            transaction.commit();
        } else if (index == 3) {
            poster.setPickerHelper(BackgroundType.Gradient);
            FragmentManager supportFragmentManager = poster.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.replace(R.id.fragmentContainer, new FontFragment(), null);
            transaction.addToBackStack("GradientStack");
            transaction.commit();
        } else if (index == 4) {
            // Index 4 is the last value handled; any other index falls through every branch and
            // does nothing.
            poster.setPickerHelper(BackgroundType.Pattern);
            FragmentManager supportFragmentManager = poster.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.replace(R.id.fragmentContainer, new PatternFragment(), null);
            transaction.addToBackStack("BgDynamicPattern");
            transaction.commit();
        }
    }
}
