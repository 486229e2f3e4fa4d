package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a category section: a list, a name text and a see-all text.
 */
public abstract class CategorySectionBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final AppCompatTextView categoryNameText;

    public final AppCompatTextView seeAllText;

    public static final int bindingTag = 0;

    /**
     * The two text parameters share a type, so swapping them compiles but wires the wrong view.
     */
    public CategorySectionBaseBinding(Object bindingComponent, View root, RecyclerView recyclerView, AppCompatTextView categoryNameText, AppCompatTextView seeAllText) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.categoryNameText = categoryNameText;
        this.seeAllText = seeAllText;
    }
}
