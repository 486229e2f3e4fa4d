/*
 * Shows the front and back card bitmaps held in AppState. When the save button is tapped, it
 * writes each non-null card as a JPEG into the Bussnescard folder on external storage, registers
 * the file with MediaStore and reports the outcome in a toast. The two save tasks each snapshot
 * one layout, and both pass through the static AppState.savedBitmap slot, recycling whatever it
 * held first. onCreate shows a rating dialog until the "orientation" preference becomes true, and
 * the rating callback sets it for a rating of 4 or 5. The home button returns to MainActivity and
 * finishes, and onDestroy clears both card bitmaps from AppState.
 */
package com.vector.logomaker.postermaker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.poster.editor.core.helper.ShareHelper;
import app.poster.editor.core.state.AppState;
import app.poster.editor.core.util.TabTitleFactory;
import d.i.b.a.a.g_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Random;

public class GallarySaveActivity extends AppCompatActivity implements d.l.a.h.b_2 {
    public ImageView becometomain, retrive_img1, retrive_img2, imagesave;
    public LinearLayout linearLayout1, linearLayout2;
    public SharedPreferences prefs;
    public g_2 interstitialAd;

    /**
     * Called from onCreate only while the "orientation" preference is false; the activity itself
     * is passed to the dialog.
     */
    public void showRatingDialog(){
        final d.l.a.a_2.a_3 dialog = new d.l.a.a_2.a_3();
        dialog.c("Submit");
        dialog.b("Cancel");
        dialog.a(Arrays.asList("Very Bad", "Not good", "Quite ok", "Very Good", "Excellent !!!"));
        dialog.a(4);
        dialog.d("Rate this application");
        dialog.a("Please select some stars and give your feedback");
        dialog.b(R.color.colorPrimary);
        dialog.c(R.color.highlighted_text_material_light);
        dialog.a(false);
        dialog.a(GallarySaveActivity.this).a();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallary_save);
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

        //inter
        loadInterstitialAd();
        //end inter

        retrive_img1 = (ImageView) findViewById(R.id.retrive_img);
        retrive_img2 = (ImageView) findViewById(R.id.retrive_img1);
        imagesave = (ImageView) findViewById(R.id.imagesave);
        linearLayout1 = (LinearLayout) findViewById(R.id.linear_1);
        linearLayout2 = (LinearLayout) findViewById(R.id.linear_2);
        becometomain = (ImageView) findViewById(R.id.Home_return);


        // The bitmaps are read from static AppState fields, and either may be null. A null card
        // leaves its view empty, and no save task runs for it.
        retrive_img1.setImageBitmap(AppState.frontCardBitmap);
        retrive_img2.setImageBitmap(AppState.backCardBitmap);


        //Front && Back Card Save

