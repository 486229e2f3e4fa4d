package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R;

/**
 * Five slots: the root RelativeLayout at 0, then rlRatio, imgItem, txtRatio and txtDynamicName at
 * 1 to 4.
 */
public final class RatioItemBindingImpl2 extends RatioItemBinding2 {

    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();

        idIndexMap.put(R.ViewIdentifiers.rlRatio, 1);
        idIndexMap.put(R.ViewIdentifiers.imgItem, 2);
        idIndexMap.put(R.ViewIdentifiers.txtRatio, 3);
        idIndexMap.put(R.ViewIdentifiers.txtDynamicName, 4);

    }

    // nonzero while bindings are pending
    public long mDirtyFlags = -1;

    public RatioItemBindingImpl2(androidx.databinding.e_2 bindingComponent, View root) {
        // 5 is the largest mapped slot, 4, plus one.
        Object[] bindings = ViewDataBinding.h(bindingComponent, root, 5, null, idIndexMap);
        final AppCompatImageView imgItem = (AppCompatImageView) bindings[2];

        final RelativeLayout rlRatio = (RelativeLayout) bindings[1];

        final AppCompatTextView txtDynamicName = (AppCompatTextView) bindings[4];

        final AppCompatTextView txtRatio = (AppCompatTextView) bindings[3];


        // Arguments follow the parent's parameter order, not slot order: txtDynamicName from slot
        // 4 comes before txtRatio from slot 3.
        super(bindingComponent, root,
                imgItem,
                txtDynamicName,
                txtRatio);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIdentifiers.dataBinding, this);
        f();
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void a() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void f(){
        synchronized(this) {
                mDirtyFlags = 1;
        }
        i();
    }

}
