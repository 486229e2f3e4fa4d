/*
 * Hosts a tabbed picker of backgrounds, textures and JSON designs and returns the chosen values to
 * the caller. setupPager binds a three-page adapter to the ViewPager and keeps TabLayout and pager
 * in step in both directions, with an optional "tabposition" extra choosing the opening page.
 * onItemSelected stores a selection and finishes with a result Bundle. Activity results are first
 * passed to the fragment on the current page and then checked here. onDestroy clears the view and
 * adapter fields, so callbacks that use them must check for null.
 */
package com.vector.logomaker.postermaker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.m.a.g_2;
import b.m.a.j_2;

import com.google.android.material.tabs.TabLayout;

import app.design.poster.core.fragment.BackgroundFragment;
import app.design.poster.core.fragment.JsonFragment;
import app.design.poster.core.fragment.TextureFragment;
import app.design.poster.core.listener.CardSelectionListener;
import app.design.poster.core.util.AppUtils;
import app.design.poster.core.util.TabTitleFactory;

import java.io.File;
import java.util.ArrayList;

public class ChoosePictureActivity extends AppCompatActivity implements f.a.a.b_2, View.OnClickListener, CardSelectionListener {
    public TabLayout tabLayout;
    public String color;
    public Typeface regularFont;
    public int[] colorArr;
    public GradientDrawable.Orientation orientation;
    public ViewPager viewPager;
    public String profile;
    public String backgroundName;
    public Typeface boldFont;
    public PictureTabAdapter pagerAdapter;
    public int progRadius;
    public String typeGradient;
    public boolean updateSticker;

    /**
     * Holds three pages. The fragments list lets getFragmentAt return the instance that
     * c(position) most recently created for a page.
     */
    public class PictureTabAdapter extends j_2 {
        public ArrayList<Fragment> fragments;

        /**
         * All three slots start out holding the same plain Fragment, so getFragmentAt returns that
         * placeholder, never null, until c has run for that position.
         */
        public PictureTabAdapter(g_2 fm) {
            super(fm);
            this.fragments = new ArrayList<>();
            Fragment f = new Fragment();
            for (int i = 0; i < 3; i++) {
                this.fragments.add(f);
            }
        }

        /**
         * Returns 3, matching the three slots and the three branches in c.
         */
        @Override
        public int a() {
            return 3;
        }

        /**
         * Builds a new fragment for positions 0 to 2 and records it in its slot. Any other
         * position leaves fragment null and makes set throw, because the list has exactly three
         * slots.
         */
        @Override
        public Fragment c(int position) {
            Fragment fragment = null;
            if (position == 0) {
                fragment = new BackgroundFragment();
            } else if (position == 1) {
                fragment = new TextureFragment();
            } else if (position == 2) {
                fragment = new JsonFragment();
            }
            this.fragments.set(position, fragment);
            return fragment;
        }

        public Fragment getFragmentAt(int pos) {
            return this.fragments.get(pos);
        }

        /**
         * Titles are styled with regularFont, so onCreate has to load the fonts before setupPager
         * attaches this adapter. Positions outside 0 to 2 get an empty title.
         */
        @Override
        public CharSequence a(int position) {
            if (position == 0) {
                return TabTitleFactory.createTitle(ChoosePictureActivity.this, ChoosePictureActivity.this.regularFont, R.string.txt_backgrounds);
            }
            if (position == 1) {
                return TabTitleFactory.createTitle(ChoosePictureActivity.this, ChoosePictureActivity.this.regularFont, R.string.txt_texture);
            }
            if (position == 2) {
                return TabTitleFactory.createTitle(ChoosePictureActivity.this, ChoosePictureActivity.this.regularFont, R.string.txt_json);
            }
            return "";
        }
    }

    public ChoosePictureActivity() {
        this.colorArr = null;
        this.color = "";
        this.progRadius = 0;
        this.typeGradient = "";
        this.updateSticker = false;
    }

    public static Typeface getRegularFont(ChoosePictureActivity activity) {
        return activity.regularFont;
    }

    @Override
    public void b(f.a.a.a_2 tabItem) {
    }

    @Override
    public void c(f.a.a.a_2 tabItem) {
    }

    /**
     * Moves the pager to the item's page index with a smooth scroll. The null check matters after
     * onDestroy, which clears viewPager.
     */
    @Override
    public void a(f.a.a.a_2 tabItem) {
        if (this.viewPager != null) {
            this.viewPager.setCurrentItem(tabItem.m(), true);
        }
    }

