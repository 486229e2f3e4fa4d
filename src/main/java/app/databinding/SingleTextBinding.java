/*
 * Abstract holder for one text view, with a helper that inflates R.layout.item_search_category
 * through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vector.logomaker.postermaker.R;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final AppCompatTextView txtMsg;

    public SingleTextBinding(Object component, View view, AppCompatTextView txtMsg) {
        super(component, view, 0);
        this.txtMsg = txtMsg;
    }

    /**
     * Same contract as LayoutInflater.inflate: parent supplies layout params, and attachToParent
     * decides whether the root is added to it.
     */
    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_category, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
