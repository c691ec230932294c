/*
 * Shows a fixed list of team names and, when a row is tapped, starts the ShowTeam screen by its
 * action string with the tapped text in the "thisteam" extra. The row text is the only thing
 * handed on, so the team screen gets exactly the name as it is spelled here.
 */
package com.garvitor.nflschedule;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

public class ByTeam extends BaseArrayFragment {
    /**
     * The teams as the database names them in its home and visiting columns.
     */
    String[] listContent = new String[]{"Arizona Cardinals", "Atlanta Falcons", "Baltimore Ravens", "Buffalo Bills", "Carolina Panthers", "Chicago Bears", "Cincinnati Bengals", "Cleveland Browns", "Dallas Cowboys", "Denver Broncos", "Detroit Lions", "Green Bay Packers", "Houston Texans", "Indianapolis Colts", "Jacksonville Jaguars", "Kansas City Chiefs", "Las Vegas Raiders", "Los Angeles Chargers", "Los Angeles Rams", "Miami Dolphins", "Minnesota Vikings", "New England Patriots", "New Orleans Saints", "New York Giants", "New York Jets", "Philadelphia Eagles", "Pittsburgh Steelers", "San Francisco 49ers", "Seattle Seahawks", "Tampa Bay Buccaneers", "Tennessee Titans", "Washington Commanders"};

    public ByTeam() {
        // Gives the array to the base class at construction, so the rows are set before any view
        // of the fragment is made.
        setList(listContent);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent myIntent = new Intent("com.garvitor.nflschedule.ShowTeam");
        // The tests tap the row reading "Detroit Lions" and read the same string back from
        // "thisteam".
        myIntent.putExtra("thisteam", l.getItemAtPosition(position).toString());
        startActivity(myIntent);
    }
}
