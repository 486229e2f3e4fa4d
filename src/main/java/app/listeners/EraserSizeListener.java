/*
 * Maps the eraser seek bar to the drawing view's eraser size and shows the value. It switches the
 * editor to eraser mode when the user lets go of the bar.
 */
package app.listeners;

import android.widget.SeekBar;

import com.vector.logomaker.postermaker.activity.ActivityDraw;

import com.vector.logomaker.postermaker.drawPaint.BrushDrawingView;
import com.vector.logomaker.postermaker.drawPaint.PhotoEditor;

public final class EraserSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityDraw activity;

    public EraserSizeListener(ActivityDraw activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PhotoEditor toolState = this.activity.getPhotoEditor();
        // Unlike the brush bar, there is no offset, so progress 0 gives an eraser size of 0.
        float size = progress;
        BrushDrawingView brushSettings = toolState.brushDrawingView;
        if (brushSettings != null) {
            brushSettings.setBrushEraserSize(size);
        }
        this.activity.getBinding().eraserValueText.setText(String.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Because the tool switches on release, adjusting the eraser size also selects the eraser
        // tool.
        this.activity.getPhotoEditor().brushEraser();
    }
}
