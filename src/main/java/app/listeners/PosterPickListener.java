/*
 * Passes the color confirmed in the color picker dialog to the activity's applyTextColor, and
 * cancelling the picker changes nothing.
 */
package app.listeners;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

public final class PosterPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final CreatePosterActivity activity;

    public PosterPickListener(CreatePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(AmbilWarnaDialog colorPicker) {
    }

    @Override
    public final void onOk(AmbilWarnaDialog colorPicker, int i) {
        this.activity.applyTextColor(i);
    }
}
