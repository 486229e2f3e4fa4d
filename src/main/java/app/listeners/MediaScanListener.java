package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Both modes ignore the scanned path and URI, so nothing happens after any scan completes.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int mode;

    public MediaScanListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        switch (this.mode) {
            case 0:
                // Share screen: nothing to do once the scan is done.
                break;
            default:
                // Poster editor: nothing to do once the scan is done.
        }
    }
}
