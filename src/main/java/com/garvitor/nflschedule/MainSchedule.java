/*
 * Fragment for the full regular-season tab: passes "FULL" to the inherited setData before
 * inflating frag2, and only logs when saving state.
 */
package com.garvitor.nflschedule;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MainSchedule extends BaseListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        setData("FULL");
        View v = inflater.inflate(R.layout.frag2, container, false);

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("NFLd MS", "inside FULL new database into emulator");
    }




}
