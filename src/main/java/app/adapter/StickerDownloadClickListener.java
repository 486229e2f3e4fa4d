package app.adapter;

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
        if (file.exists()) {
            stickerAdapter.fileHelper.openFile(file.getAbsolutePath());
            return;
        }
        if (stickerAdapter.loading) {
            stickerAdapter.loading = false;
            String stringBuilder = stickerAdapter.preferences.sharedPreferences.getString("stickerPath", "");
            String imageUrl = stickerAdapter.stickerCats.get(this.position).getImageUrl();
            Objects.requireNonNull(imageUrl);
            String link = StickerAdapter.extractFileName(imageUrl);
            holder.binding.progress.setVisibility(View.GONE);
            String imageUrl2 = stickerAdapter.stickerCats.get(this.position).getImageUrl();
            Objects.requireNonNull(imageUrl2);
            File file2 = new File(stringBuilder + "");
            String path = file2.getPath();
            h3.d_2.a_2 downloadRequestBuilder = new h3.d_2.a_2<>(imageUrl2, path, link);
            h3.d_2 downloadRequest = new h3.d_2<>(downloadRequestBuilder);
            downloadRequest.o = new StickerDownloadCallback(stickerAdapter);
            // Lazily create the shared download queue
            if (l3.a_2.c == null) {
                synchronized (l3.a_2.class) {
                    if (l3.a_2.c == null) {
                        l3.a_2.c = new l3.a_2();
                    }
                }
            }
            l3.a_2 downloadQueue = l3.a_2.c;
            try {
                downloadQueue.a.add(downloadRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                downloadRequest.d = downloadQueue.b.incrementAndGet();
                if (downloadRequest.a == 4) {
                    downloadRequest.l = i3.b_2.a().a.b.submit(new l3.d_2(downloadRequest));
                } else {
                    downloadRequest.l = i3.b_2.a().a.a.submit(new l3.d_2(downloadRequest));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
