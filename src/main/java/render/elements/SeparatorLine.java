/*
 * Draws a horizontal rule and offers it as a document element. draw takes a length from
 * lengthPercent, places the line by alignment inside the given x bounds and strokes it at y.
 * createElements wraps the line in one PlaceholderElement under the SEPARATOR property.
 */
package render.elements;

import java.util.ArrayList;
import java.util.List;

import document.ElementItem;
import document.ElementStyle;
import document.ElementVisitor;
import document.LoadException;
import document.PlaceholderElement;

import graphics.Canvas2;

public final class SeparatorLine implements Drawable2, ElementItem {

    public final float lineWidth;
    /**
     * A negative value is an absolute length; any other value is a percentage of the width.
     */
    public final float lengthPercent;
    /**
     * 0 puts the line at leftX, 2 at the right end, and any other value centres it.
     */
    public final int alignment;

    public SeparatorLine() {
        this.lineWidth = 1.0f;
        this.lengthPercent = 100.0f;
        this.alignment = 6;
    }

    @Override
    public final void draw(Canvas2 canvas, float leftX, float rightX, float y) {
        float length;
        float offset;
        Canvas2 canvas2 = canvas;
        // save and restore keep the stroke width change local to this call.
        canvas.save();
        float percent = this.lengthPercent;
        // A negative value is an absolute length, otherwise a percentage of the available width.
        if (percent < 0.0f) {
            length = -percent;
        } else {
            float span = rightX - leftX;
            length = (span * percent) / 100.0f;
        }
        int align = this.alignment;
        // Example: bounds 0..200, 50 percent and alignment 6 give a length of 100; the leftover
        // 100 is halved to 50, so the line runs from 50 to 150.
        if (align != 0) {
            offset = (rightX - leftX) - length;
            if (align != 2) {
                offset /= 2.0f;
            }
        } else {
            offset = 0.0f;
        }
        canvas2.setStrokeWidth(this.lineWidth);
        float baseY = 0.0f + y;
        canvas2.moveTo(offset + leftX, baseY);
        canvas2.lineTo(offset + length + leftX, baseY);
        canvas2.stroke();
        canvas.restore();
    }

    @Override
    public final boolean isInteractive() {
        return false;
    }

    @Override
    public final boolean accept(ElementVisitor elementVisitor) {
        // A LoadException from the visitor is reported as false.
        try {
            return elementVisitor.visit(this);
        } catch (LoadException ignored) {
            return false;
        }
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final List createElements() {
        ArrayList arrayList = new ArrayList();
        PlaceholderElement placeholderElement = new PlaceholderElement("\ufffc", new ElementStyle());
        // The placeholder carries this line together with Boolean.TRUE under the SEPARATOR key.
        placeholderElement.setProperty("SEPARATOR", new Object[]{this, Boolean.TRUE});
        placeholderElement.extraData = null;
        arrayList.add(placeholderElement);
        return arrayList;
    }

    @Override
    public final int type() {
        return 55;
    }
}
