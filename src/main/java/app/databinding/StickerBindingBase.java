/*
 * Exposes the sticker screen's back icon, circular progress indicator, tab layout, view pager and
 * stroke view, and provides a static inflate helper for the sticker category fragment layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.vector.logomaker.postermaker.R;

public abstract class StickerBindingBase extends ViewDataBinding {
   public static final int NONE;
   public final AppCompatImageView iconBack;
   public final CircularProgressIndicator progressIndicator;
   public final TabLayout stickerTabs;
   public final ViewPager stickerPager;
   public final View strokeView;

   static {
      NONE = 0;
   }

   /**
    * Fields are final and set once; the zero passed to the superclass means no observable fields
    * are tracked.
    */
   public StickerBindingBase(Object bindingComponent, View root, AppCompatImageView iconBack, CircularProgressIndicator progressIndicator, TabLayout stickerTabs, ViewPager stickerPager, View strokeView) {
      super(bindingComponent, root, 0);
      this.iconBack = iconBack;
      this.progressIndicator = progressIndicator;
      this.stickerTabs = stickerTabs;
      this.stickerPager = stickerPager;
      this.strokeView = strokeView;
   }

   /**
    * Inflates R.layout.fragment_sticker_category with the default component. With attachToParent
    * false the root takes layout params from parent but the caller must add it; with true it is
    * added at once.
    */
   public static StickerBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sticker_category, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }
}
