/*
 * Shows one game picked from a schedule list: it reads the title, game text, date, time and site
 * from the starting intent, sets up the toolbar with an up button, loads a banner ad and puts the
 * game text on the page. A share button sends the title as the subject and the game text as a
 * plain-text body through a chooser.
 */
package com.garvitor.nflschedule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@SuppressWarnings("ALL")
public class EntryDetail extends BaseActivity {
    String entry;
    String fullentry;
    String ttitle;
    String thedate;
    String thetime;
    String thesite;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.d("NFLd ED", "loading TD");
        Intent intent = getIntent();

        // Each extra is optional; a missing one leaves its field null, so the toolbar title or the
        // page text can end up null.
        if (intent.hasExtra("ttitle")) {
            ttitle = intent.getStringExtra("ttitle");
        }
        if (intent.hasExtra("thisentry")) {
            entry = intent.getStringExtra("thisentry");
        }
        if (intent.hasExtra("thisdate")) {
            thedate = intent.getStringExtra("thisdate");
        }
        if (intent.hasExtra("thistime")) {
            thetime = intent.getStringExtra("thistime");
        }
        if (intent.hasExtra("thissite")) {
            thesite = intent.getStringExtra("thissite");
        }
        setContentView(R.layout.entry_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar has to be set as the support action bar before getSupportActionBar can turn
        // on the up and home display.
        setSupportActionBar(toolbar);
        toolbar.setTitle(ttitle);
        toolbar.setVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setSupportActionBar(toolbar);

        //Banner

        Log.d("NFLd", "loading single game entry");

        mAdView = findViewById(R.id.adView);
        // A default request with no extra settings is built and loaded into the banner.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        fullentry = ttitle + " - " + entry;
        TextView page = findViewById(R.id.pagetext);
        // Only the game text goes on the page, since the title is already shown in the toolbar.
        page.setText(entry);


        Log.d("NFLd results", "setting up AB " + thedate);

        Log.d("NFLd results", "done with AB");
        Button sharebutton = findViewById(R.id.sharebutton);
        // The listener reads the fields when it runs, so the share uses the title and game text
        // that onCreate loaded from the intent.
        sharebutton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Intent sendIntent = new Intent();

                sendIntent.setAction(android.content.Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ttitle);
                // The body is the game text, a blank line and a fixed app suffix; the chooser lets
                // the user pick which app receives it.
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, entry + " \n\n(sent via the NFL Fotball Schedule app)");

                startActivity(Intent.createChooser(sendIntent, "Game Sharing Options:"));
            }
        });

    }


}
