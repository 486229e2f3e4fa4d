/*
 * Handles a tap on a sticker category tile. If the category file already exists locally, it is
 * opened through the adapter's file helper. Otherwise, while the adapter's loading flag is set,
 * the flag is cleared, the download icon is hidden, and the category image is downloaded. The
 * download goes into a "cat" folder under the stored sticker path, with the result passed to a
 * StickerDownloadCallback for this adapter.
 */
package app.adapter;

import com.androidnetworking.AndroidNetworking;

import android.view.View;

import java.io.File;
import java.util.Objects;

public final class StickerDownloadClickListener implements View.OnClickListener {
    public final File file;
    public final StickerAdapter adapter;
    public final int position;
    public final StickerAdapter.StickerViewHolder holder;

    public StickerDownloadClickListener(File file, StickerAdapter adapter, int position, StickerAdapter.StickerViewHolder holder) {
        this.file = file;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        File file = this.file;
        StickerAdapter stickerAdapter = adapter;
        StickerAdapter.StickerViewHolder holder = this.holder;
        // An existing file short-circuits the download and is opened by absolute path.
        if (file.exists()) {
            stickerAdapter.getFileHelper().openFile(file.getAbsolutePath());
            return;
        }
        // Loading is cleared before the download starts, so further taps do nothing until
        // something sets it again.
        if (stickerAdapter.getLoading()) {
            stickerAdapter.setLoading(false);
            String stringBuilder = stickerAdapter.getPreferences().prefs.getString("stickerPath", "");
            String imageUrl = stickerAdapter.getStickerCats().get(this.position).getImageUrl();
            Objects.requireNonNull(imageUrl);
            // The saved file name is derived from the image URL, and the download directory is the
            // stickerPath preference plus "/cat".
            String link = StickerAdapter.extractFileName(imageUrl);
            // The download icon is hidden as soon as the request is issued, not when it completes.
            holder.getBinding().imgDownload.setVisibility(View.GONE);
            String imageUrl2 = stickerAdapter.getStickerCats().get(this.position).getImageUrl();
            Objects.requireNonNull(imageUrl2);
            File file2 = new File(stringBuilder + "/cat");
            String path = file2.getPath();
            AndroidNetworking.download(imageUrl2, path, link).build()
                    .startDownload(new StickerDownloadCallback(stickerAdapter));
        }
    }
}
