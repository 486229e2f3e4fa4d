/*
 * Shows business card templates in a vertical list, loads them five at a time from a JSON feed and
 * returns the chosen design to the calling activity. onCreate builds the list around the shared
 * cards list, then starts a CardLoadTask that fetches the feed in the background and appends the
 * next five entries on the main thread. The scroll callback registered in onCreate starts further
 * loads after a two second delay until hasMore becomes true. A selection arrives through
 * onItemSelected, which either shows a dialog or packs the stored values into a result Intent
 * through finishWithRatio.
 */
package com.vector.logomaker.postermaker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.design.poster.core.common.CardAdapter;
import app.design.poster.core.common.NetworkHelper;
import app.design.poster.core.listener.CardSelectionListener;
import app.design.poster.core.model.CardModel;
import app.design.poster.core.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardChoosenActivity extends AppCompatActivity implements CardSelectionListener {
    public Typeface boldFont, regularFont;
    public GradientDrawable.Orientation orientation;
    public String color;
    public boolean updateSticker;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CardAdapter adapter;
    public ImageView backImage;
    public CardSelectionListener selectionListener;
    public String typeGradient = "";
    public int[] colorArr = null;
    public int progRadius = 0;
    public String backgroundName;
    public String profile;
    /**
     * Every CardLoadTask fetches this feed, which must be a JSON object whose "Card" array holds
     * entries with "demo", "front" and "back" strings.
     */
    public String jsonUrl = "https://content.example/bussinesscard/card.json";
    /**
     * Shared by the adapter, the load task and the scroll callback. Cards are only appended, in
     * onPostExecute; the scroll callback adds a null entry and removes it again straight away.
     */
    public ArrayList<CardModel> cards = new ArrayList<>();
    // Set once the feed has no further cards to load
    public Boolean hasMore = false;

    public CardChoosenActivity() {
        this.color = "";
        this.updateSticker = false;
    }

    /**
     * Static accessors that the inner task and the scroll callback use to reach hasMore;
     * setHasMore returns the value it stored.
     */
    public static Boolean getHasMore(CardChoosenActivity activity) {
        return activity.hasMore;
    }

    public static Boolean setHasMore(CardChoosenActivity activity, Boolean value) {
        return activity.hasMore = value;
    }

    /**
     * While the list holds fewer than six cards, which covers the first page of five, a new
     * adapter is built over the same list and attached. Larger lists keep the existing adapter and
     * only call d() on it.
     */
    public void refreshCards() {
        if (this.cards.size() < 6) {
            this.adapter = new CardAdapter(getApplicationContext(), this.selectionListener, this.cards);
            this.recyclerView.setAdapter(this.adapter);
            return;
        }
        this.adapter.d();
    }

    /**
     * Each execute call fetches the feed once. doInBackground does the network read off the main
     * thread, and onPostExecute, which runs on the main thread, is the only place cards are added.
     */
    public class CardLoadTask extends AsyncTask<String, Void, String> {
        public CardLoadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            CardChoosenActivity.this.cards.size();
        }

        @Override
        public String doInBackground(String... strings) {
            // strings[0] must be the feed URL; the fetched text, or null, is passed on to
            // onPostExecute.
            return NetworkHelper.fetchJson(strings[0]);
        }

        @Override
        public void onPostExecute(String resJson) {
            super.onPostExecute(resJson);
            CardChoosenActivity.this.cards.size();
            // A null or empty response shows a toast and leaves cards and hasMore unchanged, so a
            // later scroll can try again.
            if (resJson == null || resJson.length() == 0) {
                Toast.makeText(CardChoosenActivity.this.getApplicationContext(), "Something Went Wrong! Please check your internet and reload", Toast.LENGTH_LONG).show();
                return;
            }
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONObject(resJson).getJSONArray("Card");
                // hasMore is set once this page reaches the end of the array. With 12 entries and
                // 5 cards already loaded, 12 <= 10 is false, so indices 5 to 9 are loaded. On the
                // next call 12 <= 15 is true, so hasMore becomes true.
                if (jsonArray.length() <= CardChoosenActivity.this.cards.size() + 5) {
                    CardChoosenActivity.setHasMore(CardChoosenActivity.this, Boolean.valueOf(true));
                }
                // Appends the next page of five cards
                int start = CardChoosenActivity.this.cards.size();
                // When fewer than five entries remain, getJSONObject throws JSONException at the
                // first missing index. The catch below then sets hasMore, and the cards added
                // before that index are kept. In the 12-entry example, indices 10 and 11 are added
                // and index 12 throws.
                for (int i = start; i < start + 5; i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    CardModel cardModel = new CardModel();
                    cardModel.setDemo(obj.getString("demo"));
                    cardModel.setFront(obj.getString("front"));
                    cardModel.setBack(obj.getString("back"));
                    CardChoosenActivity.this.cards.add(cardModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CardChoosenActivity.setHasMore(CardChoosenActivity.this, Boolean.valueOf(true));
            }
            // onDestroy sets recyclerView to null, so a task that finishes after teardown updates
            // no views.
            if (CardChoosenActivity.this.recyclerView != null) {
                CardChoosenActivity.this.refreshCards();
            }
        }
    }

    /**
     * Copies the whole selection into fields so that finishWithRatio can read it later. fontName
     * must not be null. The value "showVideo" opens a cancelable dialog and leaves the activity
     * open; any other value finishes at once with ratio "1:1".
     */
    @Override
    public void onItemSelected(String backgroundName, String profile, String color, GradientDrawable.Orientation orintation, int[] colorArr, String typeGradient, int progRadius, String border_color, String fontName, boolean updateSticker) {
        this.backgroundName = backgroundName;
        this.profile = profile;
        this.color = color;
        this.updateSticker = updateSticker;
        this.colorArr = colorArr;
        this.typeGradient = typeGradient;
        this.progRadius = progRadius;
        this.orientation = orintation;
        if (fontName.equals("showVideo")) {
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

    /**
     * Keys are written exactly as spelled here, including "orintation" and "prog_radious", so the
     * receiving activity has to read the same strings.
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
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_choosen);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(67108864);
            window.setStatusBarColor(getResources().getColor(R.color.topbar));
            decorView.setSystemUiVisibility(8192);
        }
        // Lifts StrictMode thread-policy checks for the main thread, so disk or network calls made
        // there are not flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        this.boldFont = AppUtils.getBoldTypeface(this);
        this.regularFont = AppUtils.getRegularTypeface(this);
        // Must be set before the adapter below is built, because the adapter is handed this
        // listener.
        this.selectionListener = this;
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        this.layoutManager = new LinearLayoutManager(getApplicationContext());
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new CardAdapter(getApplicationContext(), this.selectionListener, this.cards);
        this.recyclerView.setAdapter(this.adapter);
        this.backImage = (ImageView) findViewById(R.id.img_back);
        this.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardChoosenActivity.this.onBackPressed();
            }
        });
        // Each time this callback fires, a null entry is appended, passed to adapter.d by index
        // and removed again, and then adapter.e is called with the new size. If hasMore is already
        // true it calls adapter.e() and stops; otherwise it loads the next page.
        this.recyclerView.a(new d.g.a.a_2(this.layoutManager) {
            @Override
            public void a(int page, int totalItemsCount) {
                CardChoosenActivity.this.cards.add(null);
                CardChoosenActivity.this.adapter.d(CardChoosenActivity.this.cards.size() - 1);
                CardChoosenActivity.this.cards.remove(CardChoosenActivity.this.cards.size() - 1);
                CardChoosenActivity.this.adapter.e(CardChoosenActivity.this.cards.size());
                if (CardChoosenActivity.getHasMore(CardChoosenActivity.this).booleanValue()) {
                    CardChoosenActivity.this.adapter.e();
                    return;
                }
                // The two second delay runs on a Handler created on the main thread. The task
                // reads cards.size() when it finishes, so it appends the page that follows
                // whatever is loaded by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new CardLoadTask().execute(new String[]{CardChoosenActivity.this.jsonUrl});
                    }
                }, 2000);
            }
        });
        // Only the first page is requested here; later pages come from the scroll callback.
        if (NetworkHelper.isNetworkAvailable(this)) {
            new CardLoadTask().execute(new String[]{this.jsonUrl});
        } else if (this.cards.size() == 0) {
            Toast.makeText(getApplicationContext(), "Please connect to internet to load Wallpapers ", Toast.LENGTH_LONG).show();
        } else {
            this.adapter = new CardAdapter(getApplicationContext(), this.selectionListener, this.cards);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The work on the new thread and the call after it both sit inside this try, and an
        // OutOfMemoryError or any Exception is printed rather than thrown, so
        // AppUtils.releaseMemory still runs.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        d.d.a.b_2.a(CardChoosenActivity.this).a();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            d.d.a.b_2.a(this).b();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        AppUtils.releaseMemory();
        // Clearing this reference is what makes a late onPostExecute skip refreshCards.
        this.recyclerView = null;
        AppUtils.releaseMemory();
    }
}
