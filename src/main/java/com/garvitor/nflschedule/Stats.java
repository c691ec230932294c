/*
 * Shows a fixed list of stat category titles and, when one is tapped, opens the stats leaders
 * screen for that category. onCreateView passes the titles to the base class through setList
 * before it inflates the layout. onListItemClick reads the tapped row's text back from the
 * ListView and sends it as the "category" extra.
 */
package com.garvitor.nflschedule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class Stats extends BaseArrayFragment {
    String[] listContent = new String[]{"Best Records", "Point Differential", "Total Points Scored", "Total Points Allowed", "Scoring Splits", "Home Records", "Road Records", "1 Score Games", "Biggest Blowouts", "Closest Games", "Shutouts", "Margin of Victory", "Home Win-Loss Records","Most Points Scored","Fewest Points Scored","Total Pts Scored - Home","Total Pts Scored - Away","Total Pts Allowed - Home","Total Pts Allowed - Away","Overtime Games","Yards/Game","Yards/Game Allowed","Passing Yards/Game","Rushing Yards/Game","Turnover Differential","Total First Downs","3rd Down Conv %","4th Down Conv %","Field Goal Pct","Total Punts","Return TDs"};

    @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    setList(listContent);
          return inflater.inflate(R.layout.mainfrag, container, false);
  }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Log.d("NFLd Stats","HELLO" + l.getItemAtPosition(position).toString());
        Intent myIntent = new Intent("com.garvitor.nflschedule.STATSleaders");
        myIntent.putExtra("category", l.getItemAtPosition(position).toString());
        // The screen opens only when the tapped text is longer than three characters. Every title
        // in listContent passes this check; the shortest, "Shutouts", has eight.
        if (l.getItemAtPosition(position).toString().length()>3){
            startActivity(myIntent);
        }
    }

}
