package app.listeners;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import colorpicker.ColorPicker;

/**
 * Forwards a picked colour to the poster's shadow colour. Clearing the selection changes nothing.
 */
public final class PosterColorListener implements ColorPicker.Listener {
    public final CreatePosterActivity activity;

    public PosterColorListener(CreatePosterActivity createPosterActivity) {
        this.activity = createPosterActivity;
    }

    @Override
    public final void onItemSelected(ColorPicker colorPicker, int i) {
        // The picker's int is passed on unchanged as the colour value.
        this.activity.applyShadowColor(i);
    }

    @Override
    public final void onSelectionCleared(ColorPicker colorPicker) {
    }
}
