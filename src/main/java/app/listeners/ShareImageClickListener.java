/*
 * Turns the saved file at the tapped position into a content URI from the app's FileProvider,
 * whose authority is the package name plus .provider. It sends the URI with ACTION_SEND inside a
 * chooser titled Share via.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vector.logomaker.postermaker.activity.ActivitySavePost;

import ui.support.ClickCounter;

/** Saved-designs sheet "share": sends the picked design through the share chooser. Written from its caller, ActivitySavePost. */
public final class ShareImageClickListener implements View.OnClickListener {
    public final int position;
    public final BottomSheetDialog dialog;
    public final ActivitySavePost activity;

    public ShareImageClickListener(int position, BottomSheetDialog dialog, ActivitySavePost activity) {
        this.position = position;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickCounter.count++;
        dialog.dismiss();
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider is set up to share.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                activity.getSavedFiles()[position]);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content URI without a storage permission
        // of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
