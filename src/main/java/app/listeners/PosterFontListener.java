package app.listeners;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import colorpicker.ColorPicker;

/**
 * Despite the name, a picked colour goes to the poster background. Clearing the selection changes
 * nothing.
 */
public final class PosterFontListener implements ColorPicker.Listener {
    public final CreatePosterActivity activity;

    public PosterFontListener(CreatePosterActivity createPosterActivity) {
        this.activity = createPosterActivity;
    }

    @Override
    public final void onItemSelected(ColorPicker colorPicker, int i) {
        // The picker's int is passed on unchanged as the background colour.
        this.activity.applyBgColor(i);
    }

    @Override
    public final void onSelectionCleared(ColorPicker colorPicker) {
    }
}
