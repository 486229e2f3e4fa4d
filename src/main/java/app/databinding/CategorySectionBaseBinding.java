/*
 * Holds a RecyclerView and two text views as final fields, which subclasses fill from their
 * constructors, and offers a static inflate for R.layout.item_home_poster.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vector.logomaker.postermaker.R;

public abstract class CategorySectionBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final AppCompatTextView categoryNameText;

    public final AppCompatTextView seeAllText;

    public static final int bindingTag = 0;

    public CategorySectionBaseBinding(Object bindingComponent, View root, RecyclerView recyclerView, AppCompatTextView categoryNameText, AppCompatTextView seeAllText) {
        // Passes 0 as the local field count, so ViewDataBinding observes no fields for this
        // binding.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.categoryNameText = categoryNameText;
        this.seeAllText = seeAllText;
    }

    public static CategorySectionBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The concrete binding class is chosen by the data binding mapper for this layout, and the
        // generic return of inflateInternal lets it come back as this base type; when
        // attachToParent is true, the root is added to parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_poster, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
