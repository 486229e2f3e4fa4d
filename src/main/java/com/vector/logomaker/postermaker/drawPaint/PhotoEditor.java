/*
 * Ties a PhotoEditorView to a BrushDrawingView, which it creates and lays over the view's content
 * at full size, and passes the brush settings straight through to that layer. addedViews and
 * redoViews form a second undo stack for views placed in parentView. undo and redo act on the
 * stroke stack and that view stack in the same call, and clearAllViews empties both.
 */
package com.vector.logomaker.postermaker.drawPaint;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * The draw screen's editor state: the picture view, the stroke layer laid over it and the views
 * added on top, with undo/redo.
 */
public class PhotoEditor {
    public final PhotoEditorView parentView;
    public final BrushDrawingView brushDrawingView;
    /**
     * Views added to parentView, newest last; callers append to it, since nothing here adds to it.
     */
    public final ArrayList<View> addedViews = new ArrayList<>();
    public final ArrayList<View> redoViews = new ArrayList<>();

    public PhotoEditor(PhotoEditorView parentView) {
        this.parentView = parentView;
        this.brushDrawingView = new BrushDrawingView(parentView.getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added after the views parentView already holds, such as imageSource, so strokes appear
        // on top.
        parentView.addView(brushDrawingView, params);
    }

    public void setBrushDrawingMode(boolean enabled) {
        brushDrawingView.setBrushDrawingMode(enabled);
    }

    public void setBrushSize(float size) {
        brushDrawingView.setBrushSize(size);
    }

    public void setBrushEraserSize(float size) {
        brushDrawingView.setBrushEraserSize(size);
    }

    public void setBrushColor(int color) {
        brushDrawingView.setBrushColor(color);
    }

    public void brushEraser() {
        brushDrawingView.brushEraser();
    }

    /** Takes back the last stroke and the last added view; the brush layer itself stays attached. */
    public boolean undo() {
        // Both steps run on every call, so one stroke and one view are taken back together; the
        // result is true if either happened.
        boolean undone = brushDrawingView.undo();
        if (!addedViews.isEmpty()) {
            View removed = addedViews.remove(addedViews.size() - 1);
            // If a caller put the brush layer in the list, it stays in parentView; only its place
            // in the stacks moves.
            if (!(removed instanceof BrushDrawingView)) {
                parentView.removeView(removed);
            }
            redoViews.add(removed);
            undone = true;
        }
        return undone;
    }

    public boolean redo() {
        boolean redone = brushDrawingView.redo();
        if (!redoViews.isEmpty()) {
            View restored = redoViews.remove(redoViews.size() - 1);
            if (!(restored instanceof BrushDrawingView)) {
                // addView with no index puts the view back on top of all others, which may differ
                // from where it stood before.
                parentView.addView(restored);
            }
            addedViews.add(restored);
            redone = true;
        }
        return redone;
    }

    public void clearAllViews() {
        // Removes each view in addedViews from parentView, then empties both stacks and all
        // strokes.
        for (View view : addedViews) parentView.removeView(view);
        addedViews.clear();
        redoViews.clear();
        brushDrawingView.clearAll();
    }
}
