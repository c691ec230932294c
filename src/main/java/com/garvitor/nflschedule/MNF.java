/*
 * Fragment for the Monday-night tab: inflates frag2 and passes "MNF" to the inherited setData;
 * saving state also sets the user-visible hint to true.
 */
package com.garvitor.nflschedule;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MNF extends BaseListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag2, container, false);
        setData("MNF");

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        setUserVisibleHint(true);

        Log.d("NFLd MNF", "inside MNF");
    }

}
