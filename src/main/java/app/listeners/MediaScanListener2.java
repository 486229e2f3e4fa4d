package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

/**
 * Scan completion callback for MediaScannerConnection that does nothing.
 */
public final class MediaScanListener2
        implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
