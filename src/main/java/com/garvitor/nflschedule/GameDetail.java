/*
 * Shows one game's detail screen: onCreate copies the title and text passed as Intent extras, sets
 * up the toolbar with an up button, requests a banner ad, puts the entry text on the page, and
 * wires a share button that sends that same text through the system chooser. Extras missing from
 * the Intent leave the matching fields null.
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

public class GameDetail extends BaseActivity {

    /**
     * Body text from the "thisentry" extra, shown on the page and used as the shared message.
     */
    String entry;
    String ttitle;
    String fullentry;
    String thedate, thetime, thesite;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("NFLd GD", "loading TD");
        Intent passedItem = getIntent();
        if (passedItem.hasExtra("ttitle")) ttitle = passedItem.getStringExtra("ttitle");
        if (passedItem.hasExtra("thisentry")) entry = passedItem.getStringExtra("thisentry");
        if (passedItem.hasExtra("thisdate")) thedate = passedItem.getStringExtra("thisdate");
        if (passedItem.hasExtra("thistime")) thetime = passedItem.getStringExtra("thistime");
        if (passedItem.hasExtra("thissite")) thesite = passedItem.getStringExtra("thissite");
        // Must run before the findViewById calls below, which return null without an inflated
        // layout.
        setContentView(R.layout.entry_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(ttitle);
        toolbar.setVisibility(View.VISIBLE);

        // getSupportActionBar is non-null here because setSupportActionBar ran just before, which
        // the up button depends on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setSupportActionBar(toolbar);
        Log.d("CFB GAMEDETAIL", "building screen");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        fullentry=ttitle+" - "+entry;
        TextView page=this.findViewById(R.id.pagetext);
        page.setText(entry);

        Log.d("results","setting up AB "+thedate);
        Log.d("results","done with AB");


        final Button shareButton = this.findViewById(R.id.sharebutton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SEND with text/plain lets any sharing app receive the title as subject
                // and the entry plus a footer as body; createChooser shows a picker each time.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, ttitle);
                shareIntent.putExtra(Intent.EXTRA_TEXT, entry+" \n\n(sent via the Android College Football Schedule app)");
                startActivity(Intent.createChooser(shareIntent, "Game Sharing Options:"));
            }
        });

    }

}
