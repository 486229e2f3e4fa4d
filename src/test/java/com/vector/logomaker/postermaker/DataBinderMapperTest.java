/*
 * Checks the data binding mapper under Robolectric. Layouts inflated through DataBindingUtil, or
 * through a base binding's own static inflate, come back as the binding subclass mapped to that
 * layout, and each view field of that binding is the view with the matching id in the inflated
 * tree. An included layout gets its own nested binding, whose root hangs directly from the outer
 * root. The last test calls the mapper directly: a root tagged for another layout is refused with
 * an IllegalArgumentException, and getLayoutId turns a tag into a layout id, or 0 when the name is
 * unknown.
 */
package com.vector.logomaker.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.databinding.ArtworkBinding;
import app.databinding.CategoryBinding;
import app.databinding.CategoryBindingBase;
import app.databinding.HomeBinding;
import app.databinding.HomeTabsBindingImpl;
import app.databinding.LoadingBinding;

/** The mapper's rules: a binding layout inflates to its mapped binding; a wrong root tag is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperTest {

    /**
     * Wraps the application context in a MaterialComponents theme so that layouts referring to
     * theme attributes can resolve them while inflating; every call builds a new inflater, so no
     * state is shared between tests.
     */
    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
    }

    @Test
    public void statementsBeforeSuperBindingFindsItsViews() {
        // dialog_see_more_popup -> CategoryBinding (the old e_2 / a() dialect)
        CategoryBindingBase binding = DataBindingUtil.inflate(inflater(), R.layout.dialog_see_more_popup, null, false);
        // The variable is typed as the base CategoryBindingBase, so the instanceof check is what
        // proves the mapper chose the concrete CategoryBinding for this layout.
        assertTrue(binding instanceof CategoryBinding);
        View root = binding.getRoot();
        // assertSame shows that each field holds the very view found by id, not a copy; the field
        // names differ from the ids, e.g. categoryRecycler is the view with id rcySeeMore.
        assertSame(binding.iconBack, root.findViewById(R.id.iconBack));
        assertSame(binding.categoryRecycler, root.findViewById(R.id.rcySeeMore));
        assertSame(binding.categoryTitle, root.findViewById(R.id.txtCatName));
        // getBinding on the root returns this same binding, so the binding is registered against
        // its root view.
        assertSame(binding, DataBindingUtil.getBinding(root));
        // The root's tag, which the mapper reads to pick the binding, is null once the binding has
        // been made.
        assertEquals(null, root.getTag());
    }

    @Test
    public void staticInflateOfTheBaseGivesTheMappedBinding() {
        // fragment_main -> ArtworkBinding, through the base's own inflate(...)
        LoadingBinding binding = LoadingBinding.inflate(inflater(), null, false);
        // The static inflate is declared on LoadingBinding, yet the result is ArtworkBinding, the
        // binding mapped to fragment_main.
        assertTrue(binding instanceof ArtworkBinding);
        View root = binding.getRoot();
        assertSame(binding.iconBack, root.findViewById(R.id.iconBack));
        assertSame(binding.overlayArtwork, root.findViewById(R.id.overlay_artwork));
        assertSame(binding.progressLoading, root.findViewById(R.id.progressLoading));
        // A freshly made binding reports pending bindings; executePendingBindings clears the flag.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void includedLayoutGetsItsOwnBinding() {
        // activity_home -> HomeBinding, whose <include> of layout_home_bottom -> HomeTabsBindingImpl
        HomeBinding binding = DataBindingUtil.inflate(inflater(), R.layout.activity_home, null, false);
        View root = binding.getRoot();
        // rootLayout is the inflated root itself, not a child of it.
        assertSame(binding.rootLayout, root);
        assertSame(binding.viewPager, root.findViewById(R.id.viewPager));
        assertSame(binding.tabIndicator, root.findViewById(R.id.indicator));
        assertSame(binding.emptyContainer, root.findViewById(R.id.conEmpty));
        // cardSlider is the binding made for the included layout.
        assertTrue(binding.cardSlider instanceof HomeTabsBindingImpl);
        // The included layout's root is a direct child of the outer root.
        assertSame(root, binding.cardSlider.getRoot().getParent());
        assertSame(binding.cardSlider.llHome, root.findViewById(R.id.llHome));
        assertSame(binding.cardSlider.imgProfile, root.findViewById(R.id.imgProfile));
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        // Executing the outer binding also leaves the included binding with nothing pending.
        assertFalse(binding.cardSlider.hasPendingBindings());
    }

    @Test
    public void rootWithAWrongTagIsRefused() {
        // A bare View whose tag names a different layout than the one requested below.
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/fragment_sticker_0");
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        try {
            // The component argument is null; the mapper compares the tag with fragment_main and
            // throws, so fail runs only if a binding is returned.
            ViewDataBinding binding = mapper.getDataBinder(null, view, R.layout.fragment_main);
            fail("bound " + binding);
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for fragment_main is invalid. Received: layout/fragment_sticker_0", e.getMessage());
        }
        // Tags take the form "layout/<name>_0": a known name maps to its layout id, and an unknown
        // one maps to 0.
        assertEquals(R.layout.fragment_main, mapper.getLayoutId("layout/fragment_main_0"));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    }
}
