package util;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

/** Tab-label styling for the editor menus: the label's text colour from a colour resource. */
public final class ViewStyler {
    private ViewStyler() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static void applyTextColor(Context context, Resources resources, int colorRes, TextView view) {
        view.setTextColor(ResourcesCompat.getColor(resources, colorRes, context.getTheme()));
    }
}