        imagesave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each non-null card gets its own task, so both can run at the same time, each
                // with its own progress dialog and toast.
                if (AppState.frontCardBitmap != null) {
                    new SaveFrontCardTask().execute();
                }
                if (AppState.backCardBitmap != null) {
                    new SaveBackCardTask().execute();
                }

            }
        });
        // Preferences file that holds the "orientation" flag; once set, the flag stops the rating
        // dialog.
        prefs = getSharedPreferences("fghjfghh", MODE_PRIVATE);


        if (!prefs.getBoolean("orientation", false)) {
            showRatingDialog();
        }

        becometomain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GallarySaveActivity.this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MainActivity
                // in the task instead of stacking a new one over them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Any exception from interstitialAd or ShareHelper is swallowed, so finish() below
                // always runs. ShareHelper is shown only when isReady() is true; otherwise a new
                // instance is asked to load.
                try {
                    if (interstitialAd.b()) {
                        interstitialAd.c();
                    } else {
                        if (ShareHelper.isReady()) {
                            ShareHelper.show(getApplicationContext());
                        } else {
                            new ShareHelper(getApplicationContext()).load();
                        }
                    }
                }catch(Exception e){}
                finish();


            }
        });

    }


    //save Front card
    public class SaveFrontCardTask extends AsyncTask<Void, Void, String> {
        /**
         * Created and shown in onPreExecute on the main thread, then dismissed in onPostExecute.
         */
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(GallarySaveActivity.this);
            this.progressDialog.setMessage("Saving ...");
            this.progressDialog.show();
        }

        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(Void... voids) {
            Log.e("rel_main", "rel_main");
            String root = Environment.getExternalStorageDirectory()
                    .toString();
            File myDir = new File(root + "/Bussnescard");
            myDir.mkdirs();
            // The name comes from a number in 0..9999. When a file with that name exists, a
            // numbered suffix is added so the earlier file is kept.
            String fname = "Image-" + new Random().nextInt(10000) + ".jpg";
            File target = new File(myDir, fname);
            for (int n = 1; target.exists(); n++)
                target = new File(myDir, fname.replace(".jpg", "-" + n + ".jpg"));
            final File file = target;
            try {

                // Recycles the previous snapshot before the shared static slot is reused.
                if (AppState.savedBitmap != null) {
                    AppState.savedBitmap.recycle();
                    AppState.savedBitmap = null;

                }
                // The drawing cache must be enabled and built before getDrawingCache returns the
                // layout's pixels. The pixels are copied before the cache is disabled after the
                // write.
                linearLayout1.setDrawingCacheEnabled(true);
                linearLayout1.refreshDrawableState();
                linearLayout1.buildDrawingCache();

                AppState.savedBitmap = Bitmap
                        .createBitmap(linearLayout1.getWidth(),
                                linearLayout1.getHeight(), Bitmap.Config.RGB_565);

                AppState.savedBitmap = Bitmap.createBitmap(linearLayout1
                        .getDrawingCache());
                AppState.savedBitmap = TabTitleFactory.processBitmap(AppState.savedBitmap);
                FileOutputStream out = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting.
                AppState.savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                linearLayout1.setDrawingCacheEnabled(false);
                addToMediaStore(file);

            } catch (Exception e) {
                e.printStackTrace();
                // A failure anywhere from the capture to the file write makes the task return
                // "failed", which onPostExecute turns into the failure toast.
                return "failed";
            }

            // A failure of this broadcast is ignored. The file is already written at this point,
            // so the task still returns null, which means success.
            try {
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://"
                                + Environment.getExternalStorageDirectory()
                                + "/Bussnescard")));
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // The message depends on the result, because doInBackground catches every exception
            // and returns a non-null value when the write fails.
            Toast.makeText(getApplicationContext(), s == null
                    ? "Your front card Image is stored in Bussnescard Folder"
                    : "Your front card Image could not be saved", Toast.LENGTH_LONG)
                    .show();
            try {
                // dismiss throws IllegalArgumentException when the dialog's window is no longer
                // attached, for instance if the activity went away during the save; that case is
                // ignored.
                this.progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
            }
        }
    }


    //save back card
    public class SaveBackCardTask extends AsyncTask<Void, Void, String> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(GallarySaveActivity.this);
            this.progressDialog.setMessage("Saving ...");
            this.progressDialog.show();
        }

        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(Void... voids) {
            Log.e("rel_main", "rel_main");
            String root = Environment.getExternalStorageDirectory()
                    .toString();
            File myDir = new File(root + "/Bussnescard");
            myDir.mkdirs();
            // Uses the same naming as the front task: if Image-42.jpg exists, Image-42-1.jpg is
            // tried, then Image-42-2.jpg, until a free name is found.
            String fname = "Image-" + new Random().nextInt(10000) + ".jpg";
            File target = new File(myDir, fname);
            for (int n = 1; target.exists(); n++)
                target = new File(myDir, fname.replace(".jpg", "-" + n + ".jpg"));
            final File file = target;
            try {

                if (AppState.savedBitmap != null) {
                    AppState.savedBitmap.recycle();
                    AppState.savedBitmap = null;

                }
                // Snapshots linearLayout2 the same way the front task snapshots linearLayout1.
                linearLayout2.setDrawingCacheEnabled(true);
                linearLayout2.refreshDrawableState();
                linearLayout2.buildDrawingCache();

                AppState.savedBitmap = Bitmap
                        .createBitmap(linearLayout2.getWidth(),
                                linearLayout2.getHeight(), Bitmap.Config.RGB_565);

                AppState.savedBitmap = Bitmap.createBitmap(linearLayout2
                        .getDrawingCache());
                AppState.savedBitmap = TabTitleFactory.processBitmap(AppState.savedBitmap);
                FileOutputStream out = new FileOutputStream(file);
                AppState.savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                linearLayout2.setDrawingCacheEnabled(false);
                addToMediaStore(file);

            } catch (Exception e) {
                e.printStackTrace();
                return "failed";
            }
            try {
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://"
                                + Environment.getExternalStorageDirectory()
                                + "/Bussnescard")));
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null result means the file was written; "failed" selects the second message.
            Toast.makeText(getApplicationContext(), s == null
                    ? "Your Back Card Image is stored in Bussnescard Folder"
                    : "Your Back Card Image could not be saved", Toast.LENGTH_LONG)
                    .show();
            try {
                this.progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
            }
        }
    }

    /**
     * Adds a row with the file's absolute path and the type image/jpeg so that gallery apps can
     * list the image. Any exception is ignored, so the save is still reported as successful.
     */
    public final void addToMediaStore(File file) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } catch (Exception e) {
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the static references to both card bitmaps when this screen is destroyed, so a
        // later visit starts without them.
        AppState.backCardBitmap = null;
        AppState.frontCardBitmap = null;
    }


    /**
     * Creates interstitialAd with this activity and passes it the intertial_id string resource and
     * a request built through d_2.a_2. It then attaches a listener whose five callbacks are all
     * empty. It is called at the start of onCreate, before the home button can use the object.
     */
    public void loadInterstitialAd() {
        interstitialAd = new g_2(this);
        interstitialAd.a(getResources().getString(R.string.intertial_id));
        d.i.b.a.a.d_2 adRequest = new d.i.b.a.a.d_2.a_2().a();
        interstitialAd.a(adRequest);
        interstitialAd.a(new d.i.b.a.a.b_2() {
            @Override
            public void a() {
            }

            @Override
            public void a(int i) {
            }

            @Override
            public void c() {
            }

            @Override
            public void d() {
            }

            @Override
            public void e() {
            }
        });

    }
    @Override
    public void a(int rate, String title) {
        // Ratings of 4 or 5 open this app's store page, trying the market scheme first and falling
        // back to a web page when no app handles it. They then set "orientation" to true, so
        // onCreate stops showing the rating dialog. Any other rating shows a toast and opens
        // FeedbackActivity without setting the flag, so the dialog returns on the next visit.
        if (rate == 5 || rate == 4) {
            try {
                String packageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));

            } catch (ActivityNotFoundException e) {
                String packageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("orientation", true);
            // commit writes synchronously, so the flag is stored before this method returns.
            editor.commit();

        } else {
            Toast.makeText(this, "improve our application give feedback", Toast.LENGTH_SHORT).show();
            Intent a = new Intent(this, FeedbackActivity.class);
            startActivity(a);

        }

    }

    @Override
    public void r() {

    }

    @Override
    public void o() {

    }

    public void onClick(View view) {
        // Handles only the img_back id, by delegating to onBackPressed.
        int id = view.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        }
    }
}
