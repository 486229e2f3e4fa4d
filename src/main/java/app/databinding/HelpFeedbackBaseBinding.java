/*
 * Holds a button, an edit text, a LinearLayout, an image view and a RecyclerView as final fields,
 * and inflates R.layout.activity_feedback with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public abstract class HelpFeedbackBaseBinding extends ViewDataBinding {
    public final MaterialButton button;

    public final AppCompatEditText editText;

    public final LinearLayout dialogLayout;

    public final AppCompatImageView imageView;

    public final RecyclerView recyclerView;

    public static final int bindingTag = 0;

    public HelpFeedbackBaseBinding(Object bindingComponent, View root, MaterialButton button, AppCompatEditText editText, LinearLayout dialogLayout, AppCompatImageView imageView, RecyclerView recyclerView) {
        // Passes 0 as the local field count, so no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.button = button;
        this.editText = editText;
        this.dialogLayout = dialogLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public static HelpFeedbackBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and with attachToParent false. The caller must therefore attach
        // the returned binding's root itself, and the root's layout parameters are not resolved
        // against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, DataBindingUtil.getDefaultComponent());
    }
}
