package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R.ViewIdentifiers;

/**
 * Binds the share screen: 12 slots, with the root LinearLayout at 0 and ids mapped to 1 to 11.
 */
public final class SharePostBindingImpl extends OptionsBinding {

    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();

        idIndexMap.put(ViewIdentifiers.top_layout, 1);
        idIndexMap.put(ViewIdentifiers.iconBack, 2);
        idIndexMap.put(ViewIdentifiers.txt_toolbar, 3);
        idIndexMap.put(ViewIdentifiers.imgShareHome, 4);
        idIndexMap.put(ViewIdentifiers.imageLay, 5);
        idIndexMap.put(ViewIdentifiers.imgPost, 6);
        idIndexMap.put(ViewIdentifiers.llSocialTool, 7);
        idIndexMap.put(ViewIdentifiers.btnShareInsta, 8);
        idIndexMap.put(ViewIdentifiers.btnShareFacebook, 9);
        idIndexMap.put(ViewIdentifiers.btnShareWhatsapp, 10);
        idIndexMap.put(ViewIdentifiers.btnShareMoreImage, 11);

    }

    // nonzero while bindings are pending
    public long mDirtyFlags = -1;

    public SharePostBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        // 12 is the largest mapped slot, 11, plus one for the root.
        Object[] bindings = ViewDataBinding.h(bindingComponent, root, 12, null, idIndexMap);

        final AppCompatTextView btnShareFacebook = (AppCompatTextView) bindings[9];

        final AppCompatTextView btnShareInsta = (AppCompatTextView) bindings[8];

        final AppCompatTextView btnShareMoreImage = (AppCompatTextView) bindings[11];

        final AppCompatTextView btnShareWhatsapp = (AppCompatTextView) bindings[10];

        final AppCompatImageView iconBack = (AppCompatImageView) bindings[2];

        final LinearLayout imageLay = (LinearLayout) bindings[5];

        final AppCompatImageView imgPost = (AppCompatImageView) bindings[6];

        final AppCompatImageView imgShareHome = (AppCompatImageView) bindings[4];

        final LinearLayout llSocialTool = (LinearLayout) bindings[7];

        // The root layout comes from slot 0, which idIndexMap never maps.
        final LinearLayout rootLayout = (LinearLayout) bindings[0];

        final RelativeLayout topLayout = (RelativeLayout) bindings[1];

        final AppCompatTextView txtToolbar = (AppCompatTextView) bindings[3];


        // Only eight of the twelve views go to the parent, in its parameter order; same-typed
        // arguments swapped here would still compile.
        super(bindingComponent, root, btnShareFacebook,
                btnShareInsta,
                btnShareMoreImage,
                btnShareWhatsapp,
                iconBack,
                imgPost,
                imgShareHome,
                rootLayout);
        // Reads the inherited field, so it must already hold the slot-0 layout passed above; if it
        // is still null this line throws NullPointerException.
        this.rootLayout.setTag(null);
        root.setTag(ViewIdentifiers.dataBinding, this);
        f();
    }

    @Override
    public final boolean d() {
        synchronized (this) {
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
