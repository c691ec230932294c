/*
 * Builds one NFL schedule list from an SQLite database file: setData picks a selector, then
 * onActivityCreated opens the database, runs the matching query against the 2021nfl table and
 * turns each row into an EntryItem, adding week SectionItems between them only for FULL. The same
 * tfull list backs the EntryAdapter and the click handler, so list positions map straight to tfull
 * indexes. Tapping a game row packs its details into an intent whose extras EntryDetail reads
 * back.
 */
package com.garvitor.nflschedule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class BaseListFragment extends ListFragment {
    /**
     * Wrapped in single quotes in every query, which SQLite accepts as a table name even though
     * the name begins with a digit.
     */
    private static String thetable = "2021nfl";
    private static String DB_PATH = "/data/data/com.garvitor.nflschedule/databases/";
    private final String SAMPLE_DB_NAME = "nflsked.sqlite";
    private static String THISACTIVITY = "NFLd BLF";
    private SQLiteDatabase sampleDB;
    String theselector;
    ArrayList<Item> tfull = new ArrayList<>();
    /**
     * List position to scroll to for FULL; it starts at 1 and the servercounternum preference can
     * only raise it, never lower it.
     */
    Integer thecounter = 1;
    final String pref_file = "nflprefs";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag2, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Context ctx = getActivity().getApplicationContext();


        // Cleared first so that running onActivityCreated again on the same fragment does not
        // append a second copy of the rows.
        tfull.clear();

        SharedPreferences nflprefs = getActivity().getApplicationContext()
                .getSharedPreferences(pref_file, Context.MODE_PRIVATE);

        // Stored as a string with a default of 1; for example a saved 40 lifts thecounter to 40,
        // while 0 or a missing value leaves it at 1.
        String ecounter = nflprefs.getString("servercounternum", "1");
        Integer serversnum = Integer.parseInt(ecounter);
        if (serversnum > thecounter) {
            thecounter = serversnum;
        }

        Cursor cursor = null;

        String allgamesquery;
        String thequery;
        // The empty start value together with the count < 2 test makes sure the first FULL row
        // gets a header even if its week text is empty.
        String theweek = "";
        Log.d(THISACTIVITY, "Loading database into emulator");

        try {

            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);
            Log.d(THISACTIVITY, "connected to DB");

            allgamesquery = "SELECT * from '" + thetable + "' where type <>'PRE'";
            // The else arm gives allgamesquery to every selector except SNF, and the checks below then
            // override it for MNF, THU and PRE. As a result, FULL and any unknown selector list
            // all non-PRE games, and THU matches type 'TNF'.
            if (theselector.equals("SNF")) {
                thequery = "SELECT * from '" + thetable + "' where type='SNF'";
            } else {
                thequery = allgamesquery;
            }
            if (theselector.equals("MNF")) {
                thequery = "SELECT * from '" + thetable + "' where type='MNF'";

            }
            if (theselector.equals("THU")) {
                thequery = "SELECT * from '" + thetable + "' where type='TNF'";
            }
            if (theselector.equals("PRE")) {
                thequery = "SELECT * from '" + thetable + "' where type='PRE'";
            }

            cursor = sampleDB.rawQuery(thequery, null);
            Log.d(THISACTIVITY, "Outputting  database results from dbase");
            // Starts at 1 and goes up once per row, so after n rows it holds n+1 and count < 2 is
            // true only for the first row.
            int count = 1;

            while (cursor.moveToNext()) {
                String thisweek = cursor.getString(cursor.getColumnIndex("week"));

                if (theselector.equals("FULL")) {
                    // section header for the first row and whenever the week changes
                    if (!thisweek.equals(theweek) || count < 2) {
                        tfull.add(new SectionItem(thisweek));
                    }
                }
                // Updated after the header check so that the comparison above always sees the
                // previous row's week.
                theweek = cursor.getString(cursor.getColumnIndex("week"));

                // Columns are looked up by name, so their order in the table does not matter;
                // scoreh and scorev are read as ints and the rest as strings.
                tfull.add(new EntryItem(cursor.getString(cursor.getColumnIndex("gid")),
                        cursor.getString(cursor.getColumnIndex("week")),
                        cursor.getString(cursor.getColumnIndex("day")),
                        cursor.getString(cursor.getColumnIndex("date")),
                        cursor.getString(cursor.getColumnIndex("textdate")),
                        cursor.getString(cursor.getColumnIndex("visiting")),
                        cursor.getString(cursor.getColumnIndex("home")),
                        cursor.getString(cursor.getColumnIndex("time")),
                        cursor.getString(cursor.getColumnIndex("type")),
                        cursor.getString(cursor.getColumnIndex("tv")),
                        cursor.getString(cursor.getColumnIndex("shortv")),
                        cursor.getString(cursor.getColumnIndex("shorth")),
                        cursor.getString(cursor.getColumnIndex("gresult")),
                        cursor.getInt(cursor.getColumnIndex("scoreh")),
                        cursor.getInt(cursor.getColumnIndex("scorev")),
                        cursor.getString(cursor.getColumnIndex("ot")),
                        ""));

                count++;

            }
            // Built only after the loop, so the adapter gets the complete list with its headers
            // already in place.
            setListAdapter(new EntryAdapter(ctx, tfull));
            if (theselector.equals("FULL")) {
                // thecounter counts header rows too: with weeks 1,1,2 the list is [Week 1, g1, g2,
                // Week 2, g3], so a counter of 4 lands on g3.
                getListView().setSelection(thecounter);
            }
            Log.d(THISACTIVITY, "DONE Outputting " + count + thecounter);
            cursor.close();

        } catch (SQLiteException se) {
            Log.e(getClass().getSimpleName(), "F! " + theselector + "- Could not create or Open the database");

        } finally {
            // The database is closed both after success and after an SQLiteException; by this
            // point the adapter holds Item objects, not the cursor.
            if (sampleDB != null) {
                sampleDB.close();

            }
        }
    }

    /**
     * Must be set before onActivityCreated runs, because every selector test calls equals on this
     * value.
     */
    public void setData(String sched) {
        theselector = sched;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Taps on section headers do nothing; for a game row the position indexes tfull directly
        // because the adapter was built on the same list.
        if (!tfull.get(position).isSection()) {

            // The intent is matched by action string, and its ttitle, thisentry, thisdate,
            // thistime and thissite keys are the ones EntryDetail reads.
            Intent intent = new Intent("com.garvitor.nflschedule.EntryDetail");
            intent.putExtra("thisentry", ((EntryItem) tfull.get(position)).getGameDetail());
            intent.putExtra("ttitle", ((EntryItem) tfull.get(position)).getTtitle());
            intent.putExtra("thisdate", ((EntryItem) tfull.get(position)).getTdate());
            intent.putExtra("thistime", ((EntryItem) tfull.get(position)).getTtime());
            intent.putExtra("thissite", ((EntryItem) tfull.get(position)).getTlocation());
            intent.putExtra("thisstart", ((EntryItem) tfull.get(position)).getStartTimeMili());
            startActivity(intent);
        }

    }

}
