/*
 * Maps the brush seek bar to the drawing view's brush size and shows the bar's raw progress in a
 * label.
 */
package app.listeners;

import android.widget.SeekBar;

import com.vector.logomaker.postermaker.activity.ActivityDraw;

import com.vector.logomaker.postermaker.drawPaint.BrushDrawingView;
import com.vector.logomaker.postermaker.drawPaint.PhotoEditor;

public final class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityDraw activity;

    public BrushSizeListener(ActivityDraw activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PhotoEditor toolState = this.activity.getPhotoEditor();
        // The brush is never thinner than 10.
        float size = progress + 10;
        BrushDrawingView brushSettings = toolState.brushDrawingView;
        // The drawing view can be null before the editor has set it up. In that case only the
        // label changes.
        if (brushSettings != null) {
            brushSettings.setBrushSize(size);
        }
        // The label shows the bar's progress, not the size applied to the brush. For example,
        // progress 5 shows "5" while the brush is set to 15.
        this.activity.getBinding().sizeValueText.setText(String.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
