/*
 * Shows a plain list of strings: a caller hands in an array through setList, and once the host
 * activity is created the fragment copies it into a list and binds it with a GeneralAdapter over
 * the mainfrag layout.
 */
package com.garvitor.nflschedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.ListFragment;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class BaseArrayFragment extends ListFragment {
    private final String thisact = "NFLd BArrF";
    String[] theList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mainfrag, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Context ctx = getActivity().getApplicationContext();

        // Entries are copied in array order, so an empty array gives an empty list.
        ArrayList<String> tra = new ArrayList<>();

        for (String aTheList : theList) {
            tra.add(aTheList);
        }


        setListAdapter(new GeneralAdapter(ctx, tra));
    }


    /**
     * Must be called before onActivityCreated, which iterates the array without checking it for
     * null.
     */
    public void setList(String[] thelist) {
        theList = thelist;
    }

}
