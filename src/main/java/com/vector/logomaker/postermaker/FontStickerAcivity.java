/*
 * Edits a single text sticker: it restores position, text, font, colors, gravity and background
 * from the launching intent, lets the user retype the text, and returns the updated values as the
 * activity result. onCreate binds the views through initViews, then posts loadStateFromIntent so
 * it runs after layout, because the tiled background is sized from editText. collectState writes
 * the fields back into the same bundle the intent supplied, so keys it does not set travel back
 * unchanged. Confirming with empty or blank text is refused with a toast.
 */
package com.vector.logomaker.postermaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class FontStickerAcivity extends Activity implements View.OnClickListener {

    public Bundle extras;
    public float posX, posY;

    public InputMethodManager inputMethodManager;
    public AutoFitEditText editText;
    public ImageView backTextImage;
    public ImageView backImage;
    public ImageView noImage;
    public Typeface typeface;
    /**
     * 0 means no background color; loadStateFromIntent applies only a nonzero value.
     */
    public int bgColor = 0;
    /**
     * "0" means no tiled background; any other value is treated as a drawable resource name.
     */
    public String bgDrawable = "0";

    public int shadowColor = Color.parseColor("#7641b6");
    public String fontName = "";
    public int textColor = Color.parseColor("#4149b6");
    public String text = "";
    public String gravity = "C";
    public TextView hintText;




    public boolean keyboardHidden =true;
    /**
     * Fills a width-by-height ARGB bitmap by repeating the decoded drawable in both directions.
     * For example, a 50x50 tile over a 300x120 area gives 6 columns and 2.4 rows of copies,
     * clipped at the edges. Width and height must be positive, or Bitmap.createBitmap throws.
     */
    public final Bitmap createTiledBitmap(Context fetch, final int drawableID, final int width, final int height) {

        final Rect rect = new Rect(0, 0, width, height);
        final Paint paint = new Paint();

        final Shader shader =
                new BitmapShader(
                        BitmapFactory.decodeResource(fetch.getResources(), drawableID, new BitmapFactory.Options()),
                        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(shader);

        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        canvas.drawRect(rect, paint);

        return bitmap;
    }
    /**
     * Reuses the bundle taken from the intent when there is one, so keys such as "tAlpha" that are
     * not rewritten here pass back unchanged. The text loses its leading and trailing whitespace,
     * and each line break becomes a space, so two typed lines come back as one.
     */
    public final Bundle collectState() {
        if (extras == null)
            extras = new Bundle();
        this.text = editText.getText().toString().trim().replace("\n", " ");

        extras.putFloat("X", posX);
        extras.putFloat("Y", posY);
        extras.putString("text", this.text);
        extras.putString("fontName", this.fontName);
        extras.putInt("tColor", this.textColor);
        extras.putInt("shadowColor", this.shadowColor);
        extras.putString("bgDrawable", this.bgDrawable);
        extras.putInt("bgColor", this.bgColor);
        extras.putString("gravity", this.gravity);

        return extras;
    }

    // Treats a large gap below the visible window frame as an open soft keyboard.
    public final boolean isKeyboardVisible(final View layout) {
        Rect r = new Rect();
        layout.getWindowVisibleDisplayFrame(r);
        // The root view's bottom minus the visible frame's bottom is the height hidden by the
        // keyboard. The threshold is 128 dp in pixels: at density 2.0 it is 256 px, so a 600 px
        // gap counts as visible and a 100 px gap does not.
        int heightDiff = layout.getBottom() - r.bottom;
        return heightDiff > 128 * layout.getResources().getDisplayMetrics().density;
    }


    public final void initViews() {
        editText = (AutoFitEditText) findViewById(R.id.autoFitEditText);
        backTextImage = (ImageView) findViewById(R.id.img_back_text);
        this.backImage = (ImageView) findViewById(R.id.img_back);
        this.noImage = (ImageView) findViewById(R.id.img_no);
        hintText = (TextView) findViewById(R.id.text_hint);

        // Runs on every layout pass of the tree, which is when the keyboard opening or closing
        // changes the visible frame. It sets keyboardHidden to false once the keyboard is
        // detected.
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isKeyboardVisible(editText.getRootView())) {
                    // key board is shown.
                    keyboardHidden = false;
                } else {
                    // key board is hidden

                    if (!keyboardHidden) {

                    }
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the hint only while the field is empty, so clearing all the text brings it
                // back and typing one character hides it.
                if (charSequence.length() == 0) {
                    hintText.setVisibility(View.VISIBLE);
                } else {
                    hintText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        backImage.setOnClickListener(this);
        noImage.setOnClickListener(this);

        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);


    }


    /**
     * Returns early when the activity was started without extras, leaving the field defaults in
     * place. A missing "gravity" key yields an empty string here rather than the field default
     * "C".
     */
    public final void loadStateFromIntent() {
        extras = getIntent().getExtras();
        if (extras == null)
            return;

        posX = extras.getFloat("X", 0);
        posY = extras.getFloat("Y", 0);
        text = extras.getString("text", "");
        fontName = extras.getString("fontName", "");
        textColor = extras.getInt("tColor", Color.parseColor("#4149b6"));
        extras.getInt("tAlpha", 100);
        shadowColor = extras.getInt("shadowColor", Color.parseColor("#7641b6"));
        extras.getInt("shadowProg", 5);
        bgDrawable = extras.getString("bgDrawable", "0");
        bgColor = extras.getInt("bgColor", 0);
        extras.getInt("bgAlpha", 255);
        gravity = extras.getString("gravity", "");

        editText.setText(text);
        editText.applyGravity(gravity);

        // The drawable is looked up by name at runtime. The bitmap takes editText's size, which is
        // why this method runs from the Runnable posted in onCreate.
        if (!this.bgDrawable.equals("0")) {
            backTextImage.setImageBitmap(createTiledBitmap(this, getResources().getIdentifier(this.bgDrawable, "drawable", getPackageName()), editText.getWidth(), editText.getHeight()));
            backTextImage.setVisibility(View.VISIBLE);
            backTextImage.postInvalidate();
            backTextImage.requestLayout();
        }
        // A color and a tiled drawable can both apply: the color becomes the view's background and
        // the tiled bitmap is drawn on top of it.
        if (this.bgColor != 0) {
            backTextImage.setBackgroundColor(this.bgColor);
            backTextImage.setVisibility(View.VISIBLE);
        }

        // If fontName names no asset, the exception is dropped and editText keeps the typeface it
        // already had.
        try {
            Typeface tfs = Typeface.createFromAsset(getAssets(), fontName);
            editText.setTypeface(tfs);
        } catch (Exception e) {
        }

    }
    @Override
    public void onBackPressed() {
        finish();


    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(),0);
            finish();



        } else if (id == R.id.img_no) {
            // Blank input, such as spaces only, is refused with a toast and the activity stays
            // open.
            if (editText.getText().toString().trim().length() > 0) {
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(),0);
                Intent intent = new Intent();
                intent.putExtras(collectState());
                // -1 equals Activity.RESULT_OK; the caller receives the bundle from collectState
                // as the result extras.
                setResult(-1, intent);
                finish();

            }else {
                Toast.makeText(this, getResources().getString(R.string.textlib_warn_text), Toast.LENGTH_SHORT).show();
            }

        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //status bar chnage color when activity created

            Window window = this.getWindow();
            View view = getWindow().getDecorView();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.topbar));
            // alter style for background activity
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        typeface = Typeface.createFromAsset(getAssets(),
                "akifont10.ttf");

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);


        initViews();
        // Deferred so that the call happens after editText has been measured; with a zero width or
        // height, createTiledBitmap would throw.
        backTextImage.post(new Runnable() {
            public void run() {
                loadStateFromIntent();
            }
        });



        TextView headerText = (TextView) findViewById(R.id.headertext);


        headerText.setTypeface(typeface);
    }


}
