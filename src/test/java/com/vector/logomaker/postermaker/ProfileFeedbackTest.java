/*
 * Checks that each row of the profile screen starts the right screen or intent, and that the
 * feedback screen validates its input and then submits it. The click helper taps a view, drains
 * the main looper and returns the next started intent, or null when the tap started nothing. The
 * single profile test depends on its order: a one-second idle comes before the first share tap,
 * and the mail app is registered only after a first feedback tap has shown that nothing starts
 * without one. The feedback tests choose a category from the screen's RecyclerView, then check
 * either the fields the test server recorded or the validation toast.
 */
package com.vector.logomaker.postermaker;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.activity.ActivityFeedback;
import com.vector.logomaker.postermaker.activity.ActivityMyBusiness;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivityProfile;
import com.vector.logomaker.postermaker.activity.ActivitySavePost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen's rows and the feedback screen. */
public class ProfileFeedbackTest extends AppTest {

    /**
     * Returns null when the tap started nothing. Each call consumes the recorded start, so one
     * call sees only what its own tap started.
     */
    private static Intent click(ActivityProfile profile, int id) {
        profile.findViewById(id).performClick();
        // Draining the looper runs work the click posted, so intents started from posted code are
        // recorded before nextStarted reads them.
        shadowOf(getMainLooper()).idle();
        return nextStarted(profile);
    }

    @Test
    public void eachProfileRowOpensItsScreenOrIntent() {
        ActivityProfile profile = start(ActivityProfile.class, new Intent(context, ActivityProfile.class));
        assertEquals(ActivitySavePost.class.getName(), click(profile, R.id.llDownloads).getComponent().getClassName());
        assertEquals(ActivityMyBusiness.class.getName(), click(profile, R.id.llMyBusiness).getComponent().getClassName());

        // share: the app's name and its store link; a second tap within a second does nothing
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent share = click(profile, R.id.llShare);
        // The share is wrapped in a chooser; the inner ACTION_SEND intent carries the subject and
        // the text.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(profile.getString(R.string.app_name), sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=com.vector.logomaker.postermaker"));
        // The second tap comes immediately after the first, inside the one-second window, so
        // nothing starts.
        assertNull(click(profile, R.id.llShare));

        Intent privacy = click(profile, R.id.llPrivacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only the scheme is checked, so any https policy address passes.
        assertEquals("https", privacy.getData().getScheme());

        // e-mail feedback: nothing without a mail app, the composed mail with one
        assertNull(click(profile, R.id.llFeedback));
        Intent mailto = new Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new android.content.pm.ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        // Registers a mail composer for an ACTION_SENDTO intent with mailto: data. The lookup only
        // succeeds if the screen queries an intent with this same action and data.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(mailto, mailApp);
        Intent mail = click(profile, R.id.llFeedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The recipient list must hold exactly one address, and the subject must be non-empty.
        assertArrayEquals(new String[]{"feedback@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).length() > 0);

        // rate: the star dialog; two stars then submit goes to the feedback screen
        assertNull(click(profile, R.id.llRate));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.img2).performClick();
        rate.findViewById(R.id.btnRateUs).performClick();
        assertFalse(rate.isShowing());
        // The dialog started the feedback screen through its host activity, so the intent is read
        // from the profile.
        assertEquals(ActivityFeedback.class.getName(), nextStarted(profile).getComponent().getClassName());

        Intent premium = click(profile, R.id.imgPro);
        assertEquals(ActivityPremium.class.getName(), premium.getComponent().getClassName());
        // Opening the premium screen from the pro icon also finishes the profile screen.
        assertTrue(profile.isFinishing());
    }

    private ActivityFeedback openFeedback() {
        ActivityFeedback feedback = start(ActivityFeedback.class, new Intent(context, ActivityFeedback.class));
        // Idling lets the category list lay out; otherwise findViewHolderForAdapterPosition
        // returns null and the click in chooseCategory throws.
        shadowOf(getMainLooper()).idle();
        return feedback;
    }

    private static void chooseCategory(ActivityFeedback feedback, int position) {
        RecyclerView list = feedback.findViewById(R.id.recyFeedCat);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void feedbackWithCategoryAndTextReachesTheServer() {
        ActivityFeedback feedback = openFeedback();
        // The category at position 2 is sent as "Construction" (checked below).
        chooseCategory(feedback, 2);
        ((EditText) feedback.findViewById(R.id.TextDescription)).setText("Please add more fonts");
        feedback.findViewById(R.id.SendEmail).performClick();
        // The test server records each feedback as a map of fields; the test waits up to 5 seconds
        // for the first one.
        waitUntil("the feedback to be sent", 5000, () -> !server.feedbackReceived().isEmpty());
        Map<String, String> sent = server.feedbackReceived().get(0);
        assertEquals("Construction", sent.get("category"));
        assertEquals("Please add more fonts", sent.get("message"));
        waitUntil("the screen to close", 5000, feedback::isFinishing);
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTextOrNoCategorySendsNothingAndBackCloses() {
        ActivityFeedback feedback = openFeedback();
        // Sending before any category is chosen fails first on the category check.
        feedback.findViewById(R.id.SendEmail).performClick();
        assertEquals("Please select category", ShadowToast.getTextOfLatestToast());
        chooseCategory(feedback, 0);
        ((EditText) feedback.findViewById(R.id.TextDescription)).setText("   ");
        feedback.findViewById(R.id.SendEmail).performClick();
        assertEquals("Please write your feedback", ShadowToast.getTextOfLatestToast());
        // Waiting 300 ms gives any send that was wrongly started time to reach the server before
        // the empty check.
        idle(300);
        assertTrue(server.feedbackReceived().isEmpty());
        assertFalse(feedback.isFinishing());
        // The back arrow finishes the screen without sending anything.
        feedback.findViewById(R.id.imgFeedBack).performClick();
        assertTrue(feedback.isFinishing());
    }
}
