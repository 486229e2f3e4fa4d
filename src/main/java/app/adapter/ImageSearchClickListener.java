/*
 * Turns a tap on an image search result into a selection. It looks up the image at the stored
 * position and passes its web-format URL to the adapter's listener.
 */
package app.adapter;

import android.view.View;

public final class ImageSearchClickListener implements View.OnClickListener {
    public final PixabayResultAdapter adapter;
    public final PixabayResultAdapter.PixabayResultViewHolder holder;
    public final int position;

    public ImageSearchClickListener(PixabayResultAdapter adapter, PixabayResultAdapter.PixabayResultViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PixabayResultAdapter pixabayAdapter = adapter;
        PixabayResultAdapter.PixabayResultViewHolder resultHolder = holder;
        resultHolder.getAdapterPosition();
        // The URL comes from the position captured at bind time, not from the holder's current
        // position.
        String webformatURL = pixabayAdapter.getImageList().get(position).getWebformatURL();
        pixabayAdapter.getListener().onImageSelected(webformatURL);
    }
}
