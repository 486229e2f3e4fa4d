/*
 * Abstract holder for eleven views of an editor screen, three of them RecyclerViews, each set once
 * from a subclass constructor. It inflates nothing and watches no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class EditorScreenBinding extends ViewDataBinding {
    public final MaterialCardView button;
    public final AppCompatEditText editText;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final RecyclerView horizontalRcy1;
    public final RecyclerView horizontalRcyOne;
    public final RecyclerView horizontalRcy2;
    public final CircularProgressIndicator progressBar;
    public final ScrollView scrollView;
    public final AppCompatTextView textView7;
    public final RelativeLayout viewID;

    /**
     * Argument order differs from field order: editText comes before button, and horizontalRcy2
     * comes after progressBar. The three RecyclerView parameters share a type, so a subclass call
     * with them mixed up still compiles. Pass horizontalRcy1, horizontalRcyOne and horizontalRcy2
     * in the positions shown.
     */
    public EditorScreenBinding(Object component, View view, AppCompatEditText editText, MaterialCardView button, AppCompatImageView firstImage, AppCompatImageView secondImage, ScrollView scrollView, RelativeLayout viewID, RecyclerView horizontalRcy1, RecyclerView horizontalRcyOne, CircularProgressIndicator progressBar, RecyclerView horizontalRcy2, AppCompatTextView textView7) {
        // The 0 is the count of observable fields this binding watches.
        super(component, view, 0);
        this.editText = editText;
        this.button = button;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.scrollView = scrollView;
        this.viewID = viewID;
        this.horizontalRcy1 = horizontalRcy1;
        this.horizontalRcyOne = horizontalRcyOne;
        this.progressBar = progressBar;
        this.horizontalRcy2 = horizontalRcy2;
        this.textView7 = textView7;
    }
}
