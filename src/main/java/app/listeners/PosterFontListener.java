/*
 * Passes the color picked in an AmbilWarna color dialog to CreatePosterActivity.applyBgColor when
 * the user confirms; cancelling changes nothing.
 */
package app.listeners;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

public final class PosterFontListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final CreatePosterActivity activity;

    public PosterFontListener(CreatePosterActivity createPosterActivity) {
        this.activity = createPosterActivity;
    }

    @Override
    public final void onOk(AmbilWarnaDialog colorPicker, int i) {
        // i is the chosen color as a packed ARGB int.
        this.activity.applyBgColor(i);
    }

    @Override
    public final void onCancel(AmbilWarnaDialog colorPicker) {
    }
}
