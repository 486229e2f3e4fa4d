/*
 * Groups fourteen views, all final and set once in the constructor: five LinearLayout containers,
 * four icons, four labels and the root LinearLayout. Each of llHome, llCategory, llDesign and
 * llProfile has a matching img and txt field; llCreate has neither. The caller supplies every view
 * positionally.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HomeTabsBinding extends ViewDataBinding {
    public final AppCompatImageView imgCategory;
    public final AppCompatImageView imgDesign;
    public final AppCompatImageView imgHome;
    public final AppCompatImageView imgProfile;
    public final LinearLayout llCategory;
    public final LinearLayout llCreate;
    public final LinearLayout llDesign;
    public final LinearLayout llHome;
    public final LinearLayout llProfile;
    public final LinearLayout rootLayout;
    public final AppCompatTextView txtCategory;
    public final AppCompatTextView txtDesign;
    public final AppCompatTextView txtHome;
    public final AppCompatTextView txtProfile;

    /**
     * Parameter order differs from field order: rootLayout comes before llProfile here, and the
     * subclass passes slot 0 for rootLayout and slot 11 for llProfile to match; swapping the
     * arguments would still compile and silently exchange the two views.
     */
    public HomeTabsBinding(Object dataBindingComponent, View root, AppCompatImageView imgCategory, AppCompatImageView imgDesign, AppCompatImageView imgHome, AppCompatImageView imgProfile, LinearLayout llCategory, LinearLayout llCreate, LinearLayout llDesign, LinearLayout llHome, LinearLayout rootLayout, LinearLayout llProfile, AppCompatTextView txtCategory, AppCompatTextView txtDesign, AppCompatTextView txtHome, AppCompatTextView txtProfile) {
        super(dataBindingComponent, root, 0);
        this.imgCategory = imgCategory;
        this.imgDesign = imgDesign;
        this.imgHome = imgHome;
        this.imgProfile = imgProfile;
        this.llCategory = llCategory;
        this.llCreate = llCreate;
        this.llDesign = llDesign;
        this.llHome = llHome;
        this.rootLayout = rootLayout;
        this.llProfile = llProfile;
        this.txtCategory = txtCategory;
        this.txtDesign = txtDesign;
        this.txtHome = txtHome;
        this.txtProfile = txtProfile;
    }
}
