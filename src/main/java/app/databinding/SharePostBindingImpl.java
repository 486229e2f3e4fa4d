/*
 * Binds the share screen to OptionsBinding. mapBindings fills a 12-slot array via idIndexMap, and
 * the constructor passes four share buttons, three images and the slot-0 layout to the parent. It
 * then clears the tag on the inherited container field and stores this binding on root.
 * invalidateAll() sets the dirty flag that executeBindings() later clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R;

public final class SharePostBindingImpl extends OptionsBinding {

    /**
     * Slots 1 to 11; slot 0 is left for the root.
     */
    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();

        idIndexMap.put(R.id.top_layout, 1);
        idIndexMap.put(R.id.iconBack, 2);
        idIndexMap.put(R.id.txt_toolbar, 3);
        idIndexMap.put(R.id.imgShareHome, 4);
        idIndexMap.put(R.id.imageLay, 5);
        idIndexMap.put(R.id.imgPost, 6);
        idIndexMap.put(R.id.llSocialTool, 7);
        idIndexMap.put(R.id.btnShareInsta, 8);
        idIndexMap.put(R.id.btnShareFacebook, 9);
        idIndexMap.put(R.id.btnShareWhatsapp, 10);
        idIndexMap.put(R.id.btnShareMoreImage, 11);

    }

    // nonzero while bindings are pending
    public long mDirtyFlags = -1;

    public SharePostBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is one past the highest slot, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, idIndexMap));
    }

    /**
     * The share buttons are cast as AppCompatTextView, so the layout must declare them as that
     * type or a subclass, or the cast throws.
     */
    private SharePostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root layout comes from slot 0, which idIndexMap never maps.
        // Only eight of the twelve views go to the parent, in its parameter order; same-typed
        // arguments swapped here would still compile.
        super(bindingComponent, root, (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[10],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[4],
                (LinearLayout) bindings[0]);
        // imageLay, llSocialTool, topLayout and txtToolbar are cast to check their types but stay
        // local.
        final LinearLayout imageLay = (LinearLayout) bindings[5];

        final LinearLayout llSocialTool = (LinearLayout) bindings[7];

        final RelativeLayout topLayout = (RelativeLayout) bindings[1];

        final AppCompatTextView txtToolbar = (AppCompatTextView) bindings[3];
        // Uses the inherited container field, which must already hold a view when super() returns,
        // or this line throws NullPointerException.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Either -1 or 1 means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag resets; no view changes.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
