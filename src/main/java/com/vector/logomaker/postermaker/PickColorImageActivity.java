/*
 * Lets the user pick a colour by touching a captured bitmap of the current editor and reports it
 * through a ColorPickListener held statically by that editor. AppState.type ("Bussiness", "logo"
 * or "poster") selects which editor's listener and bitmap are used. The intent supplies "way",
 * "visiPosition" and the starting "color"; the first two go back unchanged with the result so the
 * caller can route it. Touching or dragging samples the pixel under the finger and previews it in
 * a swatch; the finish button delivers that colour, while back delivers 0.
 */
package com.vector.logomaker.postermaker;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.vector.logomaker.postermaker.listener.ColorPickListener;
import com.vector.logomaker.postermaker.state.AppState;
import com.vector.logomaker.postermaker.utils.AppUtils;

public class PickColorImageActivity extends Activity{
    /**
     * Chosen from AppState.type in onCreate; both exit paths, finish and back, call it.
     */
    public ColorPickListener colorCallback;
    /**
     * Tag from the "way" extra, passed back unchanged to the listener.
     */
    public String way;
    public int visiPosition = 0, defaultSize;
    /**
     * Last sampled ARGB colour; starts at -1, then onCreate replaces it with the "color" extra, or
     * 0 if that extra is absent.
     */
    public int pickedColor = -1;
    public float touchX, touchY;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back reports colour 0 with the same way and position, so the caller gets a callback even
        // when the pick is cancelled.
        colorCallback.onColorPicked( 0, way, visiPosition);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.color_grid_dialog);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            android.view.View decor = this.getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.topbar));
            decor.setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Each type test is independent; the bitmap selection and pixel sampling below use the
        // same three tests, so listener and bitmap always come from the same editor.
        if (AppState.type.equals("Bussiness")) {
            colorCallback = BussinessCardMakerActivity.colorPickListener;
        }
        if (AppState.type.equals("logo")) {
            colorCallback = LogoPosterMakerActivity.colorPickListener;
        }
        if (AppState.type.equals("poster")) {
            colorCallback = PostermakerActivity.colorPickListener;
        }
        way = getIntent().getStringExtra("way");
        visiPosition = getIntent().getIntExtra("visiPosition", 0);
        pickedColor = getIntent().getIntExtra("color", 0);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        defaultSize = 55;
        int heightPixels = displayMetrics.heightPixels;
        final ImageView basebmp = (ImageView) findViewById(R.id.img_base);
        TextView headText = findViewById(R.id.txt_head);
        headText.setTypeface(AppUtils.loadTypeface(this));
        if (AppState.type.equals("Bussiness")) {
            basebmp.setImageBitmap(BussinessCardMakerActivity.screenshot);
        }
        if (AppState.type.equals("logo")) {
            basebmp.setImageBitmap(LogoPosterMakerActivity.capturedBitmap);
        }
        if (AppState.type.equals("poster")) {
            basebmp.setImageBitmap(PostermakerActivity.pickerBitmap);
        }
        ImageView finishPicker = (ImageView) findViewById(R.id.img_no);
        ImageView backPicker = (ImageView) findViewById(R.id.img_back);
        final ImageView setcolor = (ImageView) findViewById(R.id.img_setcolor);
        // Previews the starting colour before any touch.
        setcolor.setBackgroundColor(pickedColor);
        basebmp.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                // ACTION_DOWN and ACTION_MOVE both sample the touched pixel; the view coordinates
                // are cast to int and used as bitmap pixel indices directly, with no mapping
                // between view and bitmap space.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchX = event.getX();
                        touchY = event.getY();
                        try {
                            if (AppState.type.equals("Bussiness")) {
                                pickedColor = BussinessCardMakerActivity.screenshot.getPixel((int)touchX, (int)touchY);;
                            }
                            if (AppState.type.equals("logo")) {
                                pickedColor = LogoPosterMakerActivity.capturedBitmap.getPixel((int)touchX, (int)touchY);;
                            }
                            if (AppState.type.equals("poster")) {
                                pickedColor = PostermakerActivity.pickerBitmap.getPixel((int)touchX, (int)touchY);;
                            }
                            setcolor.setBackgroundColor(pickedColor);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            pickedColor = 0;
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchX = event.getX();
                        touchY = event.getY();

                        try {
                            if (AppState.type.equals("Bussiness")) {
                                pickedColor = BussinessCardMakerActivity.screenshot.getPixel((int)touchX, (int)touchY);;
                            }
                            if (AppState.type.equals("logo")) {
                                pickedColor = LogoPosterMakerActivity.capturedBitmap.getPixel((int)touchX, (int)touchY);;
                            }
                            if (AppState.type.equals("poster")) {
                                pickedColor = PostermakerActivity.pickerBitmap.getPixel((int)touchX, (int)touchY);;
                            }
                            setcolor.setBackgroundColor(pickedColor);
                        } catch (IllegalArgumentException e2) {
                            // Dragging past the edge keeps the last in-bounds colour, since
                            // pickedColor is not reset on this path.
                            e2.printStackTrace();
                        }

                        break;
                }
                // Consuming the event keeps the following MOVE events of the gesture coming to
                // this listener.
                return true;
            }
        });

        finishPicker.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Delivers the last sampled colour, or the intent's starting colour if nothing was
                // touched, then closes.
                colorCallback.onColorPicked(pickedColor, way, visiPosition);
                finish();
            }
        });
        backPicker.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Goes through onBackPressed so this button reports 0 the same way the system back
                // does.
                onBackPressed();            }
        });
    }}
