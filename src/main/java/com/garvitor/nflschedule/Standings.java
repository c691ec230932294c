/*
 * Shows the standings as HTML: it inflates the standings layout, reads the "serverstandings"
 * string that SplashLoad saved in "nflprefs", and loads it into the WebView.
 */
package com.garvitor.nflschedule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class Standings   extends Fragment {

    private static final String thisact = "NFLd STANDINGS";
    String entry;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.standings, container, false);

        Log.d(thisact, "loading standings");

        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("nflprefs", Context.MODE_PRIVATE);


        String fstands=prefs.getString("serverstandings", "");
        WebView viewer = v.findViewById(R.id.scentext);
        // With no saved string the empty default loads a blank page; the markup is rendered as
        // received from the server.
        viewer.loadData(fstands,"text/html", "UTF-8");

        return v;
    }



}
