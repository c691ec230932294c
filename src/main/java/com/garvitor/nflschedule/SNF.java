/*
 * A list fragment that inflates the frag2 layout and passes the key "SNF" to the inherited
 * setData.
 */
package com.garvitor.nflschedule;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SNF extends BaseListFragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v=inflater.inflate(R.layout.frag2,container, false);
        setData("SNF");


        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the fragment as visible to the user after the base class has saved its state.
        this.setUserVisibleHint(true);

        Log.d("SNF", "inside SNF");
    }


}
