/*
 * Shows the poster templates from AppUtils.posterImages in a two-column grid and returns the
 * chosen template's name to the calling activity. A tap at a position reads AppUtils.posterNames
 * at the same index, so the two arrays must keep the same order and length. The name goes back in
 * the "post" extra with RESULT_OK, while the back button finishes without setting a result.
 */
package com.vector.logomaker.postermaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.adapter.PosterAdapter;
import com.vector.logomaker.postermaker.adapter.RecyclerItemClickListener;
import com.vector.logomaker.postermaker.utils.AppUtils;

public class PosterChoiceActivtiy extends AppCompatActivity {
    public PosterAdapter posterAdapter;
    public RecyclerView recyclerView;
    public ImageView backButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_choice_activtiy);
        recyclerView = findViewById(R.id.recycle_example);
        backButton = findViewById(R.id.img_back);
        posterAdapter = new PosterAdapter(this, AppUtils.posterImages);
        GridLayoutManager lLayout = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(lLayout);
        recyclerView.setAdapter(posterAdapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(PosterChoiceActivtiy.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                // Position is the adapter index, so it picks the name that pairs with the tapped
                // image.
                String posternmae = AppUtils.posterNames[position];
                Intent resultintent=new Intent();
                resultintent.putExtra("post",posternmae);
                // The caller reads the chosen name from the "post" extra of this result.
                setResult(Activity.RESULT_OK,resultintent);
                finish();

            }
        }));
    }
}
