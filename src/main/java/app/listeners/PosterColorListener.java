/*
 * Passes the color picked in an AmbilWarna color dialog to CreatePosterActivity.applyShadowColor
 * when the user confirms; cancelling changes nothing.
 */
package app.listeners;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

public final class PosterColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final CreatePosterActivity activity;

    public PosterColorListener(CreatePosterActivity createPosterActivity) {
        this.activity = createPosterActivity;
    }

    @Override
    public final void onOk(AmbilWarnaDialog colorPicker, int i) {
        // i is the chosen color as a packed ARGB int.
        this.activity.applyShadowColor(i);
    }

    @Override
    public final void onCancel(AmbilWarnaDialog colorPicker) {
    }
}
