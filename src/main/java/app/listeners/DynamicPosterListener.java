/*
 * Drives two steps of the dynamic poster screen. When a size entry is picked, its label is parsed
 * into a width, a height and a unit, converted to pixels, and stored on the activity and in static
 * fields; then the poster editor opens. An interstitial may follow once the shared click counter
 * reaches the threshold from the view model. When a UCrop crop returns, the cropped image becomes
 * the static preview bitmap and the size selection screen opens.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivitySelectSize;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.utils.AppController;
import com.yalantis.ucrop.UCrop;

import java.util.List;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import poster.touch.IndexListener;
import kotlin.text.StringsKt;
import ui.support.ClickCounter;
import ui.support.PosterPrefs;

public final class DynamicPosterListener implements IndexListener, ActivityResultCallback {
    public final ActivityDynamicPoster activity;

    public DynamicPosterListener(ActivityDynamicPoster activityDynamicPoster) {
        this.activity = activityDynamicPoster;
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            ActivityResult activityResult = (ActivityResult) obj;
            // A cancelled crop, a result without data, or a result without an output uri does
            // nothing.
            if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
                Intent data = activityResult.getData();
                Uri output = UCrop.getOutput(data);
                if (output != null) {
                    // getBitmap decodes the whole image on the calling thread. Any failure,
                    // including a checked IOException, is rethrown unchanged through sneakyThrow.
                    ActivityDynamicPoster.previewBitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), output);
                    Intent intent = new Intent(this.activity, ActivitySelectSize.class);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onIndexChanged(int i) {
        ActivityDynamicPoster activityDynamicPoster = this.activity;
        // The counter is a static value in ClickCounter that other screens also change. It goes up
        // on every selection, even when the label later fails to parse.
        ClickCounter.count++;
        // Labels look like "<width>x<height> <unit>".
        List listX0 = StringsKt.split(activityDynamicPoster.getSizeLabels()[i], new String[]{" "}, false, 0);
        // The label must contain a space, or get(1) throws. For example, "1080x1920 px" splits
        // into "1080x1920" and the unit "px".
        String str = (String) listX0.get(0);
        String str2 = (String) listX0.get(1);
        List listX02 = StringsKt.split(str, new String[]{"x"}, false, 0);
        String[] strArr = (String[]) listX02.toArray(new String[0]);
        // A size part without an "x" yields a single element, so strArr[1] throws. A non-numeric
        // part makes parseFloat throw NumberFormatException.
        String str3 = strArr[0];
        String str4 = strArr[1];
        // Empty parts, or a width or height that is zero or negative, skip everything: no size is
        // stored, the editor does not open and no ad is shown.
        if (str3.length() > 0 && str4.length() > 0) {
            float f = Float.parseFloat(str3);
            float f2 = Float.parseFloat(str4);
            if (f > 0.0f && f2 > 0.0f) {
                // Convert the size to pixels at 96 dpi.
                switch (str2.hashCode()) {
                    // Each case matches the hash of the unit string, and the equals check rejects
                    // any other string with the same hash, falling back to raw values. Examples:
                    // "4x6 in" gives 384 x 576; "100x150 mm" gives 377 x 566; an unknown unit such
                    // as "px" uses the numbers as pixels, truncated.
                    case 3178:
                        if (str2.equals("cm")) {
                            // 37.7952755906 is 96 divided by 2.54. For "10x15 cm", 10 × 37.795 =
                            // 377.95 truncates to 377, and 15 × 37.795 = 566.9 truncates to 566.
                            activityDynamicPoster.selectedBackground = (int) (f * 37.7952755906d);
                            activityDynamicPoster.selectedPosition = (int) (f2 * 37.7952755906d);
                            break;
                        } else {
                            activityDynamicPoster.selectedBackground = (int) f;
                            activityDynamicPoster.selectedPosition = (int) f2;
                            break;
                        }
                    case 3365:
                        if (str2.equals("in")) {
                            activityDynamicPoster.selectedBackground = (int) (f * 96.0f);
                            activityDynamicPoster.selectedPosition = (int) (f2 * 96.0f);
                            break;
                        } else {
                            activityDynamicPoster.selectedBackground = (int) f;
                            activityDynamicPoster.selectedPosition = (int) f2;
                            break;
                        }
                    case 3488:
                        if (str2.equals("mm")) {
                            activityDynamicPoster.selectedBackground = (int) (f * 3.7795275591d);
                            activityDynamicPoster.selectedPosition = (int) (f2 * 3.7795275591d);
                            break;
                        } else {
                            activityDynamicPoster.selectedBackground = (int) f;
                            activityDynamicPoster.selectedPosition = (int) f2;
                            break;
                        }
                    default:
                        activityDynamicPoster.selectedBackground = (int) f;
                        activityDynamicPoster.selectedPosition = (int) f2;
                        break;
                }
                // The pixel width and height are also copied into static fields of
                // ActivityDynamicPoster, which can be read without an instance.
                ActivityDynamicPoster.cropRequestCode = activityDynamicPoster.selectedBackground;
                ActivityDynamicPoster.selectedRequestCode = activityDynamicPoster.selectedPosition;
                Intent intent = new Intent(activityDynamicPoster, CreatePosterActivity.class);
                intent.putExtra("ratio", "cropImg");
                intent.putExtra("loadUserFrame", true);
                intent.putExtra("profile", "Background");
                intent.putExtra("hex", "");
                activityDynamicPoster.startActivity(intent);
                activityDynamicPoster.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // The ad is considered only after the editor has been started. The counter resets
                // only when a loaded ad exists, but isAdShowing is set to true either way.
                if (ClickCounter.count >= activityDynamicPoster.viewModel.getValue().getUserClickCounter()) {
                    try {
                        InterstitialAd homeCompanion = ActivityHome.interstitialAd;
                        if (homeCompanion != null) {
                            homeCompanion.show(activityDynamicPoster);
                            ClickCounter.count = 0;
                        }
                        AppController.instance.isAdShowing = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // Lets a checked exception pass through a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)", which keeps
        // the compiler satisfied.
        throw (T) thrown;
    }
}
