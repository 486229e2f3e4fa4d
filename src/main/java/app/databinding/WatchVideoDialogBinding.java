/*
 * Connects a dialog layout with a title, a close icon, an image card, a watch-video button,
 * purchase and pro options and a terms label to CardGroupBinding, and keeps one dirty flag. The
 * public constructor has mapBindings fill ten slots keyed by viewIndexMap. The private constructor
 * passes five slots up, casts the rest, clears a tag, registers the binding on the view and calls
 * invalidateAll. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.vector.logomaker.postermaker.R;

public final class WatchVideoDialogBinding extends CardGroupBinding {

    public static final SparseIntArray viewIndexMap;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // A rebind only resets the flag. No view value is written.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true after construction and after invalidateAll (0x1), and false once
            // executeBindings sets the flag to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flag with exactly 0x1. requestRebind is called after the lock is
            // released.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        // Slots 1 to 9 in layout order: dialog_title 1, btnClose 2, imgWallpaper 3, btnWatchVideo
        // 4, watchVideoBtnText 5, btnAds 6, btnPurchase 7, btnPro 8, txtTerms 9. Slot 0 is the
        // root.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.dialog_title, 1);
        viewIndexMap.put(R.id.btnClose, 2);
        viewIndexMap.put(R.id.imgWallpaper, 3);
        viewIndexMap.put(R.id.btnWatchVideo, 4);
        viewIndexMap.put(R.id.watchVideoBtnText, 5);
        viewIndexMap.put(R.id.btnAds, 6);
        viewIndexMap.put(R.id.btnPurchase, 7);
        viewIndexMap.put(R.id.btnPro, 8);
        viewIndexMap.put(R.id.txtTerms, 9);
    }


    public WatchVideoDialogBinding(DataBindingComponent binding,
                                   View view) {
        // Ten slots hold the root plus nine ids. The count must stay above index 9.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 10, null, viewIndexMap));
    }

    private WatchVideoDialogBinding(DataBindingComponent binding,
                                    View view,
                                    Object[] localObjects) {
        // Passes slot 2 (btnClose) as an image view, slot 7 (btnPurchase) and slot 4
        // (btnWatchVideo) as cards, the root slot 0 as a card, and slot 9 (txtTerms) as text. The
        // root of this layout must therefore be a MaterialCardView.
        super(binding, view,
                ((AppCompatImageView) localObjects[2]),
                ((MaterialCardView) localObjects[7]),
                ((MaterialCardView) localObjects[4]),
                ((MaterialCardView) localObjects[0]),
                ((AppCompatTextView) localObjects[9]));
        // These casts recheck every slot's class. For example, btnAds (6) and btnPro (8) must be
        // AppCompatImageView, while imgWallpaper (3) must be a MaterialCardView. A mismatch throws
        // ClassCastException here.
        AppCompatImageView localImageView0 = (AppCompatImageView) localObjects[6];
        AppCompatImageView localImageView1 = (AppCompatImageView) localObjects[2];
        AppCompatImageView localImageView2 = (AppCompatImageView) localObjects[8];
        MaterialCardView cardBtn1 = (MaterialCardView) localObjects[7];
        MaterialCardView cardBtn2 = (MaterialCardView) localObjects[4];
        MaterialCardView MaterialCardView3 = (MaterialCardView) localObjects[0];
        AppCompatTextView titleTV = (AppCompatTextView) localObjects[1];
        MaterialCardView cardImg = (MaterialCardView) localObjects[3];
        AppCompatTextView textTearms = (AppCompatTextView) localObjects[9];
        AppCompatTextView watchVideoTV = (AppCompatTextView) localObjects[5];

        this.cardThird.setTag(null);
        // Registers the binding under R.id.dataBinding for DataBindingUtil lookups. invalidateAll
        // then schedules the first rebind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and value, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no field change is ever reported.
        return false;
    }
}