    /**
     * Stores every value for finishWithRatio. fontName must not be null. "showVideo" calls
     * prepareVideo, shows a cancelable dialog and keeps the activity open; any other value
     * finishes with ratio "1:1".
     */
    @Override
    public void onItemSelected(String backgroundName, String profile, String color, GradientDrawable.Orientation orientation, int[] colorArr, String typeGradient, int progRadius, String border_color, String fontName, boolean updateSticker) {
        this.backgroundName = backgroundName;
        this.profile = profile;
        this.color = color;
        this.updateSticker = updateSticker;
        this.colorArr = colorArr;
        this.orientation = orientation;
        this.typeGradient = typeGradient;
        this.progRadius = progRadius;
        if (fontName.equals("showVideo")) {
            prepareVideo();
            final Dialog networkDialog = new Dialog(this);
            networkDialog.requestWindowFeature(1);
            networkDialog.setCancelable(true);
            networkDialog.setContentView(R.layout.internet_check_dialog);
            ((TextView) networkDialog.findViewById(R.id.text_header)).setTypeface(this.boldFont);
            ((TextView) networkDialog.findViewById(R.id.textFree)).setTypeface(this.regularFont);
            ((ImageView) networkDialog.findViewById(R.id.img_no)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    networkDialog.dismiss();
                }
            });
            networkDialog.show();
            return;
        }
        finishWithRatio("1:1");
    }

    public final void prepareVideo() {
    }

    /**
     * Key names, including "orintation" and "prog_radious", must match what the receiving activity
     * reads; a null colorArr or orientation is stored as null.
     */
    public final void finishWithRatio(String ratio) {
        Bundle b = new Bundle();
        b.putString("ratio", ratio);
        b.putString("backgroundName", this.backgroundName);
        b.putString("profile", this.profile);
        b.putString("color", this.color);
        b.putString("typeGradient", this.typeGradient);
        b.putIntArray("colorArr", this.colorArr);
        b.putSerializable("orintation", this.orientation);
        b.putInt("prog_radious", this.progRadius);
        b.putBoolean("updateSticker", this.updateSticker);
        Intent intent = new Intent();
        intent.putExtras(b);
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_picture);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(67108864);
            window.setStatusBarColor(getResources().getColor(R.color.topbar));
            decorView.setSystemUiVisibility(8192);
        }

        // Fonts have to be loaded before setupPager, because the adapter's tab titles use
        // regularFont.
        this.regularFont = AppUtils.getRegularTypeface(this);
        this.boldFont = AppUtils.getBoldTypeface(this);
        this.tabLayout = (TabLayout) findViewById(R.id.tabHost);
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        // The tabs are linked to the pager before the adapter is set. The four tabs that follow
        // are added by hand with their own text resources.
        this.tabLayout.setupWithViewPager(this.viewPager);
        TabLayout.g_2 tab = this.tabLayout.e();
        tab.c(R.string.txt_backgrounds);
        this.tabLayout.a(tab);
        tab = this.tabLayout.e();
        tab.c(R.string.txt_texture);
        this.tabLayout.a(tab);
        tab = this.tabLayout.e();
        tab.c(R.string.txt_json);
        this.tabLayout.a(tab);
        tab = this.tabLayout.e();
        tab.c(R.string.txt_image);
        this.tabLayout.a(tab);
        this.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#EDE611"));
        this.tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#000000"));
        this.tabLayout.setTabGravity(0);
        new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        ((TextView) findViewById(R.id.text_app)).setTypeface(this.boldFont);
        // Runs last, once tabLayout, viewPager and the fonts are assigned, because it uses all of
        // them.
        setupPager();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void setupPager() {
        // The adapter is created on every call; b() is called on it before it is attached to the
        // pager.
        this.pagerAdapter = new PictureTabAdapter(t());
        this.pagerAdapter.b();
        this.viewPager.setAdapter(this.pagerAdapter);
        Bundle ext = getIntent().getExtras();
        // A "tabposition" of 1 or 2 opens that page, and 0 or any other value opens page 0.
        // Without extras no page is chosen here and the pager keeps its default.
        if (ext != null) {
            if (ext.getInt("tabposition", 0) == 0) {
                this.viewPager.setCurrentItem(0, true);
            } else if (ext.getInt("tabposition", 0) == 1) {
                this.viewPager.setCurrentItem(1, true);
            } else if (ext.getInt("tabposition", 0) == 2) {
                this.viewPager.setCurrentItem(2, true);
            } else {
                this.viewPager.setCurrentItem(0, true);
            }
        }
        // Pager swipes update the selected tab through this listener, and the tab listener below
        // moves the pager when a tab is picked, so the two stay in step both ways.
        this.viewPager.a(new TabLayout.h_2(this.tabLayout));
        this.tabLayout.setOnTabSelectedListener(new TabLayout.d_2() {
            @Override
            public void c(TabLayout.g_2 tab) {
                ChoosePictureActivity.this.viewPager.setCurrentItem(tab.c());
            }

            @Override
            public void a(TabLayout.g_2 tab) {
            }

            @Override
            public void b(TabLayout.g_2 tab) {
            }
        });
    }

    /**
     * Forwarding needs a live pager with children and a stored fragment at the current index;
     * before c has run, that is the placeholder Fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the fragment on the current page
        if (!(this.viewPager == null || this.viewPager.getChildCount() == 0 || this.pagerAdapter.getFragmentAt(this.viewPager.getCurrentItem()) == null)) {
            this.pagerAdapter.getFragmentAt(this.viewPager.getCurrentItem()).a(requestCode, resultCode, data);
        }
        if (resultCode == -1) {
            // Only requestCode 4 leads anywhere. Because 4 already passes this check, a result for
            // code 4 finishes with profile "no" even when data is null, and every other code is
            // ignored here.
            if (data != null || requestCode == 9062 || requestCode == 4) {
                if (requestCode == 4) {
                    Bundle b = new Bundle();
                    b.putString("profile", "no");
                    Intent intent = new Intent();
                    intent.putExtras(b);
                    setResult(-1, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; every other view id is ignored.
        if (v.getId() != R.id.img_back) {
            return;
        }
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling these fields makes the a(tabItem) guard and other null checks skip pager work
        // once the activity is destroyed.
        try {
            this.tabLayout = null;
            this.viewPager = null;
            this.regularFont = null;
            this.boldFont = null;
            this.pagerAdapter = null;
            AppUtils.releaseMemory();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
