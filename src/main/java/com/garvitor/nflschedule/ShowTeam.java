/*
 * Shows one team's season schedule: the team name from the "thisteam" extra titles the toolbar and
 * filters a query on the fixed table for games where the team is home or visiting. Each row
 * becomes an EntryItem in teamfull, with one BYE row inserted at the first gap in week numbers,
 * and a plain-text copy of the schedule is built alongside. The list is filled through
 * TeamAdapter, and tapping a game row opens EntryDetail with that game's fields. The database is
 * opened and closed inside onCreate, so the list uses only data copied out of the cursor.
 */
package com.garvitor.nflschedule;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ShowTeam extends BaseActivity {

    /**
     * Same file that NewDBHelper copies and patches.
     */
    private final String SAMPLE_DB_NAME =    "nflsked.sqlite";
    private SQLiteDatabase sampleDB;
    private static String DB_PATH =    "/data/data/com.garvitor.nflschedule/databases/";
    ListView myList;
    ArrayAdapter<String> adapter;
    String entry, ttitle;
    String fullentry;
    String thedate,thetime,thesite;
    Button statsbutton;

    private static String THISACTIVITY = "NFLd SHOWTEAM";
    /**
     * Concatenated into the SQL text, while the team name is bound as a parameter.
     */
    private static String thetable = "2021nfl";


    /**
     * Backs both the adapter and the click handler, so list positions equal indexes here,
     * including the BYE row.
     */
    ArrayList<Item> teamfull=new ArrayList<Item>();
    /**
     * Plain-text schedule: a heading line, then one "date, time: visiting at home" line per game.
     */
    String textschedule="";
    AdView mAdView;
    Boolean remove=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent ix = getIntent();

        // ttitle stays null without this extra; String.valueOf then binds the text "null" in the
        // query.
        if (ix.hasExtra("thisteam")) {
            ttitle = ix.getStringExtra("thisteam");
        }

        Log.d(THISACTIVITY, "loading " + ttitle);

        setContentView(R.layout.showteams);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setTitle(ttitle);

        toolbar.setVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setSupportActionBar(toolbar);

        Log.d(THISACTIVITY, "loading TD");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        statsbutton = findViewById(R.id.statsbutton);

        statsbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the stats screen by action string, passing the team name as "theteam".
                Intent ix = new Intent( "com.garvitor.nflschedule.TeamStats" );
                ix.putExtra("theteam",ttitle);
                startActivity(ix);
            }
        });



        int lastweek=0;
        try {

            // Creates an empty file if none exists; the query then fails with SQLiteException for
            // the missing table, which the catch below logs, leaving an empty list.
            sampleDB =  SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

            Log.d("showteam","connected to DB");

            String setthis="SELECT * from '" + thetable + "' where  (home=? or visiting=?) ";

            Cursor c =  sampleDB.rawQuery(setthis, new String[]{String.valueOf(ttitle), String.valueOf(ttitle)});
            // x is the week expected next and byefound limits the schedule to one BYE row. Rows
            // are taken in cursor order, since the query sets no ORDER BY; with weeks 1, 2, 3, 5
            // the row for week 5 meets x=4, so a BYE row for week 4 goes in before it.
            int x=1,byefound=0;
            Log.d("showteam","Outputting  database results from base");
            textschedule = textschedule + "The NFL Schedule for the " + ttitle + ":\n\n";
            while(c.moveToNext()){


                String weekl= c.getString(c.getColumnIndex("week"));
                // "HOF" is not numeric and would make parseInt throw; instead lastweek keeps its
                // earlier value and x is set to 0.
                if(!weekl.equals("HOF")) {
                    lastweek = Integer.parseInt(weekl);
                } else {
                    x = 0; // the Hall of Fame game comes before week 1
                }

                if(lastweek !=x && byefound==0){

                    Log.d("showteam", "BYE FOUND for week " + x);
                    byefound=1;

                    // The 11th argument, the slot game rows fill from shortv, is "BYE"; the click
                    // handler tests that field to skip this row.
                    EntryItem en=new EntryItem("0",x+"","","","","BYE",ttitle,"","","", "BYE","","",0,0,"","");
                    teamfull.add(en);


                }

                String th=c.getString(c.getColumnIndex("home"));
                String tv=c.getString(c.getColumnIndex("visiting"));
                String shv=c.getString(c.getColumnIndex("shortv"));
                String shh=c.getString(c.getColumnIndex("shorth"));
                 textschedule= textschedule + c.getString(c.getColumnIndex("textdate"))+ ", " + c.getString(c.getColumnIndex("time")) + ": " + tv + " at " + th;
                // "pending" marks an unplayed game; any other result is appended in parentheses.
                if(!c.getString(c.getColumnIndex("gresult")).equals("pending")){
                    textschedule= textschedule +  " (" + c.getString(c.getColumnIndex("gresult")) + ")";
                }
                textschedule= textschedule + "\n";

                EntryItem en=new EntryItem(c.getString(c.getColumnIndex("gid")),c.getString(c.getColumnIndex("week")),c.getString(c.getColumnIndex("day")),c.getString(c.getColumnIndex("date")),c.getString(c.getColumnIndex("textdate")),c.getString(c.getColumnIndex("visiting")),c.getString(c.getColumnIndex("home")),c.getString(c.getColumnIndex("time")),c.getString(c.getColumnIndex("type")),c.getString(c.getColumnIndex("tv")), shv,shh,c.getString(c.getColumnIndex("gresult")),c.getInt(c.getColumnIndex("scoreh")),c.getInt(c.getColumnIndex("scorev")),c.getString(c.getColumnIndex("ot")),ttitle);
                teamfull.add(en);

                x++;
            }

            myList = findViewById(R.id.thislist);

            // Casts each item to EntryItem and reads its fields by position.
            myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                    if (!((EntryItem) teamfull.get(position)).tshortv.equals("BYE")) {

                        Intent ix = new Intent( "com.garvitor.nflschedule.EntryDetail" );
                        ix.putExtra("thisentry",((EntryItem) teamfull.get(position)).getTdetail());
                        ix.putExtra("ttitle",((EntryItem) teamfull.get(position)).getTtitle());
                        ix.putExtra("thisdate",((EntryItem) teamfull.get(position)).getTdate());
                        ix.putExtra("thistime",((EntryItem) teamfull.get(position)).getTtime());
                        ix.putExtra("thissite",((EntryItem) teamfull.get(position)).getTlocation());

                        startActivity(ix);
                    }

                }
            });


            Log.d(THISACTIVITY, "going to the team adapter ");

            myList.setAdapter(new TeamAdapter(this, teamfull));

            Log.d(THISACTIVITY, "DONE Outputting ");
            c.close();

        }
        catch (SQLiteException se)
        {
            Log.e(getClass().getSimpleName(), "F! Could not create or Open the database");
        }
        finally
        {
            // Runs on success and failure alike.
            if (sampleDB != null)
                sampleDB.close();
        }



    }

    /**
     * Opens GameDetail with the chosen row's detail, game title, date and time, unless its tteam1
     * is "BYE".
     */
    public void onListItemClick(ListView l, View v, int position, long id) {

        if(!((GameItem) teamfull.get(position)).tteam1.equals("BYE")) {

            Intent ix = new Intent("com.garvitor.nflschedule.GameDetail" );
            ix.putExtra("thisentry", ((GameItem) teamfull.get(position)).getTdetail());
            ix.putExtra("ttitle", ((GameItem) teamfull.get(position)).getGame());
            ix.putExtra("thisdate", ((GameItem) teamfull.get(position)).getTdate());
            ix.putExtra("thistime", ((GameItem) teamfull.get(position)).getTtime());

            startActivity(ix);

        }


    }

// end class
}
