/*
 * Shows the images listed by ImageLister in a swipeable ViewPager, starting at
 * AppState.selectedPosition, and lets the user delete or share the image on the current page. One
 * ImageView is made per listed image, but bitmaps are decoded only for the selected page and its
 * direct neighbours, and loadAround keeps that window of at most three decoded bitmaps as paging
 * goes on. Files are found by index into ALblumActivity.imagePaths, so that array must match the
 * lister's count and order. The delete and share buttons are bound again on each paging callback
 * so they act on the latest position.
 */
package com.vector.logomaker.postermaker;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.vector.logomaker.postermaker.adapter.ImageLister;
import com.vector.logomaker.postermaker.adapter.ImagePagerAdapter;
import com.vector.logomaker.postermaker.state.AppState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends AppCompatActivity {
    public Context context;
    public ImageView backButton, shareButton;
    /**
     * One ImageView per listed image, in the same index order as ALblumActivity.imagePaths and the
     * adapter's pages.
     */
    public List<ImageView> imageViews;
    public ViewPager viewPager;
    public ImageView currentImageView;
    /**
     * File for the most recently reported page; the delete handler reads it when clicked, so it
     * reflects the last paging callback.
     */
    public File currentFile;
    public AdView adView;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Keeps decoded bitmaps only for position and its two neighbours; e.g. with position 4, views
     * 3, 4 and 5 are decoded if empty and every other view has its drawable cleared.
     */
    private void loadAround(int position) {
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView view = imageViews.get(i);
            if (Math.abs(i - position) <= 1) {
                // Skips decoding when the view already holds a drawable, so repeated calls while
                // scrolling within the same window do not read the file again.
                if (view.getDrawable() == null) {
                    view.setImageBitmap(BitmapFactory.decodeFile(ALblumActivity.imagePaths[i].toString(), new BitmapFactory.Options()));
                }
            } else {
                // Drops the reference to bitmaps outside the window; they are decoded again if the
                // user pages back.
                view.setImageDrawable(null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_show);
        // On API 21 and above, colours the status bar with the topbar colour and asks for dark
        // status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            android.view.View decor = this.getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.topbar));
            decor.setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        context = this;
        ImageLister lister = new ImageLister(this.context);
        imageViews = new ArrayList<>();

        // Builds one view per listed image up front; only indices within one of
        // AppState.selectedPosition are decoded here, matching the window loadAround keeps later,
        // e.g. selectedPosition 0 decodes indices 0 and 1.
        for (int i = 0; i < lister.getCount(); i++) {
            currentImageView = new ImageView(this);
            currentImageView.setScaleType(ImageView.ScaleType.CENTER);
            imageViews.add(currentImageView);
            if (Math.abs(i - AppState.selectedPosition) <= 1) {
                currentImageView.setImageBitmap(BitmapFactory.decodeFile(ALblumActivity.imagePaths[i].toString(), new BitmapFactory.Options()));
            }
            backButton = findViewById(R.id.cretionback);
            backButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    onBackPressed();
                }
            });
        }
        viewPager = findViewById(R.id.creationImage);
        viewPager.setAdapter(new ImagePagerAdapter(imageViews));
        // Opens the pager on the page the user chose before this activity started.
        viewPager.setCurrentItem(AppState.selectedPosition);
        viewPager.a(new ViewPager.i_2() {
            @Override
            public void a(int state) {
            }

            @Override
            public void a(final int position, float positionOffset, int positionOffsetPixels) {
                loadAround(position);
                currentFile = new File(ALblumActivity.imagePaths[position].toString());
                ImageView deleteImage = findViewById(R.id.delete_icon);
                deleteImage.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View deleteView) {
                        // If the file is gone or cannot be deleted, a toast is shown and the pager
                        // stays open.
                        if (currentFile.exists()) {
                            if (!currentFile.delete()) {
                                Toast.makeText(getApplicationContext(), "file not Deleted ", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // also remove the deleted file's entry from the media store
                            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{currentFile.getPath()});
                            // After a successful delete, opens ALblumActivity and closes this
                            // pager instead of keeping a page for the removed file.
                            Intent intent = new Intent(ImagePagerActivity.this, ALblumActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "file not Deleted ", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                shareButton = findViewById(R.id.share_icon);
                shareButton.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        String shareImageName = getResources().getString(R.string.app_name);
                        Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
                        shareintent.putExtra(Intent.EXTRA_SUBJECT, shareImageName);
                        // Uses the position captured when this listener was bound, so the shared
                        // file is the page reported by that callback.
                        Uri frpmfile = Uri.fromFile(new File(ALblumActivity.imagePaths[position].toString()));
                        shareintent.setType("image/jpg");
                        shareintent.putExtra(Intent.EXTRA_STREAM, frpmfile);
                        startActivity(Intent.createChooser(shareintent, "Share Image"));
                    }

                });
            }

            @Override
            public void b(int position) {
            }
        });
    }
}
